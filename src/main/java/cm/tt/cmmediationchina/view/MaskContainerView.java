package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps an ad view. While the mask is on (always with setIntercept(true), or for the mask time
 * after the view is attached), a tap goes to the listener instead of the ad.
 */
public class MaskContainerView extends FrameLayout {
    private boolean intercept;
    private long maskTime;
    private long attachTime;
    private View.OnClickListener listener;

    public MaskContainerView(Context context) {
        super(context);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setMaskTime(long maskTime) {
        this.maskTime = maskTime;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachTime = System.currentTimeMillis();
    }

    private boolean isMasked() {
        return intercept || (maskTime > 0 && System.currentTimeMillis() - attachTime < maskTime);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isMasked() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMasked()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onClick(this);
        }
        return true;
    }
}
