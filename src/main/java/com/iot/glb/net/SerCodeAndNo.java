/*
 * Gives each server call the fixed service number that getBasicRequestData sends as serviceNo,
 * 1001 to 1038 in declaration order. LoanFilter (1017) and loanfilter (1018) are separate
 * constants that differ only in case. The server tells calls apart by these strings alone, so they
 * must not change, while the constant names may.
 */
package com.iot.glb.net;

/**
 * Service numbers of the server calls. Every request goes to the same address; the number sent
 * in the serviceNo form field picks the call.
 */
public enum SerCodeAndNo {
	/** 登录（手机号+验证码） */
	VerifyMessage("1001"),
	/** 发送验证码 */
	ValidateCode("1002"),
	/** 查询个人信息 */
	SearchUserMessage("1003"),
	/** 修改个人信息 */
	ModifyUserMessage("1004"),
	/** 注销登录 */
	ExitUser("1005"),
	/** 意见反馈 */
	FeedBack("1006"),
	/** 征信：姓名和身份证 */
	Zhengxin("1007"),
	/** 默认参数 */
	Dynamic("1008"),
	/** 点击统计 */
	Statics("1009"),
	/** 首页广告图点击 */
	ClickPic("1010"),
	/** 跳转机构（产品点击） */
	ProductTime("1011"),
	/** 首页滚动图 */
	SearchHomePic("1012"),
	/** 首页顶部文字 */
	HomeUpdate("1013"),
	/** 首页推荐产品 */
	HomeProduct("1014"),
	/** 查询产品列表 */
	SearchProduct("1015"),
	/** 产品详情 */
	SearchProductDetail("1016"),
	/** 按条件筛选贷款产品（分页） */
	LoanFilter("1017"),
	/** 按筛选对象查询产品 */
	loanfilter("1018"),
	/** 筛选条件 */
	ShowFilter("1019"),
	/** 按发卡机构推荐产品 */
	SugguesProduct("1020"),
	/** 机构的金额和期限 */
	SearchMoneyAndTime("1021"),
	/** 还款方式 */
	RepayShow("1022"),
	/** 申请贷款 */
	Apply("1023"),
	/** 查询订单 */
	SearchOrder("1024"),
	/** 我的贷款列表 */
	SearchLoanList("1025"),
	/** 贷款详情 */
	SearchLoanDetail("1026"),
	/** 删除订单 */
	DeleteOrder("1027"),
	/** 催单 */
	ChuiOrder("1028"),
	/** 贷款反馈 */
	LoanFeedBack("1029"),
	/** 还款 */
	RepaySet("1030"),
	/** 浏览记录 */
	Browse("1031"),
	/** 信用卡列表 */
	SearchHomeCredit("1032"),
	/** 信用卡申请跳转 */
	JumpCreditCard("1033"),
	/** 信用卡申请页面 */
	ExitCreditCard("1034"),
	/** 信用卡办卡进度 */
	SearchCreditCardOrder("1035"),
	/** 福利二维码 */
	GiftBag("1036"),
	/** 消息列表 */
	QueryUnReadMessage("1037"),
	/** 消息设为已读 */
	UpdatePromptToRead("1038");

	/**
	 * Kept as text since it goes straight into a form field.
	 */
	private final String no;

	private SerCodeAndNo(String no) {
		this.no = no;
	}

	/**
	 * @return the service number sent as serviceNo
	 */
	public String getNo() {
		// Callers send this rather than name() or ordinal(), so reordering or renaming constants
		// does not change what is sent.
		return no;
	}
}
