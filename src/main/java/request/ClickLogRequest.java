/*
 * Plain data pairing an ad id with an action string.
 */
package request;

public class ClickLogRequest {
    public int adsId;
    public String action;
}
