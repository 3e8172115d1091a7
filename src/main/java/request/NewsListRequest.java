/*
 * Plain data holding a page size and a page number for paging.
 */
package request;

public class NewsListRequest {
    public int pageSize;
    public int page;
}
