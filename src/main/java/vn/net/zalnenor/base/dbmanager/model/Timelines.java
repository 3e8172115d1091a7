/*
 * Maps rows of the Timelines table through ActiveAndroid, binding the name and content text
 * columns to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Timelines")
public class Timelines extends Model implements Serializable {

	@Column(name = "name")
	public String name;

	@Column(name = "content")
	public String content;
}
