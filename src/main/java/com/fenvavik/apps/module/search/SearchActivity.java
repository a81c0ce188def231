/*
 * Runs product search: until a search starts it shows hot keywords fetched from the product
 * service as tappable chips, then it shows paged results in a list. search() stores the keyword
 * and asks the PageManager to refresh, and the PageManager calls back nextPage with a page number,
 * which queries the service and fills the adapter. Intent extras give the first keyword, the
 * select-product flag and a type that sets the adapter's columns and picks searchPush when it is
 * 99. The activity is registered with EventBus from onCreate to onDestroy, and a selectProduct
 * event closes it.
 */
package com.fenvavik.apps.module.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.category.adapter.ProductListAdapter;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Keyword;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.dialog.HomeMenuDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.PageManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements PageManager.RequestListener {
    private ProductListAdapter mAdapter;

    protected TextView mCancelBtn;

    protected ImageView mCleanBtn;
    private PageManager mPageManager;
    private IProductService mProductService;

    protected RecyclerView mRecyclerView;

    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * Read from the "intenttypekey" extra, default 0; it sets the adapter's columns, and a value
     * of 99 makes nextPage call searchPush instead of search.
     */
    private int mType;

    ImageView mIvFabMenu;

    ImageView mIvFabTop;

    protected FlexboxLayout mHotKeywordsLayout;

    RelativeLayout mLayoutContent;

    protected EditText mKeywordEt;

    protected ScrollView mKeywordsLayout;
    /**
     * From the "selectProduct" extra, default false, and passed to the adapter in onCreate.
     */
    private boolean mSelectProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Registered here and unregistered in onDestroy, so bus events reach the activity between
        // those two calls.
        EventBus.getDefault().register(this);
        // getParam runs before the adapter is set up, because mSelectProduct and mType must
        // already hold the intent values.
        getParam();
        // Views are bound before any of them is touched; mRecyclerView is used a few lines below.
        ButterKnife.bind(this);
        this.mProductService = ServiceManager.getInstance().createService(IProductService.class);
        loadHotKeywords();
        this.mAdapter = new ProductListAdapter(this);
        this.mAdapter.isSelectProdut(this.mSelectProduct);
        this.mAdapter.setColumns(this.mType);
        this.mRecyclerView.setAdapter(this.mAdapter);
        UiUtils.setRVScrollFab(this.mRecyclerView, this.mIvFabTop, 4);
        try {
            // setRequestListener(this) is how PageManager reaches nextPage.
            this.mPageManager = PageManager.getInstance().setSwipeRefreshLayout(this.mRefreshLayout).setRecyclerView(this.mRecyclerView).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)).setRequestListener(this).build(this);
        } catch (PageManager.PageManagerException e) {
            e.printStackTrace();
        }
        // initLayout comes last because, with a preset keyword, it starts the first load through
        // mPageManager.
        initLayout();
    }

    /**
     * Chooses the first screen state from mKeyword and attaches the keyword box's listeners, so it
     * needs bound views, getParam's keyword and a built page manager.
     */
    void initLayout() {
        // With a keyword from the intent, results show and the first load starts; otherwise hot
        // keywords show and the input takes focus.
        if (!TextUtils.isEmpty(this.mKeyword)) {
            this.mKeywordsLayout.setVisibility(View.GONE);
            this.mRefreshLayout.setVisibility(View.VISIBLE);
            this.mLayoutContent.setVisibility(View.VISIBLE);
            this.mPageManager.onRefresh();
        } else {
            this.mKeywordsLayout.setVisibility(View.VISIBLE);
            this.mRefreshLayout.setVisibility(View.GONE);
            this.mLayoutContent.setVisibility(View.GONE);
            this.mKeywordEt.requestFocus();
        }
        this.mKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                SearchActivity.this.mCleanBtn.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tView, int actionId, KeyEvent keyEvent) {
                // Searches on the IME search action or an Enter key event; keyEvent is
                // null for IME actions. Returning false leaves other actions to default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                SearchActivity.this.search(tView.getText().toString());
                return true;
            }
        });
        // Keyboard visibility follows focus, using the input manager inherited from the base
        // activity; search() calls clearFocus, which hides the keyboard through this listener, and
        // cleanKeyword's requestFocus shows it again.
        this.mKeywordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    SearchActivity.this.mInputMethodManager.showSoftInput(SearchActivity.this.mKeywordEt, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    SearchActivity.this.mInputMethodManager.hideSoftInputFromWindow(SearchActivity.this.mKeywordEt.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Fetches hot keywords when the screen is created and rebuilds the chip layout from the
     * result; each chip searches its own name when tapped.
     */
    private void loadHotKeywords() {
        APIManager.startRequest(this.mProductService.getHotKeywords(), new BaseRequestListener<List<Keyword>>(this) {
            @Override
            public void onSuccess(List<Keyword> keywords) {
                SearchActivity.this.mHotKeywordsLayout.removeAllViews();
                // One LayoutParams object is shared by every chip: wrap width, 30dp high, 5dp
                // margin on each side.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtil.dip2px(30));
                int margin = ConvertUtil.dip2px(5);
                layoutParams.setMargins(margin, margin, margin, margin);
                int paddingH = ConvertUtil.dip2px(15);
                for (Keyword keyword : keywords) {
                    TextView keyTv = new TextView(SearchActivity.this);
                    keyTv.setLayoutParams(layoutParams);
                    keyTv.setTextSize(12.0f);
                    keyTv.setTextColor(SearchActivity.this.getResources().getColor(R.color.default_text_color));
                    keyTv.setBackgroundResource(R.drawable.bg_keyword);
                    keyTv.setText(keyword.name);
                    keyTv.setPadding(paddingH, 0, paddingH, 0);
                    keyTv.setGravity(Gravity.CENTER_VERTICAL);
                    SearchActivity.this.mHotKeywordsLayout.addView(keyTv);
                    keyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SearchActivity.this.search(keyword.name);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the intent's extras into mKeyword, mSelectProduct and mType; a missing keyword extra
     * becomes an empty string, so initLayout treats it like no keyword and shows hot keywords.
     */
    void getParam() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            this.mKeyword = getIntent().getExtras().getString("keyword");
            String keyword = this.mKeyword;
            if (keyword == null) {
                keyword = "";
            }
            this.mKeyword = keyword;
            this.mSelectProduct = intent.getBooleanExtra("selectProduct", false);
        }
        this.mType = intent.getIntExtra("intenttypekey", 0);
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, so getParam's
     * value is not overwritten; the empty default keeps the hot-keyword view when there are no
     * extras.
     */
    private String mKeyword = "";

    protected void cancelSearch() {
        finish();
    }

    /**
     * Empties the box and refocuses it, which shows the keyboard; the results already listed stay
     * visible until the next search.
     */
    protected void cleanKeyword() {
        this.mKeywordEt.requestFocus();
        this.mKeywordEt.setText("");
        this.mCleanBtn.setVisibility(View.GONE);
    }

    protected void onBack() {
        finish();
    }

    /**
     * Starts a fresh search for keyword: it is stored before onRefresh so nextPage queries the new
     * term, then the results view replaces the hot keywords. Only null is turned away with an
     * error toast; an empty string is searched as given.
     */
    protected void search(String keyword) {
        if (keyword == null) {
            ToastUtil.error(this, "请输入关键词");
            return;
        }
        this.mKeyword = keyword;
        // Puts a tapped chip's name into the box too, so the field shows the term being searched.
        this.mKeywordEt.setText(this.mKeyword);
        this.mPageManager.onRefresh();
        this.mKeywordsLayout.setVisibility(View.GONE);
        this.mRefreshLayout.setVisibility(View.VISIBLE);
        this.mCleanBtn.setVisibility(View.VISIBLE);
        this.mCancelBtn.setVisibility(View.VISIBLE);
        this.mKeywordEt.clearFocus();
        this.mLayoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void nextPage(final int page) {
        APIManager.startRequest(this.mType == 99 ? this.mProductService.searchPush(this.mKeyword, page) : this.mProductService.search(this.mKeyword, page), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(this) {
            @Override
            public void onSuccess(PaginationEntity<SkuInfo, Object> productList) {
                if (page == 1) {
                    SearchActivity.this.mAdapter.getItems().clear();
                }
                SearchActivity.this.mPageManager.setLoading(false);
                SearchActivity.this.mPageManager.setTotalPage(productList.totalPage);
                SearchActivity.this.mAdapter.addItems(productList.list);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SearchActivity.this.mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectProduct(EventMessage eventMessage) {
        switch (eventMessage.getEvent()) {
            case selectProduct:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides both floating buttons while the menu dialog is open. The top button's visibility is
     * saved first and restored on dismiss, so a top button hidden before stays hidden, while the
     * menu button always comes back visible.
     */
    public void onMIvFabMenuClicked() {
        final int visibility = this.mIvFabTop.getVisibility();
        this.mIvFabTop.setVisibility(View.GONE);
        this.mIvFabMenu.setVisibility(View.GONE);
        HomeMenuDialog dialog = new HomeMenuDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // restore the floating buttons once the menu is closed
                SearchActivity.this.mIvFabMenu.setVisibility(View.VISIBLE);
                SearchActivity.this.mIvFabTop.setVisibility(visibility);
            }
        });
        dialog.show();
    }
}
