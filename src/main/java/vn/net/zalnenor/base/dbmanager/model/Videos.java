/*
 * Maps rows of the Videos table through ActiveAndroid: an integer Id, a name and a videoHashId
 * string.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Videos")
public class Videos extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "video_hash_id")
	public String videoHashId;

	/**
	 * Returns name alone, so converting a video to a string yields its name, or null if unset.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
