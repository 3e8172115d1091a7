/*
 * Declares no fields or methods, so its instances carry no data.
 */
package request;

public class BankInfoRequest {
}
