/*
 * Hosts the home screen by placing a ParlungHomeFragment in the content frame and requires two
 * back presses to exit the app.
 */
package com.solvivel.app.parlung.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity2;
import com.solvivel.app.parlung.fragment.ParlungHomeFragment;
import com.solvivel.app.parlung.util.ParlungAppManager;

public class ParlungHomeActivity extends ParlungBaseActivity2 {
	ParlungHomeFragment homeFragment;
	@BindView(R.id.content)
	FrameLayout content;
	long mExitTime;
	private static final String MAIN_TAG = "mian_tag";

	@Override
	protected int getContentViewResId() {
		return R.layout.parlung_activity_home;
	}

	@Override
	protected void initView() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		homeFragment = new ParlungHomeFragment();
		// replace puts the fragment under MAIN_TAG, so it can be looked up by that tag.
		ft.replace(R.id.content, homeFragment, MAIN_TAG);
		ft.commit();
	}

	@Override
	protected void initData() {

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent events) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (events.getAction() == KeyEvent.ACTION_DOWN)) {
			// Two back presses within 2000 ms exit. mExitTime starts at 0, so the first press
			// always shows the toast; a second press 1500 ms later exits, while one 2500 ms later
			// shows the toast again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();

			} else {
				ParlungAppManager.getAppManager().AppExit(mActivity);
			}
			// Consuming the event keeps the default back handling from closing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, events);
	}

}
