/*
 * Applies the ThemeUtils theme to the AppCompat delegate before both onCreate and recreate, so a
 * restarted activity picks up the current theme. Each resume is reported to ScreenUtils with a
 * fixed label.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import util.ScreenUtils;
import util.ThemeUtils;

public abstract class ThemedActivity extends BaseActivity  {

	@Override
	public ActionBar getSupportActionBar() {
		return super.getSupportActionBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ThemeUtils.applyTheme(getDelegate());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		ScreenUtils.onScreenShown(this, "About");
	}

	@Override
	public void recreate() {
		ThemeUtils.applyTheme(getDelegate()); // applyTheme before recreate
		super.recreate();
	}

}
