package com.model.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.model.base.R;

/**
 * View binding of layout_net_error (StateView's loading and error panels).
 */
public final class LayoutNetErrorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout llError;
    public final LinearLayout llLoading;
    public final TextView tvRefresh;

    private LayoutNetErrorBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.llError = rootView.findViewById(R.id.ll_error);
        this.llLoading = rootView.findViewById(R.id.ll_loading);
        this.tvRefresh = rootView.findViewById(R.id.tv_refresh);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutNetErrorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_net_error, null, false);
        return new LayoutNetErrorBinding((RelativeLayout) root);
    }
}
