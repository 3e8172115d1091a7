/*
 * Plain data: an activation code, a numeric type, a device id and a device summary.
 */
package request;

public class ActivateRequest {
    public String code;
    public int type;
    public String deviceId;
    public String deviceSummary;
}
