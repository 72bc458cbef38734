/*
 * Lists the credit cards of one category under a header image and starts the jump page for a
 * tapped card. The category from the intent sets the titles and the statistics number, and one
 * request fills both the list and the header. Tapping a card needs a logged-in user and first
 * sends a jump report. Only when that report succeeds is the card, tagged with the returned id,
 * passed to CreditCardJumpActivity.
 */
package com.iot.glb.ui.creditcard;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.adapter.HomeCreditCardAdapter;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.utils.AppUtil;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.StatisticsCode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 信用卡列表
 */
public class CreditCardListActivity extends BaseTitleActivity {
	private ListView listView;
	HomeCreditCardAdapter adapter;
	private String category;
	private LinearLayout headerView;
	private ImageView headerImage;
	private TextView headerTitle;
	/**
	 * Set on each list tap and read when the jump report returns, so it always means the last card
	 * tapped.
	 */
	CreditCard selectedCard;
	/**
	 * Chosen by applyCategory and sent with each jump report; it stays null for category 1, for
	 * unknown values or when no category is given.
	 */
	String statisticsNo;
	/**
	 * Filled from the list reply; until then, tapping the header only sends the statistics call.
	 */
	String jumpUrl;
	public final int firstCode = 1;
	public final int secondCode = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditcard_list);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpDatas() {
		// The category is optional; without it the request goes out with a null category and the
		// titles stay as laid out.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle && bundle.containsKey("category")) {
			category = bundle.getString("category");
			applyCategory(category);
		}
		showLoadingDialog();
		HttpRequestUtils.loadCreditCardData(category, context, mUiHandler, tag, 0);
		// The header is added before setAdapter, as older ListView versions require; it shifts
		// every card's position by one, which the click listener undoes.
		listView.addHeaderView(headerView);
		adapter = new HomeCreditCardAdapter(null, context, R.layout.item_home_creditcard,
				ImageLoaderUtil.getInstance().getLargeImageUtils(context));
		listView.setAdapter(adapter);
	}

	@Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		case firstCode:
			switch (msg.arg1) {
			case 0:
				BaseResultList baseResult = (BaseResultList) msg.obj;
				if (isSuccessList(baseResult)) {
					// Rows are swapped in only when non-empty, so an empty reply keeps the cards
					// already shown.
					if (null != baseResult && null != baseResult.getResultList().getRows() && baseResult.getResultList().getRows().size() > 0) {
						ArrayList<CreditCard> cards = (ArrayList<CreditCard>) baseResult.getResultList().getRows();
						adapter.replaceItems(cards);
					}
					// The result is read as a map whose imageurl key sets the header image and
					// whose jumpurl key is the header's link.
					if(null != baseResult.getResult()){
						HashMap<String, String> urls = (HashMap<String, String>) baseResult.getResult();
						if(urls.containsKey("imageurl")){
							String headerUrl = urls.get("imageurl");// 头部地址链接
							if(!TextUtils.isEmpty(headerUrl)){
								ImageLoaderUtil.getInstance().getLargeImageUtils(context).display(headerImage, headerUrl);
							}
						}
						if(urls.containsKey("jumpurl")){
							jumpUrl = urls.get("jumpurl");// 跳转地址
						}
					}
				}
				break;
			case 1:// 信用卡跳转数据上报
				BaseResult jumpResult = (BaseResult) msg.obj;
				if (isSuccess(jumpResult)) {
					Bundle bundle = new Bundle();
					// The id returned by the jump report is stored as the card's remark; the jump
					// page later sends it back with its time report.
					HashMap<String, String> result = (HashMap<String, String>) jumpResult.getResult();
					if(result.containsKey("id")){
						selectedCard.setRemark(result.get("id"));
					}
					
					bundle.putSerializable("creditcard", selectedCard);
					startActivity(CreditCardJumpActivity.class, bundle);
				}
				break;
			}
			break;
		case secondCode:
			showToastShort("加载失败");
			break;
		}
	}

	@Override
	protected void setListenner() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header, so tapping the first card gives 1 and reads adapter
				// item 0.
				if(position>=1){
					// An empty user id means no login; the login screen opens with login_from 3
					// and no report is sent.
					if (TextUtils.isEmpty(UserInfoPref.getInstance().getUserId())) {
						Bundle bundle = new Bundle();
						bundle.putString("login_from", "3");
						startActivity(LoginActivity.class, bundle);
					} else {
						selectedCard = (CreditCard) adapter.getItem(position-1);
						if(null != selectedCard){
							showLoadingDialog();
							HttpRequestUtils.loadJumpCreditCarddData(selectedCard.getId(), statisticsNo, context, mUiHandler, tag, firstCode);
						}
					}
				}
			}
		});
		headerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The statistics call goes out on every header tap, even when there is no jump url
				// to open.
				HttpRequestUtils.loadStaticsParamsData(StatisticsCode.CreditLab.getNo(), context, mUiHandler, tag, 9);
				if(!TextUtils.isEmpty(jumpUrl)){
					Bundle bundle = new Bundle();
					bundle.putString("url", jumpUrl);
					bundle.putString("category", "3");
					startActivity(CreditGuideActivity.class, bundle);
				}
			}
		});
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		listView = (ListView) findViewById(R.id.home_creditcrard);
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.headerview_creditlist, null);
		headerImage = (ImageView) headerView.findViewById(R.id.home_creditcrard_image);
		headerTitle = (TextView) headerView.findViewById(R.id.home_creditcrard_title);
		adjustHeaderImageSize();
	}
	
	// 根据category设置 标题
	private void applyCategory(String category){
		// Writes to headerTitle, so setUpViews must run before setUpDatas, as onCreate orders
		// them; an unknown value leaves both titles and statisticsNo unchanged.
		switch (category) {
		case "1":// 学生专属
			mTitle.setText("学生专属");
			headerTitle.setText("学生专属精选");
			break;
		case "2":// 网购剁手党
			mTitle.setText("网购剁手党");
			headerTitle.setText("网购剁手党精选");
			statisticsNo = StatisticsCode.Wanggou.getNo();
			break;
		case "3":// 商务旅游
			mTitle.setText("商务旅游");
			headerTitle.setText("商务旅游精选");
			statisticsNo = StatisticsCode.Sangwu.getNo();
			break;
		case "4":// 新手办卡
			mTitle.setText("新手办卡");
			headerTitle.setText("新手办卡精选");
			statisticsNo = StatisticsCode.CreditNew.getNo();
			break;
		case "5":// 高额取现
			mTitle.setText("高额取现");
			headerTitle.setText("高额取现精选");
			statisticsNo = StatisticsCode.GaoEquxian.getNo();
			break;
		}
	}
	
	private void adjustHeaderImageSize() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerImage.getLayoutParams();
		// Full screen width at a 640:240 ratio, e.g. a 1080-pixel-wide screen gives a height of
		// 405.
		lp.width = AppUtil.getScreenSize(context)[0];
		lp.height = (lp.width * 240) / 640;
		headerImage.setLayoutParams(lp);
	}
}
