/*
 * Loads the member's store into text and image views and lets its freight settings be edited in
 * dialogs and saved. initData fills the views and keeps the loaded MemberStore in mMemberStore,
 * and onSubmit later reads it back field by field. onSubmit does nothing until that load has
 * succeeded. The freight flow is a loop of dialogs: onExpressSetting fetches the list,
 * showFreights lists it, editFreight changes one entry in that same list and reopens showFreights,
 * and saveFreight sends the list. All requests share mService.
 */
package com.fenvavik.apps.module.store;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.MemberStore;
import com.fenvavik.apps.shared.bean.StoreFreight;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 店铺信息: shows the store being edited (store/getEditMemberStore), its freight settings
 * (store/getStoreFreight, saved back with store/saveStoreFreight) and submits the store with
 * store/addOrUpdateMemberStore.
 */
public class StoreInfoActivity extends BaseActivity {

    SimpleDraweeView mIvAvatar;
    LinearLayout mAvatarLayout;
    TextView mTvName;
    TextView mTvAddress;
    TextView mTvContacts;
    TextView mTvContactsPhone;
    TextView mTvExpress;
    TextView mTvShipAddress;
    TextView mTvExpressScoreSetting;
    SimpleDraweeView mIvQrCode;
    TextView mTvShipType;
    LinearLayout mLayoutExpressSetting;
    TextView mTvSubmit;
    LinearLayout mLayoutShipType;

    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);
    /**
     * Null until the store has loaded; submitting needs it.
     */
    private MemberStore mMemberStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        setTitle("店铺信息");
        setLeftBlack();
        initData();
    }

    private void initData() {
        APIManager.startRequest(mService.getEditMemberStore(), new BaseRequestListener<MemberStore>(this) {
            @Override
            public void onSuccess(MemberStore store) {
                mMemberStore = store;
                FrescoUtil.setImageSmall(mIvAvatar, store.headImage);
                mTvName.setText(store.storeName);
                // Province, city, district and street address are joined with no separator, so
                // parts A, B, C and D show as ABCD. A null part is printed as the text null.
                mTvAddress.setText(String.format("%s%s%s%s", store.province, store.city, store.district, store.address));
                mTvContacts.setText(store.contacts);
                mTvContactsPhone.setText(store.phone);
                mTvExpress.setText(store.expressName);
                mTvShipAddress.setText(store.shipAddress);
                mTvShipType.setText(store.shipTypeStr);
                FrescoUtil.setImageSmall(mIvQrCode, store.wxQrCode);
            }
        });
    }

    /**
     * Lists the store's freight settings; 保存 saves them.
     */
    protected void onExpressSetting() {
        APIManager.startRequest(mService.getStoreFreight(), new BaseRequestListener<List<StoreFreight>>(this) {
            @Override
            public void onSuccess(List<StoreFreight> freights) {
                showFreights(freights);
            }
        });
    }

    /**
     * Tapping a freight asks for its new amount; 保存 sends the list as it now stands.
     */
    private void showFreights(final List<StoreFreight> freights) {
        // Labels are built in list order, so the index a tap reports is also the index into
        // freights. Each label is the freight's name, two spaces, then its amount as money text.
        String[] items = new String[freights.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format("%s  %s", freights.get(i).name, MoneyUtil.centToYuan¥StrNoZero(freights.get(i).freight));
        }
        // Any tap on an item closes this dialog, and editFreight reopens it. 取消 closes it without
        // sending anything. 保存 sends the list with every change made since it was fetched, and the
        // next onExpressSetting fetches a fresh list.
        new AlertDialog.Builder(StoreInfoActivity.this)
                .setTitle("运费设置")
                .setItems(items, (dialog, which) -> editFreight(freights, which))
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> saveFreight(freights))
                .show();
    }

    private void editFreight(final List<StoreFreight> freights, final int index) {
        final EditText input = new EditText(this);
        // The field accepts digits and a decimal point. It starts with the current amount as money
        // text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(MoneyUtil.centToYuanStrNoZero(freights.get(index).freight));
        new AlertDialog.Builder(this)
                .setTitle(freights.get(index).name)
                .setView(input)
                .setNegativeButton("取消", (dialog, which) -> showFreights(freights))
                .setPositiveButton("确定", (dialog, which) -> {
                    String amount = input.getText().toString().trim();
                    try {
                        // The typed amount is scaled by 100 and rounded to a whole number before
                        // it is stored, so 12.5 becomes 1250.
                        freights.get(index).freight = Math.round(Double.parseDouble(amount) * 100);
                    } catch (NumberFormatException e) {
                        // Empty or unparseable input leaves this entry's amount unchanged. The
                        // list is still reopened below, so other entries can be edited.
                        ToastUtil.error(StoreInfoActivity.this, "请输入运费");
                    }
                    showFreights(freights);
                }).show();
    }

    private void saveFreight(final List<StoreFreight> freights) {
        APIManager.startRequest(mService.saveStoreFreight(freights), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // The count shown is the number of entries sent, whether or not any of them was
                // edited.
                mTvExpressScoreSetting.setText(String.format("已设置%s项", freights.size()));
                ToastUtil.success(StoreInfoActivity.this, "保存成功");
            }
        });
    }

    protected void onSubmit() {
        // Before initData has succeeded, tapping submit does nothing.
        if (mMemberStore == null) {
            return;
        }
        // Every value comes from mMemberStore as initData loaded it, not from the views, and is
        // placed under its field name in the JSON body. shipType is sent as the raw value, not the
        // shipTypeStr shown on screen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("headImage", mMemberStore.headImage);
        params.put("storeName", mMemberStore.storeName);
        params.put("province", mMemberStore.province);
        params.put("city", mMemberStore.city);
        params.put("district", mMemberStore.district);
        params.put("address", mMemberStore.address);
        params.put("contacts", mMemberStore.contacts);
        params.put("phone", mMemberStore.phone);
        params.put("expressName", mMemberStore.expressName);
        params.put("shipAddress", mMemberStore.shipAddress);
        params.put("shipType", mMemberStore.shipType);
        APIManager.startRequest(mService.addOrUpdateMemberStore(APIManager.buildJsonBody(params)), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(StoreInfoActivity.this, "提交成功");
                // The page closes only after the server accepts the store.
                finish();
            }
        });
    }
}
