/*
 * Maps rows of the NameCates table through ActiveAndroid, binding an integer Id, a name and a lang
 * string to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "NameCates")
public class NameCates extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "lang")
	public String lang;
}
