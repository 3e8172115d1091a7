/*
 * Maps rows of the SizeGuide table through ActiveAndroid: an integer Id and photo, the strings
 * heightMetric and weightMetric (so their numbers need parsing), a quote, and fruitName,
 * animalName and sweetName.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "SizeGuide")
public class SizeGuide extends Model implements Serializable{

	@Column(name = "Id")
	public int id;

	@Column(name = "photo")
	public int photo;

	@Column(name = "height_metric")
	public String heightMetric;
	
	@Column(name = "weight_metric")
	public String weightMetric;
	
	@Column(name = "quote")
	public String quote;
	
	@Column(name = "fruit_name")
	public String fruitName;

	@Column(name = "animal_name")
	public String animalName;
	
	@Column(name = "sweet_name")
	public String sweetName;
}
