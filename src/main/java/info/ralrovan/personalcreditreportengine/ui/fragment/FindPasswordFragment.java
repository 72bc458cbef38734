/*
 * Checks the login name and disables the button while one find-password request is in flight. It
 * then writes the server's message, or the failure text, into the result line. The views are held
 * only between onCreateView and onDestroyView, so the reply checks they still exist before
 * touching them.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;
import info.ralrovan.personalcreditreportengine.network.RequestExecutor;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequestFactory;

/**
 * The find-password page: the login name entered is sent to the report server, which resets the
 * password, and its answer (where the new one went, or why not) is shown below. An empty name
 * shakes the field instead. The title bar's back button acts as the back key.
 */
public class FindPasswordFragment extends HeaderFragment {

	private ClearEditText loginNameEdit;
	private View findButton;
	private TextView resultText;

	@Override
	protected int getLayoutId() {
		return AppResources.LayoutRes.kc_pcr_fragment_find_password;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		loginNameEdit = (ClearEditText) view.findViewById(AppResources.IdRes.kc_pcr_login_name);
		resultText = (TextView) view.findViewById(AppResources.IdRes.kc_pcr_find_password_result);
		findButton = view.findViewById(AppResources.IdRes.kc_pcr_find_password);
		findButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				findPassword();
			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the views is what lets a reply that comes later see that the page has no view,
		// through showResult's null check.
		loginNameEdit = null;
		findButton = null;
		resultText = null;
	}

	private void findPassword() {
		// Trimmed, so a name of only spaces counts as empty and just shakes the field.
		String loginName = loginNameEdit.getText().toString().trim();
		if (loginName.length() == 0) {
			loginNameEdit.startShakeAnimation();
			return;
		}
		// The button stays disabled until showResult enables it again, so one tap sends one
		// request.
		findButton.setEnabled(false);
		resultText.setText(AppResources.StringRes.kc_pcr_find_password_sending);
		ReportRequest request = ReportRequestFactory.createFindPasswordRequest(
				new ReportRequest.ResponseListener() {

					@Override
					public void onResponse(JSONObject response) {
						// The answer's code is not checked; whatever message the server sends is
						// shown, success or not.
						showResult(response.optString("message"));
					}

					@Override
					public void onErrorResponse(VolleyError error) {
						showResult(error.toString());
					}
				}, loginName);
		RequestExecutor.getInstance().getRequestQueue().add(request);
	}

	private void showResult(String message) {
		// The reply can come after onDestroyView. findButton is cleared together with resultText,
		// so checking one of them covers both.
		if (resultText != null) {
			resultText.setText(message);
			findButton.setEnabled(true);
		}
	}
}
