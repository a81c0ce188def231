/*
 * Looks up a single direct member by phone and shows the result as a one-row list. search stores
 * the phone in mPhone and calls getData, which the base list also calls on pull-down. getData does
 * nothing while mPhone is empty. The no-data view is held back until the first valid search.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Family;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.ArrayList;

/**
 * 直属会员 (the Me page's 扫码发货): finds a direct member by phone; tapping the member opens
 * ShipRelationActivity to ship to them. No member found shows the no-data view.
 */
public class DirectMemberActivity extends BaseListActivity {

    private EditText mPhoneEt;
    /** Set only by search, so a refresh looks up the phone last searched. */
    private String mPhone;
    private IUserService mUserService = ServiceManager.getInstance().createService(IUserService.class);

    /**
     * Each row reads nickname(phone), two spaces, then memberStr, or vipTypeStr when memberStr is
     * empty.
     */
    private BaseQuickAdapter<Family.DatasEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<Family.DatasEntity, BaseViewHolder>(R.layout.item_text_row) {
                @Override
                protected void convert(BaseViewHolder helper, Family.DatasEntity item) {
                    ((TextView) helper.itemView).setText(String.format("%s(%s)  %s", item.nickName, item.phone,
                            TextUtils.isEmpty(item.memberStr) ? item.vipTypeStr : item.memberStr));
                }
            };

    @Override
    public void initView() {
        super.initView();
        // The no-data view waits for a first search.
        mAdapter.isUseEmpty(false);
        mPhoneEt = findViewById(R.id.phoneEt);
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
    }

    private void search() {
        // mPhone is assigned before the empty check, so an empty search also clears it. Refreshes
        // then do nothing until a phone is searched again.
        mPhone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.error(this, "请输入手机号码");
            return;
        }
        // From this point on, an empty reply shows the no-data view.
        mAdapter.isUseEmpty(true);
        getData(true);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (TextUtils.isEmpty(mPhone)) {
            return;
        }
        APIManager.startRequest(mUserService.getDirectMember(mPhone), new BaseRequestListener<Family.DatasEntity>(mRefreshLayout) {
            @Override
            public void onSuccess(Family.DatasEntity member) {
                // The reply is one member or null. Wrapping it in a list of zero or one lets
                // setNewData replace any earlier result in both cases.
                ArrayList<Family.DatasEntity> members = new ArrayList<>();
                if (member != null) {
                    members.add(member);
                }
                mAdapter.setNewData(members);
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ShipRelationActivity.class);
        // The whole member entity is passed to ShipRelationActivity as the item extra.
        intent.putExtra("item", mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public String getTitleStr() {
        return "直属会员";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_direct_member;
    }
}
