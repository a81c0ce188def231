/*
 * Lists the member's coupons in either browse mode or pick mode. In pick mode the "products" map
 * of skuId to amount becomes a CalcOrderCouponListBody, and the server returns the coupons usable
 * for those items. Both modes fill mCoupons from one shared listener. The adapter adds a "不使用优惠券"
 * row at the top in pick mode and reports every tap to onCouponClick. That method returns the
 * choice as an activity result in pick mode, or opens the coupon's detail in browse mode.
 */
package com.fenvavik.apps.module.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.body.CalcOrderCouponListBody;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.EventUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The member's coupons. With action "select_coupon" it lists the coupons usable for "products"
 * (skuId to amount) and returns the tapped one as "coupon"; the first row, "不使用优惠券", returns
 * none. Otherwise a tap goes to where the coupon can be used.
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Replaced as a whole on each load; the adapter reads it with offset() added to every
     * position.
     */
    private final List<Coupon> mCoupons = new ArrayList<>();
    private boolean mIsSelect;
    /**
     * The coupon the caller already chose, sent in the "coupon" extra. It is only used to put a
     * tick on the row with the same couponId.
     */
    private Coupon mSelected;
    private TextView mNoDataTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // Pick mode only when the action is exactly "select_coupon"; a missing or different action
        // gives browse mode.
        mIsSelect = "select_coupon".equals(getIntent().getStringExtra("action"));
        mSelected = (Coupon) getIntent().getSerializableExtra("coupon");
        setTitle(mIsSelect ? "选择优惠券" : "我的优惠券");
        setLeftBlack();
        mNoDataTv = (TextView) findViewById(R.id.noDataLabel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter is declared lower in the class, but field initializers run when the object is
        // constructed, so it already exists when onCreate runs.
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @SuppressWarnings("unchecked")
    private void loadData() {
        ICouponService service = ServiceManager.getInstance().createService(ICouponService.class);
        BaseRequestListener<List<Coupon>> listener = new BaseRequestListener<List<Coupon>>(this) {
            @Override
            public void onSuccess(List<Coupon> result) {
                mCoupons.clear();
                // A null result is treated as an empty list, which shows the no-data label.
                if (result != null) {
                    mCoupons.addAll(result);
                }
                // In pick mode the empty label shows alongside the "不使用优惠券" row, because the
                // adapter still reports that one row.
                mNoDataTv.setVisibility(mCoupons.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        };
        if (mIsSelect) {
            CalcOrderCouponListBody body = new CalcOrderCouponListBody();
            body.products = new ArrayList<>();
            // A missing "products" extra sends a body with an empty product list instead of
            // failing.
            Map<String, Integer> products = (Map<String, Integer>) getIntent().getSerializableExtra("products");
            if (products != null) {
                for (Map.Entry<String, Integer> entry : products.entrySet()) {
                    body.products.add(new SkuAmount(entry.getKey(), entry.getValue()));
                }
            }
            // Both requests use the same listener, so the display code is shared between the two
            // modes.
            APIManager.startRequest(service.getOrderCouponList(body), listener);
        } else {
            APIManager.startRequest(service.getMyCouponList(), listener);
        }
    }

    private void onCouponClick(Coupon coupon) {
        if (!mIsSelect) {
            EventUtil.viewCouponDetail(this, coupon);
            return;
        }
        // The top row passes a null coupon, so the caller gets RESULT_OK with a null "coupon"
        // extra, meaning no coupon.
        Intent data = new Intent();
        data.putExtra("coupon", coupon);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 1 in pick mode for the extra top row, 0 in browse mode. onBindViewHolder and getItemCount
     * must both use it so that positions line up.
     */
    private int offset() {
        return mIsSelect ? 1 : 0;
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            // Example in pick mode with three coupons: four rows; position 0 is the null "no
            // coupon" row and position 2 shows mCoupons.get(1).
            final Coupon coupon = position < offset() ? null : mCoupons.get(position - offset());
            if (coupon == null) {
                row.setText("不使用优惠券");
            } else {
                // Matched by couponId, not by object identity, because the selected coupon arrived
                // through the intent as a separate object. A null id on either side never matches.
                boolean selected = mSelected != null && coupon.couponId != null && coupon.couponId.equals(mSelected.couponId);
                row.setText(String.format("%s%s  %s", selected ? "✓ " : "", MoneyUtil.centToYuan¥StrNoZero(coupon.cost), coupon.title));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponClick(coupon);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Example: three coupons give 4 rows in pick mode and 3 in browse mode.
            return mCoupons.size() + offset();
        }
    };
}
