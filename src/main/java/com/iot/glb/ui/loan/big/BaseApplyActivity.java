/*
 * Gives the big-loan step screens one reply handler for the Apply request. Subclasses send the
 * request with applyCode and implement jumpProduct. handleUiMessage routes the answer by msg.what:
 * 1 for a reply and 2 for a failure.
 */
package com.iot.glb.ui.loan.big;

import android.os.Bundle;
import android.os.Message;

import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResultList;
import com.iot.glb.bean.Product;
import com.iot.glb.ui.loan.speed.LittleLoanJumpActivity;

import java.util.HashMap;

/**
 * Base of the big-loan steps that send the Apply service (under requestType applyCode): every
 * reply closes the loading dialog; an accepted application goes to LoanStep4Activity, one the
 * lender wants finished on its own page ("0004" with a url) to LittleLoanJumpActivity with the
 * step's product for that page and the application's id.
 */
public abstract class BaseApplyActivity extends BaseTitleActivity {

	public final int applyCode = 1;

	/**
	 * The product LittleLoanJumpActivity opens, its company being the lender's page (map's "url").
	 */
	protected abstract Product jumpProduct(HashMap map);

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		// Runs for every message, so the dialog shown before the request always closes, whatever
		// the outcome.
		hideLoadingDialog();
		switch (msg.what) {
		case 1:
			if (msg.arg1 == applyCode) {
				BaseResultList result = (BaseResultList) msg.obj;
				if (isSuccessList(result)) {
					showToastShort("申请成功");
					startActivitywithnoBundle(LoanStep4Activity.class);
					// Finishing after starting the next screen keeps the back key from returning
					// to the form that was sent.
					context.finish();
				} else if (result != null && "0004".equals(result.getResponseCode()) && result.getResult() != null) {
					// The lender wants the application finished on its own page.
					HashMap map = (HashMap) result.getResult();
					// A "0004" reply without a url leaves the user on this screen and shows no
					// message.
					if (map.get("url") != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("product", jumpProduct(map));
						bundle.putString("id", (String) map.get("id"));
						startActivity(LittleLoanJumpActivity.class, bundle);
						context.finish();
					}
				}
			}
			break;
		case 2:
			showToastShort("加载失败");
			break;
		}
	}
}
