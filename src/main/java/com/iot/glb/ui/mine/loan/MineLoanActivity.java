/*
 * Shows two tabs over a ViewPager that holds MineLoanBigFragment at page 0 and
 * MineCreditCardFragment at page 1. Tab clicks, swipes and an optional "category" extra all go
 * through selectTab. selectTab keeps exactly one tab selected to match the current page.
 */
package com.iot.glb.ui.mine.loan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.AppCenterViewPagerAdapter;
import com.iot.glb.base.BaseTitleActivity;

import java.util.ArrayList;

public class MineLoanActivity extends BaseTitleActivity {

	ViewPager viewPager;
	private AppCenterViewPagerAdapter pagerAdapter;
	private TextView bigTab, cardTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_loan2);

		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("我的申请");
		// The first tab starts selected to match the pager's default page 0, unless a category
		// extra changes both below.
		bigTab.setSelected(true);

		viewPager.setOffscreenPageLimit(0);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new MineLoanBigFragment());
		fragments.add(new MineCreditCardFragment());

		pagerAdapter = new AppCenterViewPagerAdapter(getSupportFragmentManager());
		pagerAdapter.setFragments(fragments);
		viewPager.setAdapter(pagerAdapter);

		Bundle bundle = getIntent().getExtras();
		if ((bundle != null) && (bundle.containsKey("category"))) {
			// The extra is used directly as a page index, so only 0 and 1 change the selected tab.
			int categoryId = bundle.getInt("category");
			selectTab(categoryId);
			viewPager.setCurrentItem(categoryId);
		}

	}

	@Override
	protected void setListenner() {
		bigTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(0);
				viewPager.setCurrentItem(0);
			}
		});

		cardTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
				viewPager.setCurrentItem(1);
			}
		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the tabs in step with swipes. A tab click also sets the page, so selectTab
				// then runs again here with the same position.
				selectTab(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		bigTab = (TextView) findViewById(R.id.mine_big);
		cardTab = (TextView) findViewById(R.id.mine_card);
		viewPager = (ViewPager) findViewById(R.id.person_viewpager);
	}

	/**
	 * Any position other than 0 or 1 leaves both tabs unchanged.
	 */
	final void selectTab(int position) {
		switch (position) {
		case 0:
			bigTab.setSelected(true);
			cardTab.setSelected(false);
			break;
		case 1:
			bigTab.setSelected(false);
			cardTab.setSelected(true);
			break;
		}
	}
}
