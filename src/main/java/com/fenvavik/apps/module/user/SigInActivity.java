/*
 * Shows the daily sign-in screen. initData loads the status and switches between the sign-in
 * button and the accumulated-days block, showing either today's or tomorrow's reward and the
 * rules. setSignInDailyInfos relabels the day entries in place and finds the last signed day's
 * index. The seven date and amount views are highlighted by comparing their numeric tags with that
 * index. sigin posts a sign-in and then reloads everything through initData.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Sign;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.Date;

public class SigInActivity extends BaseActivity {

    /**
     * Filled by SigInActivity_ViewBinding when ButterKnife.bind runs.
     */
    TextView mTvSignInType;
    TextView mTvSignInDays;
    TextView mTvSignInTypeStr;
    TextView mTvDateAmountOne, mTvDateOne;
    TextView mTvDateAmountTwo, mTvDateTwo;
    TextView mTvDateAmountThree, mTvDateThree;
    TextView mTvDateAmountFour, mTvDateFour;
    TextView mTvDateAmountFive, mTvDateFive;
    TextView mTvDateAmountSix, mTvDateSix;
    TextView mTvDateAmountSeven, mTvDateSeven;
    TextView mTvRules;
    TextView mTvSignIn;
    RelativeLayout mLayoutSignInDays;

    private IUserService mUserService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigin);

        ButterKnife.bind(this);
        // Created after bind and before initData, which uses it at once.
        mUserService = ServiceManager.getInstance().createService(IUserService.class);
        initView();
        initData();
    }

    private void initData() {
        APIManager.startRequest(mUserService.getSigninStat(), new BaseRequestListener<Sign>(this) {
            @Override
            public void onSuccess(Sign sign) {
                // Exactly one of the button and the days block is visible, chosen by isSignIn.
                mTvSignIn.setVisibility(sign.isSignIn ? View.GONE : View.VISIBLE);
                mLayoutSignInDays.setVisibility(sign.isSignIn ? View.VISIBLE : View.GONE);

                mTvSignInDays.setText(String.valueOf(sign.signInDays));
                mTvSignInType.setText(sign.isSignIn ? "已累计签到" : "今天还没签到哟");
                // Amounts arrive in cents and are turned into yuan text; once signed in,
                // tomorrow's amount is shown instead of today's.
                mTvSignInTypeStr.setText(
                        sign.isSignIn ? String.format("明日签到可领：%s%s", MoneyUtil.centToYuanStrNoZero(sign.tomorrowAmount), sign.typeStr)
                                : String.format("今日签到可领：%s%s", MoneyUtil.centToYuanStrNoZero(sign.amount), sign.typeStr)
                );

                setSignInDailyInfos(sign);

                mTvRules.setText(sign.rules);
            }
        });
    }

    private void setSignInDailyInfos(Sign sign) {
        // Matching relies on entry dates being in yyyy-MM-dd form, like this string.
        String today = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        // With a null list the loop runs zero times and todayIndex stays -1.
        if (sign.signInDailyInfos == null) {
            sign.signInDailyInfos = new ArrayList<>();
        }

        // 最后一个已签到日的下标，-1 表示没有
        int todayIndex = -1;
        // Example: with 7 entries and today at index 3, signing in gives todayIndex 3 and labels
        // entry 4 as tomorrow. Without a sign-in, todayIndex is 2, and entry 4 gives 4 - 2 = 2, so
        // it gets a plain date.
        for (int i = 0; i < sign.signInDailyInfos.size(); i++) {
            if (today.equals(sign.signInDailyInfos.get(i).date)) {
                if (sign.isSignIn) {
                    todayIndex = i;
                } else {
                    todayIndex = i - 1;// 今天还没签到，只算到昨天
                }
                sign.signInDailyInfos.get(i).date = "今天";
            } else if (todayIndex > -1 && (i - todayIndex == 1)) {
                sign.signInDailyInfos.get(i).date = "明天";
            } else {
                // Turns the year-month-day form into month.day.
                Date date = TimeUtils.string2Date(sign.signInDailyInfos.get(i).date, "yyyy-MM-dd");
                sign.signInDailyInfos.get(i).date = TimeUtils.date2String(date, "MM.dd");
            }
        }

        // Text comes from the list position (index), while highlighting uses each view's tag.
        setDateText(mTvDateOne, 0, todayIndex, sign);
        setDateText(mTvDateTwo, 1, todayIndex, sign);
        setDateText(mTvDateThree, 2, todayIndex, sign);
        setDateText(mTvDateFour, 3, todayIndex, sign);
        setDateText(mTvDateFive, 4, todayIndex, sign);
        setDateText(mTvDateSix, 5, todayIndex, sign);
        setDateText(mTvDateSeven, 6, todayIndex, sign);

        setDateAmountText(mTvDateAmountOne, 0, todayIndex, sign);
        setDateAmountText(mTvDateAmountTwo, 1, todayIndex, sign);
        setDateAmountText(mTvDateAmountThree, 2, todayIndex, sign);
        setDateAmountText(mTvDateAmountFour, 3, todayIndex, sign);
        setDateAmountText(mTvDateAmountFive, 4, todayIndex, sign);
        setDateAmountText(mTvDateAmountSix, 5, todayIndex, sign);
        setDateAmountText(mTvDateAmountSeven, 6, todayIndex, sign);
    }

    private void setDateText(TextView textView, int index, int todayIndex, Sign sign) {
        // The layout tag must parse as an integer; views whose tag is at most todayIndex are shown
        // as signed.
        textView.setSelected(Integer.parseInt(textView.getTag().toString()) <= todayIndex);

        // With fewer than 7 entries the highlight is still set but the text is left unchanged.
        if (sign.signInDailyInfos.size() < 7) {
            return;
        }

        textView.setText(sign.signInDailyInfos.get(index).date);
    }

    private void setDateAmountText(TextView textView, int index, int todayIndex, Sign sign) {
        textView.setSelected(Integer.parseInt(textView.getTag().toString()) <= todayIndex);

        if (sign.signInDailyInfos.size() < 7) {
            return;
        }

        // Shows the day's reward in yuan with a leading plus sign.
        textView.setText(String.format("+%s", MoneyUtil.centToYuanStrNoZero(sign.signInDailyInfos.get(index).amount)));
    }

    private void initView() {
        setTitle("签到");
        setLeftBlack();

    }

    protected void sigin() {
        APIManager.startRequest(mUserService.signin(), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // Reloads the status from the server rather than updating the screen locally.
                initData();
            }

        });

    }
}
