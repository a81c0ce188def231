/*
 * Searches authorization records by keyword and lists them in pages on top of BaseListActivity.
 * search takes the current text, resets mCurrentPage to 1 and calls getData. getData requests
 * pages of 20, replaces the list on page 1 and appends later pages, and tells the adapter whether
 * more pages remain. A tap on a row opens AuthorizedActivity in TYPE_SEARCH mode for that row's
 * memberId. The empty view's icon and label stay hidden until the first search.
 */
package com.fenvavik.apps.module.auth.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.auth.adapter.AuthorizedSearchAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * 搜索授权
 */
public class AuthorizedSearchActivity extends BaseListActivity {


    protected ImageView mCleanBtn;


    protected EditText mKeywordEt;

    private AuthorizedSearchAdapter mAdapter = new AuthorizedSearchAdapter();
    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);
    /**
     * The keyword from the last search, not the live box text; later pages keep using it even if
     * the box changes.
     */
    private String mKeyword;
    /**
     * Both views stay null until getEmptyView has run; search sets them visible.
     */
    private ImageView mNoDataIcon;
    private TextView mNoDataLabel;

    @Override
    public void initView() {
        super.initView();
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or an Enter key; event can be null for
                // editor actions, so it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null, and the check skips the launch in that case.
        AuthorizedApplication authorized = mAdapter.getItem(position);
        if (authorized != null) {
            Intent intent = new Intent(this, AuthorizedActivity.class);
            intent.putExtra("type", AuthorizedActivity.TYPE_SEARCH);
            intent.putExtra("memberId", authorized.memberId);
            startActivity(intent);
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_authorized_search;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(final boolean refresh) {
        // With no search made yet, a refresh or load-more request does nothing.
        if (TextUtils.isEmpty(mKeyword)) {
            return;
        }
        // Fixed page size of 20; mCurrentPage is inherited from the base list screen.
        APIManager.startRequest(
            mService.authorizedSearch(mKeyword, mCurrentPage, 20),
            new BaseRequestListener<PaginationEntity<AuthorizedApplication, Object>>(mRefreshLayout) {
                @Override
                public void onSuccess(PaginationEntity<AuthorizedApplication, Object> result) {
                    // Chooses replace or append by mCurrentPage, not by the refresh argument.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(result.list);
                    } else {
                        mAdapter.addData(result.list);
                    }

                    // For example, page 3 of 3 ends loading, while page 1 of 3 completes it and
                    // allows the next page.
                    if (result.page >= result.totalPage) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            });
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public View getEmptyView() {
        // Icon and label start hidden so the list shows no warning before any search; search makes
        // them visible.
        View noDataView = View.inflate(this, R.layout.cmp_no_data, null);
        mNoDataIcon = (ImageView) noDataView.findViewById(R.id.noDataIcon);
        mNoDataIcon.setVisibility(View.GONE);
        mNoDataLabel = (TextView) noDataView.findViewById(R.id.noDataLabel);
        mNoDataLabel.setVisibility(View.GONE);
        mNoDataLabel.setText("查询不到该授权信息,请谨防上当受骗!");
        return noDataView;
    }

    /**
     * Runs on a tap of the search button or from the keyboard action. An empty box shows a prompt
     * and leaves the list and mKeyword unchanged.
     */
    protected void search() {
        mKeyword = mKeywordEt.getText().toString();
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.error(this, "请输入手机号/名称/统一社会信用代码查询");
            return;
        }
        mNoDataIcon.setVisibility(View.VISIBLE);
        mNoDataLabel.setVisibility(View.VISIBLE);
        // Resetting to page 1 makes getData replace the old results instead of appending to them.
        mCurrentPage = 1;
        getData(true);
    }

    /**
     * Reached from the clear button's click listener; focus returns to the box so the user can
     * type a new keyword at once.
     */
    protected void cleanKeyword() {
        mKeywordEt.requestFocus();
        mKeywordEt.setText("");
        mCleanBtn.setVisibility(View.GONE);
    }

    @Override
    public String getTitleStr() {
        return "授权查询";
    }
}
