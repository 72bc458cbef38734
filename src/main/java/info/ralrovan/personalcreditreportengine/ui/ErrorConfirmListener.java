/*
 * Keeps the one MainActivity it was built with and calls its finishActivity on confirm;
 * ReportResponseListener sets one on each error dialog it shows.
 */
package info.ralrovan.personalcreditreportengine.ui;

import info.ralrovan.personalcreditreportengine.ui.fragment.MessageDialog;

/**
 * Confirming MainActivity's error dialog closes MainActivity.
 */
public class ErrorConfirmListener implements MessageDialog.OnConfirmListener {

	private final MainActivity activity;

	public ErrorConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finishActivity();
	}
}
