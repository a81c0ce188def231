/*
 * Loads and shows one ranking list for a single member type. getData reads the system type and
 * month from the host activity, requests the list, shows the no-data layout when the result is
 * empty, and passes the rows to the adapter. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. In between, a selectMonth event reloads the list with whatever month
 * the activity holds at that moment.
 */
package com.fenvavik.apps.module.cloud.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.SellSortAdapter;
import com.fenvavik.apps.module.user.SellSortActivity;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.Ranking;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IRankingService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of the sales ranking. Month and system type come from the host SellSortActivity, and
 * member type comes from the constructor, through the arguments.
 */
public class SellSortListFragment extends BaseListFragment {
    private SellSortAdapter mAdapter = new SellSortAdapter();
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mMemberType;
    private IRankingService mService;

    @BindView(R.id.layoutNodata)
    LinearLayout mLayoutNodata;

    public SellSortListFragment(int memberType) {
        // Kept in the arguments too, so a fragment restored through the no-argument constructor
        // reads it back in onCreate.
        this.mMemberType = memberType;
        Bundle args = new Bundle();
        args.putInt("memberType", memberType);
        setArguments(args);
    }

    public SellSortListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMemberType = getArguments().getInt("memberType");
        }
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Created before the base initData, so the service is ready before the base setup runs.
        mService = ServiceManager.getInstance().createService(IRankingService.class);
        super.initData();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_sell_sort_list;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData(boolean isFirstRequest) {
        // Requires the host to be a SellSortActivity; any other host makes this cast throw a
        // ClassCastException.
        int systemType = ((SellSortActivity) getActivity()).getSystemType();
        String month = ((SellSortActivity) getActivity()).getMonth();
        APIManager.startRequest(mService.getList(systemType, month, mMemberType), new BaseRequestListener<List<Ranking>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<Ranking> data) {
                // An empty result shows mLayoutNodata. This layout takes the place of an adapter
                // empty view, because getEmptyView returns null.
                mLayoutNodata.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                // Replaces all rows, so a reload never mixes results from two months.
                mAdapter.setNewData(data);
            }
        });
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload ends by changing views. Events other than
     * selectMonth are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMessage(EventMessage message) {
        switch (message.getEvent()) {
            case selectMonth:
                getData(true);
                break;
        }
    }
}
