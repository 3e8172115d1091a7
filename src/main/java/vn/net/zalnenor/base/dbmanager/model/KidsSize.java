/*
 * Maps rows of the KidsSize table through ActiveAndroid: an integer month, a title, and eight
 * string columns prefixed w_ and h_, which callers must parse before any arithmetic.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "KidsSize")
public class KidsSize extends Model implements Serializable {

	@Column(name = "month")
	public int month;

	@Column(name = "title")
	public String title;

	@Column(name = "w_sdd")
	public String wSdd;

	@Column(name = "w_can_sdd")
	public String wCanSdd;

	@Column(name = "w_tb")
	public String wTb;

	@Column(name = "w_can_bp")
	public String wCanBp;

	@Column(name = "w_bp")
	public String wBp;

	@Column(name = "h_ghd")
	public String hGhd;

	@Column(name = "h_tb")
	public String hTb;

	@Column(name = "h_ght")
	public String hGht;

}
