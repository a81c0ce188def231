/*
 * Fills a BaseListActivity with one pool's per-member shares for a month, under this screen's own
 * title bar (pool name on the left, month label on the right). getIntentData reads the pool type
 * and month. getData requests that pool and month with the inherited mCurrentPage at 15 rows per
 * page: page 1 replaces the rows, later pages append, and the result's page and totalPage decide
 * whether load-more ends. month() switches the month, resets mCurrentPage to 1 and reloads, so the
 * new month's rows replace the old ones. mMonth and mMonthStr are always set together, so the
 * request and the label agree.
 */
package com.fenvavik.apps.module.profit.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Profit;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * One profit pool's shares for a month. Opened from ProfitPoolListActivity with "type", "typeStr",
 * "month" (yyyyMM) and "monthStr"; the month button switches to one of the last twelve months.
 */
public class ProfitPoolDetailActivity extends BaseListActivity {

    RelativeLayout mLayoutTitle;
    TextView mTitle;
    TextView mRightText;

    private int mType;
    private String mTypeStr;
    /**
     * The yyyyMM month sent to getProfitPoolDetail, first from the intent and then from month().
     */
    private String mMonth;
    private String mMonthStr;

    private IBalanceService mService = ServiceManager.getInstance().createService(IBalanceService.class);

    /**
     * Rows use item_sale_money with a rank, avatar, nickname and share amount.
     */
    private BaseQuickAdapter<Profit, BaseViewHolder> mAdapter = new BaseQuickAdapter<Profit, BaseViewHolder>(R.layout.item_sale_money) {
        @Override
        protected void convert(BaseViewHolder helper, Profit item) {
            // The rank is the row's adapter position plus 1, so the first row shows 1; it is not a
            // value from the server.
            helper.setText(R.id.position, String.valueOf(helper.getAdapterPosition() + 1))
                    .setText(R.id.name, item.nickName)
                    .setText(R.id.salesAmount, String.format("分红：%s", MoneyUtil.centToYuanStrNoZero(item.money)));
            FrescoUtil.setImageSmall(helper.getView(R.id.ivAvatar), item.headImage);
        }
    };

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Without extras, type is 0 and the strings are null, and that null month is what getData
        // sends.
        mType = getIntent().getIntExtra("type", 0);
        mTypeStr = getIntent().getStringExtra("typeStr");
        mMonth = getIntent().getStringExtra("month");
        mMonthStr = getIntent().getStringExtra("monthStr");
    }

    @Override
    public void initView() {
        super.initView();
        // mLayoutTitle is this screen's title bar, so the base header is hidden.
        getHeaderLayout().setVisibility(View.GONE);
        mTitle.setText(mTypeStr);
        mRightText.setText(mMonthStr);
    }

    @Override
    public String getTitleStr() {
        // Empty because the base header is hidden and mTitle carries the title.
        return "";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_profit_pool_detail;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void getData(boolean isRefresh) {
        APIManager.startRequest(mService.getProfitPoolDetail(mType, mMonth, mCurrentPage, 15),
                new BaseRequestListener<PaginationEntity<Profit, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<Profit, Object> result) {
                        // Page 1 replaces the rows, which is what a refresh or a month switch
                        // needs.
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(result.list);
                        } else {
                            mAdapter.addData(result.list);
                        }
                        // Uses the server's page, not mCurrentPage. Example: page 3 of 3 calls
                        // loadMoreEnd and stops load-more, while page 2 of 3 calls
                        // loadMoreComplete so the next page can load.
                        if (result.page >= result.totalPage) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Offers the current month and the eleven before it; the chosen one reloads the list from page 1.
     */
    protected void month() {
        // Both arrays share indexes, so the tapped label's index picks its matching yyyyMM value.
        final String[] months = new String[12];
        final String[] labels = new String[12];
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            // Calendar.MONTH counts from 0, hence the +1, and %02d pads it: March gives the year
            // followed by "03", while its label shows "3月".
            months[i] = String.format(Locale.CHINA, "%d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            labels[i] = String.format(Locale.CHINA, "%d年%d月", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            // Stepping back through Calendar rolls the year over, so January is followed by
            // December of the year before.
            c.add(Calendar.MONTH, -1);
        }
        new AlertDialog.Builder(this).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMonth = months[which];
                mMonthStr = labels[which];
                mRightText.setText(mMonthStr);
                // Resetting the page before getData makes onSuccess replace the list instead of
                // appending to the old month.
                mCurrentPage = 1;
                getData(true);
            }
        }).show();
    }

    protected void back() {
        finish();
    }
}
