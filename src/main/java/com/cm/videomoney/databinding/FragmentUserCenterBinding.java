/*
 * Binds the fragment_user_center layout: a ConstraintLayout root and seven children looked up by
 * id. The lookup order is con_title, ic_idiom, idiom_container, iv_setting, setting_container,
 * tv_font_size, tv_title. inflate builds the tree and hands it to bind. bind stops at the first
 * child it cannot find and throws with that child's resource name; otherwise it gives all eight
 * references to the private constructor.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class FragmentUserCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a separate ConstraintLayout found by id con_title, distinct from the root, which is
     * also a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout conTitle;

    /**
     * icIdiom is typed AppCompatImageView, so its view must be that class or a subclass. ivSetting
     * accepts any ImageView.
     */
    @NonNull
    public final AppCompatImageView icIdiom;

    @NonNull
    public final FrameLayout idiomContainer;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final FrameLayout settingContainer;

    @NonNull
    public final TextView tvFontSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor only stores references; bind has already checked each one for null.
     */
    private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout conTitle, @NonNull AppCompatImageView icIdiom,
                                      @NonNull FrameLayout idiomContainer, @NonNull ImageView ivSetting,
                                      @NonNull FrameLayout settingContainer, @NonNull TextView tvFontSize,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.conTitle = conTitle;
        this.icIdiom = icIdiom;
        this.idiomContainer = idiomContainer;
        this.ivSetting = ivSetting;
        this.settingContainer = settingContainer;
        this.tvFontSize = tvFontSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's LayoutParams. The
        // manual addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labeled block for the throw below, with id still holding the
        // lookup that failed.
        missingId: {
            id = R.id.con_title;
            ConstraintLayout conTitle = (ConstraintLayout) rootView.findViewById(id);
            if (conTitle == null) {
                break missingId;
            }

            id = R.id.ic_idiom;
            // A view with id ic_idiom that is not an AppCompatImageView throws ClassCastException
            // rather than the missing-view exception.
            AppCompatImageView icIdiom = (AppCompatImageView) rootView.findViewById(id);
            if (icIdiom == null) {
                break missingId;
            }

            id = R.id.idiom_container;
            // idiomContainer and settingContainer are both FrameLayouts found under different ids;
            // swapping the id constants would swap the fields without any error.
            FrameLayout idiomContainer = (FrameLayout) rootView.findViewById(id);
            if (idiomContainer == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = (ImageView) rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.setting_container;
            FrameLayout settingContainer = (FrameLayout) rootView.findViewById(id);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.tv_font_size;
            TextView tvFontSize = (TextView) rootView.findViewById(id);
            if (tvFontSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title is the last lookup, so reaching the return means all seven children were
            // found.
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; another root type throws ClassCastException.
            return new FragmentUserCenterBinding((ConstraintLayout) rootView, conTitle, icIdiom, idiomContainer,
                    ivSetting, settingContainer, tvFontSize, tvTitle);
        }
        // For example, if only tv_title is missing, six lookups succeed, id ends as tv_title's
        // value, and the message ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
