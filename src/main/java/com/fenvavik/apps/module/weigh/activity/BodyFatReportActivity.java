/*
 * Shows one health report built from the BodyInfoExtra passed in the intent. A header holds the
 * score, weight, a body-type label, the date and a comment, and a three-column grid holds the
 * measurement cards. initData turns each metric into a FatReport of label, formatted value, colour
 * and description, in a fixed order, and hands the list to FatReportAdapter. getBimStr maps
 * fatLevel to the header label. Without the extra the screen shows an error toast and closes
 * before any view is set up.
 */
package com.fenvavik.apps.module.weigh.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.weigh.adapter.FatReportAdapter;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.FatReport;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康报告
 * */
public class BodyFatReportActivity extends BaseActivity {

	private BodyInfoExtra mBodyInfoExtra;

	RecyclerView mRecyclerView;
	TextView mTvScore;
	TextView mTvWeight;
	TextView mTvBmi;
	TextView mTvDate;
	TextView mTvComment;

	private FatReportAdapter mAdapter = new FatReportAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_fat_report);
		ButterKnife.bind(this);
		mBodyInfoExtra = (BodyInfoExtra) getIntent().getSerializableExtra("BodyInfoExtra");
		// The return is needed because finish() does not end onCreate; without it, initView and
		// initData would run against the null record.
		if (mBodyInfoExtra == null) {
			ToastUtil.error("数据出错，请重新测量");
			finish();
			return;
		}
		initView();
		initData();
	}

	private void initData() {
		// Every numeric value on this screen, header and cards alike, goes through
		// MoneyUtil.getFourFiveStr, so they share one display format.
		mTvScore.setText(MoneyUtil.getFourFiveStr(mBodyInfoExtra.score));
		mTvWeight.setText(MoneyUtil.getFourFiveStr(mBodyInfoExtra.weight));
		mTvBmi.setText(getBimStr());
		mTvDate.setText(mBodyInfoExtra.createDate);
		mTvComment.setText(mBodyInfoExtra.comment);
		// The order cards are added is the order they appear in the grid, left to right and three
		// per row, so the first three cards added form the top row.
		List<FatReport> data = new ArrayList<>();
		FatReport bmi = new FatReport();
		bmi.key = "BMI";
		bmi.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.bmi);
		bmi.color = mBodyInfoExtra.bmiColour;
		bmi.desc = mBodyInfoExtra.bmiDesc;
		data.add(bmi);
		FatReport bfr = new FatReport();
		bfr.key = "体脂率/%";
		bfr.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.bfr);
		bfr.color = mBodyInfoExtra.bfrColour;
		bfr.desc = mBodyInfoExtra.bfrDesc;
		data.add(bfr);
		FatReport rom = new FatReport();
		rom.key = "肌肉率/%";
		rom.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.rom);
		rom.color = mBodyInfoExtra.romColour;
		rom.desc = mBodyInfoExtra.romDesc;
		data.add(rom);
		FatReport vwc = new FatReport();
		vwc.key = "水含量/kg";
		vwc.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.vwc);
		vwc.color = mBodyInfoExtra.vwcColour;
		vwc.desc = mBodyInfoExtra.vwcDesc;
		data.add(vwc);
		FatReport bm = new FatReport();
		bm.key = "骨量/kg";
		bm.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.bm);
		bm.color = mBodyInfoExtra.bmColour;
		bm.desc = mBodyInfoExtra.bmDesc;
		data.add(bm);
		FatReport bmr = new FatReport();
		bmr.key = "基础代谢/kcal";
		bmr.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.bmr);
		bmr.color = mBodyInfoExtra.bmrColour;
		bmr.desc = mBodyInfoExtra.bmrDesc;
		data.add(bmr);
		FatReport pp = new FatReport();
		pp.key = "蛋白率/%";
		pp.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.pp);
		pp.color = mBodyInfoExtra.ppColour;
		pp.desc = mBodyInfoExtra.ppDesc;
		data.add(pp);
		FatReport physicalAge = new FatReport();
		physicalAge.key = "身体年龄";
		physicalAge.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.physicalAge);
		physicalAge.color = mBodyInfoExtra.physicalAgeColour;
		physicalAge.desc = mBodyInfoExtra.physicalAgeDesc;
		data.add(physicalAge);
		FatReport uvi = new FatReport();
		uvi.key = "内脏脂肪率/%";
		uvi.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.uvi);
		uvi.color = mBodyInfoExtra.uviColour;
		uvi.desc = mBodyInfoExtra.uviDesc;
		data.add(uvi);
		FatReport sfr = new FatReport();
		sfr.key = "皮下脂肪率/%";
		sfr.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.sfr);
		sfr.color = mBodyInfoExtra.sfrColour;
		sfr.desc = mBodyInfoExtra.sfrDesc;
		data.add(sfr);
		// standardWeight, weightControl and weightWithoutFat are the only cards built with no
		// colour or description, so those two fields stay unset for them.
		FatReport standardWeight = new FatReport();
		standardWeight.key = "标准体重/kg";
		standardWeight.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.standardWeight);
		data.add(standardWeight);
		FatReport weightControl = new FatReport();
		weightControl.key = "体重控制量/kg";
		weightControl.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.weightControl);
		data.add(weightControl);
		FatReport fatMass = new FatReport();
		fatMass.key = "脂肪量/kg";
		fatMass.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.fatMass);
		fatMass.color = mBodyInfoExtra.fatMassColour;
		fatMass.desc = mBodyInfoExtra.fatMassDesc;
		data.add(fatMass);
		FatReport weightWithoutFat = new FatReport();
		weightWithoutFat.key = "去脂体重/kg";
		weightWithoutFat.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.weightWithoutFat);
		data.add(weightWithoutFat);
		FatReport muscleMass = new FatReport();
		muscleMass.key = "肌肉量/kg";
		muscleMass.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.muscleMass);
		muscleMass.color = mBodyInfoExtra.muscleMassColour;
		muscleMass.desc = mBodyInfoExtra.muscleMassDesc;
		data.add(muscleMass);
		FatReport proteinMass = new FatReport();
		proteinMass.key = "蛋白量/kg";
		proteinMass.value = MoneyUtil.getFourFiveStr(mBodyInfoExtra.proteinMass);
		proteinMass.color = mBodyInfoExtra.proteinMassColour;
		proteinMass.desc = mBodyInfoExtra.proteinMassDesc;
		data.add(proteinMass);
		mAdapter.setNewData(data);
	}

	private String getBimStr(){
		// fatLevel values 1 to 5 each select a label; any other value, including 0 or a negative,
		// falls through to the same label that 1 gets.
		switch (mBodyInfoExtra.fatLevel) {
			case 1:
				return "标准";
			case 2:
				return "偏瘦";
			case 3:
				return "偏重";
			case 4:
				return "体重不足";
			case 5:
				return "超重";
		}

		return "标准";
	}
	private void initView() {
		setLeftBlack();
		setTitle("健康报告");
		// Three columns; the 16 cards built in initData fill five full rows and leave one card
		// alone on the sixth.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerView.setAdapter(mAdapter);
	}
}
