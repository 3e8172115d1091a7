/*
 * Plain pair of a type id and its display name, set by the constructor.
 */
package models;

/** One category of partner ads (ads_get_types). */
public class AdsType {
    public int type_id;
    public String type_name;

    public AdsType(int type_id, String type_name) {
        this.type_id = type_id;
        this.type_name = type_name;
    }
}
