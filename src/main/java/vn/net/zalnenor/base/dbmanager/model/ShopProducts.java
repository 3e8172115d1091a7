/*
 * Maps rows of the ShopProducts table through ActiveAndroid. pName, pDes and pPrice are all
 * strings, so pPrice must be parsed before any arithmetic.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "ShopProducts")
public class ShopProducts extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	@Column(name = "p_name")
	public String pName;

	@Column(name = "p_des")
	public String pDes;

	@Column(name = "p_price")
	public String pPrice;
}
