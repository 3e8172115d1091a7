/*
 * Singleton that reports device and app details: model, Android release, app name and version, and
 * a device identifier. getDeviceSummary joins these into one line of text. The identifier is the
 * system ANDROID_ID; when that is null or empty, a generated value stored with Hawk is used
 * instead, so repeated calls return the same identifier.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

public class DeviceInfo {

    private static DeviceInfo instance;

    private Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }


    /**
     * The Context from the first call is held for the life of the instance; contexts passed later
     * are ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    public String getDeviceSummary() {
        String deviceName = getDeviceModel();
        String osVersion = getOsVersion();
        String appName = getAppName();
        String appVersion = getAppVersion();
        String deviceUuid = getAndroidId();

        // The literal 1 fills the "(%s)" slot in front of the app name.
        return String.format("%s - Android %s - App: (%s)%s, app_version: %s - UUID: %s", deviceName, osVersion, 1, appName, appVersion, deviceUuid);
    }

    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids printing the manufacturer twice when the model already begins with it. The check
        // is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public String getGeneratedUuid() {
        // The storage key is built from the number 1. The value is the current epoch milliseconds
        // plus "_android"; it is written once and read back on every later call.
        String keyName = String.format("%s_device_uuid", 1);
        String generatedUuid = Hawk.get(keyName, null);
        if (generatedUuid == null || generatedUuid.isEmpty()) {
            Long currentTimeMillis = System.currentTimeMillis();
            generatedUuid = String.format("%s_android", currentTimeMillis);
            Hawk.put(keyName, generatedUuid);
        }
        return generatedUuid;
    }
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty())
            androidId = getGeneratedUuid();
        return androidId;
    }

    public String getAppVersion() {
        return "2.5";
    }

}
