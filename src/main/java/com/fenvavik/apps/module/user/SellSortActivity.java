/*
 * Builds one tab per member type the server returns, all tied to a single month held in mMonth.
 * onCreate builds the header, sets the month to the current one and asks ICouponService for the
 * member types. Only when that reply arrives does initTabs fill the pager and the tab strip. The
 * header's right text shows the month and opens selectMonth, which stores the choice through
 * setMonth before it posts the event.
 */
package com.fenvavik.apps.module.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.fragment.SellSortListFragment;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseTopTabActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.SaleProfitMemberType;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 销售排名: one SellSortListFragment per member type, all for the month chosen in the header (the
 * current month at first). Choosing another month posts selectMonth, and every page reloads with
 * getMonth().
 */
public class SellSortActivity extends BaseActivity {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    private int mSystemType;
    /** yyyyMM */
    private String mMonth;

    /**
     * Created along with the activity object, before onCreate runs; here it serves only the member
     * type request.
     */
    private ICouponService mService = ServiceManager.getInstance().createService(ICouponService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the header calls below, because BaseActivity creates the HeaderLayout
        // inside setContentView and getHeaderLayout is null until then.
        setContentView(R.layout.activity_sell_sort);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        setTitle("销售排名");
        setLeftBlack();
        // Passed to the ranking request unchanged; 0 when the starter gives none.
        mSystemType = getIntent().getIntExtra("systemType", 0);
        setMonth(TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMM"));
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth();
            }
        });
        // Until this reply arrives the pager has no adapter and no tabs are shown.
        APIManager.startRequest(mService.getSaleProfitMemberType(), new BaseRequestListener<List<SaleProfitMemberType>>(this) {
            @Override
            public void onSuccess(List<SaleProfitMemberType> result) {
                initTabs(result);
            }
        });
    }

    public int getSystemType() {
        return mSystemType;
    }

    public String getMonth() {
        return mMonth;
    }

    private void setMonth(String month) {
        mMonth = month;
        // The key is parsed back to millis so that the shown label can use another format: the
        // stored key is yyyyMM, while the label is yyyy年M月 with no leading zero on the month.
        getHeaderLayout().setRightText(TimeUtils.millis2String(TimeUtils.string2Millis(month, "yyyyMM"), "yyyy年M月"));
    }

    /**
     * Offers the current month and the 11 before it.
     */
    private void selectMonth() {
        final String[] months = new String[12];
        final String[] labels = new String[12];
        // The Calendar starts at now and steps back one month per pass, and Calendar.add carries
        // into the year; in January, for example, the eleventh step back lands on February of the
        // previous year.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < months.length; i++) {
            months[i] = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyyMM");
            labels[i] = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy年M月");
            calendar.add(Calendar.MONTH, -1);
        }
        new AlertDialog.Builder(this).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both arrays, so the stored key always matches the label that was
                // tapped; setMonth runs before the post, so any listener that calls getMonth reads
                // the new month.
                setMonth(months[which]);
                EventBus.getDefault().post(new EventMessage(Event.selectMonth));
            }
        }).show();
    }

    private void initTabs(final List<SaleProfitMemberType> types) {
        final List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[types.size()];
        for (SaleProfitMemberType type : types) {
            // fragments.size() is read before the add, so it is the index of the type being
            // handled: with types A and B, A becomes title 0 and page 0, and B becomes title 1 and
            // page 1.
            titles[fragments.size()] = type.memberTypeStr;
            fragments.add(new SellSortListFragment(type.memberType));
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The fourth argument is true only when there are four types or fewer.
        BaseTopTabActivity.bindTabs(mMagicIndicator, mViewPager, titles, types.size() <= 4, 14,
                getResources().getColor(R.color.text_gray6), LinePagerIndicator.MODE_WRAP_CONTENT);
    }
}
