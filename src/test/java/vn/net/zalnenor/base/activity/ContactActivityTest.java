package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import api.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest extends TestBackend {

    private static String submit(ContactActivity screen) {
        PaymentActivityTest.click(screen.btnSubmit);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theMessageNameAndPhoneAreCheckedInThatOrder() throws Exception {
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertEquals("Hãy nhập nội dung câu hỏi hay thắc mắc của bạn.", submit(screen));
        screen.inputContent.setText("Cho tôi hỏi về bản PRO");
        assertEquals("Tên không được để trống.", submit(screen));
        screen.inputName.setText("Lan");
        assertEquals("Số điện thoại không được để trống.", submit(screen));
    }

    @Test
    public void aFilledFormReachesTheServersStoreAndTheSuccessShows() throws Exception {
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        screen.inputContent.setText("Cho tôi hỏi về bản PRO");
        screen.inputName.setText("Lan");
        screen.inputPhone.setText("0912345678");
        PaymentActivityTest.click(screen.btnSubmit);
        TestBackend.await(screen::isFinishing);

        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Gửi thông tin liên hệ thành công."));
        String kept = TestBackend.kept("/Api/customer_request");
        assertTrue(kept, kept.contains("\"name\":\"Lan\",\"phone\":\"0912345678\",\"email\":\"no_email\","
                + "\"product_info\":\"Cho tôi hỏi về bản PRO\\u000a Device info: "));
    }
}
