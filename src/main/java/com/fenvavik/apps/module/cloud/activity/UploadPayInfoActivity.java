/*
 * Lets the user pick images and submit their URLs as tickets for an order, or only shows the
 * order's stored tickets when the isUpload extra is false. onCreate reads the order code and flags
 * from the intent, then initView builds a four-column image grid around ImageUploadAdapter. Adding
 * an image runs as a loop over shared state: a selectImage2Upload event on the bus opens the
 * picker, onActivityResult takes the picked Uri, and uploadImage appends the returned URL to the
 * adapter. submitBtn later sends every URL the adapter holds, but only for the YUN_CANG_BUY type.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Ticket;
import com.fenvavik.apps.shared.bean.UploadResponse;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.common.ImageUploadAdapter;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.manager.UploadManager;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPayInfoActivity extends BaseActivity {
    /**
     * Links the picker launched in imageUploadHandler to the result checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x01;
    protected TextView mSumbit;
    protected RecyclerView mRecyclerView;
    protected TextView mTvTip;

    /**
     * Created during field initialisation, before onCreate, so the same service serves both the
     * ticket-list and the submit request.
     */
    private IOrderService mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
    private ImageUploadAdapter mImageUploadAdapter;
    private String mOrderCode;
    /**
     * Compared with NewProductDetailActivity.YUN_CANG_BUY in submitBtn. It defaults to 0 when the
     * extra is absent, and any non-matching value makes submit send nothing.
     */
    private int mYuncangType;

    private int mOrderType;
    /**
     * True by default; false turns the screen into view-only mode in initView.
     */
    private boolean mIsUpload;
    /**
     * Sent with the order code when fetching stored tickets; null when the extra is missing.
     */
    private String mBuyerMemberId;
    /**
     * True by default. When true, a successful submit opens the order detail screen before this
     * one finishes.
     */
    private boolean mIsOpenDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenvavik.apps.R.layout.activity_upload_pay_info);
        ButterKnife.bind(this);
        // Registers before any selectImage2Upload event can be delivered. onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this);

        mOrderCode = getIntent().getStringExtra("orderCode");
        mYuncangType = getIntent().getIntExtra("yuncangType", 0);
        mOrderType=getIntent().getIntExtra("orderType", 0);
        mIsUpload=getIntent().getBooleanExtra("isUpload", true);
        mBuyerMemberId=getIntent().getStringExtra("buyerMemberId");
        mIsOpenDetail=getIntent().getBooleanExtra("isOpenDetail", true);
        // Must run after the extras are read, because it branches on mIsUpload.
        initView();
    }

    private void initView() {
        setTitle("上传付款凭证");
        setLeftBlack();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mImageUploadAdapter = new ImageUploadAdapter(this, 4);
        mImageUploadAdapter.setIsUpload(mIsUpload);
        mRecyclerView.setAdapter(mImageUploadAdapter);

        // View-only mode: hide submit and load the existing tickets
        if (!mIsUpload) {
            mSumbit.setVisibility(View.GONE);
            getOrderTicketList();
            setTitle("查看付款凭证");
            mTvTip.setText("付款凭证");
        }
    }

    /**
     * Fetches the order's stored tickets and replaces the adapter's items with their URLs, in the
     * order the server returns them. An empty list leaves the grid empty.
     */
    private void getOrderTicketList() {
        APIManager.startRequest(
                mOrderService.getOrderTicketList(mOrderCode,mBuyerMemberId),
                new BaseRequestListener<List<Ticket>>(this) {
                    @Override
                    public void onSuccess(List<Ticket> list) {
                        super.onSuccess(list);
                        List<String> ticketUrlList=new ArrayList<>();
                        for (Ticket ticket: list) {
                            ticketUrlList.add(ticket.ticketUrl);
                        }
                        mImageUploadAdapter.setItems(ticketUrlList);

                    }
                });
    }

    /**
     * Uploads one picked image. The returned URL is added to the grid only in onSuccess, so
     * nothing is added for an upload that does not succeed.
     */
    private void uploadImage(Uri uri) {
        UploadManager.uploadImage(this, uri, new BaseRequestListener<UploadResponse>(this) {
            @Override
            public void onSuccess(UploadResponse uploadResponse) {
                mImageUploadAdapter.addItem(uploadResponse.url);
            }
        });
    }

    /**
     * Click handler wired by the view binding. It posts the order code and the adapter's current
     * URL list as a JSON body. For any yuncang type other than YUN_CANG_BUY, nothing is sent and
     * the screen stays open.
     */
    protected void submitBtn() {
        List<String> list = mImageUploadAdapter.getItems();
        if (mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderCode", mOrderCode);
            map.put("tickets", list);

            APIManager.startRequest(
                    mOrderService.addOrderTicket(APIManager.buildJsonBody(map)),
                    new BaseRequestListener<Object>(this) {
                        @Override
                        public void onSuccess(Object result) {
                            super.onSuccess(result);
                            ToastUtil.success("付款凭证上传成功，订单已提交");
                            // Broadcasting orderRefresh lets other subscribers reload order data
                            // after the tickets are saved.
                            EventBus.getDefault().post(new EventMessage(Event.orderRefresh));
                            if(mIsOpenDetail){
                                Intent intent=new Intent(UploadPayInfoActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderCode",mOrderCode);
                                // The detail screen gets a fixed order type of 3 and this screen's
                                // yuncang type.
                                intent.putExtra("orderType",3);
                                intent.putExtra("yuncangType",mYuncangType);
                                UploadPayInfoActivity.this.startActivity(intent);
                            }
                            // Finishes whether or not the detail screen was opened, so the detail
                            // screen, when started, takes this one's place on the back stack.
                            UploadPayInfoActivity.this.finish();

                        }
                    });
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, the bus stops delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker and results for any other request code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Only the first selected Uri is logged and uploaded.
            List<Uri> mSelected = Matisse.obtainResult(data);
            LogUtils.e("拿到图片"+mSelected.get(0).getPath());
            uploadImage(mSelected.get(0));
        }
    }

    /**
     * Runs on the main thread because it starts the image picker from this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageUploadHandler(EventMessage message) {
        // Other events posted on the bus are ignored here.
        if (message.getEvent().equals(Event.selectImage2Upload)) {
            UploadManager.selectImage(this, REQUEST_CODE_CHOOSE_PHOTO, 1);
        }
    }


}
