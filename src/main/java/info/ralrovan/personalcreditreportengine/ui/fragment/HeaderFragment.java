/*
 * Gives every page one creation path. Subclasses provide the layout and may turn on options or
 * handle the page button, and onCreateView wires the title bar and button before they look up
 * their own views. required and showMessage give form pages shared field checks and toasts.
 * PageListener filters server answers so subclasses see only successful ones, and only while the
 * page is attached.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;
import info.ralrovan.personalcreditreportengine.customview.Header;
import info.ralrovan.personalcreditreportengine.network.request.ReportRequest;
import info.ralrovan.personalcreditreportengine.ui.MainActivity;

/**
 * A page of the module with the title bar (kc_pcr_header): its layout is inflated and the title
 * bar's back button acts as the back key. Where the layout has a page button
 * (kc_pcr_page_button), tapping it calls onPageButton; a page with options gets the title bar's
 * right text "更多", which opens MainActivity's options page.
 */
public abstract class HeaderFragment extends Fragment {

	/**
	 * @return the page's layout, which holds a kc_pcr_header
	 */
	protected abstract int getLayoutId();

	/**
	 * @return whether the title bar offers the options page (the logged-in state pages do)
	 */
	protected boolean hasOptions() {
		return false;
	}

	/**
	 * Called when the page button is tapped, on the MainActivity that shows the page.
	 */
	protected void onPageButton(MainActivity activity) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(getLayoutId(), container, false);
		// Every page's layout must hold a kc_pcr_header, since its listener is set without a null
		// check.
		Header header = (Header) view.findViewById(AppResources.IdRes.kc_pcr_header);
		header.setLeftOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes through the activity, so the title bar's back and the back key share the
				// same handling.
				getActivity().onBackPressed();
			}
		});
		// Read only while the view is built; a page's answer counts when its view is created.
		if (hasOptions()) {
			header.setRightText(AppResources.StringRes.kc_pcr_options);
			// The options page is opened through MainActivity, so only pages hosted there should
			// return true from hasOptions.
			header.setRightTextOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).showOptionsFragment(true);
				}
			});
		}
		View pageButton = view.findViewById(AppResources.IdRes.kc_pcr_page_button);
		// The page button is optional; layouts without one simply get no listener.
		if (pageButton != null) {
			pageButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The activity is looked up at tap time, not when the view was made.
					onPageButton((MainActivity) getActivity());
				}
			});
		}
		return view;
	}

	/**
	 * @return the field's trimmed text; null when it is empty, after shaking the field and showing
	 *         its hint as the message
	 */
	protected String required(ClearEditText field) {
		String text = field.getText().toString().trim();
		// For example "  " trims to "", so the field shakes, its hint is shown as the message and
		// null comes back.
		if (text.length() == 0) {
			field.startShakeAnimation();
			showMessage(field.getHint());
			return null;
		}
		return text;
	}

	protected void showMessage(CharSequence message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Gets a page's request while the page is shown: the answer goes to onSuccess when its code is
	 * 0, and otherwise its message, or the failure, is shown to the user.
	 */
	protected abstract class PageListener implements ReportRequest.ResponseListener {

		protected abstract void onSuccess(JSONObject response);

		@Override
		public void onResponse(JSONObject response) {
			// Once the page is removed, answers that arrive late are dropped without a message,
			// since showMessage needs the page's activity.
			if (!isAdded()) {
				return;
			}
			// A missing code reads as -1, so an answer without one shows its message instead of
			// reaching onSuccess.
			if (response.optInt("code", -1) != 0) {
				showMessage(response.optString("message"));
			} else {
				onSuccess(response);
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			if (isAdded()) {
				showMessage(error.toString());
			}
		}
	}
}
