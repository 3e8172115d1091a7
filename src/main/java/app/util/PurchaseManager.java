/*
 * Every getter reads a Hawk key with a default, and every setter writes straight back to Hawk, so
 * values persist across runs and the object itself holds no state. Hawk must be initialised before
 * any of these calls.
 */
package app.util;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * One store of the app's settings, kept in Hawk: the paid state, the content key, the baby's
 * profile, the weight unit and the first-run hint counters. Paid state starts unpaid; only a
 * purchase sets it.
 */
public class PurchaseManager {
    private static final PurchaseManager instance = new PurchaseManager();

    /**
     * Returns the same instance whatever context is passed.
     */
    public static PurchaseManager getInstance(Context context) {
        return instance;
    }

    public boolean isPurchased() {
        // Gives false until setPurchased has run on this install.
        return Hawk.get("purchased", false);
    }

    public void setPurchased() {
        Hawk.put("purchased", true);
    }

    public String getAppKey() {
        // Returns the default until setAppKey stores a key.
        return Hawk.get("app_key", "");
    }

    public void setAppKey(String key) {
        Hawk.put("app_key", key);
    }

    public void setActive(boolean active) {
        Hawk.put("active", active);
    }

    /** 0 = pounds, 1 = kilograms. */
    public int getWeightUnit() {
        return Hawk.get("weight_unit", 0);
    }

    public void setWeightUnit(int unit) {
        Hawk.put("weight_unit", unit);
    }

    public int getShownCount(String tag) {
        // Each tag has its own key, e.g. the tag intro is stored under shown_intro.
        return Hawk.get("shown_" + tag, 0);
    }

    public void markShown(String tag) {
        // Reads the count and stores it plus one, so two calls for the same tag take it from 0 to
        // 2.
        Hawk.put("shown_" + tag, getShownCount(tag) + 1);
    }

    public String getBabyName() {
        return Hawk.get("baby_name", "");
    }

    public void setBabyName(String name) {
        Hawk.put("baby_name", name);
    }

    /** The baby's birthday as yyyy/MM/dd HH:mm:ss, or "" when not set. */
    public String getBirthday() {
        // Returns the default until setBirthday runs; the stored form is whatever the caller
        // passed in.
        return Hawk.get("baby_birthday", "");
    }

    public void setBirthday(String birthday) {
        Hawk.put("baby_birthday", birthday);
    }

    /** 0 = unknown, 1 = boy, 2 = girl. */
    public int getGender() {
        return Hawk.get("baby_gender", 0);
    }

    public void setGender(int gender) {
        Hawk.put("baby_gender", gender);
    }
}
