/*
 * Maps rows of the Types table through ActiveAndroid, holding one string column, t_name.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Types")
public class Types extends Model implements Serializable {

	@Column(name = "t_name")
	public String tName;
	
}
