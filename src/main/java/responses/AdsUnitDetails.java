/*
 * Plain data of an ad unit: one HTML string and a nested Partner holding the partner's name,
 * phone, email, website, and social and shop page ids, links and names, all strings.
 */
package responses;

/** The page of one ad unit and its partner's contacts (ads_unit_details). */
public class AdsUnitDetails {
    public String ads_content_html;
    public Partner partner;

    /**
     * Static nested, so it can be created without an AdsUnitDetails instance.
     */
    public static class Partner {
        public String name;
        public String phone;
        public String email;
        public String website;
        public String zalo;
        public String facebook_group_id;
        public String facebook_group_link;
        public String facebook_group_name;
        public String facebook_page_id;
        public String facebook_page_link;
        public String facebook_page_name;
        public String shopee_link;
        public String shopee_name;
        public String lazada_link;
        public String lazada_name;
    }
}
