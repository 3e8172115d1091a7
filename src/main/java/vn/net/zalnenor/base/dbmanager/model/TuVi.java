/*
 * Maps rows of the TuVi table through ActiveAndroid, binding an integer Id and four text columns
 * (name, content, convat and dactrung) to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "TuVi")
public class TuVi extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "content")
	public String content;

	@Column(name = "convat")
	public String convat;

	@Column(name = "dactrung")
	public String dactrung;
}
