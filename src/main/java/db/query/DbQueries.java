/*
 * Collects static lookups over the app's ActiveAndroid tables, each building a fresh Select,
 * running it and returning rows, a single row, or a derived number. Single-row methods return
 * whatever executeSingle yields, which is null when nothing matches, so callers must check. The
 * three weight methods turn stored daily measurements into chart bounds, with fixed fallbacks when
 * no row qualifies. Some filters bind arguments through placeholders while others splice values
 * into the where text, and each count method loads the matching rows and takes the list size.
 */
package db.query;

import com.activeandroid.query.Select;

import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Articles;
import vn.net.zalnenor.base.dbmanager.model.BenhTreEm;
import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanA;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanQ;
import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Horoscope;
import vn.net.zalnenor.base.dbmanager.model.Kicks;
import vn.net.zalnenor.base.dbmanager.model.KidsSize;
import vn.net.zalnenor.base.dbmanager.model.NameCates;
import vn.net.zalnenor.base.dbmanager.model.Names;
import vn.net.zalnenor.base.dbmanager.model.PhoneTypes;
import vn.net.zalnenor.base.dbmanager.model.Phones;
import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.dbmanager.model.Push;
import vn.net.zalnenor.base.dbmanager.model.Quotes;
import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.ShopProducts;
import vn.net.zalnenor.base.dbmanager.model.ShopTypes;
import vn.net.zalnenor.base.dbmanager.model.SizeGuide;
import vn.net.zalnenor.base.dbmanager.model.SuPhatTrien;
import vn.net.zalnenor.base.dbmanager.model.ThapNhiTinhBatTu;
import vn.net.zalnenor.base.dbmanager.model.Timelines;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.TuVi;
import vn.net.zalnenor.base.dbmanager.model.TypeProduct;
import vn.net.zalnenor.base.dbmanager.model.Types;
import vn.net.zalnenor.base.dbmanager.model.Videos;
import vn.net.zalnenor.base.dbmanager.model.Weeks;

public final class DbQueries {

    /**
     * Takes the row with the largest baby_weight and adds a quarter as headroom, so a peak of 4.0
     * gives 5.0; with no rows the bound is 5.
     */
    public static double babyWeightPeak() {
        DailyData max_baby_weight = new Select().from(DailyData.class).orderBy("baby_weight DESC").executeSingle();
        if (max_baby_weight != null) {
            return max_baby_weight.babyWeight * 1.25d;
        }
        return 5d;
    }

    /**
     * Same headroom rule on mumy_weight: a top value of 72 gives 90, and an empty table gives 60.
     */
    public static double mumyWeightPeak() {
        DailyData max_mumy_weight = new Select().from(DailyData.class).orderBy("mumy_weight DESC").executeSingle();
        if (max_mumy_weight != null) {
            return max_mumy_weight.mummyWeight * 1.25d;
        }
        return 60d;
    }

    public static double mumyWeightMin() {
        // Rows whose mumy_weight is zero or below are skipped, so the floor comes from positive
        // readings only; the smallest of those is cut by a quarter, 48 giving 36, and 30 is used
        // when none qualify.
        DailyData min_mumy_weight = new Select().from(DailyData.class).orderBy("mumy_weight ASC").where("mumy_weight > 0").executeSingle();
        if (min_mumy_weight != null) {
            return min_mumy_weight.mummyWeight * 0.75d;
        }
        return 30d;
    }

    public static List<NameCates> listNameCates() {
        return new Select().from(NameCates.class).execute();
    }

    public static Names findName(int id) {
        return new Select().from(Names.class).where("Id = " + id).executeSingle();
    }

    public static List<Names> findNamesByLang(String lang, boolean gender, boolean orderById) {
        // The gender flag is inverted into the column value, true matching gender 0 and false
        // matching gender 1; orderById picks Id order, otherwise rows come sorted by name.
        return new Select().from(Names.class)
                .where("lang = ? AND gender = " + (!gender ? 1 : 0), String.valueOf(lang)).orderBy(orderById ? "Id" : "name").execute();
    }

    public static PhoneTypes findPhoneType(int id) {
        return new Select().from(PhoneTypes.class).where("Id = ?", id).executeSingle();
    }

    public static Phones findPhone(int id) {
        return new Select().from(Phones.class).where("Id = ?", id).executeSingle();
    }

    public static Photos findPhoto(int id) {
        return new Select().from(Photos.class).where("Id = ?", id).executeSingle();
    }

    public static Quotes randomQuote() {
        // RANDOM() shuffles every row and executeSingle keeps the first, so each call can return a
        // different quote, or null on an empty table.
        return new Select().from(Quotes.class).orderBy("RANDOM()").executeSingle();
    }

    public static ShopItems findShopItem(int id) {
        return new Select().from(ShopItems.class).where("Id = ?", id).executeSingle();
    }

    public static SizeGuide findSizeGuide(int id) {
        return new Select().from(SizeGuide.class).where("Id = ?", id).executeSingle();
    }

    public static SuPhatTrien findDevelopment(int id) {
        return new Select().from(SuPhatTrien.class).where("Id = ?", id).executeSingle();
    }

    /**
     * Unlike the other finders, the id arrives as a String and is bound as given.
     */
    public static ThapNhiTinhBatTu findMansion(String id) {
        return new Select().from(ThapNhiTinhBatTu.class).where("Id = ?", id).executeSingle();
    }

    public static List<Timelines> listTimelines() {
        return new Select().from(Timelines.class).orderBy("Id ASC").execute();
    }

    public static Today findToday() {
        // The Today table is read as a single record stored under Id 1; findBirthPlan uses the
        // same fixed id.
        return new Select().from(Today.class).where("Id = 1").executeSingle();
    }

    public static List<Types> listTypes() {
        return new Select().from(Types.class).execute();
    }

    public static List<Videos> listVideosByType(int typeID) {
        return new Select().from(Videos.class).where("type = ?", typeID).execute();
    }

    public static Weeks findWeek(int id) {
        return new Select().from(Weeks.class).where("Id = ?", id).executeSingle();
    }

    public static List<ShopProducts> searchShopProducts(int tID, String q) {
        // Joins each product to its TypeProduct link rows and keeps those whose t_id equals tID
        // and whose p_search contains q anywhere; an empty q reduces the pattern to %%, which
        // matches every non-null p_search of that type.
        return new Select().from(ShopProducts.class).join(TypeProduct.class).on("TypeProduct.p_id = ShopProducts.Id")
                .where("TypeProduct.t_id = " + tID + " AND p_search like ?", "%" + q + "%").execute();
    }

    public static int countBirthPlanAnswered(int id) {
        // Counts by materialising every answer with status 1 for the question and taking the list
        // size.
        return new Select().from(BirthPlanA.class).where("question = ? AND status = 1 ", id).execute().size();
    }

    public static int countShopItemsToBuy() {
        return new Select().from(ShopItems.class).where("to_buy = 1 ").execute().size();
    }

    public static int countShopItemsByType(int type) {
        return new Select().from(ShopItems.class).where("type = ? AND to_buy = 1 ", type).execute().size();
    }

    public static List<BirthPlanQ> listBirthPlanQuestions() {
        return new Select().from(BirthPlanQ.class).execute();
    }

    public static List<BirthPlanA> listBirthPlanAnswers(int qId) {
        return new Select().from(BirthPlanA.class).where("question = ?", qId).execute();
    }

    public static List<Horoscope> listHoroscopes() {
        return new Select().from(Horoscope.class).execute();
    }

    public static List<ShopItems> listShopItemsByType(int type) {
        return new Select().from(ShopItems.class).where("type = ?", type).execute();
    }

    public static List<Kicks> listKicks() {
        return new Select().from(Kicks.class).orderBy("Id DESC").execute();
    }

    public static List<PhoneTypes> listPhoneTypes() {
        return new Select().from(PhoneTypes.class).execute();
    }

    public static List<Phones> listPhones() {
        return new Select().from(Phones.class).execute();
    }

    public static List<Push> listPushes() {
        return new Select().from(Push.class).orderBy("Id").execute();
    }

    public static List<ShopTypes> listShopTypes() {
        return new Select().from(ShopTypes.class).execute();
    }

    public static List<SizeGuide> listSizeGuides() {
        return new Select().from(SizeGuide.class).orderBy("Id").execute();
    }

    public static List<TuVi> listTuVi() {
        return new Select().from(TuVi.class).execute();
    }

    public static Articles findArticle(int cateID, int articleID) {
        return new Select().from(Articles.class).where("cate_id = " + cateID + " AND article_id = " + articleID).executeSingle();
    }

    public static List<Articles> listArticlesByCate(int cateID) {
        return new Select().from(Articles.class).where("cate_id = ?", cateID).execute();
    }

    public static Articles findArticleById(int id) {
        return new Select().from(Articles.class).where("Id = ?", id).executeSingle();
    }

    public static List<BenhTreEm> searchBenhTreEm(String q) {
        // The query text is wrapped in wildcards and bound twice, once per name column, so a match
        // in either column is enough.
        String pattern = "%" + q + "%";
        return new Select().from(BenhTreEm.class).where("name like ? OR name_1 like ?", pattern, pattern).execute();
    }

    public static BirthPlanA findBirthPlanAnswer(int id) {
        return new Select().from(BirthPlanA.class).where("Id = ? ", id).executeSingle();
    }

    public static BirthPlan findBirthPlan() {
        return new Select().from(BirthPlan.class).where("Id = 1").executeSingle();
    }

    public static Days findDay(int id) {
        return new Select().from(Days.class).where("Id = ?", id).executeSingle();
    }

    public static DailyData findDailyDataByDate(String keyDate) {
        // key_date is compared as an exact string, so the argument must use the same format as the
        // stored rows.
        return new Select().from(DailyData.class).where("key_date = ?", keyDate).executeSingle();
    }

    public static List<DailyData> listDailyData() {
        return new Select().from(DailyData.class).execute();
    }

    public static List<Names> listFavoriteNames(boolean gender) {
        // A name counts as favourite when flagged is_favourite or filed under the lang value
        // favorite; gender is inverted the same way as in findNamesByLang, and results come back
        // in Id order.
        return new Select().from(Names.class).where("(is_favourite = 1 OR lang = 'favorite') AND gender = " + (!gender ? 1 : 0)).orderBy("Id").execute();
    }

    public static List<ShopItems> listShopItemsToBuyByType(int type) {
        return new Select().from(ShopItems.class).where("type = ? AND to_buy = 1 ", type).execute();
    }

    public static KidsSize findKidsSize(int month, int gender) {
        // Looks up the size row for one month and gender; both are spliced into the clause as
        // numbers, and null comes back when that pair has no row.
        return new Select().from(KidsSize.class).where("(month = " + month + ") AND gender = " + gender).executeSingle();
    }
}
