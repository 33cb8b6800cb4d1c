package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A base activity.
 */
public class BaseActivity extends AppCompatActivity {
}
