/*
 * Serializable holder of one ad unit's id, title, short description and image string.
 */
package models;

import java.io.Serializable;

/** One partner ad unit of the ads service (ads_get_units). */
public class AdsUnit implements Serializable {
    public int ads_id;
    public String ads_title;
    public String ads_short_des;
    public String ads_image;
}
