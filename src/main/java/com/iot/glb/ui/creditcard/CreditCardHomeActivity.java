/*
 * Shows CreditCardHomeFragment alone in fl_fragment_container and leaves setUpViews, setUpDatas
 * and setListenner empty, since the fragment builds its own screen.
 */
package com.iot.glb.ui.creditcard;

import android.os.Bundle;

import com.iot.glb.R;
import com.iot.glb.base.BaseActivity;

/**
 * 信用卡专区 as a screen of its own: hosts CreditCardHomeFragment, which brings its own title bar
 * and loads its cards once it is visible.
 */
public class CreditCardHomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must hold fl_fragment_container, the target of the transaction below.
		setContentView(R.layout.activity_creditcard_home_host);
		// After a re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			CreditCardHomeFragment fragment = CreditCardHomeFragment.newInstance();
			// Alone on the screen the fragment is always visible; it loads only when told so.
			fragment.setUserVisibleHint(true);
			// commit() is asynchronous, so the fragment is attached when the transaction runs
			// after onCreate returns.
			getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment).commit();
		}
	}

	@Override
	protected void setUpViews() {
	}

	@Override
	protected void setUpDatas() {
	}

	@Override
	protected void setListenner() {
	}
}
