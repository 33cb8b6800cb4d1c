package app.ui;

import compat.ThemeActivity;

/**
 * A base activity.
 */
public class BaseActivity extends ThemeActivity {
}
