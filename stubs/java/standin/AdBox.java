// Stand-in helper shared by the ad SDK stand-ins in stubs/java: the plain "Ad" box and the timing of a shown ad.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdBox {
    // how long a full-screen ad, a splash or a video plays before it ends by itself
    public static final long SHOW_MS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application watched;
    private static Activity resumed;

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void later(Runnable r) {
        MAIN.postDelayed(r, SHOW_MS);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    // follows the resumed activity, for the SDK calls that show an ad without being given one
    public static void watch(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == watched) {
            return;
        }
        watched = (Application) app;
        watched.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { resumed = a; }
            public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    // sizes: > 0 in dp, < 0 a LayoutParams constant, 0 fills the width / wraps the height; onShown runs once, posted,
    // when the box first reaches a window; a "×" corner runs onClose
    public static FrameLayout box(Context context, float widthDp, float heightDp, Runnable onShown, Runnable onClose) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        box.setMinimumHeight((int) (50 * density));
        box.setLayoutParams(new ViewGroup.LayoutParams(size(widthDp, density, ViewGroup.LayoutParams.MATCH_PARENT),
                size(heightDp, density, ViewGroup.LayoutParams.WRAP_CONTENT)));
        box.addView(label(context, "Ad", 20), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (onClose != null) {
            TextView close = label(context, "×", 18);
            close.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            close.setOnClickListener(v -> onClose.run());
            box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (onShown != null) {
            box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    post(onShown);
                }

                public void onViewDetachedFromWindow(View v) {}
            });
        }
        return box;
    }

    private static int size(float dp, float density, int whenZero) {
        return dp > 0 ? (int) (dp * density) : dp < 0 ? (int) dp : whenZero;
    }

    private static TextView label(Context context, String text, int sp) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(sp);
        t.setTextColor(Color.WHITE);
        return t;
    }

    public abstract static class Show {
        public void shown() {}

        public void played() {}

        public void closed(boolean played) {}
    }

    // a full-screen box in a Dialog over the activity (or the resumed one): shown at once (posted), played after
    // SHOW_MS, then closed; its "×" or back closes it early, unplayed
    public static void showFull(Activity activity, Show show) {
        Activity host = activity != null ? activity : resumed;
        post(() -> {
            Dialog dialog = host == null || host.isFinishing() ? null : new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            boolean[] played = {false};
            Runnable end = () -> {
                played[0] = true;
                show.played();
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    show.closed(true);
                }
            };
            if (dialog != null) {
                dialog.setContentView(box(host, -1, -1, null, dialog::dismiss));
                dialog.setOnDismissListener(d -> {
                    cancel(end);
                    show.closed(played[0]);
                });
                dialog.show();
            }
            show.shown();
            later(end);
        });
    }

    private AdBox() {}
}
