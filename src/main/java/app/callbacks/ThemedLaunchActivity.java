package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class ThemedLaunchActivity extends AppCompatActivity {
}
