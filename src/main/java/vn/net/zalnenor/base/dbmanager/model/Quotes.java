/*
 * Maps rows of the Quotes table through ActiveAndroid, holding content and tags strings.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Quotes")
public class Quotes extends Model implements Serializable {


	@Column(name = "content")
	public String content;


	@Column(name = "tags")
	public String tags;


    /**
     * Returns content alone, so a quote with null content converts to null.
     */
    @Override
    public String toString() {
        return this.content;
    }
	
}
