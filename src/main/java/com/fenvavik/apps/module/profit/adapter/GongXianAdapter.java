/*
 * Shows a ranking of income contributors under one header row. Position 0 is always the header, so
 * the rows are shifted by one against items: position n shows items.get(n - 1) and rank n.
 * setHeaderData stores the month and total and redraws only row 0. Each row shows the nickname,
 * the avatar and the contributed amount converted from cents to yuan. Tapping a row opens
 * GongXianDetaliListActivity.
 */
package com.fenvavik.apps.module.profit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.profit.activity.GongXianDetaliListActivity;
import com.fenvavik.apps.shared.basic.BaseAdapter;
import com.fenvavik.apps.shared.bean.CommonExtra;
import com.fenvavik.apps.shared.bean.Profit;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class GongXianAdapter extends BaseAdapter<Profit, RecyclerView.ViewHolder> {
	private CommonExtra mExtras;

	public GongXianAdapter(Context context) {
		super(context);

		hasHeader = true;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type 0 comes only from position 0, as getItemViewType returns it.
		if (viewType == 0) {
			return new HeaderViewHolder(layoutInflater.inflate(R.layout.common_header_layout, parent, false));
		}

		return new ViewHolder(layoutInflater.inflate(R.layout.item_sale_money, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (position == 0) {
			HeaderViewHolder vh = (HeaderViewHolder) holder;
			vh.setData(mExtras);
			return;
		}

		ViewHolder vh = (ViewHolder) holder;
		// For example position 1 binds items.get(0) and shows rank "1".
		vh.setProfit(items.get(position - 1), position);
	}

	public void setHeaderData(CommonExtra extras) {
		mExtras = extras;
		// Only row 0 is rebound; the contributor rows stay as they are.
		notifyItemChanged(0);
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	protected class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.leftProfit)
		protected TextView mLeftProfitTv;
		@BindView(R.id.totalProfit)
		protected TextView mTotalProfitTv;
		@BindView(R.id.title)
		protected TextView mTvTitle;
		@BindView(R.id.tips)
		protected TextView mTvTips;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setData(CommonExtra extras) {
			// The default texts are set before the null check, so the header is filled even
			// without extras. In that case the total text keeps whatever it held before. The left
			// profit view is hidden on every bind.
			mTvTitle.setText("您的收入总数为");
			mLeftProfitTv.setVisibility(View.GONE);
			mTvTips.setText("直属收入贡献排名");

			if (extras == null) {
				return;
			}

			// With extras the title gains the month as a prefix, and the total shows
			// profitSumMoney converted from cents to yuan.
			mTvTitle.setText(String.format("%s您的收入总数为", extras.month));
			mTotalProfitTv.setText(String.valueOf(MoneyUtil.centToYuanStrNoZero(extras.profitSumMoney)));
		}
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.position)
		protected TextView mTvPosition;
		@BindView(R.id.name)
		protected TextView mTvName;
		@BindView(R.id.merchant)
		protected TextView mTvVipType;
		@BindView(R.id.salesAmount)
		protected TextView mTvMoney;
		@BindView(R.id.ivAvatar)
		protected SimpleDraweeView mIvAvatar;
		@BindView(R.id.ivArrow)
		protected ImageView mIvArrow;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);

			// The arrow is shown on every contributor row, since each row opens a detail screen.
			mIvArrow.setVisibility(View.VISIBLE);
		}

		protected void setProfit(Profit item, int position) {
			mTvPosition.setText("" + (position));

			mTvName.setText(item.nickName);
			FrescoUtil.setImage(mIvAvatar, item.headImage);
			mTvMoney.setText(Html.fromHtml(String.format("贡献收入：<font color=\"#E60013\">%s</font> ", MoneyUtil.centToYuanStrNoZero(item.money))));

			// A new listener is set on each bind. The intent carries no data from the row, so
			// every row opens the same detail screen.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, GongXianDetaliListActivity.class);
					context.startActivity(intent);
				}
			});
		}

	}
}
