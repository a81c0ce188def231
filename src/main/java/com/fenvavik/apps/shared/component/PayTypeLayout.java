package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.PayTypeModel;
import com.fenvavik.apps.shared.bean.ProfitData;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of pay types offered for an order (payConfig/getPayTypeList), one row each; tapping a
 * row selects it. The balance row shows the account's available balance (IBalanceService.get).
 * Pay type codes: 2/13 Alipay, 3 balance, 4 WeChat web, 5 Alipay web, 6/9/17 WeChat, 18 upload a
 * payment receipt.
 */
public class PayTypeLayout extends LinearLayout {

    /**
     * appType sent to payConfig/getPayTypeList for this Android app.
     */
    private static final int APP_TYPE = 1;
    private static final int PAY_TYPE_BALANCE = 3;

    private final List<PayTypeModel> mPayTypes = new ArrayList<>();
    private int mSelectType = -1;
    private long mBalance;
    private String mLoadedKey;
    private boolean mBalanceLoaded;

    public PayTypeLayout(Context context) {
        this(context, null);
    }

    public PayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Called again each time the order total changes; the pay types are only reloaded when the
     * other arguments change.
     */
    public void initData(long total, String type, String orderCode, Integer isGroupProduct, Integer productType) {
        String key = type + "|" + orderCode + "|" + isGroupProduct + "|" + productType;
        if (!key.equals(mLoadedKey)) {
            mLoadedKey = key;
            IUserService service = ServiceManager.getInstance().createService(IUserService.class);
            APIManager.startRequest(service.getPayTypes(APP_TYPE, type, orderCode, isGroupProduct, productType),
                    new BaseRequestListener<List<PayTypeModel>>(getContext()) {
                        @Override
                        public void onSuccess(List<PayTypeModel> result) {
                            mPayTypes.clear();
                            if (result != null) {
                                mPayTypes.addAll(result);
                            }
                            render();
                        }
                    });
        }
        if (!mBalanceLoaded) {
            mBalanceLoaded = true;
            APIManager.startRequest(ServiceManager.getInstance().createService(IBalanceService.class).get(),
                    new BaseRequestListener<ProfitData>(getContext()) {
                        @Override
                        public void onSuccess(ProfitData result) {
                            mBalance = result == null ? 0 : result.availableMoney;
                            render();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A missing balance only shows as 0; paying by balance is then refused.
                        }
                    });
        }
        render();
    }

    public void setSelectPayType(int payType) {
        mSelectType = payType;
        render();
    }

    /**
     * The chosen pay type code, or -1 when none is chosen.
     */
    public int getSelectType() {
        return mSelectType;
    }

    /**
     * Available balance in cents.
     */
    public long getBalance() {
        return mBalance;
    }

    private void render() {
        removeAllViews();
        int pad = ConvertUtil.dip2px(15);
        for (final PayTypeModel model : mPayTypes) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            String text = model.name;
            if (model.payType == PAY_TYPE_BALANCE) {
                text = String.format("%s（可用 %s）", model.name, ConvertUtil.centToCurrency(getContext(), mBalance));
            }
            boolean selected = model.payType == mSelectType;
            row.setText((selected ? "● " : "○ ") + text);
            row.setSelected(selected);
            row.setTextColor(getResources().getColor(selected ? R.color.red : R.color.text_black));
            row.setTag(model.payType);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPayType(model.payType);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
