/*
 * Plain data holding the id of one ad unit to look up.
 */
package request;

public class AdsDetailRequest {
    public int adsId;
}
