/*
 * Drives the body-fat scale screen by calling onScanResult directly with broadcasts made by bm15.
 * Type 1 readings only update the live weight. A type 3 reading with impedance sends one upload,
 * and the upload reply opens the report and finishes the screen. The screen first loads the member
 * profile: status 0 opens a body-info dialog, while status 1 lets readings through. scaleReady,
 * bm15 and MEMBER are shared with BodyFatLoadingActivityTest.
 */
package com.fenvavik.apps.module.weigh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aicare.net.cn.iweightlibrary.entity.BroadData;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BodyFatScaleActivityTest {

    /**
     * Status 1 with height 175 marks the profile complete. The 175 also sets the BMI checked
     * below.
     */
    static final String MEMBER = "{\"status\":1,\"bodyInfo\":{\"age\":30,\"sex\":1,\"height\":175}}";

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        scaleReady();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Bluetooth on, location allowed and GPS on, so the screen starts its scan. */
    static void scaleReady() {
        // Location permission, Bluetooth and GPS are all turned on. The permission test shows that
        // with the permission denied, readings do not show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A BM15 broadcast in the stand-in's layout: type, unit, weight in 0.1 kg, impedance, temperature. */
    static BroadData bm15(int agreementType, int weight, int adc) {
        // The weight and impedance are each split into a high byte and a low byte. For example,
        // 653 is 0x028D, which gives bytes 0x02 and 0x8D.
        byte[] data = {(byte) agreementType, 1, (byte) (weight >> 8), (byte) weight, (byte) (adc >> 8), (byte) adc, 0, (byte) 250};
        return new BroadData("C0:00:00:00:00:15", 15, data);
    }

    @Test
    public void weighsUploadsOnceAndOpensTheReport() {
        server.ok("memberBodyInfo/getMemberBodyInfo", MEMBER)
                .ok("memberBodyInfo/addMemberData", "{\"score\":88,\"weight\":65.3}");
        BodyFatScaleActivity activity = Robolectric.buildActivity(BodyFatScaleActivity.class).setup().get();

        // A type 1 reading updates tvWeight but uploads nothing.
        activity.onScanResult(bm15(1, 653, 0));
        assertEquals("65.3", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
        assertEquals(0, server.count("memberBodyInfo/addMemberData"));

        activity.onScanResult(bm15(3, 653, 500));
        // The same type 3 reading a second time does not upload again, so the count stays at 1.
        activity.onScanResult(bm15(3, 653, 500));
        assertEquals(1, server.count("memberBodyInfo/addMemberData"));
        JsonObject body = new JsonParser().parse(server.last("memberBodyInfo/addMemberData").getBody().readUtf8()).getAsJsonObject();
        assertEquals(65.3, body.get("weight").getAsDouble(), 0);
        // The BMI is 65.3 / 1.75² = 65.3 / 3.0625 ≈ 21.32, sent rounded to 21.3.
        assertEquals(21.3, body.get("bmi").getAsDouble(), 0);
        assertEquals(12.6, body.get("bfr").getAsDouble(), 0);
        assertEquals(1, body.get("fatLevel").getAsInt());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BodyFatReportActivity.class.getName(), intent.getComponent().getClassName());
        // The report gets the score from the upload reply, not from the values that were sent.
        assertEquals(88, ((BodyInfoExtra) intent.getSerializableExtra("BodyInfoExtra")).score, 0);
        // After opening the report, the scale screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedUploadLetsTheNextMeasurementBeSent() {
        // The upload fails with code 500 and the message "busy", which then appears as the toast.
        server.ok("memberBodyInfo/getMemberBodyInfo", MEMBER).fail("memberBodyInfo/addMemberData", 500, "busy");
        BodyFatScaleActivity activity = Robolectric.buildActivity(BodyFatScaleActivity.class).setup().get();
        activity.onScanResult(bm15(1, 653, 0));
        activity.onScanResult(bm15(3, 653, 500));
        assertEquals(1, server.count("memberBodyInfo/addMemberData"));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());

        server.ok("memberBodyInfo/addMemberData", "{\"score\":88,\"weight\":65.3}");
        // After the failure, a new type 1 then type 3 pair is sent again, and this time it opens
        // the report.
        activity.onScanResult(bm15(1, 653, 0));
        activity.onScanResult(bm15(3, 653, 500));
        assertEquals(2, server.count("memberBodyInfo/addMemberData"));
        assertEquals(BodyFatReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scansOnceTheLocationPermissionIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.ok("memberBodyInfo/getMemberBodyInfo", MEMBER);
        BodyFatScaleActivity activity = Robolectric.buildActivity(BodyFatScaleActivity.class).setup().get();
        activity.onScanResult(bm15(1, 520, 0));
        // With the permission denied, no scan runs and the weight stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is sent back with the same request code that the screen used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onScanResult(bm15(1, 520, 0));
        // 520 tenths of a kilogram shows as "52.0", with one decimal place kept.
        assertEquals("52.0", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
    }

    @Test
    public void asksForHeightAgeAndSexFirstAndSavesThem() {
        // Status 0 makes the screen ask for body info in a dialog before any scan.
        server.ok("memberBodyInfo/getMemberBodyInfo", "{\"status\":0}")
                .ok("memberBodyInfo/saveMemberBodyInfo", "null");
        BodyFatScaleActivity activity = Robolectric.buildActivity(BodyFatScaleActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Saving with an empty height gives a toast and sends no save request.
        dialog.findViewById(R.id.tvSave).performClick();
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("memberBodyInfo/saveMemberBodyInfo"));

        ((EditText) dialog.findViewById(R.id.etHeight)).setText("162");
        ((EditText) dialog.findViewById(R.id.etAge)).setText("28");
        dialog.findViewById(R.id.rbWoman).performClick();
        dialog.findViewById(R.id.tvSave).performClick();

        JsonObject body = new JsonParser().parse(server.last("memberBodyInfo/saveMemberBodyInfo").getBody().readUtf8()).getAsJsonObject();
        assertEquals("162", body.get("height").getAsString());
        assertEquals("28", body.get("age").getAsString());
        // Height and age are sent as strings. Choosing woman sends sex 0.
        assertEquals(0, body.get("sex").getAsInt());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // saved info lets the scan start: a reading now shows
        activity.onScanResult(bm15(1, 520, 0));
        assertEquals("52.0", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
    }
}
