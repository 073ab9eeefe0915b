package cm.lib.tool;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities.
 */
public class CMBaseActivity extends AppCompatActivity {
}
