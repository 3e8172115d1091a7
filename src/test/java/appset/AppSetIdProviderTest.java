/*
 * Covers two ways of getting an app set id. First, AppSetServiceProxy writes a request into a
 * Binder transaction. DeviceAppSetService reads it and calls back through the callback binder, and
 * TaskAppSetIdCallback completes the task source with the returned id and scope. Second,
 * AppSetIdProvider makes an app-scoped id on the device and reuses it. Once the stored last-used
 * time is pushed far into the past, ExpiryCheckTask clears the id and the next request gets a new
 * one.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {

    /** Stand-in for Play services' App Set service: answers every request with a fixed id. */
    static class DeviceAppSetService extends Binder {
        /**
         * The last request read from a transaction. It is null when the leading presence int is 0.
         */
        zza request;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // This throws unless the data starts with this interface token, so the proxy must
            // write the same descriptor.
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            request = data.readInt() == 0 ? null : zza.CREATOR.createFromParcel(data);
            IBinder callback = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
            // Each parcelable is preceded by 1, the same presence convention: first the Status
            // with code 0, then the zzc carrying the id and its scope.
            answer.writeInt(1);
            new Status(0).writeToParcel(answer, 0);
            answer.writeInt(1);
            new zzc("device-app-set-id", AppSetIdInfo.SCOPE_DEVELOPER).writeToParcel(answer, 0);
            try {
                // The test reads the task result right after requestAppSetId returns, without
                // waiting. This callback must therefore complete the source within this call.
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } catch (Exception e) {
                // This onTransact declares no checked exception, so a failed delivery is rethrown
                // as an AssertionError that fails the test.
                throw new AssertionError(e);
            } finally {
                answer.recycle();
            }
            // Writing no exception to the reply lets the proxy read a normal return.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * Alternates idling the main looper with 10 ms sleeps, up to 500 rounds or about 5 seconds,
     * until the task completes. It then requires success, not just completion.
     */
    private static AppSetIdInfo await(Task<AppSetIdInfo> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void theClientAsksTheDeviceServiceAndHandsBackItsId() throws Exception {
        DeviceAppSetService service = new DeviceAppSetService();
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        new AppSetServiceProxy(service).requestAppSetId(new zza(null, null), new TaskAppSetIdCallback(null, source));
        assertNotNull(service.request);
        AppSetIdInfo info = source.getTask().getResult();
        assertEquals("device-app-set-id", info.getId());
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, info.getScope());
    }

    @Test
    public void withoutPlayServicesTheIdIsMadeOnTheDeviceAndRenewedAfterExpiry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSetIdProvider provider = new AppSetIdProvider(context);
        AppSetIdInfo first = await(provider.getAppSetIdInfo());
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getScope());
        // The generated id is 36 characters long and has app scope.
        assertEquals(36, first.getId().length());
        // A second request returns the same id, so the id is kept between calls.
        assertEquals(first.getId(), await(provider.getAppSetIdInfo()).getId());

        // Unused for longer than the expiry: the daily check clears it and a new one is made.
        ProStatus local = ProStatus.getInstance(context);
        // Sets the last-used time to 1000 ms after the epoch in the id's preferences file, far
        // older than any expiry.
        ProStatus.stateOf(local).getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                .edit().putLong("app_set_id_last_used_time", 1000L).commit();
        new ExpiryCheckTask(local, null).run();
        // After the check, getExpiryTime reports −1.
        assertEquals(-1L, local.getExpiryTime());
        assertNotEquals(first.getId(), await(provider.getAppSetIdInfo()).getId());
    }
}
