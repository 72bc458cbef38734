/*
 * Shows the first-launch guide: a ViewPager with one page per guide image plus a trailing blank
 * page. Reaching the blank page by swiping, or tapping the start image on the last guide page,
 * opens MainActivity and closes this screen. onCreate must build the pages before setting
 * listeners, since setListenner uses the startImage found while building them.
 */
package com.iot.glb.ui.loading;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.MyGuideViewPagerAdapter;
import com.iot.glb.base.BaseActivity;
import com.iot.glb.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{

    private ViewPager viewPager;
    private int[] guideImages={R.drawable.loading01, R.drawable.loading02, R.drawable.loading03};
    private ImageView startImage;
    List<View> pageViews = new ArrayList<View>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_main);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
		setUpGuidePages();
	}

	public void setUpGuidePages(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_guide_item, null);
		// After the loop, view holds the last image's page, so the start image shows only there;
		// the inflate above is replaced on the first pass.
		for(int img:guideImages){
			view = inflater.inflate(R.layout.activity_guide_item, null);
			view.setBackgroundResource(img);
			pageViews.add(view);
		}
		startImage=(ImageView) view.findViewById(R.id.startServer);
		startImage.setVisibility(View.VISIBLE);
		// The blank page sits at index guideImages.length, which is 3 with three images, so pages
		// run from 0 to 3.
		View blankPage = inflater.inflate(R.layout.activity_guide_item, null);
		pageViews.add(blankPage);
		MyGuideViewPagerAdapter adapter = new MyGuideViewPagerAdapter(pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}

	
	@Override
	protected void setUpDatas() {
		
	}

	@Override
	protected void setListenner() {
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				 // Only the blank page matches, so swiping past the last image leaves the guide.
				 if(position==guideImages.length){
					 startActivitywithnoBundle(MainActivity.class);
					 finish();
				 }
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		startImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivitywithnoBundle(MainActivity.class);
				finish();
			}
		});
	}

}
