/*
 * Maps rows of the Names table through ActiveAndroid. Id is a nullable Integer, while gender and
 * isFavourite are plain ints, so on a new object they read as 0 until set.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Names")
public class Names extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	@Column(name = "name")
	public String name;

	@Column(name = "gender")
	public int gender;

	@Column(name = "lang")
	public String lang;

	@Column(name = "is_favourite")
	public int isFavourite;
}
