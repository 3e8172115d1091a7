/*
 * Serializable holder of an article's id, title, image address and content text.
 */
package models;

import java.io.Serializable;

/** One news article (get_news, get_news_details). */
public class NewsItem implements Serializable {
    public int Id;
    public String Title;
    public String ImageURL;
    public String Content;
}
