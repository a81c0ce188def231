/*
 * Runs a body-fat scale measurement screen. It loads the member's age, sex and height from the
 * server, or asks for them in a dialog and saves them, and turns them into a scale User for the
 * bound WBYService. It then checks Bluetooth, location permission and GPS before starting a scan.
 * Broadcasts from device types 0, 1 and 15 are parsed into WeightData and shown live. For type 15,
 * one final frame per measurement is turned into body-fat figures and uploaded, and a successful
 * upload opens the report screen and closes this one. mWeightUser must be set before that final
 * frame arrives.
 */
package com.fenvavik.apps.module.weigh.activity;

import aicare.net.cn.iweightlibrary.bleprofile.BleProfileServiceReadyActivity;
import aicare.net.cn.iweightlibrary.entity.AlgorithmInfo;
import aicare.net.cn.iweightlibrary.entity.BM15Data;
import aicare.net.cn.iweightlibrary.entity.BodyFatData;
import aicare.net.cn.iweightlibrary.entity.BroadData;
import aicare.net.cn.iweightlibrary.entity.DecimalInfo;
import aicare.net.cn.iweightlibrary.entity.User;
import aicare.net.cn.iweightlibrary.entity.WeightData;
import aicare.net.cn.iweightlibrary.utils.AicareBleConfig;
import aicare.net.cn.iweightlibrary.utils.L;
import aicare.net.cn.iweightlibrary.wby.WBYService;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.aicare.MoreFatData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.BodyInfo;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.dialog.EditHegihtDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.PopupWindowManage;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IMemberBodyInfoService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scanning, service binding and the callback hooks come from the base activity; this class fills
 * in the callbacks and the flow around them.
 */
public class BodyFatScaleActivity extends BleProfileServiceReadyActivity {


    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.viewYinying)
    View mViewYinying;
    @BindView(R.id.vPop)
    View mVpop;
    @BindView(R.id.headerRight)
    ImageView mHeaderRight;

    @BindView(R.id.layoutShowWeight)
    RelativeLayout mLayoutShowWeight;

    @BindView(R.id.layoutUserInfo)
    ScrollView mLayoutUserInfo;

    @BindView(R.id.layoutData)
    LinearLayout mLayoutData;

    @BindView(R.id.tvWeight)
    TextView mTvWeight;

    @BindView(R.id.ivLoading)
    ImageView mIvLoading;
    /**
     * Set in onServiceBinded and cleared in onServiceUnbinded. Uses outside onServiceBinded check
     * it for null, and onResume rebinds while it is null.
     */
    private WBYService.WBYBinder binder;
    private CountDownTimer mCountDownTimer;

    private PopupWindowManage mWindowManage;
    private View mMenuView;
    /**
     * Armed by any type-15 frame whose command type is not 3 and cleared by the first type-3 frame
     * after it, so each measurement is calculated once.
     */
    private boolean isNewBM15TestData;
    /**
     * One-shot latch for switching from the user-info panel to the weight panel on the first
     * parsed broadcast. onDestroy also sets it, so later broadcasts leave the layout alone.
     */
    private boolean mIsOpenLoading;
    /**
     * While true, addMemberData sends nothing more. Only a failed upload clears it again.
     */
    private boolean mIsOpenReport;
    private EditHegihtDialog mEditHegihtDialog;
    /**
     * Server-side body info, where sex 1 is male and 0 is female. It is passed to the edit dialog
     * each time the dialog opens and is null until loaded or saved.
     */
    private BodyInfoExtra mBodyInfoExtra;
    /**
     * Scale-side copy of the same data, where sex 1 is male and 2 is female. It is null until body
     * info is loaded or saved.
     */
    private User mWeightUser;
    private IMemberBodyInfoService mService = ServiceManager.getInstance().createService(IMemberBodyInfoService.class);
    private String TAG = MyApplication.getInstance().getPackageName();
    /**
     * Runs when the edit dialog saves. It posts age, sex and height, and only on success updates
     * the local copies, pushes the user to the service and restarts the Bluetooth and permission
     * checks.
     */
    private EditHegihtDialog.SaveInfoListener mSaveHeightListener = new EditHegihtDialog.SaveInfoListener() {
        @Override
        public void saveInfo(final String height, final String age, final String sex) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("age", age);
            // Only the text 女 is sent as 0; any other sex text is sent as 1.
            map.put("sex", !sex.equals("女") ? 1 : 0);
            map.put("height", height);
            APIManager.startRequest(mService.saveMemberBodyInfo(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(BodyFatScaleActivity.this) {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    ToastUtil.success("保存成功");
                    mBodyInfoExtra = new BodyInfoExtra();
                    // Relies on age and height being whole-number text, since Integer.parseInt
                    // throws on anything else.
                    mBodyInfoExtra.age = Integer.parseInt(age);
                    mBodyInfoExtra.height = Integer.parseInt(height);
                    // 1为男
                    mBodyInfoExtra.sex = !sex.equals("女") ? 1 : 0;

                    // The first save, reached when the server reported no stored info, creates the
                    // user; later saves edit the existing object in place. Both branches map
                    // backend sex 0 to device 2 and 1 to 1, for example 女 → 0 → 2.
                    if (mWeightUser == null) {
                        // 设备性别 1表示男生 2表示女生
                        mWeightUser = new User(1, mBodyInfoExtra.sex == 0 ? 2 : 1, mBodyInfoExtra.age, mBodyInfoExtra.height, 0, 0);
                    } else {
                        mWeightUser.setHeight(mBodyInfoExtra.height);
                        mWeightUser.setAge(mBodyInfoExtra.age);
                        mWeightUser.setSex(mBodyInfoExtra.sex != 0 ? 1 : 2);

                    }

                    // With no bound service, the user is synced later in onServiceBinded instead.
                    if (binder != null) {
                        binder.updateUser(mWeightUser);
                    }
                    // Scanning waits until body info exists, so for a member with no stored info
                    // this save starts the permission and scan chain.
                    checkPermissions();
                }
            });
        }
    };

    /**
     * Request codes 1 and 3 return through onActivityResult, and 2 returns through
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_ENBLE_BT = 3;

    @Override
    protected void getAicareDevice(BroadData broadData) {
        // Handles each scan broadcast. Only device types 0, 1 and 15 that carry specific data go
        // further; all others are ignored.
        if (broadData == null) {
            return;
        }
        if ((broadData.getDeviceType() == 0 || broadData.getDeviceType() == 1
                || broadData.getDeviceType() == 15) && broadData.getSpecificData() != null) {
            // The payload is parsed for this address and copied into a WeightData, so broadcast
            // readings follow the same onGetWeightData path as service readings.
            BM15Data bm15Data = AicareBleConfig.getBm15Data(broadData.getAddress(), broadData.getSpecificData());
            WeightData data = new WeightData();
            data.setAdc(bm15Data.getAdc());
            data.setCmdType(bm15Data.getAgreementType());
            data.setDeviceType(broadData.getDeviceType());
            // Unit types 1 and 4 get a DecimalInfo of all ones; other unit types leave the
            // WeightData's decimal info unset.
            if (bm15Data.getUnitType() == 1 || bm15Data.getUnitType() == 4) {
                data.setDecimalInfo(new DecimalInfo(1, 1, 1, 1, 1, 1));
            }
            double weight = bm15Data.getWeight();
            Log.e(TAG, "体重---》" + weight);
            data.setWeight(weight);
            data.setTemp(bm15Data.getTemp());
            // Runs for every broadcast; only the panel switch below is one-time.
            onGetWeightData(data);
            if (!mIsOpenLoading) {
                mIsOpenLoading = true;
                mHeaderRight.setVisibility(View.GONE);
                mLayoutShowWeight.setVisibility(View.VISIBLE);
                mLayoutUserInfo.setVisibility(View.GONE);
                mViewYinying.setVisibility(View.GONE);

                if (mWindowManage != null) {
                    mWindowManage.dismiss();
                }

            }
        }
    }

    @Override
    protected void onError(String error, int code) {

    }

    @Override
    protected void onServiceBinded(WBYService.WBYBinder binder) {
        this.binder = binder;
        // Null until the body info arrives; initData or the save listener pushes it then.
        if (mWeightUser != null) {
            this.binder.syncUser(mWeightUser);
        }
        this.binder.syncUnit((byte) 0);
    }

    @Override
    protected void onServiceUnbinded() {
        binder = null;
    }

    @Override
    protected void onGetWeightData(WeightData data) {
        if (data == null) {
            return;
        }
        String weight = AicareBleConfig.getWeight(data.getWeight(), (byte) 0, data.getDecimalInfo());

        EventBus.getDefault().post(new EventMessage(Event.changeWeightData, weight));

        mLayoutData.setVisibility(View.VISIBLE);
        mIvLoading.setBackgroundResource(R.drawable.img_fat_loading_data);
        mTvWeight.setText(weight);

        // Only device type 15 leads to an upload; other devices' readings are only displayed.
        if (data.getDeviceType() == 15) {
            // For example, two frames of other types followed by three type-3 frames yield exactly
            // one calculation and upload.
            if (data.getCmdType() != 3) {
                isNewBM15TestData = true;
            }

            if (data.getCmdType() == 3 && isNewBM15TestData) {
                isNewBM15TestData = false;
                // Reads sex, age and height from mWeightUser, so body info must already be loaded
                // or saved when the final frame arrives.
                BodyFatData bm15Body = AicareBleConfig.getBM15BodyFatData(data, mWeightUser.getSex(), mWeightUser.getAge(), mWeightUser.getHeight());
                MoreFatData moreFatData = new MoreFatData();
                // When adc is 0 or below, a freshly constructed MoreFatData is uploaded in place
                // of computed extras.
                if (data.getAdc() > 0) {
                    moreFatData = AicareBleConfig.getMoreFatData(
                            bm15Body.getSex(), bm15Body.getHeight(), (bm15Body.getWeight() / 10d), bm15Body.getBfr(), bm15Body.getRom(), bm15Body.getPp());
                }
                // Replaces the live reading with the body-fat weight divided by 10, for example
                // 652 shows as 65.2.
                mTvWeight.setText(String.valueOf(bm15Body.getWeight() / 10d));
                // bm15 体脂称由 app 计算身体各项数据和额外参数，直接调用数据保存接口
                addMemberData(bm15Body, moreFatData);
            }
        }

        Log.e(TAG, "onGetWeightData体重---》" + weight);
    }

    /**
     * Uploads one measurement. Each value except physicalAge and fatLevel is passed through
     * MoneyUtil.getFourFive; the weight is divided by 10 exactly as it is for display.
     */
    private void addMemberData(BodyFatData bm15Body, MoreFatData moreFatData) {
        if (mIsOpenReport) {
            return;
        }
        // Set before the request starts, so a later type-3 result is dropped even while this one
        // is in flight. A failed upload clears it so the next measurement is sent.
        mIsOpenReport = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("weight", MoneyUtil.getFourFive(bm15Body.getWeight() / 10d));
        map.put("bmi", MoneyUtil.getFourFive(bm15Body.getBmi()));
        map.put("bfr", MoneyUtil.getFourFive(bm15Body.getBfr()));
        map.put("rom", MoneyUtil.getFourFive(bm15Body.getRom()));
        map.put("vwc", MoneyUtil.getFourFive(bm15Body.getVwc()));
        map.put("bm", MoneyUtil.getFourFive(bm15Body.getBm()));
        map.put("bmr", MoneyUtil.getFourFive(bm15Body.getBmr()));
        map.put("pp", MoneyUtil.getFourFive(bm15Body.getPp()));
        map.put("physicalAge", bm15Body.getBodyAge());
        map.put("uvi", MoneyUtil.getFourFive(bm15Body.getUvi()));
        map.put("sfr", MoneyUtil.getFourFive(bm15Body.getSfr()));
        map.put("standardWeight", MoneyUtil.getFourFive(moreFatData.getStandardWeight()));
        map.put("weightControl", MoneyUtil.getFourFive(moreFatData.getControlWeight()));
        map.put("fatMass", MoneyUtil.getFourFive(moreFatData.getFat()));
        map.put("weightWithoutFat", MoneyUtil.getFourFive(moreFatData.getRemoveFatWeight()));
        map.put("muscleMass", MoneyUtil.getFourFive(moreFatData.getMuscleMass()));
        map.put("proteinMass", MoneyUtil.getFourFive(moreFatData.getProtein()));
        // The enum is converted to an integer code by getFatLevel.
        map.put("fatLevel", getFatLevel(moreFatData.getFatLevel()));
        APIManager.startRequest(mService.addMemberData(APIManager.buildJsonBody(map)), new BaseRequestListener<BodyInfoExtra>(this) {
            @Override
            public void onSuccess(BodyInfoExtra extra) {
                super.onSuccess(extra);
                // The server's reply, not the uploaded map, goes to the report screen. This screen
                // then closes with mIsOpenReport still true.
                Intent intent = new Intent(BodyFatScaleActivity.this, BodyFatReportActivity.class);
                intent.putExtra("BodyInfoExtra", extra);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the latch lets the next type-3 result be uploaded.
                mIsOpenReport = false;
            }
        });
    }

    /**
     * Maps the fat level to the integer that is uploaded. Null and unlisted values give 1, THIN
     * gives 2, OVER gives 3, UNDER gives 4 and FAT gives 5.
     */
    private int getFatLevel(MoreFatData.FatLevel fatLevel) {
        if (fatLevel == null) {
            return 1;
        }
        switch (fatLevel) {
            // 消瘦
            case THIN:
                return 2;
            // 偏瘦
            case UNDER:
                return 4;
            // 偏胖
            case OVER:
                return 3;
            // 肥胖
            case FAT:
                return 5;
            default:
                return 1;
        }
    }

    @Override
    protected void onGetResult(int code, String result) {
        L.e(TAG, "index = " + code + "; result = " + result);
    }

    @Override
    protected void onGetSettingStatus(int command) {

    }

    @Override
    protected void onGetFatData(boolean isHistory, BodyFatData fatData) {
        L.e(TAG, "isHistory = " + isHistory + "; BodyFatData = " + fatData.toString());
        if (!isHistory) {
            L.e(TAG, "体脂数据" + ": " + fatData.toString());
            String weight = AicareBleConfig.getWeight(fatData.getWeight(), (byte) 0, fatData.getDecimalInfo());
            double weightFormat = Double.valueOf(weight) * 10d;
            int adc = fatData.getAdc();
            Log.e(TAG, "weight-->" + weightFormat + "    adc-->" + adc);
        }
    }

    @Override
    protected void onGetDecimalInfo(DecimalInfo decimalInfo) {
        if (decimalInfo == null) {
            return;
        }
        L.e(TAG, decimalInfo.toString());
    }

    @Override
    protected void onGetAlgorithmInfo(AlgorithmInfo info) {
        if (info == null) {
            return;
        }
        // The log line joins the adc and algorithm id string resources.
        String text = getString(R.string.adc, String.valueOf(info.getAdc()));
        text += getString(R.string.algorithm_id, info.getAlgorithmId());
        L.e(TAG, text);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and before any callback that touches the bound
        // fields. The EventBus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_fat_scale);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        // Status 0 means no stored body info, so the dialog opens and scanning waits for its save.
        // Otherwise the data is kept and the checks start at once.
        APIManager.startRequest(mService.getMemberBodyInfo(), new BaseRequestListener<BodyInfo>(this) {
            @Override
            public void onSuccess(BodyInfo info) {
                super.onSuccess(info);
                if (info.status == 0) {
                    showEditInfoDialog();
                } else {
                    mBodyInfoExtra = info.bodyInfo;
                    checkPermissions();
                    // 设备性别 1表示男生 2表示女生
                    mWeightUser = new User(1, info.bodyInfo.sex == 0 ? 2 : 1, info.bodyInfo.age, info.bodyInfo.height, 0, 0);
                    // The service usually binds before this reply, with no user to sync yet.
                    if (binder != null) {
                        binder.syncUser(mWeightUser);
                    }
                }
            }
        });
    }

    /**
     * With no adapter, the flow ends with a console message and no scan. With Bluetooth off, the
     * enable request is launched and location checking still proceeds straight away. The
     * REQUEST_ENBLE_BT result runs checkPermission again.
     */
    private void checkPermissions() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            System.out.println("本地设备驱动异常!");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtil.error("请先打开蓝牙");
            Intent openBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(openBtIntent, REQUEST_ENBLE_BT);
        }
        checkPermission();
    }

    /**
     * Granted permissions go straight to onPermissionGranted. Missing ones are requested with
     * REQUEST_CODE_PERMISSION_LOCATION and go there once the user grants them.
     */
    private void checkPermission() {
        // Only fine location is checked. The loop treats each permission on its own, so a granted
        // one proceeds even when another is missing.
        final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        final List<String> missingPermissions = new ArrayList<>();
        for (final String permission : permissions) {
            final int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            } else {
                onPermissionGranted(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // Request the missing permissions
            final String[] permission = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION_LOCATION) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permissions[i]);
            }
        }
    }

    private void onPermissionGranted(String permission) {
        // Only ACCESS_FINE_LOCATION has a case. On Android 6.0 and later with GPS off, it asks the
        // user to open location settings, and cancel closes the screen. Otherwise it starts a scan
        // unless one is already running, which keeps the repeated checks from starting a second
        // scan.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            finish();
                                        }
                                    })
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // 转到手机设置界面，用户设置GPS
                                            Intent intent = new Intent(
                                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            // The result comes back as REQUEST_CODE_OPEN_GPS, and
                                            // onActivityResult scans only if GPS is on by then.
                                            startActivityForResult(intent,
                                                    REQUEST_CODE_OPEN_GPS);
                                        }
                                    })
                            .setCancelable(false)
                            .show();

                } else {
                    if (!isScanning()) {
                        startScan();
                    }
                }
                break;
            }
        }
    }

    private void initView() {
        // The login user may be null, in which case the avatar and name stay as laid out.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        com.fenvavik.apps.shared.bean.User user = SessionUtil.getInstance().getLoginUser();
        if (user != null) {
            FrescoUtil.setImage(mIvAvatar, user.avatar);
            mTvName.setText(user.nickname);
        }
    }

    @OnClick(R.id.headerLeft)
    protected void back() {
        finish();
    }

    @OnClick(R.id.headerRight)
    protected void rightIv() {
        if (mWindowManage == null) {
            mWindowManage = PopupWindowManage.getInstance(this, R.drawable.img_fat_memu);
            // mViewYinying is the same view getAicareDevice hides once readings start.
            mWindowManage.setYinYing(mViewYinying);
        }
        if (mWindowManage.isShowing()) {
            mWindowManage.dismiss();
            return;
        }
        if (mMenuView == null) {
            mMenuView = View.inflate(this, R.layout.view_fat_memu, null);
            mMenuView.findViewById(R.id.tvHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowManage.dismiss();
                    Intent intent = new Intent(BodyFatScaleActivity.this, BodyFatHistoryActivity.class);
                    startActivity(intent);
                }
            });
            mMenuView.findViewById(R.id.tvSetting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowManage.dismiss();
                    showEditInfoDialog();
                }
            });
        }
        mWindowManage.showWindow(mVpop, mMenuView);
    }

    private void showEditInfoDialog() {
        // Reuses one dialog with the shared save listener and refreshes it with the current
        // mBodyInfoExtra, which is null when the server reported status 0.
        if (mEditHegihtDialog == null) {
            mEditHegihtDialog = new EditHegihtDialog(this);
            mEditHegihtDialog.setSaveHeightListener(mSaveHeightListener);
        }
        mEditHegihtDialog.setBodyInfo(mBodyInfoExtra);
        mEditHegihtDialog.show();
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        // Only the GPS provider counts; network location being on does not pass this check.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blocks the one-time panel switch for any broadcast delivered after destruction.
        mIsOpenLoading = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Stops a running scan so no more callbacks reach this closed screen.
        if (isScanning()) {
            stopScan();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Binds on each resume while no binder is held. onServiceBinded then syncs the user, if it
        // is known, and the unit.
        super.onResume();
        if (binder == null) {
            bindService(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                if (checkGPSIsOpen()) {
                    if (!isScanning()) {
                        startScan();
                    }
                }
                break;
            case REQUEST_ENBLE_BT:
                checkPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMessage(EventMessage message) {
        switch (message.getEvent()) {
            case finishFat:
                finish();
                break;
            default:
                break;
        }
    }
}
