/*
 * Plain data holding one numeric purchase type.
 */
package request;

public class PurchaseRequest {
    public int type;
}
