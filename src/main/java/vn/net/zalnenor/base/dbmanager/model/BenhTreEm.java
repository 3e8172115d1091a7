/*
 * Maps rows of the BenhTreEm table through ActiveAndroid, binding two text columns, name and
 * content, to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name="BenhTreEm")
public class BenhTreEm extends Model implements Serializable{

	@Column(name="name")
	public String name;

	@Column(name="content")
	public String content;
	
	
}
