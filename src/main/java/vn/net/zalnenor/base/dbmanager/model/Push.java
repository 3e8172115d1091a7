/*
 * Maps rows of the Push table through ActiveAndroid, binding an integer Id and a message string to
 * public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Push")
public class Push extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "message")
	public String message;
}
