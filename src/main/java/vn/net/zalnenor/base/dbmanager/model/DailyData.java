/*
 * Maps per-day records of the DailyData table through ActiveAndroid, whose id column is key_date.
 * setDate derives that key from a date string, and the week day and two weights are stored beside
 * it.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

import app.util.StringUtils;

@Table(name = "DailyData", id = "key_date")
public class DailyData extends Model implements Serializable {

	@Column(name = "key_date")
	public String keyDate;

	@Column(name = "week_day")
	public int weekDay;

	@Column(name = "mumy_weight")
	public double mummyWeight;

	@Column(name = "baby_weight")
	public double babyWeight;

	/**
	 * Not annotated as a column, so only the derived keyDate is stored.
	 */
	public String date;

	// the key is built from the year (chars 0-3), month (5-6) and day (8-9)
	public void setDate(String date) {
		// All spaces are removed first, so a null date throws here. After stripping, a non-empty
		// value shorter than ten characters makes substring throw, and "1234-56-78" yields the key
		// "12345678".
		String stripped = date.replaceAll(" ", "");
		this.date = stripped;

		if (StringUtils.isEmpty(this.date)) {
			keyDate = "";
		} else {
			keyDate = stripped.substring(0, 4) + stripped.substring(5, 7)
					+ stripped.substring(8, 10);
		}
	}

	public void setWeekDay(int weekDay) {
		this.weekDay = weekDay;
	}

	public void setMummyWeight(double mummyWeight) {
		this.mummyWeight = mummyWeight;
	}

	public void setBabyWeight(double babyWeight) {
		this.babyWeight = babyWeight;
	}

	public String getKeyDate() {
		return this.keyDate;
	}

	public String getDate() {
		return date;
	}

	public double getMummyWeight() {
		return mummyWeight;
	}

	public double getBabyWeight() {
		return babyWeight;
	}

	public DailyData() {
		super();
	}

	/**
	 * Routes through the setters so that keyDate is always derived from date.
	 */
	public DailyData(String date, int weekDay, double mummyWeight,
			double babyWeight) {
		super();
		this.setDate(date);
		this.setWeekDay(weekDay);
		this.setMummyWeight(mummyWeight);
		this.setBabyWeight(babyWeight);
	}

}
