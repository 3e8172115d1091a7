/*
 * Maps rows of the SuPhatTrien table through ActiveAndroid, binding an integer Id and two text
 * columns, baby and mommy.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name="SuPhatTrien")
public class SuPhatTrien extends Model implements Serializable {

	@Column(name="Id")
	public int id;
	
	@Column(name="baby")
	public String baby;
	
	@Column(name="mommy")
	public String mommy;
}
