package cm.logic.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A transparent activity with no content, brought up while the app has no activity in front (ad
 * networks need one), closing again at once.
 */
public class TransparentActivity extends Activity {

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TransparentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
