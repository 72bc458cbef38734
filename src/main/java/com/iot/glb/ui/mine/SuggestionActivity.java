/*
 * Lets the user send feedback. Six tappable text views toggle their selected state, and the send
 * button posts their texts joined ahead of the typed content. The request is given mUiHandler and
 * MSG_SUCCESS, so its reply comes back through handleUiMessage. That method hides the loading
 * dialog shown at send time and clears the input on success.
 */
package com.iot.glb.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.base.BaseTitleActivity;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.net.HttpRequestUtils;

public class SuggestionActivity extends BaseTitleActivity {
	EditText suggestionEdit;
	private Button sendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion);

		setUpViews();
		setUpDatas();
		setListenner();
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		suggestionEdit = (EditText) findViewById(R.id.suggestion);
		sendButton = (Button) findViewById(R.id.send);
	}

	@Override
	protected void setUpDatas() {
		mTitle.setText("意见反馈");
	}

	public final int MSG_SUCCESS = 1;
	public final int MSG_FAILURE = 2;

	@Override
	protected void handleUiMessage(Message msg) {
		super.handleUiMessage(msg);
		hideLoadingDialog();
		switch (msg.what) {
		case MSG_SUCCESS:
			BaseResult result = (BaseResult) msg.obj;
			if (isSuccess(result)) {
				showToastShort("反馈成功");
				suggestionEdit.setText("");
			}
			break;

		case MSG_FAILURE:
			showToastShort("加载失败");
			break;

		default:
			break;
		}
	}

	@Override
	protected void setListenner() {
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = suggestionEdit.getText().toString();
				// Only the typed text is checked, so selecting tags while the box is empty still
				// gives the empty-content toast and sends nothing.
				if (TextUtils.isEmpty(content)) {
					showToastShort("反馈内容为空");
				} else {
					showLoadingDialog();
					// For example, with tags reading A and C selected and "slow" typed, the text
					// sent is A------C------slow.
					HttpRequestUtils.loadSuggest(getSelectedSuggestions() + content, context,
							mUiHandler, tag, MSG_SUCCESS);
				}
			}
		});

		// 可以多选的意见反馈
		for (int i = 0; i < suggestTextIds.length; i++) {
			TextView tvNode = (TextView) findViewById(suggestTextIds[i]);
			tvNode.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView tv = (TextView) v;
					// The view's selected flag is the only record of the choice;
					// getSelectedSuggestions reads it back from the views at send time.
					tv.setSelected(!tv.isSelected());
				}
			});
		}
	}

	private int suggestTextIds[] = { R.id.suggest_tv1, R.id.suggest_tv2, R.id.suggest_tv3,
			R.id.suggest_tv4, R.id.suggest_tv5, R.id.suggest_tv6 };

	final String getSelectedSuggestions() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < suggestTextIds.length; i++) {
			TextView tvNode = (TextView) findViewById(suggestTextIds[i]);
			if (tvNode.isSelected()) {
				sb.append(tvNode.getText().toString());
				sb.append("------");
			}
		}
		return sb.toString();
	}
}
