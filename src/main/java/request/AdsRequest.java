/*
 * Plain data holding one category id for an ads lookup.
 */
package request;

public class AdsRequest {
    public int categoryId;
}
