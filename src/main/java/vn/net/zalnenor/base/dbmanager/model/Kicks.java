/*
 * Maps rows of the Kicks table through ActiveAndroid: a Date start time, an integer duration and
 * count, and timeSteps held as one string, while Id is a nullable Integer.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "Kicks")
public class Kicks extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	@Column(name = "start_time")
	public Date startTime;

	@Column(name = "duration")
	public int duration;

	@Column(name = "kick_counts")
	public int kickCounts;

	@Column(name = "time_steps")
	public String timeSteps;
}
