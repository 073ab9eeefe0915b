/*
 * Text view that re-applies, through FontSizeUtils, the text size it had at construction. It does
 * so once, the first time its window gains focus, and again each time the "event_change_font_size"
 * event is delivered.
 */
package com.alvaza.couplet.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.utils.EventBus;

import com.model.base.utils.FontSizeUtils;

/**
 * 文字可变控件
 */
public class ChangeFontTextView extends AppCompatTextView {
    /**
     * Field initializers run after the superclass constructor, so this holds the size resolved
     * from XML attributes and style; every later call passes this base value.
     */
    private float textSize = getTextSize();
    private boolean first;

    public ChangeFontTextView(Context context) {
        this(context, null);
    }

    public ChangeFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Subscribes only when the context is a LifecycleOwner; otherwise only the first-focus
        // path applies the size.
        if (context instanceof LifecycleOwner) {
            EventBus.INSTANCE.register((LifecycleOwner) context, "event_change_font_size", o -> {
                fontSizeChange();
                return null;
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && !first) {
            first = true;
            fontSizeChange();
        }
    }

    public void fontSizeChange() {
        FontSizeUtils.setTextSize(this, textSize);
    }
}
