/*
 * Shows the user's cloud-warehouse SKUs as a paged list that can be filtered by a keyword typed
 * into the search box. Pressing search or Enter stores the keyword, resets to page 1 and calls
 * getData, which requests 15 items per page and either replaces or appends the adapter data. A
 * row's upgrade button asks for confirmation in a dialog, then requests an upgrade order and opens
 * the payment screen. The detail button and the row itself open two different detail screens, each
 * given the skuId and stockType. The activity registers with EventBus in initView, unregisters in
 * onDestroy, and reloads page 1 when an order is created or paid.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudProductAdapter;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.UpdateSkuPack;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.OrderService;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudProductListActivity extends BaseListActivity {

    /**
     * Bound by the generated view binding rather than in this class; its text reaches search()
     * through the editor action listener set in initView.
     */
    protected EditText mKeywordEt;

    /**
     * Last submitted keyword, sent unchanged with every page request in getData; it stays null
     * until search() first runs.
     */
    private String mKeyword;

    //删除关键词
    protected ImageView mCleanBtn;

    private IProductService mProductService;

    /**
     * Creates the service and the adapter once per activity; mAdapter is declared below without an
     * initializer, so this assignment is the value it keeps.
     */
    public CloudProductListActivity() {
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mAdapter = new CloudProductAdapter();
    }

    private CloudProductAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy; refresh() receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        mKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box has text; at length 0 it is set
                // to GONE, so it takes no space in the layout.
                mCleanBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // keyEvent can be null for IME actions, so it is checked before its key code is
                // read; either the search action or an Enter key starts a search.
                if (actionId==EditorInfo.IME_ACTION_SEARCH || (keyEvent!=null && keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
                    search(v.getText().toString());
                    // Returning true consumes the action, so the editor does no further handling
                    // of it.
                    return true;
                }
                return false;
            }
        });
    }

    protected void search(String keyword) {
        if (keyword == null) {
            ToastUtil.error(this, "请输入关键词");
        }
        this.mKeyword = keyword;
        mCleanBtn.setVisibility(View.VISIBLE);
        mKeywordEt.clearFocus();
        //隐藏输入法
        KeyboardUtil.hideKeyboard(mKeywordEt);

        // A new keyword restarts paging at page 1, so getData replaces the list instead of
        // appending to results for the old keyword.
        mCurrentPage = 1;
        getData(true);
    }

    /**
     * Only empties and focuses the box; mKeyword keeps its old value until the next search, so the
     * list is not reloaded here.
     */
    protected void cleanKeyword() {
        mKeywordEt.requestFocus();
        mKeywordEt.setText("");
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_product;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for an out-of-range position, and that case is
        // ignored.
        SkuInfo skuInfo = mAdapter.getItem(position);
        if (skuInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvUpDate: {
                // The dialog stays open after confirm and is dismissed by updateSkuPack only once
                // the upgrade request succeeds.
                final WJDialog dialog = new WJDialog(this);
                dialog.show();
                dialog.setTitle("温馨提示");
                dialog.setContentText("该操作会把该商品的云仓库存全部升级，并需要支付费用，请确认");
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateSkuPack(dialog, skuInfo.skuId, skuInfo.stockType);
                        //把数据返回给服务端
                    }
                });
            }
            break;
            case R.id.tvCheckDetail: {
                Intent intent = new Intent(this, CloudPrdoctDetailActivity.class);
                intent.putExtra("skuId", skuInfo.skuId);
                intent.putExtra("stockType", skuInfo.stockType);
                startActivity(intent);
            }
            break;
            default: {
                // A tap anywhere else on the row opens the product detail in the pick-up mode,
                // carrying this SKU's id and stock type.
                Intent intent = new Intent(this, NewProductDetailActivity.class);
                intent.putExtra("skuId", skuInfo.skuId);
                intent.putExtra("YunCangType", NewProductDetailActivity.YUN_CANG_PICK_UP);//跳转判断
                intent.putExtra("stockType",skuInfo.stockType);
                startActivity(intent);
            }

            break;
        }
    }


    private void updateSkuPack(WJDialog dialog, String skuId, int stockType) {

        // On success, the returned order code and total money go to the pay screen. If a
        // paySuccess or createOrderSuccess event arrives later, refresh() reloads this list.
        APIManager.startRequest(mProductService.updateSkuPack(skuId, stockType, "1"), new BaseRequestListener<UpdateSkuPack>(this) {
            @Override
            public void onSuccess(UpdateSkuPack updateSkuPack) {
                OrderService.viewPayActivity(CloudProductListActivity.this, updateSkuPack.orderCode, -1, 0, updateSkuPack.totalMoney);
                dialog.dismiss();
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        APIManager.startRequest(mProductService.getMyCloudSkuList(mKeyword, mCurrentPage, 15), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                // Page 1 replaces the adapter data and any later page appends to it. Example: page
                // 3 of 3 calls loadMoreEnd and stops further loading, while page 2 of 3 calls
                // loadMoreComplete so another page can be requested.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(result.list);
                } else {
                    mAdapter.addData(result.list);
                }

                if (result.page >= result.totalPage) {        //判断是否需要加载更多
                    mAdapter.loadMoreEnd();         //因为上面已经添加数据到数据源，这里只需要更新下UI就ok
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventMessage message) {
        // Only the order-created and payment events reset to page 1 and reload; every other event
        // type is ignored.
        switch (message.getEvent()) {
            case createOrderSuccess:
            case paySuccess:
                mCurrentPage = 1;
                getData(true);
                break;
        }
    }

    @Override
    public String getTitleStr() {
        return "我的云仓";
    }

}
