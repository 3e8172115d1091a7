/*
 * Maps rows of the Weeks table through ActiveAndroid as four title and text string pairs plus
 * lengthMetric and weightMetric. Every field except Id is a string, so the metric values need
 * parsing before arithmetic, and each pair is reached by its numbered field name.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Weeks")
public class Weeks extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "title1")
	public String title1;

	@Column(name = "text1")
	public String text1;

	@Column(name = "title2")
	public String title2;

	@Column(name = "text2")
	public String text2;

	@Column(name = "title3")
	public String title3;

	@Column(name = "text3")
	public String text3;

	@Column(name = "title4")
	public String title4;

	@Column(name = "text4")
	public String text4;

	@Column(name = "length_metric")
	public String lengthMetric;

	@Column(name = "weight_metric")
	public String weightMetric;
}
