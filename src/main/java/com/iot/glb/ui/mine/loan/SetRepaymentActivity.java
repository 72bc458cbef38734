package com.iot.glb.ui.mine.loan;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.LoanList;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.widght.ChooseDayWheelDialog;

import java.util.HashMap;

/**
 * 还款提醒: the repayment of one loan application (the LoanList of the "loan_list" extra) as the
 * server works it out (RepayShow: repay type, term, amount per term), a repayment day of the
 * month picked on a wheel (ChooseDayWheelDialog), and a reminder switch. Confirm sends RepaySet
 * for the order: op_type "1" sets the reminder, "0" turns it off; on success the screen closes.
 */
public class SetRepaymentActivity extends BaseTitleActivity {
	/** msg.arg1 of the RepayShow and RepaySet replies. */
	public final int showCode = 0;
	public final int setCode = 1;

	private TextView orgText;
	private TextView moneyText;
	private TextView termText;
	private TextView eachText;
	private TextView dayText;
	private CheckBox noticeBox;
	private TextView confirmButton;
	private ChooseDayWheelDialog dayDialog;
	LoanList loanList;
	/** From RepayShow; null until it answers. */
	String repayType;
	String eachMoney;
	/** The picked day of the month, "1" to "28"; null until one is picked. */
	String repayDay;
	/** Whether the last RepaySet sent turns the reminder on. */
	boolean remind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_repayment);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		orgText = (TextView) findViewById(R.id.pay_jigou);
		moneyText = (TextView) findViewById(R.id.pay_money);
		termText = (TextView) findViewById(R.id.pay_month);
		eachText = (TextView) findViewById(R.id.pay_monthMoney);
		dayText = (TextView) findViewById(R.id.pay_day);
		noticeBox = (CheckBox) findViewById(R.id.pay_notice);
		confirmButton = (TextView) findViewById(R.id.pay_confirm);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("还款提醒");
		loanList = (LoanList) getIntent().getExtras().getSerializable("loan_list");
		orgText.setText(loanList.getLoanpurpose());
		// Big loans (target "2") are counted in 万.
		moneyText.setText(loanList.getLoanamount() + ("2".equals(loanList.getTarget()) ? "万" : "元"));

		showLoadingDialog();
		HttpRequestUtils.loadRepayShowData(loanList.getProductid(), loanList.getLoanamount(), context, mUiHandler,
				tag, showCode);
	}

	@Override
	protected void setListenner() {
		dayText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dayDialog == null) {
					dayDialog = new ChooseDayWheelDialog(context);
				}
				dayDialog.show();
				dayDialog.setWheelAdapter(new WheelViewAdapter() {
					@Override
					public int getItemsCount() {
						return 28;
					}

					@Override
					public View getItem(int index, View convertView, ViewGroup parent) {
						TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_spinner_item,
								parent, false);
						row.setText(String.valueOf(index + 1));
						return row;
					}
				});
				dayDialog.setConfirmClickListener(new ChooseDayWheelDialog.ConfirmClickListener() {
					@Override
					public void onConfirmWithWheel(AbstractWheel wheel) {
						repayDay = String.valueOf(wheel.getCurrentItem() + 1);
					}

					@Override
					public void onConfirmClick() {
						dayText.setText("每月" + repayDay + "日");
					}
				});
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remind = noticeBox.isChecked();
				// Turning the reminder off needs no day.
				if (remind && TextUtils.isEmpty(repayDay)) {
					showToastShort("请选择还款日");
					return;
				}
				showLoadingDialog();
				HttpRequestUtils.loadRepaySetData(remind ? "1" : "0", repayType, loanList.getId(),
						loanList.getProductid(), eachMoney, repayDay, "", "", "", context, mUiHandler, tag, setCode);
			}
		});
	}

	@Override
	protected void handleUiMessage(Message msg) {
		hideLoadingDialog();
		super.handleUiMessage(msg);
		switch (msg.what) {
		case 1:
			BaseResult result = (BaseResult) msg.obj;
			if (msg.arg1 == showCode) {
				if (isSuccess(result) && result.getResult() != null) {
					HashMap<String, String> repay = (HashMap<String, String>) result.getResult();
					repayType = repay.get("repaytype");
					eachMoney = repay.get("monthmoney");
					// Daily products (ratetype "2") count their term in days.
					termText.setText(repay.get("creditdate") + ("2".equals(loanList.getRatetype()) ? "天" : "个月")
							+ "，" + repayType);
					eachText.setText(eachMoney + "元");
				}
			} else if (msg.arg1 == setCode) {
				if (isSuccess(result)) {
					showToastShort(remind ? "还款提醒设置成功" : "已关闭还款提醒");
					finish();
				}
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
