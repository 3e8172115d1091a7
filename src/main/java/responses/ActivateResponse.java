/*
 * Activation result: a status number and an expiry as a boxed Long, so the expiry can be null.
 */
package responses;

public class ActivateResponse {
    public int active_status;
    public Long time_expired;
}
