/*
 * Shows the success page and sends the user on with two buttons: each starts its screen with no
 * extras and then finishes this one, so back does not return here. The views are found in
 * setUpViews before setListenner wires them.
 */
package com.iot.glb.ui.loan.big;

import android.os.Bundle;
import android.view.View;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.ui.loan.speed.LittleLoanActivity;
import com.iot.glb.ui.mine.loan.MineLoanActivity;

/**
 * 申请成功: the last step of an application the platform took itself (no lender page to go on
 * to). It says the application is in and offers the user's applications or more products.
 */
public class LoanStep4Activity extends BaseTitleActivity {

	/**
	 * The view with id next_btn, which opens MineLoanActivity; moreButton (go_apply) opens
	 * LittleLoanActivity.
	 */
	View myLoanButton;
	View moreButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_step4);
		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		myLoanButton = findViewById(R.id.next_btn);
		moreButton = findViewById(R.id.go_apply);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("申请成功");
	}

	@Override
	protected void setListenner() {
		myLoanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivitywithnoBundle(MineLoanActivity.class);
				// Finishing right after the start keeps the success page out of the back stack.
				context.finish();
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivitywithnoBundle(LittleLoanActivity.class);
				context.finish();
			}
		});
	}
}
