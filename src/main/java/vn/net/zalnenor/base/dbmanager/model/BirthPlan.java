/*
 * Maps rows of the BirthPlan table through ActiveAndroid as five free-text string columns. With no
 * constructor or setters, callers assign the public fields directly and persist through the
 * inherited Model methods.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "BirthPlan")
public class BirthPlan extends Model implements Serializable {

	@Column(name = "full_name")
	public String fullName;

	@Column(name = "partner_name")
	public String partnerName;

	@Column(name = "doctor_name")
	public String doctorName;

	@Column(name = "hospital_name")
	public String hospitalName;

	@Column(name = "additional_note")
	public String additionalNote;
}
