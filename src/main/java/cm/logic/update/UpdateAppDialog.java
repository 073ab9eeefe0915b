/*
 * Presents an app update prompt built from a VersionInfo: a version label, HTML release notes, and
 * update and cancel buttons. It logs show, close and click events through UpdateStats. A forced
 * update (force type 1) hides cancel, blocks dismissal, and on update downloads the APK in-process
 * through ApkDownloader. In that case this dialog is replaced by a DownloadProgressDialog fed by
 * handler messages. An optional update dismisses the dialog and hands the URL to
 * UpdateDownLoadService instead.
 */
package cm.logic.update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.utils.TextUtils2;
import cm.lib.view.CMDialog;
import cm.logic.AppHolder;
import cm.logic.R;
import cm.logic.utils.DensityUtil;

public class UpdateAppDialog extends CMDialog implements View.OnClickListener {


    TextView tvVersion;
    TextView tvContent;
    TextView tvCancel;
    View viewVertical;

    private Context mContext;
    private VersionInfo mVersionBean;
    private boolean mIsForceUpdate;

    private boolean mIsClickUpdate = false;

    private DownloadProgressDialog mProgressDialog;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that built the
     * dialog. It creates the progress dialog lazily on the first message and then sets its
     * percentage from arg1.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mProgressDialog == null) {
                mProgressDialog = new DownloadProgressDialog(getContext(), R.style.dialog);
            }
            mProgressDialog.setProgress(msg.arg1);
        }
    };

    /**
     * Called through the download listener. While this dialog is showing, the call dismisses it
     * and clears pending messages with what 0. Every call then turns the fraction into a whole
     * percent, e.g. 0.734 becomes 73, and sends it to mHandler, so the progress UI is updated on
     * the handler's thread.
     */
    private void updateProgress(float progress) {
        if (isShowing()) {
            dismiss();
            mHandler.removeMessages(0);
        }
        if (mHandler == null) {
            return;
        }
        Message message = new Message();
        message.arg1 = (int) (progress * 100);
        mHandler.sendMessage(message);
    }

    /**
     * Must run after setContentView, because the views are looked up in the inflated layout. The
     * update button is kept only long enough to attach this listener.
     */
    private void findView() {
        tvVersion =  findViewById(R.id.tv_version);
        tvContent =  findViewById(R.id.tv_content);
        tvCancel =  findViewById(R.id.tv_cancel);
        viewVertical =  findViewById(R.id.view_vertical);
        TextView tvUpdate =  findViewById(R.id.tv_update);

        tvCancel.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);

    }

    public UpdateAppDialog(AppCompatActivity context, VersionInfo bean) {
        super(context, R.style.dialog);
        mContext = context;
        // A null bean leaves the dialog without content and dismisses it at once. mVersionBean
        // then stays null, which the update branch of onClick checks for.
        if (bean == null) {
            dismiss();
        } else {
            initView(context, bean);
        }

    }

    private void initView(Context context, VersionInfo bean) {
        mVersionBean = bean;
        setContentView(View.inflate(context, R.layout.dialog_update_app, null));
        findView();
        // Reports the event name with the force type, the installed version code and the offered
        // version. The close and click events below use the same three values.
        UpdateStats.report("show",bean.getForceType()+"", String.valueOf(TextUtils2.getVersionCode(AppHolder.getContext())),bean.getVersion());

        mIsForceUpdate = bean.getForceType() == 1;
        int width = DensityUtil.dpToPx(context, 305);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Clears the default dialog window background, leaving only what the inflated layout
            // draws.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // A forced update cannot be dismissed by an outside touch or a back press.
        this.setCanceledOnTouchOutside(!mIsForceUpdate);
        this.setCancelable(!mIsForceUpdate);

        String content = bean.getContent();
        if (!TextUtils.isEmpty(content)) {
            // The regex matches the literal two-character sequence backslash then n in the server
            // text. For example, "Fixes\nSpeed" becomes "Fixes<br>Speed", which Html.fromHtml
            // renders as a line break.
            content = content.replaceAll("\\\\n", "<br>");
            tvContent.setText(Html.fromHtml(content));
        }
        String vString = tvVersion.getResources().getString(R.string.version);
        // The version string resource is a format pattern, and the offered version is substituted
        // into it.
        tvVersion.setText(String.format(vString, bean.getVersion()));
        tvCancel.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
        viewVertical.setVisibility(mIsForceUpdate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_cancel) {
            UpdateStats.report("close",mVersionBean.getForceType()+"", String.valueOf(TextUtils2.getVersionCode(AppHolder.getContext())),mVersionBean.getVersion());
            dismiss();
        } else if (v.getId() == R.id.tv_update) {
            if (mVersionBean == null) {
                return;
            }

            // Ignores repeated taps so that they cannot start several downloads. The flag is never
            // reset, so update acts once per dialog instance.
            if(mIsClickUpdate)
                return;

            mIsClickUpdate = true;
            UpdateStats.report("click",mVersionBean.getForceType()+"", String.valueOf(TextUtils2.getVersionCode(AppHolder.getContext())),mVersionBean.getVersion());
            if (mIsForceUpdate) {

                final UpdateAppDialog dialog = this;
                // The listener captures this dialog, so each progress value goes through
                // updateProgress, which swaps this dialog for the progress dialog.
                AppHolder.getInstance().<ApkDownloader>createInstance(ApkDownloader.class).download(mVersionBean.getUrl(), progress -> dialog.updateProgress(progress));
            } else {
                dismiss();
                if (mContext == null)
                    return;
                // The dialog has already been dismissed. The URL goes to UpdateDownLoadService
                // under the "downloadUrl" extra.
                Intent intent = new Intent(mContext, UpdateDownLoadService.class);
                intent.putExtra("downloadUrl", mVersionBean.getUrl());
                mContext.startService(intent);
            }
        }
    }
}
