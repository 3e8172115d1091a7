package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One store of the app's settings: the paid state, the content key, the baby's profile, the weight
 * unit and the first-run hint counters. Paid state starts unpaid; only a purchase sets it.
 */
public class PurchaseManager {
    private static PurchaseManager instance;
    private final SharedPreferences preferences;

    private PurchaseManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("PurchaseManager", Context.MODE_PRIVATE);
    }

    public static synchronized PurchaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseManager(context);
        }
        return instance;
    }

    public boolean isPurchased() {
        return preferences.getBoolean("purchased", false);
    }

    public void setPurchased() {
        preferences.edit().putBoolean("purchased", true).apply();
    }

    public String getAppKey() {
        return preferences.getString("app_key", "");
    }

    public void setAppKey(String key) {
        preferences.edit().putString("app_key", key).apply();
    }

    public void setActive(boolean active) {
        preferences.edit().putBoolean("active", active).apply();
    }

    /** 0 = pounds, 1 = kilograms. */
    public int getWeightUnit() {
        return preferences.getInt("weight_unit", 0);
    }

    public void setWeightUnit(int unit) {
        preferences.edit().putInt("weight_unit", unit).apply();
    }

    public int getShownCount(String tag) {
        return preferences.getInt("shown_" + tag, 0);
    }

    public void markShown(String tag) {
        preferences.edit().putInt("shown_" + tag, getShownCount(tag) + 1).apply();
    }

    public String getBabyName() {
        return preferences.getString("baby_name", "");
    }

    public void setBabyName(String name) {
        preferences.edit().putString("baby_name", name).apply();
    }

    /** The baby's birthday as yyyy/MM/dd HH:mm:ss, or "" when not set. */
    public String getBirthday() {
        return preferences.getString("baby_birthday", "");
    }

    public void setBirthday(String birthday) {
        preferences.edit().putString("baby_birthday", birthday).apply();
    }

    /** 0 = unknown, 1 = boy, 2 = girl. */
    public int getGender() {
        return preferences.getInt("baby_gender", 0);
    }

    public void setGender(int gender) {
        preferences.edit().putInt("baby_gender", gender).apply();
    }
}
