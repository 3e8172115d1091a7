/*
 * Robolectric test of the baby photo gallery and its full-screen viewer. The gallery's button2
 * switches the grid to 30 girl photos. A grid tap starts PhotoActivity with the photo type in
 * EXTRA_TYPE. The viewer counts photos from 1 and wraps at both ends. Its imageRight button writes
 * the full-size asset of the shown photo to external storage and shows a toast.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.h2team.android.camnangbabau.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyPhotoActivityTest {

    @Before
    public void setUp() throws Exception {
        // The store is fetched through freshStore so that ButterKnife clicks are enabled before
        // any tap in the test.
        BabyTabTestSupport.freshStore();
    }

    @Test
    public void thirtyGirlPhotosOpenFullScreenAndTheViewerWrapsAndSaves() throws Exception {
        BabyPhotoActivity gallery = Robolectric.buildActivity(BabyPhotoActivity.class).setup().get();
        // The gallery's posted setup runs before the style button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(gallery.findViewById(R.id.button2));
        assertEquals(30, gallery.gridView.getAdapter().getCount());
        // Position 29 is the last of the 30 photos, which the viewer then shows as "30/30".
        gallery.gridView.performItemClick(null, 29, 29);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(BabyPhotoActivity.PhotoType.GIRL, open.getSerializableExtra("EXTRA_TYPE"));
        // Opening the thumbnail asset throws if it does not exist, so this line checks that the
        // last thumbnail is present.
        RuntimeEnvironment.getApplication().getAssets().open("CuteBabies/Girl_Thumbs/0_girl_image_30.jpg").close();

        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        assertEquals("ẢNH BÉ GÁI", viewer.lblTitle.getText().toString());
        assertEquals("30/30", viewer.indexPhoto.getText().toString());
        // Next from photo 30 wraps to photo 1.
        click(viewer.findViewById(R.id.btnNext));
        assertEquals("1/30", viewer.indexPhoto.getText().toString());
        click(viewer.findViewById(R.id.btnPrevious));
        // Two steps back from photo 1 go to 30, then 29.
        click(viewer.findViewById(R.id.btnPrevious));
        assertEquals("29/30", viewer.indexPhoto.getText().toString());

        click(viewer.findViewById(R.id.imageRight));
        assertEquals("Lưu ảnh thành công.", ShadowToast.getTextOfLatestToast());
        // The file is named after the app name and the index the viewer shows, here 29.
        File saved = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name) + "_29.jpg");
        // The saved size matches the full-size Girl asset, not the Girl_Thumbs version.
        assertEquals(RuntimeEnvironment.getApplication().getAssets().open("CuteBabies/Girl/girl_image_29.jpg").readAllBytes().length, saved.length());
    }
}
