/*
 * Shows the footprint products in a bottom-anchored ViewPager, one page per SkuInfo with its
 * thumbnail, name and price. Views are built in onCreate, so setTitle and setViewPager store their
 * input and only touch views once those exist. The adapter reads mDatas directly. After onCreate,
 * setViewPager refills that list, forces every page to be rebuilt and jumps back to the first
 * page. Changing page rewrites the title with the 1-based position over the count, and tapping a
 * page dismisses the sheet and opens that product's detail.
 */
package com.fenvavik.apps.shared.component.zuji;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.EventUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的足迹": the recently viewed products, one page each; the title follows the page
 * ("我的足迹 (2/5)") and tapping a page opens that product.
 */
public class ZujiDialog extends Dialog {

    private final List<SkuInfo> mDatas = new ArrayList<>();
    private TextView mTitleTv;
    private ViewPager mViewPager;
    /**
     * Holds the title for onCreate, since setTitle may be called before the title view exists.
     */
    private String mTitle;

    public ZujiDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mTitleTv = new TextView(getContext());
        mTitleTv.setGravity(Gravity.CENTER);
        int pad = ConvertUtil.dip2px(15);
        mTitleTv.setPadding(pad, pad, pad, pad);
        mTitleTv.setText(mTitle);
        content.addView(mTitleTv);
        mViewPager = new ViewPager(getContext());
        mViewPager.setAdapter(new ZujiAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based: position 1 with 5 items gives "我的足迹 (2/5)". With a String
                // argument this goes to the overload below, not to Dialog.setTitle.
                setTitle("我的足迹 (" + (position + 1) + "/" + mDatas.size() + ")");
            }
        });
        content.addView(mViewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(320)));
        setContentView(content);
        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The null check is needed because mTitleTv only exists after onCreate; until then the stored
     * mTitle is what gets shown.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * The pages are plain views, so the fragment manager is not needed.
     */
    public void setViewPager(List<SkuInfo> datas, FragmentManager fragmentManager) {
        mDatas.clear();
        mDatas.addAll(datas);
        // Before onCreate there is no pager. When the adapter is created later, it reads the list
        // already filled here.
        if (mViewPager != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
        }
    }

    private class ZujiAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is the object instantiateItem returns, so identity is enough to match
            // them.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a new
            // list replaces the old pages instead of reusing them by position.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final SkuInfo sku = mDatas.get(position);
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER_HORIZONTAL);
            SimpleDraweeView thumb = new SimpleDraweeView(getContext());
            FrescoUtil.setImage(thumb, sku.thumb);
            int size = ConvertUtil.dip2px(220);
            page.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            // Name and price go on two lines; retailPrice goes through MoneyUtil's cent-to-yuan
            // formatter.
            text.setText(String.format("%s\n%s", sku.name, MoneyUtil.centToYuan¥StrNoZero(sku.retailPrice)));
            page.addView(text);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The sku captured for this page decides which product is opened. The sheet is
                    // dismissed first so it is not left showing.
                    EventUtil.viewProductDetail(getContext(), sku.skuId, false);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
