/*
 * Maps rows of the Days table through ActiveAndroid, binding an integer Id plus title and content
 * text to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Days")
public class Days extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "title")
	public String title;

	@Column(name = "content")
	public String content;
}
