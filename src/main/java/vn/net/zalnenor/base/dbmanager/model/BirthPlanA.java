/*
 * Maps rows of the BirthPlanA table through ActiveAndroid, binding an integer Id, a name and an
 * integer status to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "BirthPlanA")
public class BirthPlanA extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "status")
	public int status;
}
