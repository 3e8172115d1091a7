/*
 * Robolectric tests cover PaymentActivity, which fills a WebView with HTML built from the server's
 * data according to EXTRA_TAG. They cover the pro page with its four buttons, the bank account
 * page with copy links, the activation code dialog and the in-app billing dialog. Purchase state
 * is read from the PurchaseManager singleton, and every path exercised here leaves the user
 * unpaid. click is shared with other test classes.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.h2team.android.camnangbabau.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.TestBackend;
import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest extends TestBackend {

    private static PaymentActivity open(String tag) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("EXTRA_TAG", tag);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The page arrives asynchronously; it counts as ready once HTML has been passed to
        // loadDataWithBaseURL.
        TestBackend.await(() -> shadowOf(screen.mWebView).getLastLoadDataWithBaseURL() != null);
        return screen;
    }

    private static String page(PaymentActivity screen) {
        return shadowOf(screen.mWebView).getLastLoadDataWithBaseURL().data;
    }

    /** A click, then the main looper runs (ButterKnife takes one click per looper turn). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastAlert() {
        // Message of the most recent alert dialog; this expects that one has been shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static boolean unpaid() {
        return !PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).isPurchased();
    }

    @Test
    public void theProScreenShowsTheServersPriceThenItsFourButtons() throws Exception {
        PaymentActivity screen = open("TAG_PAYMENT");
        assertTrue(page(screen).contains("Giá: <b>100.000 VNĐ</b>"));
        assertTrue(page(screen).contains("Thời gian sử dụng: <b>vĩnh viễn</b>"));
        // The buttons stay hidden until the page has finished loading.
        assertEquals(View.GONE, screen.doBankInfo.getVisibility());

        // Calls the client's onPageFinished directly, and that call is what reveals the four
        // buttons.
        shadowOf(screen.mWebView).getWebViewClient().onPageFinished(screen.mWebView, "file:///android_asset/payment/");
        for (View button : new View[] {screen.doBankInfo, screen.doActive, screen.doContact, screen.doIap}) {
            assertEquals(View.VISIBLE, button.getVisibility());
        }

        click(screen.doBankInfo);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // The bank info button opens another PaymentActivity, this time with TAG_BANK_INFO.
        assertEquals("TAG_BANK_INFO", next.getStringExtra("EXTRA_TAG"));
    }

    @Test
    public void theBankListShowsItsAccountsAndALinkCopiesANumber() throws Exception {
        PaymentActivity screen = open("TAG_BANK_INFO");
        assertTrue(page(screen).contains("<b>Ngân hàng Thử Nghiệm A</b> - Số tài khoản: <b>0011.0022.0033</b>"));
        assertTrue(page(screen).contains("<b>Ngân hàng Thử Nghiệm B</b>"));

        // Copy links are http URLs starting with copybanknumber_. The WebView client takes them
        // over (returns true) and puts the number on the clipboard with the dots removed, so
        // 0011.0022.0033 becomes 001100220033.
        Matcher link = Pattern.compile("http://copybanknumber_[^\"]+").matcher(page(screen));
        assertTrue(link.find());
        assertTrue(shadowOf(screen.mWebView).getWebViewClient().shouldOverrideUrlLoading(screen.mWebView, link.group()));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("001100220033", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Số tài khoản đã được copy!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCodeFieldIsRefusedAndAnUnknownCodeLeavesTheUserUnpaid() throws Exception {
        PaymentActivity screen = open("TAG_PAYMENT");

        click(screen.doActive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text1)).setText("ABCD");
        click(dialog.findViewById(R.id.active));
        assertEquals("Hãy nhập mã kích hoạt. Xin cảm ơn!", lastAlert());
        assertFalse(dialog.isShowing());

        click(screen.doActive);
        dialog = ShadowDialog.getLatestDialog();
        // Lowercase input is turned to uppercase by the fields: "ab12" reads back as "AB12".
        for (int id : new int[] {R.id.text1, R.id.text2, R.id.text3, R.id.text4}) {
            ((EditText) dialog.findViewById(id)).setText("ab12");
        }
        assertEquals("AB12", ((EditText) dialog.findViewById(R.id.text4)).getText().toString());
        click(dialog.findViewById(R.id.active));
        // The server's answer arrives asynchronously; an unknown code yields this alert and no
        // purchase.
        TestBackend.await(() -> lastAlert().startsWith("Không tồn tại mã kích hoạt"));
        assertTrue(lastAlert().startsWith("Không tồn tại mã kích hoạt"));
        assertTrue(unpaid());
    }

    @Test
    public void restoreRestoresOnlyWhatIsOwnedWhilePurchaseStartsAPurchase() throws Exception {
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("EXTRA_TAG", "TAG_PAYMENT")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Billing setup completes once the looper has run.
        assertTrue(screen.billingInitialized);

        click(screen.findViewById(R.id.btnIap));
        // With nothing owned, restore shows no alert and the user stays unpaid.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnRestorePurchase));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(unpaid());

        click(screen.findViewById(R.id.btnIap));
        // The purchase started here ends in an alert titled with the failure title.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnPurchase));
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(screen.getString(R.string.iap_failse_title), alert.getTitle().toString());
        assertTrue(unpaid());
    }
}
