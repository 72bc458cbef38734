/*
 * Shows the progress of one loan application. setUpDatas fills the fields from the passed LoanList
 * and requests its detail, and handleUiMessage updates the state and explanation from the reply.
 * onCreate runs setUpViews before setUpDatas because setUpDatas writes into the views found there.
 */
package com.iot.glb.ui.mine.loan;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.LoanDetail;
import com.iot.glb.bean.LoanList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.utils.ImageLoaderUtil;

/**
 * 进度查询: one loan application (the LoanList of the "loan_list" extra) and how far it has got.
 * The amount, term and time come with the application; the state and the lender's explanation
 * are read from its detail (SearchLoanDetail).
 */
public class ScheduleActivity extends BaseTitleActivity {
	private ImageView loanImage;
	private TextView nameText;
	private TextView moneyText;
	private TextView termText;
	private TextView timeText;
	private TextView statusText;
	private TextView noticeText;
	/**
	 * The application from the starting intent; its id keys the detail request.
	 */
	LoanList loanList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditloan_detail);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		loanImage = (ImageView) findViewById(R.id.creditloan_detail_image);
		nameText = (TextView) findViewById(R.id.item_credit_name);
		moneyText = (TextView) findViewById(R.id.item_credit_money);
		termText = (TextView) findViewById(R.id.item_credit_limitTime);
		timeText = (TextView) findViewById(R.id.item_credit_time);
		statusText = (TextView) findViewById(R.id.item_credit_status);
		noticeText = (TextView) findViewById(R.id.notice);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("进度查询");
		// The intent must carry extras with a LoanList under "loan_list"; every later line reads
		// from it.
		loanList = (LoanList) getIntent().getExtras().getSerializable("loan_list");

		ImageLoaderUtil.getInstance().getLargeImageUtils(context).displayImage(loanImage, loanList.getImagepath());
		nameText.setText(loanList.getLoanpurpose());
		// Big loans (target "2") are counted in 万, daily products (ratetype "2") in days.
		moneyText.setText(loanList.getLoanamount() + ("2".equals(loanList.getTarget()) ? "万" : "元"));
		termText.setText(loanList.getLoanlong() + ("2".equals(loanList.getRatetype()) ? "天" : "个月"));
		timeText.setText(loanList.getCreatetime());
		// This text shows until the detail reply arrives, and stays if the reply fails or carries
		// an unlisted state.
		statusText.setText("已提交申请");

		showLoadingDialog();
		HttpRequestUtils.loadLoanDetailData(loanList.getId(), context, mUiHandler, tag);
	}

	@Override
	protected void setListenner() {
	}

	@Override
	protected void handleUiMessage(Message msg) {
		// The loading dialog is closed for every reply, success or not.
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		// 1 is a loaded detail and 2 a failed load. A reply that is not a success leaves the
		// screen as it was filled from the extra.
		case 1:
			BaseResult result = (BaseResult) msg.obj;
			if (isSuccess(result) && result.getResult() != null) {
				LoanDetail detail = (LoanDetail) result.getResult();
				// userbstate "2" under review, "4" not passed, "6" paid out; any other keeps the
				// submitted state.
				if ("2".equals(detail.getUserbstate())) {
					statusText.setText("审核中");
				} else if ("4".equals(detail.getUserbstate())) {
					statusText.setText("审核失败");
				} else if ("6".equals(detail.getUserbstate())) {
					statusText.setText("放款成功");
				}
				// The explanation is shown for every successful reply, whatever the state.
				noticeText.setText(detail.getInstruction());
			}
			break;
		case 2:
			showToastShort("加载失败");
			break;
		default:
			break;
		}
	}
}
