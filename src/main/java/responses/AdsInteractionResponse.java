/*
 * Declares no fields or methods, so its instances carry no data.
 */
package responses;

public class AdsInteractionResponse {
}
