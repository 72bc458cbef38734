/*
 * Builds a simple confirm dialog. The title and message travel in the arguments bundle, which the
 * fragment manager keeps when it recreates the dialog. The confirm listener is only a field, so
 * the caller must set it on each instance before show.
 */
package info.ralrovan.personalcreditreportengine.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.AppResources;

/**
 * A dialog with a title, a message and a confirm button, which closes it and then tells the
 * confirm listener, if one is set.
 */
public class MessageDialog extends DialogFragment {

	/**
	 * Told when the dialog's confirm button is pressed.
	 */
	public interface OnConfirmListener {
		void onConfirm();
	}

	/**
	 * Keys of the arguments bundle filled by newInstance and read in onCreateView.
	 */
	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";

	/**
	 * Null means the confirm button only closes the dialog.
	 */
	private OnConfirmListener onConfirmListener;

	public static MessageDialog newInstance(String title, String message) {
		MessageDialog dialog = new MessageDialog();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		dialog.setArguments(args);
		return dialog;
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.onConfirmListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window's own title is dropped because the layout draws kc_pcr_dialog_title itself;
		// theme 0 keeps the default.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.LayoutRes.kc_pcr_dialog_message, container,
				false);
		((TextView) view.findViewById(AppResources.IdRes.kc_pcr_dialog_title))
				.setText(getArguments().getString(ARG_TITLE));
		((TextView) view.findViewById(AppResources.IdRes.kc_pcr_dialog_message))
				.setText(getArguments().getString(ARG_MESSAGE));
		view.findViewById(AppResources.IdRes.kc_pcr_dialog_confirm).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog is dismissed first, so the listener runs after the dialog has
						// been asked to close.
						dismiss();
						if (onConfirmListener != null) {
							onConfirmListener.onConfirm();
						}
					}
				});
		return view;
	}
}
