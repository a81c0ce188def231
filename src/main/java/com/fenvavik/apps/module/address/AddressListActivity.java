/*
 * Loads the member's addresses once, in onCreate, through IAddressService and shows each one as a
 * single text row. Taps go to onAddressClick, which uses the launch extras to do one of three
 * things: ignore the tap, hand the address back to the caller, or claim a prize to it through
 * ICoinService. The mode flags are read from the intent before the list is built and never change
 * afterwards, so every tap on one screen takes the same path.
 */
package com.fenvavik.apps.module.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Address;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IAddressService;
import com.fenvavik.apps.shared.service.contract.ICoinService;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's delivery addresses. With action "select_address" a tap returns the chosen
 * "address"; with isLottery as well, the tap claims the prize "logId" to that address and posts
 * acceptPrizeSuccess.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * Backing list shared with mAdapter, which was built around this same instance. Replies are
     * therefore cleared and refilled in place, not assigned as a new list.
     */
    private final List<Address> mAddresses = new ArrayList<>();
    private boolean mIsSelect;
    private boolean mIsLottery;
    private String mLogId;
    private TextView mNoDataTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Any other action value, or none, leaves the screen in browse mode, where taps do
        // nothing.
        mIsSelect = "select_address".equals(getIntent().getStringExtra("action"));
        mIsLottery = getIntent().getBooleanExtra("isLottery", false);
        // Read here but used only by acceptPrize; it can be null when the screen is not in lottery
        // mode.
        mLogId = getIntent().getStringExtra("logId");
        setTitle(mIsSelect ? "选择收货地址" : "收货地址");
        setLeftBlack();
        mNoDataTv = (TextView) findViewById(R.id.noDataLabel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter is declared further down, but it is an instance field initializer, so it is
        // built at construction, before onCreate runs, and is already set here.
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        APIManager.startRequest(ServiceManager.getInstance().createService(IAddressService.class).getAddressList(),
                new BaseRequestListener<List<Address>>(this) {
                    @Override
                    public void onSuccess(List<Address> result) {
                        mAddresses.clear();
                        // A null reply is treated like an empty list: the old rows are cleared and
                        // the no-data label is shown.
                        if (result != null) {
                            mAddresses.addAll(result);
                        }
                        mNoDataTv.setVisibility(mAddresses.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void onAddressClick(Address address) {
        if (!mIsSelect) {
            return;
        }
        // Lottery mode is checked before the plain select path. In that mode the screen stays open
        // until the claim request succeeds, because finish is only called in its onSuccess.
        if (mIsLottery) {
            acceptPrize(address);
            return;
        }
        Intent data = new Intent();
        data.putExtra("address", address);
        setResult(RESULT_OK, data);
        finish();
    }

    private void acceptPrize(Address address) {
        APIManager.startRequest(ServiceManager.getInstance().createService(ICoinService.class).acceptPrize(mLogId, address.addressId),
                new BaseRequestListener<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.success(AddressListActivity.this, "领取成功");
                        // setResult here carries no data. The caller learns of the claim only from
                        // RESULT_OK, and other screens learn of it from the acceptPrizeSuccess
                        // event.
                        EventBus.getDefault().post(new EventMessage(Event.acceptPrizeSuccess));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private final BaseQuickAdapter<Address, BaseViewHolder> mAdapter = new BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_text_row, mAddresses) {
        @Override
        protected void convert(BaseViewHolder helper, final Address address) {
            ((TextView) helper.itemView).setText(String.format("%s  %s\n%s", address.contacts, address.phone, address.getFullAddress()));
            // The listener is set again on every bind because rows are recycled. Each listener
            // captures the address of its own bind, so a reused row never reports the previous
            // item.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddressClick(address);
                }
            });
        }
    };
}
