/*
 * Maps rows of the Articles table through ActiveAndroid. Each public field is bound to the column
 * its annotation names, and the class can be Java-serialized.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Articles")
public class Articles extends Model implements Serializable {

	@Column(name = "article_id")
	public int articleId;

	@Column(name = "title")
	public String title;

	@Column(name = "content")
	public String content;

	@Column(name = "cate_id")
	public int cateId;
}
