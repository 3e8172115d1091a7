/*
 * Maps rows of the Phones table through ActiveAndroid. number is stored as a string, so leading
 * zeros and symbols survive, and type is an integer.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Phones")
public class Phones extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	@Column(name = "name")
	public String name;

	@Column(name = "number")
	public String number;

	@Column(name = "type")
	public int type;

}
