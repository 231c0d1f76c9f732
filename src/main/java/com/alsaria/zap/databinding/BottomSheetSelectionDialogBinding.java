/*
 * Wraps the bottom_sheet_selection_dialog layout in an object that holds its ConstraintLayout
 * root, an image, a RecyclerView list and a title. The inflate overloads create the views and
 * defer to bind, which finds the three children by id and builds the object only when all three
 * exist, otherwise throwing with the missing id's name.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_selection_dialog.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this, after the null checks, so every field is set to a real view.
     */
    private BottomSheetSelectionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView listView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.listView = listView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and attachToParent false, so nothing
        // is added to any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root that bind
        // expects, while the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_selection_dialog, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectionDialogBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is reassigned before every lookup; the first null breaks out with id still naming
        // that view, so at most one missing id is reported even if several are absent.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here instead of the NullPointerException below.
            return new BottomSheetSelectionDialogBinding((ConstraintLayout) rootView, imageView, listView, titleView);
        }
        // Converts the numeric id of the missing view into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
