/*
 * Collects the login name and password through required and sends them as a login request. On
 * success it saves the returned token in AccountStore and in AppSession, then asks MainActivity to
 * load the report. The forget-password link opens a separate activity rather than a page of
 * MainActivity.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.account.AccountStore;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;
import info.ralrovan.personalcreditreportengine.ui.FindPasswordActivity;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * The home page, shown while no account is logged in: what the credit-report service offers, and
 * the login to the credit centre's account (login name, password, 登录) with a 找回密码 link to
 * FindPasswordActivity. A login kept by the report server keeps its token and asks for the
 * account's report, whose state page follows. The title bar's back button acts as the back key.
 */
public class HomeFragment extends HeaderFragment {

	private ClearEditText loginNameEdit;
	private ClearEditText passwordEdit;

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_home;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		loginNameEdit = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_login_name);
		passwordEdit = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_password);
		view.findViewById(AppResources.IdRes.kc_pcr_forget_password).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(), FindPasswordActivity.class));
					}
				});
		return view;
	}

	@Override
	protected void onPageButton(final MainActivity activity) {
		String loginName = required(loginNameEdit);
		// The password is checked only when a name was given. If both fields are empty, only the
		// login name shakes and only its hint is shown.
		String password = loginName == null ? null : required(passwordEdit);
		if (password == null) {
			return;
		}
		// The reply reaches onSuccess only when its code is 0 and the page is still added (see
		// PageListener).
		RequestExecutor.getInstance().getRequestQueue().add(
				ReportRequestFactory.createLoginRequest(new PageListener() {

					@Override
					protected void onSuccess(JSONObject response) {
						String token = response.optString("token");
						// Both stores get the token before loadReport. AccountStore is what
						// ReportStatusResponseListener reads on the next status answer, and
						// AppSession is where that listener puts it.
						AccountStore.setAccountToken(activity, token);
						AppSession.getInstance().setToken(token);
						activity.loadReport();
					}
				}, loginName, password));
	}
}
