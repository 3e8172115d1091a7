/*
 * Plain data: a price and a time_use count, both ints.
 */
package responses;

public class ItemDetails {
    public int price;
    public int time_use;
}
