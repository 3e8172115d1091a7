/*
 * Smoke test of app start under Robolectric. If a due date is given, it is written to the Today
 * row before launch. The launcher activity comes from the package manager, and the main looper is
 * advanced so the splash can start the next screen. That screen is then built and shown from the
 * intent it received, its visible texts are printed depth-first, and its decor view is drawn into
 * a bitmap.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

/**
 * Starts the app the way Android does (MyApplication from the manifest, the MAIN/LAUNCHER
 * activity), lets the splash pass, prints the texts of the screen it hands over to and saves a
 * picture of it as target/start.png. Run with: mvn -q test -Dtest=StartApp [-Ddue=yyyy/MM/dd]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String due = System.getProperty("due");
        if (due != null) {
            // as if the user had saved this due date in the settings screen: -Ddue=yyyy/MM/dd
            Today today = DbQueries.findToday();
            // The stored value adds a midnight time to the date given on the command line.
            today.dueDate = due + " 00:00:00";
            today.status = 1;
            today.save();
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume, as the system would.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Advancing the paused main looper by two seconds runs tasks posted with delays up to that
        // time. getNextStartedActivity then reads the intent the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // Bitmap.createBitmap rejects a zero size, hence the minimum of 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("user.dir") + "/target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Buttons and other TextView subclasses are printed too; hidden views and empty texts are
        // skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
