/*
 * Full-screen activity that shows the find-password fragment in the shared activity layout. A
 * switch decides whether back presses get default handling or close the activity at once.
 */
package info.ralrovan.personalcreditreportengine.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import info.ralrovan.personalcreditreportengine.AppResources;
import info.ralrovan.personalcreditreportengine.ui.fragment.FindPasswordFragment;

/**
 * Hosts the find-password fragment.
 */
public class FindPasswordActivity extends FragmentActivity {
	private boolean backEnabled = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(AppResources.LayoutRes.kc_pcr_activity);
		
		FragmentUtils.addFragment(this, new FindPasswordFragment());   
	
	}
	
	public void setBackEnabled(boolean enabled){
		backEnabled = enabled;
	}

	@Override
	public void onBackPressed() {
		// When disabled, back skips any fragment back stack and finishes the activity directly.
		if (backEnabled) {
			super.onBackPressed();
		}else{
			finish();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
