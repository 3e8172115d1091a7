/*
 * Plain data holding the id of one news article.
 */
package request;

public class NewsDetailRequest {
    public int newsId;
}
