/*
 * Lazily created singleton that supplies a device identifier by reading the app key from
 * PurchaseManager.
 */
package app.util;

import android.content.Context;

public class DeviceIdProvider {
    private static DeviceIdProvider instance;

    private Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }
    /**
     * Only the Context from the first call is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static DeviceIdProvider getInstance(Context context){
        if (instance == null) {
            instance = new DeviceIdProvider(context);
        }
        return instance;
    }

    public String getDeviceId(){
        return PurchaseManager.getInstance(context).getAppKey();
    }
}
