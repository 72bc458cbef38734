/*
 * Runs the home screen: a side menu with the user's name and phone and four shortcuts, plus a main
 * list whose header holds an auto-scrolling image pager and loan, credit-card and credit-query
 * buttons. onCreate calls setUpViews, setUpDatas and setListenner in that order, binds
 * MessageService, registers the message and exit receivers, and requests the pager images (and the
 * gift bag when a token is stored). Each HttpRequestUtils call gets mUiHandler, and
 * handleUiMessage handles the replies by arg1. It updates fields such as products, mergedItems and
 * userBorrower, and opens detail screens for the item the listeners last stored in currentImage,
 * selectedProduct or selectedCreditCard. onDestroy releases the binding and both receivers.
 */
package com.iot.glb.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.image.loader.ImageCacheLoader;
import com.iot.glb.R;
import com.iot.glb.adapter.HomeLoanAdapter;
import com.iot.glb.adapter.ItemAdapter;
import com.iot.glb.adapter.MenuAdapter;
import com.iot.glb.base.BaseActivity;
import com.iot.glb.base.CreditApplication;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.bean.HomeImage;
import com.iot.glb.bean.HomeLoanText;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.bean.Product;
import com.iot.glb.bean.ResultList;
import com.iot.glb.bean.UserBorrower;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;
import com.iot.glb.ui.creditcard.CreditCardJumpActivity;
import com.iot.glb.ui.loan.speed.LittleLoanDetailActivity;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;
import com.iot.glb.ui.loan.speed.SpeedLoanDetailActivity;
import com.iot.glb.ui.login.LoginActivity;
import com.iot.glb.ui.mine.AboutUsActivity;
import com.iot.glb.ui.mine.MineCreditCardActivity;
import com.iot.glb.ui.mine.MineLoanSearchActivity;
import com.iot.glb.ui.mine.SuggestionActivity;
import com.iot.glb.ui.service.MessageService;
import com.iot.glb.ui.zhima.ZhimaActivity;
import com.iot.glb.util.ChannelEnum;
import com.iot.glb.utils.GsonUtils;
import com.iot.glb.util.LocationService;
import com.iot.glb.widght.AutoScrollViewPager;
import com.iot.glb.widght.ChoiceDialog;
import com.iot.glb.widght.FlowIndicator;
import com.iot.glb.widght.SlidingMenu;
import com.umeng.update.UmengUpdateAgent;

import info.ralrovan.personalcreditreportengine.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Action that MessageReceiver listens for in onCreate; its "has_message" extra drives the red
	 * dot.
	 */
	public static final String MESSAGE_ACTION = "com.iot.glb.message";
	/**
	 * Action that ExitReceiver listens for; on it the menu closes and the shown name and phone are
	 * cleared.
	 */
	public static final String EXIT_ACTION = "com.iot.glb.exit_message";
	/** 侧滑菜单 */
	SlidingMenu slidingMenu;
	/** 侧滑菜单布局 */
	private LinearLayout menuLayout;
	/** 侧滑菜单列表 */
	private ListView menuListView;
	/** 侧滑菜单头 */
	private LinearLayout menuHeaderView;
	/** 侧滑菜单项 */
	MyFunctionItem[] menuItems;
	/** 侧滑菜单数据填充 */
	private MenuAdapter menuAdapter;
	/** 用户名 */
	private TextView userNameView;
	/** 用户手机号 */
	private TextView userPhoneView;
	/** 用户头像 */
	private ImageView userHeadImage;
	/** 退出登录 */
	private TextView exitButton;

	/** 列表头布局 */
	private LinearLayout headerView;

	/** 左上角按钮 */
	private ImageView backButton;
	/** 头部界面红点 */
	private ImageView redDotImage;
	/** 头部界面右按钮，目前是消息按钮 */
	private ImageView rightButton;

	/** 主列表 */
	ListView homeListView;

	/** 主列表头 滚动图 */
	AutoScrollViewPager autoViewPager;
	/** 滚动图指示器 */
	private FlowIndicator indicator;

	/** 主列表适配器 */
	HomeLoanAdapter homeAdapter;

	/** 消息接受广播 */
	private MessageReceiver messageReceiver;
	/**
	 * Registered in onCreate and unregistered in onDestroy, alongside messageReceiver.
	 */
	private ExitReceiver exitReceiver;

	/** 列表头部贷款按钮 */
	TextView loanButton;
	/** 列表头部信用卡按钮 */
	TextView creditCardButton;
	/** 列表头部信用查询按钮 */
	TextView creditQueryButton;

	public final int TYPE_LOAN = 1;
	public final int TYPE_CARD = 2;
	public final int TYPE_SPEED = 3;
	/** 用户信息 */
	UserBorrower userBorrower;
	/** 是否更新 */
	boolean isUpdating = false;

	protected int pageSize = 30;// 一页请求数据数量
	private Timer autoTimer;

	/**
	 * Pager source list with one padding copy at each end, so it holds the server images plus two;
	 * only setUpDatas fills it differently, with a single placeholder.
	 */
	private ArrayList<HomeImage> homeImages = new ArrayList<HomeImage>();
	/*** 最近一次点击的图片对应的产品 */
	HomeImage currentImage;
	/*** 选中的信用卡对象 */
	CreditCard selectedCreditCard;

	/*** 选中的产品对象 */
	Product selectedProduct;
	/*** 贷款产品列表对象 */
	ResultList<Product> products;
	/*** 信用卡产品列表对象 */
	private ResultList<CreditCard> creditCards;
	/** 登录请求码 */
	static final int LOGIN_REQUEST_CODE = 1;
	/**
	 * Loan rows gathered from reply 4; new pages are appended, never cleared here.
	 */
	List<Product> loanProducts = new ArrayList<Product>();
	/**
	 * Credit-card rows gathered from reply 5; like loanProducts it only grows.
	 */
	List<CreditCard> creditCardList = new ArrayList<CreditCard>();
	/**
	 * The list actually handed to homeAdapter: reply 4 appends loan rows to it, reply 5 clears it
	 * and refills it with credit cards only.
	 */
	List<Object> mergedItems = new ArrayList<Object>();
	List<String> tags = new ArrayList<String>();
	// 消息服务连接
	private ServiceConnection serviceConnection = new MessageServiceConnection(
			this);

	private List<HomeLoanText> loanTexts = new ArrayList<HomeLoanText>();
	private ItemAdapter itemAdapterHelper;

	/** 退出连点时间 */
	private long lastBackPressTime;

	private int pendingIndex;
	View homeView;
	private ImageCacheLoader imageLoader;

	int currentPosition = 0;
	int initialPage = 1;
	/**
	 * Index of the last real image inside homeImages, which sits just before the trailing pad.
	 */
	int lastImageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Order matters: setUpDatas and setListenner both dereference the views that setUpViews
		// looks up, so swapping them would throw a NullPointerException.
		setUpViews();
		setUpDatas();
		setListenner();

		Intent service = new Intent(this, MessageService.class);
		// Bound with BIND_AUTO_CREATE so the service is created if needed; the matching
		// unbindService is in onDestroy.
		bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);

		messageReceiver = new MessageReceiver();
		registerReceiver(messageReceiver, new IntentFilter(MESSAGE_ACTION));
		exitReceiver = new ExitReceiver();
		registerReceiver(exitReceiver, new IntentFilter(EXIT_ACTION));

		// 友盟升级检查
		UmengUpdateAgent.c(false);
		UmengUpdateAgent.c(this);
		showLoadingDialog();
		HttpRequestUtils.loadImageData(context, mUiHandler, tag);// 滚动图
		// The gift-bag request needs a logged-in user, so it is sent only when a token is stored;
		// its reply comes back as case 10.
		if (!TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
			HttpRequestUtils.loadGiftBagParamsData(context, mUiHandler, tag, 10);
		}
	}

	@Override
	protected void handleUiMessage(Message msg) {
		// Every reply, success or failure, first dismisses the loading dialog opened before the
		// request.
		hideLoadingDialog();
		super.handleUiMessage(msg);
		// what 1 carries a successful reply whose arg1 tells which request it was; arg1 values
		// match the trailing numbers passed to HttpRequestUtils here, such as 0 for person data, 4
		// for product search and 10 for the gift bag. what 2 is a failure.
		switch (msg.what) {
		case 1:
			// Codes with no case here, such as 9 from the statistics requests in onClick, are
			// silently ignored.
			switch (msg.arg1) {
			case 0: {
				@SuppressWarnings("unchecked")
				BaseResult<UserBorrower> result = (BaseResult<UserBorrower>) msg.obj;
				// New profile data is shown at once and also written to preferences as JSON, which
				// is where setUpDatas reads it back on the next launch.
				if (isSuccess(result) && result.getResult() != null) {
					this.userBorrower = result.getResult();
					if (userBorrower != null) {
						refreshUserInfo();
						UserInfoPref.getInstance().saveUserInfo(
								GsonUtils.getInstance().getGson().toJson(userBorrower));
					}
				}
				break;
			}
			case 2: {
				@SuppressWarnings("unchecked")
				BaseResultList<String, HomeImage> imageReply = (BaseResultList<String, HomeImage>) msg.obj;
				if (isSuccessList(imageReply)) {
					ResultList<HomeImage> images = imageReply.getResultList();
					if (images != null && images.getRows() != null
							&& images.getRows().size() > 0) {
						// The reply's rows are cast to ArrayList, so the server list must come
						// back as that concrete type.
						ArrayList<HomeImage> list = (ArrayList<HomeImage>) images.getRows();
						// 首尾补位，用于循环滚动
						homeImages.clear();
						// Loop padding: for server images [A, B, C] the list becomes [C, A, B, C,
						// A], so swiping past either end lands on a copy of the image on the other
						// side.
						homeImages.add(list.get(list.size() - 1));
						homeImages.addAll(list);
						homeImages.add(list.get(0));
						// For the example above, size 5 gives lastImageIndex 3, the real C.
						lastImageIndex = homeImages.size() - 2;
						autoViewPager.setImages(homeImages, 1);
						// The indicator counts only the real images, 3 in the example, not the two
						// pads.
						indicator.setCount(homeImages.size() - 2);
						// Starts on page 1, the first real image, without animation; page 0 is the
						// leading pad.
						autoViewPager.setCurrentItem(1, false);
					}
				}
			}
				break;
			case 3: {
				@SuppressWarnings("unchecked")
				BaseResult<HashMap<String, String>> result = (BaseResult<HashMap<String, String>>) msg.obj;
				if (isSuccess(result) && result != null
						&& result.getResult() != null) {
					// The server hands back a click record id that is attached to the product
					// being opened.
					String id = result.getResult().get("id");

					// 首页滚动图点击链接产品
					if (currentImage != null && currentImage.getId() != null) {
						// The two branches split on the clicked image's bak value: when it is
						// non-empty it is used as the company of a jump product; otherwise the
						// image's product id is opened in the detail screen.
						if (id != null) {
							if (!TextUtils.isEmpty(currentImage.getBak())) {
								Product product = new Product();
								product.setCompany(currentImage.getBak());
								product.setImageclickid(id);
								product.setId(currentImage.getId());
								Bundle bundle = new Bundle();
								bundle.putParcelable("product", product);
								bundle.putString("category", "3");
								startActivity(LittleLoanJumpActivity.class,
										bundle);
							} else {
								// Detail screen for a linked product, prefilled with 2000 as the
								// amount and 12 as the term; product_id "0" is passed as in the
								// other detail jumps.
								Product product = new Product();
								Bundle bundle = new Bundle();
								product.setId(currentImage.getProductid());
								product.setImageclickid(id);
								product.setDefaultmoney("2000");
								bundle.putParcelable("product", product);
								bundle.putString("loan_money", "2000");
								bundle.putString("loan_limit", "12");
								bundle.putString("product_id", "0");
								startActivity(LittleLoanDetailActivity.class,
										bundle);
							}
						}
					} else {
						// 滚动图未关联产品时的默认跳转
						Product product = new Product();
						product.setCompany("http://m.loanpartner.example/express?from=sem21&utm_source=jlm&utm_medium=cpa&utm_campaign=sem21");
						// Reached when no image was recorded or it has no id; the product is built
						// from fixed values, and the click id is still attached.
						product.setImageclickid(id);
						product.setPhone("400-000-0000");
						Bundle bundle = new Bundle();
						bundle.putParcelable("product", product);
						bundle.putString("category", "3");
						startActivity(LittleLoanJumpActivity.class, bundle);
					}

				}
			}
				break;
			case 4: {
				@SuppressWarnings("unchecked")
				BaseResultList<String, Product> productReply = (BaseResultList<String, Product>) msg.obj;
				if (isSuccessList(productReply)) {
					// products is kept as a field so later requests can be given it again, as
					// setUpDatas does with loadProductSearch.
					this.products = productReply.getResultList();
					if (products.getRows() != null
							&& products.getRows().size() > 0) {
						// New rows are appended to both lists, so a repeated reply 4 would add the
						// same rows again unless the server returns a fresh page.
						loanProducts.addAll(products.getRows());
						mergedItems.addAll(loanProducts);
						homeAdapter.setItems(mergedItems);
						if (products != null && !products.hasNaxt()
								&& homeListView.getFooterViewsCount() != 0) {
						}
					}
				}
			}
				break;
			case 5: {
				@SuppressWarnings("unchecked")
				BaseResultList<String, CreditCard> cardReply = (BaseResultList<String, CreditCard>) msg.obj;
				if (isSuccessList(cardReply)) {
					this.creditCards = cardReply.getResultList();
					if (creditCards.getRows() != null
							&& creditCards.getRows().size() > 0) {
						creditCardList.addAll(creditCards.getRows());
						// Unlike reply 4, this replaces everything the adapter showed, so after a
						// card reply the list holds cards only.
						mergedItems.clear();
						mergedItems.addAll(creditCardList);
						homeAdapter.setItems(mergedItems);
						if (products != null && !products.hasNaxt()) {
						}
					}
				}
			}
				break;
			case 6: {
				@SuppressWarnings("unchecked")
				BaseResult<HashMap<String, String>> cardJump = (BaseResult<HashMap<String, String>>) msg.obj;
				// selectedCreditCard must already have been set by a list click before this reply
				// arrives; it is sent on as a Serializable extra.
				if (isSuccess(cardJump)) {
					Bundle bundle = new Bundle();
					HashMap<String, String> resultMap = cardJump.getResult();
					// The returned record id is stored in the card's remark field so the jump
					// screen can refer to that click record.
					if (resultMap.containsKey("id")) {
						selectedCreditCard.setRemark(resultMap.get("id"));// 服务器返回记录ID
					}
					bundle.putSerializable("creditcard", selectedCreditCard);
					startActivity(CreditCardJumpActivity.class, bundle);
				}
			}
				break;
			case 7:
				@SuppressWarnings("unchecked")
				BaseResult<HashMap<String, String>> productJump = (BaseResult<HashMap<String, String>>) msg.obj;
				// Reply to a loan-item click: the click record id is attached to selectedProduct
				// before opening a detail screen.
				if (isSuccess(productJump) && productJump != null
						&& productJump.getResult() != null) {

					String id = productJump.getResult().get("id");
					// Guards against a reply arriving after no product was chosen; in that case
					// neither detail screen opens.
					if(selectedProduct!=null){
					selectedProduct.setImageclickid(id);
					}
					// 跳转
					if (selectedProduct != null
							&& TextUtils.isEmpty(selectedProduct.getTemplet())) {
						// 小额贷：非模版产品
						if (selectedProduct != null) {
							Bundle bundle = new Bundle();
							bundle.putParcelable("product", selectedProduct);
							bundle.putString("loan_money", "");
							bundle.putString("loan_limit", "");
							bundle.putString("product_id", "0");
							startActivity(LittleLoanDetailActivity.class,bundle);
						} else {
							showToastShort("产品为空");
						}
					} else {
						if (selectedProduct != null) {
							// Products with a non-empty templet go to SpeedLoanDetailActivity with
							// empty amount and term, while the branch above sends products without
							// one to LittleLoanDetailActivity.
							Bundle bundle = new Bundle();
							bundle.putParcelable("product", selectedProduct);
							bundle.putString("loan_money", "");
							bundle.putString("loan_limit", "");
							bundle.putString("product_id", "0");
							startActivity(SpeedLoanDetailActivity.class,bundle);
						} else {
							showToastShort("产品为空");
						}
					}
				}
				break;
			case 10: {
				@SuppressWarnings("unchecked")
				BaseResult<HashMap<String, String>> result = (BaseResult<HashMap<String, String>>) msg.obj;
				// The dialog is shown only when the map carries a "center" text; "submit" and
				// "quit" supply the button labels, and the whole map is passed to the listener.
				if (isSuccess(result)) {
					HashMap<String, String> map = result.getResult();
					if (map != null && map.containsKey("center")) {
						ChoiceDialog dialog = new ChoiceDialog(context);
						// show() is called before the texts are set, so the content is filled into
						// a dialog that is already on screen.
						dialog.show();
						dialog.setContent(map.get("center"));
						dialog.setSubmitText(map.get("submit"));
						dialog.setQuitText(map.get("quit"));
						dialog.setOnDialogListener(new GiftBagDialogListener(this, dialog, map));
					}
				}

			}

				break;
			}
			break;
		// Any failed request ends here with a short toast, whichever request it was.
		case 2:
			showToastShort("加载失败");
			break;
		}
	}

	class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 根据是否有新消息显示红点
			String msgStr = intent.getStringExtra("has_message");
			// An empty extra or "0" means no new messages; any other value, such as "3", shows the
			// dot. The flag is saved so onResume can keep the dot hidden after a restart.
			if (!TextUtils.isEmpty(msgStr) && !"0".equals(msgStr)) {
				redDotImage.setVisibility(View.VISIBLE);
				UserInfoPref.getInstance().setHasMessage(true);
			} else {
				redDotImage.setVisibility(View.GONE);
				UserInfoPref.getInstance().setHasMessage(false);
			}
		}

	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void setUpDatas() {
		// Fills the views found in setUpViews: title buttons, both list adapters, a placeholder
		// pager image, the cached user, location and the first product page. It must run after
		// setUpViews.
		backButton.setBackgroundResource(R.drawable.btn_mine_selector);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.btn_message_selector);

		loanButton.setSelected(true);

		// tags gets one fixed entry here and is not read elsewhere on this screen.
		tags.add("测试");

		menuItems = buildMenuItems();
		menuAdapter = new MenuAdapter(context, menuItems);
		// Header views are added before setAdapter, which older ListView versions require.
		menuListView.addHeaderView(menuHeaderView);
		menuListView.setAdapter(menuAdapter);

		imageLoader = AppConfig.getInstance().getImageLoader(context);
		homeAdapter = new HomeLoanAdapter(null, context,
				R.layout.item_home_little_loan, imageLoader, this);
		homeListView.addHeaderView(headerView);
		homeListView.setAdapter(homeAdapter);

		// 滚动图
		homeImages.add(new HomeImage());
		autoViewPager.setImages(homeImages, 1);
		autoViewPager.setCurrentItem(0);
		indicator.setCount(homeImages.size());

		// Restores the last profile saved by reply 0; if nothing is stored, userBorrower stays
		// null and the menu header keeps its layout defaults.
		String json = UserInfoPref.getInstance().getUserInfo();
		userBorrower = GsonUtils.getInstance().getGson()
				.fromJson(json, UserBorrower.class);
		if (userBorrower != null) {
			refreshUserInfo();
		}

		CreditApplication myApplication = CreditApplication.getInstance();
		// Location is requested only when no cached BDLocation exists under "BAI_DU_LOCATION",
		// either because the key is missing or because it maps to null.
		if (myApplication.hasValue("BAI_DU_LOCATION")) {
			BDLocation location = (BDLocation) CreditApplication.getInstance().getValue("BAI_DU_LOCATION");
			if (location == null) {
				LocationService locationService = new LocationService();
				locationService.startLocation();
			}
		} else {
			LocationService locationService = new LocationService();
			locationService.startLocation();
		}

		showLoadingDialog();
		// First page of products (pageSize 30) passes the products field, which is still null at
		// this point; the reply arrives as case 4.
		HttpRequestUtils.loadProductSearch("0", "", "", "", "", products,
				homeListView, pageSize, null, context, mUiHandler, tag,
				4);
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setListenner() {
		// Each listener receives this activity so it can reach the fields and request methods it
		// needs; they are created once per onCreate.
		backButton.setOnClickListener(new BackClickListener(this));
		rightButton.setOnClickListener(new MessageClickListener(this));
		autoViewPager.setOnPageChangeListener(new PageChangeListener(this));
		menuListView.setOnItemClickListener(new MenuItemClickListener(this));

		homeView.setOnClickListener(new HomeViewClickListener(this));

		slidingMenu.setOpenListenner(new MenuOpenListener(this));
		autoViewPager.setOnClick(new ImageClickListener(this));
		loanButton.setOnClickListener(new LoanClickListener(this));
		creditCardButton
				.setOnClickListener(new CreditCardClickListener(this));
		creditQueryButton
				.setOnClickListener(new CreditQueryClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));
		homeListView
				.setOnItemClickListener(new LoanItemClickListener(this));
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void setUpViews() {
		slidingMenu = (SlidingMenu) findViewById(R.id.id_menu);
		menuLayout = (LinearLayout) findViewById(R.id.home_mennu);
		menuListView = (ListView) menuLayout.findViewById(R.id.mine_list);
		exitButton = (TextView) menuLayout.findViewById(R.id.mine_exit);

		// Inflated with no parent and attached later as the menu list header in setUpDatas.
		menuHeaderView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.header_mine, null);
		userNameView = (TextView) menuHeaderView
				.findViewById(R.id.mine_info_name);
		userPhoneView = (TextView) menuHeaderView
				.findViewById(R.id.mine_info_phone);
		userHeadImage = (ImageView) menuHeaderView
				.findViewById(R.id.mine_info_head_img);

		// The same header layout also holds sections this screen hides right below.
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.headerview_home_list, null);
		autoViewPager = (AutoScrollViewPager) headerView
				.findViewById(R.id.home_auto_viewpager);
		indicator = (FlowIndicator) headerView
				.findViewById(R.id.home_head_indicator);
		// MainFragment's parts of the shared header, which this screen does not fill.
		headerView.findViewById(R.id.creditcard_grid).setVisibility(View.GONE);
		headerView.findViewById(R.id.switch_linear).setVisibility(View.GONE);
		headerView.findViewById(R.id.home_head_guide).setVisibility(View.GONE);

		backButton = (ImageView) findViewById(R.id.back_button);
		homeListView = (ListView) findViewById(R.id.home_listView);
		// 顶部右侧图标
		redDotImage = (ImageView) findViewById(R.id.right_red_button);
		rightButton = (ImageView) findViewById(R.id.right_button);

		loanButton = (TextView) headerView.findViewById(R.id.home_loan);
		creditCardButton = (TextView) headerView
				.findViewById(R.id.home_creditcard);
		creditQueryButton = (TextView) headerView
				.findViewById(R.id.home_xinyongchaxun);

		homeView = findViewById(R.id.home_view);
	}

	/**
	 * 侧滑菜单项
	 */
	private MyFunctionItem[] buildMenuItems() {

		return new MyFunctionItem[] {
				new MyFunctionItem("贷款进度查询",
						com.iot.glb.R.drawable.my_icon_application,
						MineLoanSearchActivity.class),
				new MyFunctionItem("信用卡进度查询",
						com.iot.glb.R.drawable.my_icon_card,
						MineCreditCardActivity.class),
				new MyFunctionItem("关于我们",
						com.iot.glb.R.drawable.my_icon_aboutus,
						AboutUsActivity.class),
				new MyFunctionItem("意见反馈",
						com.iot.glb.R.drawable.my_icon_feedback,
						SuggestionActivity.class) };
	}

	/**
	 * Handles the two credit-query tiles; both follow the same pattern with a different channel
	 * number.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_xinyong1:

			// The statistics request is sent before the login check, so the tap is counted even
			// when the user is sent to login.
			HttpRequestUtils.loadStaticsParamsData(
					ChannelEnum.Yanghang.getNo(), context, mUiHandler, tag,  9);
			if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
				Bundle bundle = new Bundle();
				// login_from "3" tells LoginActivity the login was started from a credit-query
				// tile.
				bundle.putString("login_from", "3");
				startActivity(LoginActivity.class, bundle);
			} else {
				y.a().a(context, "", -1,
						new CreditCheckCallback(this));
			}
			break;
		case R.id.home_xinyong2:

			HttpRequestUtils.loadStaticsParamsData(
					ChannelEnum.Zhima.getNo(), context, mUiHandler, tag, 9);
			if (TextUtils.isEmpty(UserInfoPref.getInstance().getToken())) {
				Bundle bundle = new Bundle();
				bundle.putString("login_from", "3");
				startActivity(LoginActivity.class, bundle);
			} else {
				startActivitywithnoBundle(ZhimaActivity.class);
			}

			break;
		}
	}

	/**
	 * 登录返回后重新获取用户资料
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the login screen started with LOGIN_REQUEST_CODE reloads
		// the profile; its reply is case 0, which refreshes the menu header.
		if (requestCode==LOGIN_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				showLoadingDialog();
				//获取资料
				HttpRequestUtils.loadPersonData(context, mUiHandler, tag,
						0);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases exactly what onCreate bound and registered; leaving any of them out would leak
		// the activity.
		unbindService(serviceConnection);
		unregisterReceiver(messageReceiver);
		unregisterReceiver(exitReceiver);
	}

	/**
	 * 更新用户信息
	 */
	private void refreshUserInfo() {
		// Requires userBorrower to be non-null; callers check this first. An empty name hides its
		// view entirely, while the phone text is always set.
		if (TextUtils.isEmpty(userBorrower.getName())) {
			userNameView.setVisibility(View.GONE);
		} else {
			userNameView.setVisibility(View.VISIBLE);
			userNameView.setText(userBorrower.getName());
		}
		userPhoneView.setText(userBorrower.getMobile());
	}

	/**
	 * 双击退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open side menu, and that press does not count toward exiting.
			if (slidingMenu.isOpen()) {
				slidingMenu.closeMenu();
			} else if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				showToastShort("再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				Intent exit = new Intent();
				exit.setAction("com.example.scoolmate.exit");
				sendBroadcast(exit);

				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This only hides the dot; showing it is left to MessageReceiver.
		if (!UserInfoPref.getInstance().hasMessage()) {
			redDotImage.setVisibility(View.GONE);
		}
		// 个人资料需要刷新时重新请求
		if (CreditApplication.getInstance().hasValue("mine_need_update")) {
			// The flag is reset to false right after the request, so each time it is set to true
			// causes exactly one reload.
			if ((Boolean) CreditApplication.getInstance().getValue("mine_need_update")) {
				showLoadingDialog();
				HttpRequestUtils.loadPersonData(context, mUiHandler, tag, 0);
				CreditApplication.getInstance().putValue("mine_need_update", Boolean.valueOf(false));
			}
		}
	}

	/**
	 * 滚动图指示器指向
	 * 
	 * @param position
	 */
	final void moveIndicator(int position) {
		// Page 0 is the leading pad, so page n maps to indicator n-1. The pads, which the pager
		// leaves for the image they repeat, are ignored.
		if (position >= 1 && position <= homeImages.size() - 2)
			indicator.setSeletion(position - 1);
	}

	class ExitReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Clears the shown profile texts but leaves userBorrower and the saved preference as
			// they are.
			slidingMenu.closeMenu();
			userNameView.setText("");
			userPhoneView.setText("");
		}
		
	}
	
}
