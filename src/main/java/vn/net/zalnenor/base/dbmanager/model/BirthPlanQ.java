/*
 * Maps rows of the BirthPlanQ table through ActiveAndroid, binding an integer Id column and a name
 * column to public fields.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "BirthPlanQ")
public class BirthPlanQ extends Model implements Serializable {

	@Column(name = "Id")
	public int id;

	@Column(name = "name")
	public String name;
}
