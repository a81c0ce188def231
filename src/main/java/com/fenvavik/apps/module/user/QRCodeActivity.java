/*
 * Shows the user's invitation QR image in a tall view and lets it be shared or previewed. onCreate
 * sets up the header, sizes the image and requests the invitation code. The success callback
 * stores the result in mInvitationCode and makes its image URL the only entry of mPicArr. The
 * share button and preview (which the view binding wires to the image's click) both read that
 * state, and neither does anything useful until the request has returned.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.ShareDialogNew;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.InvitationCode;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IInviteService;
import com.fenvavik.apps.shared.util.ImageUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QRCodeActivity extends BaseActivity {


    /**
     * Not private because the generated QRCodeActivity_ViewBinding assigns it directly; it is null
     * before ButterKnife.bind and after unbind.
     */
    protected ImageView mQrCodeIv;
    private InvitationCode mInvitationCode;

    /**
     * Image URLs handed to the share dialog; it stays empty until the request succeeds, and the
     * share click treats empty as not loaded yet.
     */
    private ArrayList<String> mPicArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        showHeader();
        setTitle("我的二维码");
        setLeftBlack();
        getHeaderLayout().setRightText("分享");
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicArr.size() == 0) {
                    ToastUtil.error(QRCodeActivity.this, "等待数据加载");
                    return;
                }
                // The dialog is built first but shown only once requestPermission reports success.
                ShareDialogNew dialog = new ShareDialogNew(true, QRCodeActivity.this, mPicArr, null);
                requestPermission(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                        dialog.show();
                    }
                });
            }
        });

        //生成一个16:9的图片view
        int screenWidth = ScreenUtils.getScreenWidth();
        // Multiplying before dividing keeps integer math from truncating 16 / 9 to 1. A 1080 px
        // wide screen gives 1080 * 16 / 9 = 1920 px, so the view is taller than it is wide.
        int imageHeight = screenWidth * 16 / 9;
        mQrCodeIv.getLayoutParams().height = imageHeight;


        APIManager.startRequest(ServiceManager.getInstance().createService(IInviteService.class).getInvitationCode(), new BaseRequestListener<InvitationCode>(this) {
            @Override
            public void onSuccess(InvitationCode invitationCode) {
                mInvitationCode = invitationCode;
                Picasso.with(QRCodeActivity.this).load(invitationCode.imgUrl).into(mQrCodeIv);
                // Clearing first keeps exactly one URL in the list even if this callback runs
                // again.
                mPicArr.clear();
                mPicArr.add(invitationCode.imgUrl);
            }
        });
    }


    protected void preview() {
        if (mInvitationCode == null) {
            return;
        }
        ImageUtil.previewImage(this, Lists.newArrayList(mInvitationCode.imgUrl), 0, true);
    }
}
