/*
 * Builds a credit card home screen: a list whose header holds a banner, four category buttons and
 * a card grid. initData sets up both adapters, sizes the header, and calls lazyLoad, which sends
 * two loadCreditCardData requests once the fragment is visible, its views exist and no data has
 * loaded. Replies arrive in handleMessage. With what 1, arg1 0 fills the grid and banner links,
 * arg1 1 fills the list, and arg1 2 opens the jump screen for selectedCard. With what 2, it shows
 * a failure toast and clears dataLoaded. Click listeners send a statistics request and open list,
 * guide, login or loan screens; a card tap needs a user id and stores the tapped card in
 * selectedCard before asking for its jump data.
 */
package com.iot.glb.ui.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.CreditCardHeaderAdapter;
import com.iot.glb.adapter.HomeCreditCardAdapter;
import com.iot.glb.base.BaseTitleFragment;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.mine.loan.MineLoanActivity;
import com.iot.glb.utils.AppUtil;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.StatisticsCode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信用卡专区
 */
public class CreditCardHomeFragment extends BaseTitleFragment {
	// 第一请求码
	public final int firstRequestCode = 1;
	// 第二请求码
	public final int secondRequestCode = 2;
	// Banner和顶部的列表
	private ListView homeListView;
	/**
	 * Inflated apart from rootView and added as the list header in initData, so every list
	 * position is one above its adapter index.
	 */
	private LinearLayout headerView;
	private GridView headerGrid;
	private ImageView bannerImage;

	// 四个分类按钮
	private LinearLayout gaoEquxianLayout, creditNewLayout, wanggouLayout,
			sangwuLayout;
	private ImageView iconImage;
	private TextView firstTextView, secondTextView;

	// 适配器
	HomeCreditCardAdapter homeAdapter;
	CreditCardHeaderAdapter headerAdapter;

	/**
	 * Set by the arg1 0 reply before its success check and cleared on what 2; lazyLoad sends
	 * nothing while it is true.
	 */
	private boolean dataLoaded;
	/**
	 * Filled from the "jumpurl" key of the header reply; the banner only opens the guide screen
	 * when this is non-empty.
	 */
	String jumpUrl;
	/**
	 * Filled from the "glurl" and "bkurl" keys of the header reply.
	 */
	private String guideUrl, bankUrl;

	/**
	 * Set at the end of initData, so lazyLoad sends no request before the adapters and header
	 * views exist.
	 */
	private boolean viewCreated = false;
	/**
	 * Written by both card click listeners before the jump request and read when the arg1 2 reply
	 * arrives, so a second tap before that reply changes which card is opened.
	 */
	CreditCard selectedCard;

	public CreditCardHomeFragment() {
	}

	public static CreditCardHomeFragment newInstance() {
		return new CreditCardHomeFragment();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.activity_creditcard_home, null);
		homeListView = (ListView) rootView.findViewById(R.id.home_creditcrard);

		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.headerview_creditcard, null);
		headerGrid = (GridView) headerView.findViewById(R.id.creditcard_grid);
		bannerImage = (ImageView) headerView
				.findViewById(R.id.creditcard_banner);
		// The four kind buttons have no id in com.calvovo.jielema.R, so com.iot.glb.R names them.
		wanggouLayout = (LinearLayout) headerView.findViewById(com.iot.glb.R.id.creditcard_wanggou);
		sangwuLayout = (LinearLayout) headerView.findViewById(com.iot.glb.R.id.creditcard_shangwu);
		creditNewLayout = (LinearLayout) headerView.findViewById(com.iot.glb.R.id.creditcard_new);
		gaoEquxianLayout = (LinearLayout) headerView.findViewById(com.iot.glb.R.id.creditcard_gaoequxian);

		super.initView(inflater);
		return rootView;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		titleText.setText("信用卡专区");
		titleLeft.setVisibility(View.GONE);
		titleRight.setVisibility(View.VISIBLE);
		titleRight.setText("查询");
		// The header is added before setAdapter, which older Android versions require for ListView
		// headers.
		homeListView.addHeaderView(headerView);
		// Both adapters start with null items; replaceItems fills them when the replies arrive.
		homeAdapter = new HomeCreditCardAdapter(null, context,
				R.layout.item_home_creditcard, ImageLoaderUtil.getInstance()
						.getLargeImageUtils(context));
		homeListView.setAdapter(homeAdapter);

		headerAdapter = new CreditCardHeaderAdapter(null, context,
				R.layout.item_creditcard_header_item, ImageLoaderUtil
						.getInstance().getLargeImageUtils(context));
		headerGrid.setAdapter(headerAdapter);
		initBannerLayout();
		viewCreated = true;

		// Called here as well because the fragment may have become visible before viewCreated was
		// true.
		lazyLoad();
	}

	@Override
	protected void handleMessage(Message msg) {
		// Runs for every message, whatever its what and arg1. The inner cases match the last
		// argument of the HttpRequestUtils calls: 0 header, 1 list, 2 jump. Other codes, such as 9
		// from the statistics calls, only close the dialog.
		dismissLoadingDialog();
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			switch (msg.arg1) {
			case 0:
				dataLoaded = true;
				BaseResultList headerResult = (BaseResultList) msg.obj;
				if (isSuccess(headerResult)) {
					// Items are replaced only for a non-empty row list, so an empty reply keeps
					// the cards shown before.
					if (headerResult != null
							&& headerResult.getResultList().getRows() != null
							&& headerResult.getResultList().getRows().size() > 0) {
						ArrayList<CreditCard> headCards = (ArrayList<CreditCard>) headerResult
								.getResultList().getRows();
						// 更新头部适配器数据
						headerAdapter.replaceItems(headCards);
					}
					if (headerResult.getResult() != null) {
						// Each key is optional; a missing key leaves the earlier field value in
						// place.
						HashMap urls = (HashMap) headerResult.getResult();
						if (urls.containsKey("glurl")) {
							guideUrl = (String) urls.get("glurl");
						}
						if (urls.containsKey("bkurl")) {
							bankUrl = (String) urls.get("bkurl");
						}
						if (urls.containsKey("imageurl")) {
							String imageUrl = (String) urls.get("imageurl");
							// An empty image link leaves the banner unchanged.
							if (!TextUtils.isEmpty(imageUrl)) {
								ImageLoaderUtil.getInstance()
										.getLargeImageUtils(context)
										.display(bannerImage, imageUrl);
							}
						}
						// 跳转的链接地址
						if (urls.containsKey("jumpurl")) {
							jumpUrl = (String) urls.get("jumpurl");
						}
					}
				}
				break;
			case 1:
				BaseResultList listResult = (BaseResultList) msg.obj;
				if (isSuccess(listResult)) {
					// Same rule as the grid: only a non-empty row list replaces the list items.
					if (listResult != null
							&& listResult.getResultList().getRows() != null
							&& listResult.getResultList().getRows().size() > 0) {
						ArrayList<CreditCard> latestCards = (ArrayList<CreditCard>) listResult
								.getResultList().getRows();
						homeAdapter.replaceItems(latestCards);
					}
				}
				break;
			case 2:
				BaseResult baseResult = (BaseResult) msg.obj;
				if (isSuccess(baseResult)) {
					Bundle b = new Bundle();
					// 从Result去得到id的值
					HashMap map = (HashMap) baseResult.getResult();
					if (map.containsKey("id")) {
						selectedCard.setRemark((String) map.get("id"));
					}
					b.putSerializable("creditcard", selectedCard);
					openActivity(CreditCardJumpActivity.class, b);
				}
				break;
			}
			break;
		case 2:
			showToast("加载失败");
			// Clearing the flag lets the next lazyLoad call send both requests again.
			dataLoaded = false;
			break;
		default:
			break;
		}
	}

	@Override
	protected void lazyLoad() {
		// For example, visible, viewCreated true and dataLoaded false shows one dialog and sends
		// two requests: "0" answered with arg1 0 and "6" with arg1 1. Because handleMessage
		// dismisses on any message, the dialog closes at the first reply.
		if (isVisibleToUser && viewCreated && !dataLoaded) {
			showLoadingDialog();
			HttpRequestUtils
					.loadCreditCardData("0", context, handler, tag, 0);
			HttpRequestUtils
					.loadCreditCardData("6", context, handler, tag, 1);
		}
	}

	@Override
	protected void initListener() {
		bannerImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到链接地址
				HttpRequestUtils.loadStaticsParamsData(
						StatisticsCode.CreditLab.getNo(), context, handler,
						tag, 9);
				if (!TextUtils.isEmpty(jumpUrl)) {
					Bundle bundle = new Bundle();
					bundle.putString("url", jumpUrl);
					bundle.putString("category", "3");
					openActivity(CreditGuideActivity.class, bundle);
				}
			}
		});

		wanggouLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(
						StatisticsCode.Wanggou.getNo(), context, handler,
						tag, 9);
				// Each category button passes its category as a String: wanggou "2", shangwu "3",
				// new "4", gaoequxian "5".
				Bundle b = new Bundle();
				b.putString("category", "2");
				openActivity(CreditCardListActivity.class, b);
			}
		});
		sangwuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(
						StatisticsCode.Sangwu.getNo(), context, handler,
						tag, 9);
				Bundle bundle = new Bundle();
				bundle.putString("category", "3");
				openActivity(CreditCardListActivity.class, bundle);
			}
		});

		creditNewLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(
						StatisticsCode.CreditNew.getNo(), context, handler,
						tag, 9);
				Bundle b = new Bundle();
				b.putString("category", "4");
				openActivity(CreditCardListActivity.class, b);
			}
		});

		gaoEquxianLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequestUtils.loadStaticsParamsData(
						StatisticsCode.GaoEquxian.getNo(), context, handler,
						tag, 9);
				Bundle b = new Bundle();
				b.putString("category", "5");
				openActivity(CreditCardListActivity.class, b);
			}
		});

		// 推荐列表
		homeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Without a stored user id, the tap opens login with login_from "3" instead of
				// requesting the card.
				String userId = UserInfoPref.getInstance().getUserId();
				if (TextUtils.isEmpty(userId)) {
					Bundle bundle = new Bundle();
					bundle.putString("login_from", "3");
					openActivity(LoginActivity.class, bundle);
				} else {
					// 位置0是列表头
					if (position < 1 || homeAdapter.getCount() == 0) {
						return;
					}
					selectedCard = (CreditCard) homeAdapter
							.getItem(position - 1);
					if (selectedCard != null) {
						showLoadingDialog();
						HttpRequestUtils
								.loadJumpCreditCarddData(selectedCard.getId(),
										StatisticsCode.CreditCardSugguest
												.getNo(), context, handler,
										tag, 2);
					}
				}
			}
		});
		// 顶部的GridView
		headerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String userId = UserInfoPref.getInstance().getUserId();
				if (TextUtils.isEmpty(userId)) {
					Bundle bundle = new Bundle();
					bundle.putString("login_from", "3");
					openActivity(LoginActivity.class, bundle);
				} else {
					// The grid has no header, so its position is the adapter index as it stands.
					selectedCard = (CreditCard) headerAdapter.getItem(position);
					if (selectedCard != null) {
						showLoadingDialog();
						HttpRequestUtils.loadJumpCreditCarddData(
								selectedCard.getId(), StatisticsCode.BankList
										.getNo(), context, handler, tag, 2);
					}
				}
			}
		});
		titleRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到查询页面
				String userId = UserInfoPref.getInstance().getUserId();
				if (TextUtils.isEmpty(userId)) {
					Intent i = new Intent(context, LoginActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("login_from", "3");
					i.putExtras(bundle);
					// Unlike the card taps, login here is opened for a result with
					// firstRequestCode 1.
					startActivityForResult(i, firstRequestCode);
				} else {
					Bundle bundle = new Bundle();
					// This screen gets category as an int, while the card list screens get it as a
					// String. It is MineLoanActivity's tab index: 1 is the card applications.
					bundle.putInt("category", 1);
					openActivity(MineLoanActivity.class, bundle);
				}
			}
		});
	}

	/** 分类按钮和Banner布局调整 */
	private void initBannerLayout() {
		LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) wanggouLayout
				.getLayoutParams();
		// Half the screen width after removing one pixel; for a width of 1080 this gives (1080 -
		// 1) / 2 = 539. All four buttons share this same params object.
		headerLayoutParams.width = (AppUtil.getScreenSize(context)[0] - 1) / 2;
		wanggouLayout.setLayoutParams(headerLayoutParams);
		sangwuLayout.setLayoutParams(headerLayoutParams);
		creditNewLayout.setLayoutParams(headerLayoutParams);
		gaoEquxianLayout.setLayoutParams(headerLayoutParams);

		// 调整bannerLayout
		LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) bannerImage
				.getLayoutParams();
		bannerLayoutParams.width = AppUtil.getScreenSize(context)[0];
		// Keeps the banner at a 640 by 160 ratio; for a width of 1080 the height is 1080 * 160 /
		// 640 = 270.
		bannerLayoutParams.height = bannerLayoutParams.width * 160 / 640;
		bannerImage.setLayoutParams(bannerLayoutParams);
	}

}
