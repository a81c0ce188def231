/*
 * Shows invitation posters in a swipeable pager, together with the user's avatar, nickname and
 * invitation code, and lets the current poster be saved or shared and the code copied. onCreate
 * binds the views, then initData fetches a User whose posters list drives both the pager pages and
 * the save and share lookups, so a pager index is also an index into mUser.posters. save and share
 * download the current poster with Glide and write it as a JPEG under the app's DCIM folder
 * through getSaveFile and saveBitmapFile. share also compresses the file with Luban and hands the
 * result to a share dialog that deletes it when done. All three actions refuse to run until mUser
 * is set.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.component.dialog.ShareDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IInviteService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QRCodeListActivity extends BaseActivity {
    /**
     * These four views are assigned by QRCodeListActivity_ViewBinding, which is why they are
     * package-private rather than private.
     */
    ViewPager mViewPager;
    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvCode;
    /**
     * Set only in the poster request's success callback; save, share and copy treat null as not
     * yet loaded.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        APIManager.startRequest(ServiceManager.getInstance().createService(IInviteService.class).getInvitationPosters(), new BaseRequestListener<User>(this) {
            @Override
            public void onSuccess(User user) {
                mUser = user;
                initViewPager(user);
                setData(user);
            }
        });
    }

    private void initView() {
        setTitle("邀请码");
        setLeftBlack();
    }

    private void initViewPager(User user) {
        // Pages are inflated once here, one per poster URL and in the same order, so page i shows
        // mUser.posters.get(i). A null posters list gives an empty pager.
        mViews = new ArrayList<>();
        if (user.posters != null) {
            for (int i = 0; i < user.posters.size(); i++) {
                View view = View.inflate(this, R.layout.viewpager_qrcode, null);

                SimpleDraweeView ivPoster = (SimpleDraweeView) view.findViewById(R.id.ivPoster);
                FrescoUtil.setImage(ivPoster, user.posters.get(i));
                mViews.add(view);
            }
        }
        // 设置两个view左右间距
        mViewPager.setPageMargin(25);

        // Keeps up to three pages on each side of the current one attached, so nearby posters are
        // not repeatedly removed and re-added by the adapter.
        mViewPager.setOffscreenPageLimit(3);
        // Pages fade and scale while scrolling; true reverses the drawing order of the pages.
        mViewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    /**
     * Pre-inflated pager pages, index-aligned with mUser.posters and replaced on each
     * initViewPager call. MyPagerAdapter reads this list, so it must be non-null before an adapter
     * is set.
     */
    private ArrayList<View> mViews;


    public void setData(User user) {
        FrescoUtil.setImage(mIvAvatar, user.avatar);
        mTvName.setText(user.nickname);
        mTvCode.setText(String.format("邀请码：%s", user.invitationCode));
    }

    /**
     * Serves the pre-built views from mViews instead of creating new pages. instantiateItem
     * attaches the stored view and returns it as the page key, so isViewFromObject can compare by
     * identity. destroyItem must detach the view so that it can be attached again later without
     * already having a parent.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {// 设置viewpager数量
            return mViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {// 销毁数据源（view）
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// 新建一个数据源
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {// 判断是否进行删除或刷新
            return view == object;
        }
    }

    protected void save() {
        // The empty-list check matters as well, since get(currentItem) on an empty posters list
        // would throw.
        if (mUser == null || mUser.posters == null || mUser.posters.isEmpty()) {
            ToastUtil.error(this, "等待数据加载");
            return;
        }
        ToastUtil.showLoading(this);
        int currentItem = mViewPager.getCurrentItem();
        String posterUrl = mUser.posters.get(currentItem);
        // Glide loads the bitmap asynchronously. The loading indicator is hidden in
        // onResourceReady, or in onLoadFailed when the download fails.
        Glide.with(this).load(posterUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Passing true shows the saved toast and starts a media scan so the photo appears
                // in galleries.
                saveBitmapFile(resource, getSaveFile(), true);
                ToastUtil.hideLoading();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtil.hideLoading();
            }
        });
    }

    protected void share() {
        if (mUser == null || mUser.posters == null || mUser.posters.isEmpty()) {
            ToastUtil.error(this, "等待数据加载");
            return;
        }
        ToastUtil.showLoading(this);
        int currentItem = mViewPager.getCurrentItem();
        String posterUrl = mUser.posters.get(currentItem);
        Glide.with(this).load(posterUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File savedImageFile = getSaveFile();
                // The full-quality JPEG is written to DCIM first, with no saved toast or media scan
                // since it is deleted once compressed. Luban then compresses it into a separate
                // file, and that separate file is the one shared.
                saveBitmapFile(resource, savedImageFile, false);

                // Luban reports back through this listener; the loading indicator stays up until
                // onSuccess or onError hides it.
                Luban.with(QRCodeListActivity.this).load(savedImageFile).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.e("压缩图片开始");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only the uncompressed DCIM copy is deleted here; the compressed file is
                        // passed on and later deleted by the share dialog's listener.
                        savedImageFile.delete();
                        ToastUtil.hideLoading();
                        showShareDialog(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure the uncompressed copy written above is left in
                        // place.
                        ToastUtil.error(QRCodeListActivity.this, "压缩图片出错:" + e.getMessage());
                        ToastUtil.hideLoading();
                    }
                }).launch();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtil.hideLoading();
            }
        });
    }

    private File getSaveFile() {
        // Builds the path public DCIM folder, then app name, then the current time in milliseconds
        // with a .jpg name, and creates the folder if it is missing.
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + AppUtils.getAppName();
        File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
        FileUtils.createOrExistsDir(dirPath);
        return file;
    }

    /**
     * Writes a JPEG at quality 100. On IOException the stream is still closed, the trace is
     * printed and a failure toast shows; neither the success toast nor the media scan happens.
     */
    public void saveBitmapFile(Bitmap bitmap, File file, boolean showSuccessTip) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Quality 100 is the highest JPEG setting, so this file is as large as the bitmap
            // encodes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            if (showSuccessTip) {
                ToastUtil.success(this, "保存成功");
                Intent intent = new Intent();
                // The scan broadcast asks the media scanner to index the new file so that gallery
                // apps can list it.
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.error(this, "保存失败");
        }
    }


    /**
     * Every end of sharing (result, error or cancel) hides loading and deletes the compressed
     * file, which is only a temporary copy; onStart does nothing.
     */
    private void showShareDialog(File file) {
        new ShareDialog(this, file, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.success(QRCodeListActivity.this, "分享成功");
                ToastUtil.hideLoading();
                file.delete();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.error(QRCodeListActivity.this, "分享出错:" + throwable.getMessage());
                ToastUtil.hideLoading();
                file.delete();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.hideLoading();
                file.delete();
            }
        }).show();

    }

    protected void copy() {
        if (mUser == null) {
            ToastUtil.error(this, "等待数据加载");
            return;
        }
        UiUtils.copyContent(this, mUser.invitationCode, "复制成功");
    }
}
