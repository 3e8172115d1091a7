/*
 * Plain data carrying an app id number and an app version string.
 */
package request;

public class PaymentStatusRequest {
    public int appId;
    public String appVersion;
}
