/*
 * Maps rows of the Today table through ActiveAndroid. dueDate is kept as a string rather than a
 * Date, and gender and status are integers.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Today")
public class Today extends Model implements Serializable {

	@Column(name = "due_date")
	public String dueDate;

	@Column(name = "gender")
	public int gender;

	@Column(name = "name")
	public String name;

	@Column(name = "status")
	public int status;

	@Column(name = "title")
	public String title;
}
