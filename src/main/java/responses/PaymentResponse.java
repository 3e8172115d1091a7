/*
 * Plain data holding one int from the server, can_payment.
 */
package responses;

public class PaymentResponse {
    public int can_payment;
}
