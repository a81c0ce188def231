/*
 * Shows the authors the user has hidden and lets them unhide one. Tapping a row's cancel button
 * asks for confirmation in a WJDialog, and showAuthor then calls the community service. On success
 * it shows a toast, reloads the list from page 1 and posts a showAuthor event on the EventBus for
 * other subscribers. getData loads pages of 15 into mAdapter, replacing the list for page 1 and
 * appending for later pages.
 */
package com.fenvavik.apps.module.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.ICommunityService;
import com.fenvavik.apps.module.user.adapter.HideUserAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Author;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HideUserListActivity extends BaseListActivity {
    private HideUserAdapter mAdapter = new HideUserAdapter();
    private ICommunityService mService = ServiceManager.getInstance().createService(ICommunityService.class);

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Declared final so the dialog's confirm listener can still read the author after this
        // method has returned.
        final Author item = mAdapter.getItem(position);
        if(item == null){
            return;
        }
        switch (view.getId()){
            // Only the cancel-hide button reacts; taps on any other view in the row do nothing.
            case R.id.tvCancelHide:
                final WJDialog wjDialog = new WJDialog(this);
                wjDialog.show();
                wjDialog.setContentText("是否取消屏蔽？");
                // The confirm handler sends the request and closes the dialog at once, without
                // waiting for the response.
                wjDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAuthor(item.authorId);
                        wjDialog.dismiss();
                    }
                });
                break;
        }
    }

    private void showAuthor(String authorId) {
        APIManager.startRequest(mService.showAuthor(authorId), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(HideUserListActivity.this,"操作成功");
                // Going back to the first page before reloading makes getData's success branch
                // call setNewData. The unhidden author then drops out of the list, and the first
                // page is not appended a second time.
                mCurrentPage = 1;
                getData(true);
                EventBus.getDefault().post(new EventMessage(Event.showAuthor));
            }
        });
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public String getTitleStr() {
        return "屏蔽列表";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean refresh) {
        // The page number comes from the inherited mCurrentPage, not from the refresh argument, so
        // a caller must set the page before calling.
        APIManager.startRequest(mService.getHideAuthorList(mCurrentPage, 15),
                new BaseRequestListener<PaginationEntity<Author, Object>>(this) {
                    @Override
                    public void onSuccess(PaginationEntity<Author, Object> pagination) {
                        // The base listener handles the result first, and only then is the adapter
                        // updated.
                        super.onSuccess(pagination);
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(pagination.list);
                        } else {
                            mAdapter.addData(pagination.list);
                        }
                        // When the reported page reaches totalPage (for example page 3 of 3),
                        // loadMoreEnd stops paging; otherwise loadMoreComplete allows another
                        // load.
                        if (pagination.page >= pagination.totalPage) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
