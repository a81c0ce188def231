/*
 * Displays an authorization certificate image, either the user's own or one found by search, and
 * lets the user save it to the device gallery. The "type" and "memberId" extras pick the endpoint
 * and the member. The response's certImage URL is loaded twice: once by Glide as a bitmap, to size
 * the view to the screen width and keep a copy for saving, and once by Fresco for display. A long
 * press on the image, once that bitmap exists, offers to write it as a JPEG under the public DCIM
 * folder.
 */
package com.fenvavik.apps.module.auth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 授权证书页面
 */
public class AuthorizedActivity extends BaseActivity {

    /**
     * Values of the "type" extra; AuthorizedSearchActivity sends TYPE_SEARCH, which is also the
     * default when the extra is absent.
     */
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_MY_AUTH = 1;


    protected SimpleDraweeView mAuthorized;

    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);
    /**
     * Read from the intent in onCreate; initView turns it into the title and mUrl.
     */
    private int mType;
    /**
     * Endpoint path used by initData; stays null until initView sets it.
     */
    private String mUrl;
    private String mMemberId;
    /**
     * Set when Glide delivers the image; it stays null until then, which turns the long press off.
     */
    private Bitmap mCerImageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized);
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type", TYPE_SEARCH);
        // May be null, for example when a launch sets only the type.
        mMemberId = getIntent().getStringExtra("memberId");
        // initView must run before initData because it assigns mUrl, which the request reads.
        initView();
        initData();
    }

    private void initData() {
        ToastUtil.showLoading(this);
        APIManager.startRequest(
            mService.getAuthorizedApplication(mUrl, mMemberId),
            new BaseRequestListener<AuthorizedApplication>(this) {
                @Override
                public void onSuccess(final AuthorizedApplication result) {
                    // Glide decodes the certificate only to learn its pixel size and to keep a
                    // bitmap for saving; the visible image is set through Fresco.
                    Glide.with(AuthorizedActivity.this)
                        .load(result.certImage).asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mCerImageBitmap = resource;
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                int screenWidth = ScreenUtils.getScreenWidth();
                                // Scales the view to the full screen width while keeping the
                                // image's aspect ratio; for example, a 720 by 1000 image on a
                                // 1080-wide screen gives a ratio of 1.5 and a height of 1500. The
                                // cast to int truncates any fraction.
                                double ratio = screenWidth / (double) width;
                                double scaledHeight = ratio * height;
                                // The cast assumes the image view's parent is a RelativeLayout and
                                // throws otherwise.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAuthorized.getLayoutParams();
                                layoutParams.width = screenWidth;
                                layoutParams.height = (int) scaledHeight;
                                mAuthorized.setLayoutParams(layoutParams);
                                FrescoUtil.setImage(mAuthorized, result.certImage);
                            }
                        });
                }
            });
    }

    private void initView() {
        setLeftBlack();
        setTitle(mType == TYPE_MY_AUTH ? "授权证书" : "授权查询");
        mUrl = mType == TYPE_MY_AUTH ? "authorized/application" : "authorized/certificate";
        mAuthorized.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false before the bitmap has loaded leaves the long press unhandled and
                // shows no dialog.
                if (mCerImageBitmap == null) {
                    return false;
                }
                final WJDialog dialog = new WJDialog(AuthorizedActivity.this);
                dialog.show();
                dialog.setCancelable(true);
                dialog.setContentText("保存授权证书");
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showLoading(AuthorizedActivity.this);
                        // The write runs on the main thread inside the click handler, so the
                        // loading indicator is hidden as soon as saveBitmapFile returns.
                        File saveFile = getSaveFile();
                        saveBitmapFile(mCerImageBitmap, saveFile, true);
                        ToastUtil.hideLoading();
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });
    }

    /**
     * Builds DCIM/<app name>/<current millis>.jpg, so each save gets a new name. It creates only
     * the folder; the file itself is created when saveBitmapFile opens the stream.
     */
    private File getSaveFile() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
            + "/" + AppUtils.getAppName();
        File photo = new File(path, System.currentTimeMillis() + ".jpg");
        FileUtils.createOrExistsDir(path);
        return photo;
    }


    /**
     * Writes the bitmap as JPEG at quality 100. When scan is true, it shows a success toast and
     * sends a media scan broadcast so the file appears in the gallery. On an IOException the
     * stream is still closed, the trace is printed and a failure toast shows.
     */
    public void saveBitmapFile(Bitmap bitmap, File file, boolean scan) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            if (scan) {
                ToastUtil.success(this, "保存成功");
                // The media scan broadcast makes the gallery list the new file without waiting for
                // a rescan.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.error(this, "保存失败");
        }
    }
}
