/*
 * Binds the location selector layout under a LinearLayout root: a button, an image, a text view
 * and two LinearLayouts. inflate builds the tree and hands the root to bind. bind looks up the
 * five views by id in field order and returns a binding only if every one is present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_location_selector.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutLocationSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id button; a view of another class under that id makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView iconError;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final TextView txtError;

    /**
     * Private; only bind calls it, after checking each view for null.
     */
    private LayoutLocationSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull ImageView iconError, @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading, @NonNull TextView txtError) {
        this.rootView = rootView;
        this.button = button;
        this.iconError = iconError;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.txtError = txtError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocationSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false; the addView below
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_location_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocationSelectorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every failed lookup breaks here with id left at the failing id; control cannot fall off
        // the end of the block, since its last statement returns.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon_error;
            ImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the root is not a LinearLayout.
            return new LayoutLocationSelectorBinding((LinearLayout) rootView, button, iconError, layoutError, layoutLoading, txtError);
        }
        // Example: if layout_loading is missing, button, icon_error and layout_error are found, id
        // is R.id.layout_loading at the break, and the message ends with its resource name, such
        // as package:id/layout_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
