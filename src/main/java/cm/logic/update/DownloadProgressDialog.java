/*
 * Shows a centered dialog of 300 by 120 dp that cannot be cancelled, holding a progress bar and a
 * percentage label. It displays itself during construction, and callers push whole percentages
 * through setProgress.
 */
package cm.logic.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cm.logic.R;
import cm.logic.utils.DensityUtil;

public class DownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadProgressDialog(Context context, int theme) {
        super(context, theme);

        View view = View.inflate(context, R.layout.update_progress_layout, null);
        setContentView(view);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes are given in dp and converted to pixels, so the dialog keeps the same physical
        // size across screen densities.
        lp.width = DensityUtil.dpToPx(context, 300);
        lp.height = DensityUtil.dpToPx(context, 120);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Neither a back press nor a touch outside closes it, so it stays until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews(view);
    }


    private void initViews(View parent) {
        progressBar = parent.findViewById(R.id.update_progress_progressbar);
        progressText = parent.findViewById(R.id.update_progress_tv);
        show();
    }


    /**
     * Takes a whole percentage, e.g. 42 sets the bar to 42 and the label to "42 %". Nothing
     * happens if the bar was not found in the layout.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + " %");
        }

    }
}
