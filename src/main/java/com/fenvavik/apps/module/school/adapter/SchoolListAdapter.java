/*
 * Binds wrapped courses to seven row layouts chosen by item type, first filling the shared date,
 * view count and title, then the media for that type. Voice and small video rows show a thumbnail,
 * type 4 rows build an inline GSY player, and image rows open ImageUtil's previewer on tap. Each
 * player is tagged with TAG and its adapter position, which SchoolListActivity compares with the
 * visible range to release videos scrolled off screen. Long pressing a title passes the course
 * content to StringUtil.clipData.
 */
package com.fenvavik.apps.module.school.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.Course;
import com.fenvavik.apps.module.community.VideoListener;
import com.fenvavik.apps.shared.bean.GanhuoMultiItemModel;
import com.fenvavik.apps.shared.util.DateUtils;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ImageUtil;
import com.fenvavik.apps.shared.util.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SchoolListAdapter extends BaseMultiItemQuickAdapter<GanhuoMultiItemModel, BaseViewHolder> {
    // The players' play tag; SchoolListActivity releases a scrolled-away video only under this tag.
    public static final String TAG = "RecyclerView2List";

    /**
     * The keys are the item types convert switches on; type 4 is the only one whose binding builds
     * an inline player.
     */
    public SchoolListAdapter(List<GanhuoMultiItemModel> data) {
        super(data);
        addItemType(1, R.layout.item_ganhuo_small_yuyin);
        addItemType(2, R.layout.item_ganhuo_big_yuyin);
        addItemType(3, R.layout.item_ganhuo_small_video);
        addItemType(5, R.layout.item_ganhuo_small_img);
        addItemType(6, R.layout.item_ganhuo_big_img);
        addItemType(7, R.layout.item_ganhuo_three_img);
        addItemType(4, R.layout.item_ganhuo_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, GanhuoMultiItemModel item) {
        Course model = item.mItem;
        // createDate is parsed with TimeUtils' default pattern and shortened by
        // DateUtils.simplifyTime; browseCount is shown after the 查看 label.
        helper.setText(R.id.tvMenuComment, DateUtils.simplifyTime(TimeUtils.string2Date(model.createDate)))
                .setText(R.id.tvMenuRead, String.format("查看 %s", model.browseCount))
                .setText(R.id.tvTitle, model.title);

        // Types 1 to 3 all load thumbUrl through setImageSmall, the large voice layout included;
        // types 3 and 4 also show audioSecond as formatted by the community DateUtils.
        switch (item.getItemType()) {
            case 1: //1.语音(小图)
                FrescoUtil.setImageSmall(helper.getView(R.id.ivImage), model.thumbUrl);
                break;
            case 2: //2.语音(大图)
                FrescoUtil.setImageSmall(helper.getView(R.id.ivImage), model.thumbUrl);
                break;
            case 3: //3.视频(小图)
                FrescoUtil.setImageSmall(helper.getView(R.id.ivImage), model.thumbUrl);
                helper.setText(R.id.tvVideoTime, com.fenvavik.apps.module.community.DateUtils.getVoiceTime(model.audioSecond));
                break;
            case 4://4.视频(大图)
                setVideoItemData(model, helper);
                helper.setText(R.id.tvVideoTime, com.fenvavik.apps.module.community.DateUtils.getVoiceTime(model.audioSecond));
                break;
            case 5: //5.图文(小图)
                setSmallView(helper, model);
                break;
            case 6: //6.图文(大图)
                setBigView(helper, model);
                break;
            case 7: //7.图文(三图)
                setThreeView(helper, model);
                break;
        }

        TextView tvTitle = helper.getView(R.id.tvTitle);
        // getView returns null when the bound layout has no tvTitle, so the guard keeps that row
        // from throwing. The listener is replaced on each bind, so a recycled row copies its
        // current course.
        if (tvTitle != null) {
            tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    StringUtil.clipData(mContext, item.mItem.content);
                    return true;
                }
            });
        }
    }

    /**
     * 视频的播放
     */
    private void setVideoItemData(Course model, BaseViewHolder helper) {
        // A new thumbnail view is made on every bind and handed to the player as its cover.
        // Picasso loads it with the default image as placeholder and on error; an empty thumbUrl
        // leaves it blank.
        ImageView imageView = new ImageView(mContext);//需要一个显示图片第一帧

        // Captured as the play position so the activity can tell whether this row's video is on
        // screen.
        final int mCurrentPosition = helper.getAdapterPosition();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //打开网络资源
        if (!TextUtils.isEmpty(model.thumbUrl))
            Picasso.with(mContext).load(model.thumbUrl).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(imageView);

        if (imageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) imageView.getParent();
            parent.removeView(imageView);
        }


        final StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.videoView);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // build applies every option to the row's recycled player, replacing the previous item's
        // URL, title, cover and position. The tag must stay TAG, or the activity never releases
        // these videos on scroll.
        gsyVideoOptionBuilder.setIsTouchWiget(false)//设置播放过程中的双击是否播放暂停事件
                .setThumbImageView(imageView)//设置第一帧的画面
                .setThumbPlay(true)
                .setUrl(model.audioUrl)//设置播放视频的地址
                .setVideoTitle(model.title)//设置播放视频的标题
                .setCacheWithPlay(true)//设置是否边播放边缓存
                .setRotateViewAuto(true)//设置是否跟随系统旋转
                .setLockLand(true)//一全屏就锁屏横屏
                .setPlayTag(TAG)//播放标签
                .setShowFullAnimation(true)//全屏动画
                .setNeedLockFull(true)//是否需要全屏锁定屏幕功能
                .setPlayPosition(mCurrentPosition)//播放的位置
                .setStandardVideoAllCallBack(new VideoListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // On prepare, sound is unmuted only outside full screen; entering or
                        // leaving full screen always unmutes.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen())
                            GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                }).build(gsyVideoPlayer);


        // The title and back button are hidden for the inline player.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接全屏
                gsyVideoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
    }


    /**
     * The image is sized to the screen width with 0 passed as height, and a tap previews
     * data.images from the first image; the cast needs images to be an ArrayList at run time.
     */
    private void setBigView(BaseViewHolder helper, Course data) {
        helper.addOnClickListener(R.id.ivImage);

        FrescoUtil.setImage(helper.getView(R.id.ivImage), data.thumbUrl, ScreenUtils.getScreenWidth(), 0);

        helper.getView(R.id.ivImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.previewImage(mContext, (ArrayList<String>) data.images, 0, true);
            }
        });
    }

    /**
     * 处理三个imageview的逻辑
     */
    private void setThreeView(BaseViewHolder helper, final Course data) {
        // Requires data.images to be non-null; the row of images is hidden when the list is empty.
        helper.setVisible(R.id.layoutImages, data.images.size() > 0);
        LinearLayout layoutImages = helper.getView(R.id.layoutImages);
        helper.addOnClickListener(R.id.layoutImages);

        // Images are placed into existing children by index; with 5 images and 3 children, indexes
        // 3 and 4 find no child and are skipped. Each tap opens the preview at that image's own
        // index.
        for (int i = 0; i < data.images.size(); i++) {
            final int finalI = i;
            SimpleDraweeView imageView = (SimpleDraweeView) layoutImages.getChildAt(i);
            if (imageView != null) {
                FrescoUtil.setImageSmall(imageView, data.images.get(i));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageUtil.previewImage(mContext, (ArrayList<String>) data.images, finalI, true);
                    }
                });
            }
        }
        // Views past the last image are cleared, so a recycled row keeps no earlier item's image or tap.
        for (int i = data.images.size(); i < layoutImages.getChildCount(); i++) {
            FrescoUtil.setImageSmall((SimpleDraweeView) layoutImages.getChildAt(i), null);
            layoutImages.getChildAt(i).setOnClickListener(null);
        }
    }

    /**
     * Previews a one-item list holding only thumbUrl, since small image rows show just that
     * picture.
     */
    private void setSmallView(final BaseViewHolder helper, Course course) {
        FrescoUtil.loadRvItemImg(helper, R.id.ivImage, course.thumbUrl);
        helper.addOnClickListener(R.id.ivImage);
        final ArrayList<String> smallPicList = new ArrayList<>();
        smallPicList.add(course.thumbUrl);
        helper.getView(R.id.ivImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.previewImage(mContext, smallPicList, 0, true);
            }
        });
    }
}
