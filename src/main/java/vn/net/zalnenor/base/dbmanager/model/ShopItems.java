/*
 * Maps rows of the ShopItems table through ActiveAndroid. toBuy, gotIt, isCustom and type are
 * ints, while countItems is text, so counts need parsing before arithmetic.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "ShopItems")
public class ShopItems extends Model implements Serializable {

	@Column(name = "Id")
	public Integer id;

	@Column(name = "name")
	public String name;

	@Column(name = "to_buy")
	public int toBuy;

	@Column(name = "got_it")
	public int gotIt;

	@Column(name = "is_custom")
	public int isCustom;

	@Column(name = "type")
	public int type;

	@Column(name = "count_items")
	public String countItems;

	@Column(name = "description")
	public String description;
}
