/*
 * Maps rows of the Photos table through ActiveAndroid, holding a nullable Integer Id and an image
 * path string.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Photos")
public class Photos extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	
	@Column(name = "image_path")
	public String imagePath;
}
