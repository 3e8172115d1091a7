/*
 * Maps rows of the Horoscope table through ActiveAndroid. Apart from the integer Id, every field
 * is a string, so timeDes, planet and element are stored as plain text.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Horoscope")
public class Horoscope extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "time_des")
	public String timeDes;

	@Column(name = "planet")
	public String planet;

	@Column(name = "element")
	public String element;

	@Column(name = "content")
	public String content;
}
