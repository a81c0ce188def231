/*
 * Each test starts one authorization screen against a local ShopServer, stubbed in setUp with
 * replies for apply, the stored application and the search. The tests set the screens' edit fields
 * directly and press buttons through the click helpers. They then assert on the requests the
 * server recorded, on toasts, and on the next activity each screen started. The failure test
 * builds a second activity from the intent the first one started, so its prefilled form depends on
 * the stored application reply. A fresh server per test is shut down in tearDown.
 */
package com.fenvavik.apps.module.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 7-11: apply for, wait on, resubmit, view and search dealer authorization certificates. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizedActivitiesTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Apply answers with a null body. The application reply carries the four form fields plus
        // a reason. The search reply has one dealer, m7, on a single page.
        server = new ShopServer()
                .ok("authorized/apply", "null")
                .ok("authorized/application", "{\"company\":\"ACME\",\"businessLicense\":\"9133\",\"legalEntity\":\"Zhang\",\"wechat\":\"wx1\",\"reason\":\"blurred\"}")
                .ok("authorized/search", "{\"list\":[{\"memberId\":\"m7\",\"company\":\"ACME\"}],\"page\":1,\"totalPage\":1}")
                .start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Presses the apply button of the form through the looper-idling click below.
     */
    private static void click(ApplyAuthorizedActivity a) {
        click(a.findViewById(R.id.tvApply));
    }

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applySendsTheFourFieldsAndOpensTheWaitScreen() {
        ApplyAuthorizedActivity a = Robolectric.buildActivity(ApplyAuthorizedActivity.class).setup().get();
        // The test writes straight into the activity's edit fields instead of typing into the
        // views.
        a.mEdCompany.setText("ACME");
        a.mEdBusinessLicense.setText("9133");
        a.mEdLegalEntity.setText("Zhang");
        a.mEdWechat.setText("wx1");
        click(a);

        // The body is form-encoded in the order company, businessLicense, legalEntity, wechat.
        assertEquals("company=ACME&businessLicense=9133&legalEntity=Zhang&wechat=wx1",
                server.last("authorized/apply").getBody().readUtf8());
        // On success the form closes itself and opens the wait screen.
        assertTrue(a.isFinishing());
        assertEquals(ApplyAuthorizedWaitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyStopsAtTheFirstEmptyField() {
        // Each click checks the fields in order and toasts about the first empty one. For example,
        // with only the company filled, the toast asks for the credit code.
        ApplyAuthorizedActivity a = Robolectric.buildActivity(ApplyAuthorizedActivity.class).setup().get();
        click(a);
        assertEquals("请输入营业执照名称", ShadowToast.getTextOfLatestToast());
        a.mEdCompany.setText("ACME");
        click(a);
        assertEquals("请输入统一社会信用代码", ShadowToast.getTextOfLatestToast());
        a.mEdBusinessLicense.setText("9133");
        click(a);
        assertEquals("请输入法定代表人", ShadowToast.getTextOfLatestToast());
        a.mEdLegalEntity.setText("Zhang");
        click(a);
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        // No apply request is sent while any field is empty.
        assertEquals(0, server.count("authorized/apply"));
    }

    @Test
    public void waitScreenShowsTheCertificateTitle() {
        ApplyAuthorizedWaitActivity a = Robolectric.buildActivity(ApplyAuthorizedWaitActivity.class).setup().get();
        assertEquals("授权证书", a.getTitle().toString());
    }

    @Test
    public void failureShowsTheReasonAndResubmitsAPrefilledForm() {
        // On create the screen fetches the stored application and prefixes its reason, so
        // "blurred" shows as "失败原因：blurred".
        ApplyAuthorizedFailureActivity a = Robolectric.buildActivity(ApplyAuthorizedFailureActivity.class).setup().get();
        assertEquals("失败原因：blurred", ((TextView) a.findViewById(R.id.tvReason)).getText().toString());
        // The latest dialog is the loading dialog shown while the application was fetched. It must
        // be closed once the reply arrives.
        assertFalse("the loading dialog closes with the reply", ShadowDialog.getLatestDialog().isShowing());

        click(a.findViewById(R.id.tvCommit));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The resubmit intent marks the form with the EDIT type.
        assertEquals(ApplyAuthorizedActivity.EDIT, next.getIntExtra("type", 0));
        // A form built from that intent shows the stored application's values, "ACME" and "wx1".
        ApplyAuthorizedActivity form = Robolectric.buildActivity(ApplyAuthorizedActivity.class, next).setup().get();
        assertEquals("ACME", form.mEdCompany.getText().toString());
        assertEquals("wx1", form.mEdWechat.getText().toString());
    }

    @Test
    public void myCertificateLoadsAndSavesToTheGallery() throws Exception {
        // TYPE_MY_AUTH makes the screen show the signed-in member's own certificate.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizedActivity.class).putExtra("type", AuthorizedActivity.TYPE_MY_AUTH);
        AuthorizedActivity a = Robolectric.buildActivity(AuthorizedActivity.class, intent).setup().get();
        // Exactly one application fetch happens during setup.
        assertEquals(1, server.count("authorized/application"));
        assertEquals("授权证书", a.getTitle().toString());

        File file = File.createTempFile("cert", ".jpg");
        // A 10×10 bitmap is written to a temp file. A non-empty file proves that bytes were saved.
        a.saveBitmapFile(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), file, true);
        assertTrue(file.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Index 0 assumes that the media scan is the first broadcast sent in this test.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void searchFindsADealerAndOpensItsCertificate() {
        AuthorizedSearchActivity a = Robolectric.buildActivity(AuthorizedSearchActivity.class).setup().get();
        // With an empty keyword the search toasts a hint and sends no request.
        click(a.findViewById(R.id.tvSearch));
        assertEquals("请输入手机号/名称/统一社会信用代码查询", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("authorized/search"));

        a.mKeywordEt.setText("ACME");
        click(a.findViewById(R.id.tvSearch));
        // The query carries the keyword and fixed paging: page offset 1, page size 20.
        assertEquals("/authorized/search?keyword=ACME&pageOffset=1&pageSize=20", server.last("authorized/search").getPath());
        // The item click is called directly with a null view and position 0, so the list never
        // needs layout.
        a.onListItemClick(a.getAdapter(), null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthorizedActivity.class.getName(), next.getComponent().getClassName());
        // The memberId comes from the first search result.
        assertEquals("m7", next.getStringExtra("memberId"));
    }
}
