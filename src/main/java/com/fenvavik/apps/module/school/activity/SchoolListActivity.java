/*
 * Shows a paged, searchable list of courses in one category, opens the matching detail screen on
 * tap and stops inline video when its row leaves the screen. BaseListActivity drives paging
 * through getData, which requests page mCurrentPage with the current keyword and hands the result
 * to dealResult. dealResult wraps each course for SchoolListAdapter and either replaces or appends
 * rows. search resets mCurrentPage to 1 before reloading, so a new keyword starts from the first
 * page. The scroll listener, the orientation flag mFull and the pause and destroy hooks together
 * decide when all GSY players are released.
 */
package com.fenvavik.apps.module.school.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fenvavik.apps.module.community.ArticleDetailActivity;
import com.fenvavik.apps.module.community.Course;
import com.fenvavik.apps.module.community.VideoDetailActivity;
import com.fenvavik.apps.module.community.VoiceDetailActivity;
import com.fenvavik.apps.module.school.adapter.SchoolListAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.GanhuoMultiItemModel;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICourseService;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;

/**
 * 学习中心子列表
 */
public class SchoolListActivity extends BaseListActivity {
    /**
     * Both come from the launching intent: mCategoryId filters every request and mTitle is what
     * getTitleStr returns.
     */
    private String mCategoryId, mTitle;
    /**
     * Created with no data; dealResult supplies rows through setNewData or addData.
     */
    private SchoolListAdapter mAdapter = new SchoolListAdapter(null);
    private ICourseService mService = ServiceManager.getInstance().createService(ICourseService.class);
    private LinearLayoutManager manager;
    /**
     * True while the device is in landscape; scrolling then leaves the playing video alone.
     */
    private boolean mFull;
    EditText mEdSearch;
    protected ImageView mCleanBtn;
    /**
     * Null until the first search, then sent as the keyword on every later page request.
     */
    private String mKeyWord;

    @Override
    public void getIntentData() {
        mTitle = getIntent().getStringExtra("title");
        mCategoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checked on every scroll step so a video stops as soon as its row is off screen.
                scrollerReleaseVideo();
            }
        });
        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mCleanBtn.setVisibility(View.VISIBLE);
                } else {
                    mCleanBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String text) {
        mKeyWord = text;
        mCurrentPage = 1;
        getData(true);
    }

    private void scrollerReleaseVideo() {
        int firstItem;
        int lastItem;
        manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        firstItem = manager.findFirstVisibleItemPosition();
        lastItem = manager.findLastVisibleItemPosition();
        // The play position is the adapter position a SchoolListAdapter player was built with. For
        // example, with rows 4 to 9 visible and row 2 playing under this list's tag, the video is
        // released and every row is rebound, so convert rebuilds the players.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals(SchoolListAdapter.TAG)
                    && (position < firstItem || position > lastItem)) {

                // Skipped while mFull is set, so scroll callbacks do not stop a video running in
                // landscape.
                if (!mFull) {
                    GSYVideoPlayer.releaseAllVideos();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public String getTitleStr() {
        return mTitle;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        GanhuoMultiItemModel item = mAdapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent();
            // Course types 3 and 4 open video detail, 1 and 2 voice detail, and 5 to 7 article
            // detail; any other type falls back to video detail. The whole Course is passed under
            // the COURSE key.
            switch (item.mItem.courseType) {
                case 3://视频
                case 4:
                    intent.setClass(this, VideoDetailActivity.class);
                    break;
                case 1://音频
                case 2:
                    intent.setClass(this, VoiceDetailActivity.class);
                    break;
                case 5://图片
                case 6:
                case 7:
                    intent.setClass(this, ArticleDetailActivity.class);
                    break;
                default:
                    intent.setClass(this, VideoDetailActivity.class);
                    break;
            }
            intent.putExtra("COURSE", item.mItem);
            startActivity(intent);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Requests 10 items for mCurrentPage, so callers set the page before calling; on failure
        // the adapter's load-more footer is put into its failed state.
        APIManager.startRequest(mService.getGanhuoList(mCategoryId, mKeyWord, 10, mCurrentPage), new BaseRequestListener<PaginationEntity<Course, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<Course, Object> result) {
                super.onSuccess(result);
                dealResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mAdapter.loadMoreFail();
            }
        });
    }

    private void dealResult(PaginationEntity<Course, Object> result) {
        // result.list must not be null, because the for-each in getCommunityMultiItems would
        // throw.
        ArrayList<GanhuoMultiItemModel> data = getCommunityMultiItems(result.list);
        // Page 1 replaces all rows, as after a refresh or a new search; later pages append.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // With totalPage 3, pages 1 and 2 call loadMoreComplete and page 3 calls loadMoreEnd; a
        // totalPage of 0 ends loading on page 1.
        if (mCurrentPage >= result.totalPage) {//一共多少页
            mAdapter.loadMoreEnd();// 不显示footerview
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private ArrayList<GanhuoMultiItemModel> getCommunityMultiItems(ArrayList<Course> model) {
        ArrayList<GanhuoMultiItemModel> multiItems = new ArrayList<>();
        for (Course item : model) {
            multiItems.add(new GanhuoMultiItemModel(item));
        }
        return multiItems;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed on each configuration change; any orientation other than landscape clears the
        // flag.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        ToastUtil.hideLoading();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_my_group;
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }
}
