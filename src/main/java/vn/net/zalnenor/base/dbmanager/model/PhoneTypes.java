/*
 * Maps rows of the PhoneTypes table through ActiveAndroid, binding an integer Id and a name to
 * public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "PhoneTypes")
public class PhoneTypes extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

}
