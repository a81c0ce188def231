package com.fenvavik.apps.shared.basic;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's reply. A reply whose envelope says success is handed to onSuccess with its
 * data; a failed envelope or a failed request goes to onError, which shows the message as an error
 * toast. Either way the refresh indicator it was given stops, and the loading dialog closes, when
 * the request ends.
 */
public abstract class BaseRequestListener<T> implements Observer<RequestResult<T>> {

    private Context mContext;
    private SwipeRefreshLayout mRefreshLayout;

    public BaseRequestListener(Context context) {
        mContext = context;
    }

    public BaseRequestListener(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        mContext = refreshLayout.getContext();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public final void onNext(RequestResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.data);
        } else {
            onError(new RuntimeException(result.message));
        }
    }

    public void onStart() {
    }

    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable e) {
        stopRefreshing();
        ToastUtil.error(mContext, e.getMessage());
    }

    @Override
    public void onComplete() {
        stopRefreshing();
    }

    private void stopRefreshing() {
        ToastUtil.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
