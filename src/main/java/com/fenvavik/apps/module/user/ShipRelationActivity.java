/*
 * Runs a scan-to-ship screen for one receiving member, passed in the "item" extra. A tap on the
 * scan area checks permissions and opens the scanner. The result comes back through
 * onActivityResult, which turns it into an anti-fake code. scanAntiFakeCode looks the code up on
 * the server, rejects ids already listed, and merges the items into the adapter as one row per
 * skuId. The ship button asks for confirmation, then posts every collected id with the member's id
 * and resets the list. The adapter rows and mDataSize are the only state shared between scans.
 */
package com.fenvavik.apps.module.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.user.adapter.ShipProductAdapter;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Antifake;
import com.fenvavik.apps.shared.bean.AntifakeInfoEntity;
import com.fenvavik.apps.shared.bean.Family;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.decoration.ListDividerDecoration;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.PermissionsUtils;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.google.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 扫码发货
 */
public class ShipRelationActivity extends BaseActivity {

    /**
     * Request code that ties the scanner launch in sacn to its result in onActivityResult.
     */
    private static final int SCAN_REQUEST_TAG = 1000;
    /**
     * Filled by ShipRelationActivity_ViewBinding when ButterKnife.bind runs; null before that and
     * after unbind.
     */
    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvVipType;
    TextView mTvScanTip;
    RecyclerView mRecyclerView;
    TextView mTvShip;

    /**
     * Receiving member; initView skips the header when it is null, while shipRelationAntiFake
     * reads memberId from it.
     */
    private Family.DatasEntity mUser;
    /**
     * Goes up only when a scan adds rows to an empty list, so it is 1 after the first scan and is
     * reset to 0 after shipping; at 1 the tip is hidden and shipping enabled.
     */
    private int mDataSize = 0;
    private IUserService mUserService = ServiceManager.getInstance().createService(IUserService.class);

    /**
     * The only store of scanned codes: one row per skuId, each holding its antiFakeIds and a num
     * count.
     */
    private ShipProductAdapter mAdapter = new ShipProductAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_relation);

        // Must come before initView, which uses the bound view fields.
        ButterKnife.bind(this);
        // Must come before initView, which reads mUser.
        initIntent();
        initView();
        initData();
    }

    private void initView() {
        setLeftBlack();
        setTitle("扫码发货");
        if (mUser != null) {
            FrescoUtil.setImage(mIvAvatar, mUser.headImage);
            mTvName.setText(String.format("%s(%s)", mUser.nickName, mUser.phone));
            // memberStr is preferred; vipTypeStr is shown when memberStr is null or empty.
            mTvVipType.setText(TextUtils.isEmpty(mUser.memberStr) ? mUser.vipTypeStr : mUser.memberStr);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this));
    }

    private void initIntent() {
        mUser = (Family.DatasEntity) getIntent().getSerializableExtra("item");// 会员信息
    }

    private void initData() {

    }

    /**
     * 扫码发货
     */
    protected void sacn() {
        // RxPermissions emits a single Boolean for the whole request, true only when all three
        // permissions are granted.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(ShipRelationActivity.this, CaptureActivity.class);
                            intent.putExtra("title", "扫码发货");
                            // The result is handled in onActivityResult under SCAN_REQUEST_TAG.
                            startActivityForResult(intent, SCAN_REQUEST_TAG);
                        } else {
                            PermissionsUtils.goPermissionsSetting(ShipRelationActivity.this);
                            ToastUtil.error(ShipRelationActivity.this, "无法获得必要的权限");
                        }
                    }
                });
    }

    /**
     * 发货
     */
    protected void ship() {
        // Confirming sends the ship request first and then closes the dialog.
        final WJDialog wjDialog = new WJDialog(this);
        wjDialog.show();
        wjDialog.setConfirmText("发货");
        wjDialog.setContentText("确认全部发货？");
        wjDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shipRelationAntiFake();
                wjDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data Intent are checked before the scan is read.
        if (requestCode == SCAN_REQUEST_TAG && data != null) {

            String scanResult = data.getStringExtra("qr_scan_result");
            // 扫到链接时取参数 f 作为防伪码
            if (scanResult.contains("=")) {
                // For example, a scanned link ending in ?f=ABC123 becomes ABC123; text without '='
                // is sent as scanned.
                Uri uri = Uri.parse(scanResult);
                scanResult = uri.getQueryParameter("f");
            }

            scanAntiFakeCode(scanResult);
        }
    }

    /**
     * 查询扫到的防伪码并加入发货列表
     */
    private void scanAntiFakeCode(String antifakeCode) {
        APIManager.startRequest(mUserService.scanAntiFakeCode(antifakeCode), new BaseRequestListener<Antifake>(this) {
            @Override
            public void onSuccess(Antifake antifake) {
                // A null response, an empty list or code 1 counts as an invalid code.
                if (antifake == null || antifake.antifakeList.size() == 0 || antifake.code == 1) {
                    ToastUtil.error(ShipRelationActivity.this, "此防伪码无效，请核对后进行查询");
                } else {
                    // If any returned id already sits in any row, the whole scan is rejected
                    // before anything is merged, so a scan is never half applied.
                    for (AntifakeInfoEntity antifakeInfo : antifake.antifakeList) {
                        for (AntifakeInfoEntity antifakeInfoEntity : mAdapter.getData()) {
                            for (String id : antifakeInfoEntity.antiFakeIds) {
                                if (id.equals(antifakeInfo.antifakeId)) {
                                    ToastUtil.error(ShipRelationActivity.this, "盒码或箱码重复，请重新扫码！");
                                    return;
                                }
                            }
                        }
                    }

                    // Merge step. For example, with rows [A num 2] and a scan returning A and B,
                    // row A gets the new id and num 3, matched becomes [true, false], and B is
                    // left over to become a new row.
                    boolean isExistence = false;
                    List<AntifakeInfoEntity> antifakeInfos = new ArrayList<>();
                    // One flag per returned item, set when an existing row took it.
                    boolean[] matched = new boolean[antifake.antifakeList.size()];
                    for (int i = 0; i < mAdapter.getData().size(); i++) { // 需要操作的product的列表
                        AntifakeInfoEntity product = mAdapter.getItem(i);
                        for (int j = 0; j < antifake.antifakeList.size(); j++) { // 遍历后台返回的product
                            AntifakeInfoEntity p = antifake.antifakeList.get(j);
                            if (product != null && product.skuId.equals(p.skuId)) {
                                product.antiFakeIds.add(p.antifakeId);
                                product.num++;
                                isExistence = true;
                                matched[j] = true;
                            }
                        }
                        mAdapter.setData(i, product);
                    }
                    // 列表中没有对应 sku 的才新增
                    if (mAdapter.getData().size() > 0) {
                        // On an empty list nothing can match, so the leftovers stay empty and the
                        // branch below adds the whole response instead.
                        for (int j = 0; j < antifake.antifakeList.size(); j++) {
                            if (!matched[j]) {
                                antifakeInfos.add(antifake.antifakeList.get(j));
                            }
                        }
                    }
                    // New SKUs are added as new rows; if the list was empty, the full response is
                    // grouped and added, and mDataSize is counted.
                    if (antifakeInfos.size() > 0) {
                        addData(antifakeInfos);
                    } else if (!isExistence) {
                        mDataSize++;
                        addData(antifake.antifakeList);
                    }

                    if (mDataSize == 1) {
                        mTvScanTip.setVisibility(View.GONE);
                        mTvShip.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Groups a flat item list into new rows by skuId. For example, [A:id1, B:id2, A:id3] becomes
     * A{id1, id3, num 2} and B{id2, num 1}. Image and name come from the last matching item.
     */
    private void addData(List<AntifakeInfoEntity> antifakeInfos) {
        List<String> ids = new ArrayList<>();
        for (AntifakeInfoEntity antifakeInfo : antifakeInfos) {
            // Keeps each skuId once, in the order it was first seen, so rows keep scan order.
            if (!ids.contains(antifakeInfo.skuId)) // 过滤重复的id
                ids.add(antifakeInfo.skuId);
        }

        List<AntifakeInfoEntity> newAntifakeInfos = new ArrayList<>();
        for (String id : ids) {
            AntifakeInfoEntity product = new AntifakeInfoEntity();
            product.skuId = id;
            newAntifakeInfos.add(product);
        }

        for (AntifakeInfoEntity product : newAntifakeInfos) {
            for (AntifakeInfoEntity p : antifakeInfos) {
                if (product.skuId.equals(p.skuId)) { // 统计
                    product.antiFakeIds.add(p.antifakeId);
                    product.num++;
                    product.skuImage = p.skuImage;
                    product.skuName = p.skuName;
                }
            }

        }
        // New rows are appended after the existing ones.
        mAdapter.addData(newAntifakeInfos);
    }

    /**
     * 扫码发货
     */
    private void shipRelationAntiFake() {
        // Flattens every row's ids into one list, in row order.
        List<String> antiFakeIds = new ArrayList<>();
        for (AntifakeInfoEntity product : mAdapter.getData()) {
            antiFakeIds.addAll(product.antiFakeIds);
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("receiveMemberId", mUser.memberId);
        requestParams.put("antiFakeIds", antiFakeIds);

        APIManager.startRequest(mUserService.shipRelationAntiFake(APIManager.buildJsonBody(requestParams)), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object bean) {
                ToastUtil.success(ShipRelationActivity.this, "发货成功");

                // Back to the empty state: the tip is shown, the list cleared, shipping disabled,
                // and mDataSize reset so the next first scan enables shipping again.
                mTvScanTip.setVisibility(View.VISIBLE);

                mAdapter.setNewData(new ArrayList<>());
                mTvShip.setEnabled(false);
                mDataSize = 0;

            }

        });
    }
}
