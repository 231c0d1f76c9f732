/*
 * Wraps the bottom_sheet_slide_to_act_dialog layout in an object holding its ConstraintLayout
 * root, a plain View, an icon, a SlideToActView slider and two TextViews. The inflate overloads
 * create the tree and pass its root to bind. Bind checks five ids in order and builds the object
 * only if every one is found. Otherwise it throws a NullPointerException with the first missing
 * id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Holds the views of layout/bottom_sheet_slide_to_act_dialog.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSlideToActDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A public instance field that shares its name with the static bind method; Java keeps fields
     * and methods in separate namespaces, so both coexist. It is typed as plain View.
     */
    @NonNull
    public final View bind;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SlideToActView slider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so an instance exists only after bind has found all five views.
     */
    private BottomSheetSlideToActDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bind, @NonNull ImageView icon, @NonNull SlideToActView slider, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bind = bind;
        this.icon = icon;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSlideToActDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the returned root is not in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSlideToActDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that inflate returns the layout root, which bind needs for its
        // ConstraintLayout cast; the parent only provides layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_slide_to_act_dialog, parent, false);
        // A true flag with a null parent fails at addView, so a parent is required for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSlideToActDialogBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Ids are tried in the order bind, icon, slider, subtitle_text, title_text, and the first
        // null exits with id on that entry. For example, if slider and title_text are both absent,
        // the message names slider.
        missingId: {
            id = R.id.bind;
            // This local variable named bind holds the found view and does not affect the static
            // method of the same name.
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.slider;
            SlideToActView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All five views are present; the cast throws ClassCastException when the root is not
            // a ConstraintLayout.
            return new BottomSheetSlideToActDialogBinding((ConstraintLayout) rootView, bind, icon, slider, subtitleText, titleText);
        }
        // Looks up the resource name of the id left from the failed step, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
