/*
 * Runs TemplateSixActivity's form checks in a fixed order, shows a toast only for the first check
 * that fails, and calls submitLoanApply only when every check passes.
 */
package com.iot.glb.ui.loan;

import android.text.TextUtils;
import android.view.View;

import com.iot.glb.utils.FileUtil;
import com.iot.glb.utils.IDCardUtils;

/**
 * "Next" of TemplateSixActivity: checks the form (the code only while its row shows, that is,
 * when not logged in) and hands it to submitLoanApply. The amount sent is the picked entry of
 * moneyList as the server gave it, not the "万" label shown.
 */
class NextStepClickListener implements View.OnClickListener {

	final TemplateSixActivity activity;

	NextStepClickListener(TemplateSixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		String code = activity.codeEdit.getText().toString().trim();
		String name = activity.nameEdit.getText().toString().trim();
		String id = activity.idCardEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.showToastShort("电话不能为空");
		} else if (phone.length() != 11) {
			activity.showToastShort("电话号码应为11位");
		} else if (activity.messageLinear.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
			activity.showToastShort("验证码不能为空");
		} else if (name.length() < 2) {
			activity.showToastShort("姓名长度不能小于2");
		} else if (id.length() != 18) {
			activity.showToastShort("身份证长度为18");
		} else if (!IDCardUtils.isValid(id)) {
			activity.showToastShort("身份证无效,不是合法的身份证号码");
		} else if (!FileUtil.isAgeInRange(id)) {
			activity.showToastShort("身份证年龄应在18-65岁之间");
		} else if (TextUtils.isEmpty(activity.occupationText.getText())) {
			activity.showToastShort("职业不能为空");
		} else if (TextUtils.isEmpty(activity.userTypeText.getText())) {
			activity.showToastShort("贷款用途不能为空");
		} else if (activity.moneyList == null || activity.moneyList.size() <= activity.moneyIndex) {
			activity.showToastShort("贷款金额不能为空");
		} else {
			activity.submitLoanApply(phone, code, name, id, activity.moneyList.get(activity.moneyIndex).getMoney());
		}
	}
}
