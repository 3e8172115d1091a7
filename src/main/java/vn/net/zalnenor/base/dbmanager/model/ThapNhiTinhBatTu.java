/*
 * Maps rows of the ThapNhiTinhBatTu table through ActiveAndroid, holding a single string column,
 * t_content.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name="ThapNhiTinhBatTu")
public class ThapNhiTinhBatTu extends Model implements Serializable {

	
	@Column(name= "t_content")
	public String tContent;
}
