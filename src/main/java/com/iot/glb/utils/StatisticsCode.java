/*
 * Maps each clickable place of the app to a fixed three-digit statistics code, 101 to 139 in
 * declaration order. The code is kept as a string so it can be sent and stored as is. Callers pick
 * a constant and read its code with getNo; nothing here parses codes or looks them up the other
 * way.
 */
package com.iot.glb.utils;

/**
 * Statistics codes of the clickable places (modules) in the app. A code is sent as
 * config_data_id of the Statics call and kept as the "module" of a loan application.
 */
public enum StatisticsCode {
	/** 底部菜单：贷款 */
	loanmenu("101"),
	/** 底部菜单：我的 */
	MineMenu("102"),
	/** 首页标签 */
	HomeLab("103"),
	/** 首页热门贷款 */
	HotLoan("104"),
	/** 首页信用卡 */
	HomeCreditCard("105"),
	/** 攻略 */
	Gongnue("106"),
	/** 极速贷 */
	SpeedLoan("107"),
	/** 为我推荐 */
	Weiwotuijian("108"),
	/** 极速信用贷 */
	jisuxingyongdai("109"),
	/** 信用卡贷款 */
	CreditCardLoan("110"),
	/** 能贷多少 */
	HowMany("111"),
	/** 房贷计算器 */
	HouseCaculate("112"),
	/** 工薪计算器 */
	GongxinCaculate("113"),
	/** 贷款搜索 */
	LoanSearch("114"),
	/** 快速贷款 */
	QulilkLoan("115"),
	/** 热门快速贷款 */
	HotQuilkLoan("116"),
	/** 学生贷款 */
	StudentLoan("117"),
	/** 申请 */
	Apply("118"),
	/** 其他方式申请 */
	ApplyOther("119"),
	/** 电话申请 */
	ApplyPhone("120"),
	/** 我的贷款 */
	MineLoan("121"),
	/** 浏览记录 */
	Browse("122"),
	/** 个人信息 */
	PersonMessage("123"),
	/** 我的消息 */
	MineMessage("124"),
	/** 设置 */
	Setting("125"),
	/** 进度查询 */
	JinduSearch("126"),
	/** 还款 */
	Repay("127"),
	/** 加急 */
	Jiaji("128"),
	/** 留言 */
	Liuyan("129"),
	/** 去还款 */
	GoRepay("130"),
	/** 帮助中心 */
	HelpCenter("131"),
	/** 信用卡推荐列表 */
	CreditCardSugguest("132"),
	/** 发卡银行 */
	BankList("133"),
	/** 信用卡横幅 */
	CreditLab("134"),
	/** 新手办卡 */
	CreditNew("135"),
	/** 高额取现 */
	GaoEquxian("136"),
	/** 商务旅游 */
	Sangwu("137"),
	/** 网购剁手党 */
	Wanggou("138"),
	/** 信用卡去还款 */
	GoRepayCredit("139");

	/**
	 * Set once per constant, and no two constants share a code, so the server can tell places
	 * apart by this value alone.
	 */
	private final String no;

	private StatisticsCode(String no) {
		this.no = no;
	}

	/**
	 * @return the statistics code as sent to the server
	 */
	public String getNo() {
		return no;
	}
}
