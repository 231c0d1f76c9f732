/*
 * Gives typed access to thirteen child views of the linear_text layout under a LinearLayout root:
 * text views, two nested LinearLayouts, a checkmark image and a progress bar. inflate builds the
 * tree and hands it to bind. bind looks up each child in a fixed order and builds the binding only
 * when all thirteen are found. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that child's resource, so a binding never holds a null field.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/linear_text.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageCheckmark;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout layoutMaintenanceExplainerCommon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Stores the views as given. The argument order must match the call at the end of bind: nine
     * parameters share the TextView type, so a swapped pair would still compile but bind the wrong
     * views.
     */
    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView imageCheckmark, @NonNull TextView labelText, @NonNull LinearLayout layoutMaintenanceExplainerCommon, @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull TextView textCount, @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textView, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.container = container;
        this.imageCheckmark = imageCheckmark;
        this.labelText = labelText;
        this.layoutMaintenanceExplainerCommon = layoutMaintenanceExplainerCommon;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.textCount = textCount;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textView = textView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true; the parent only
        // supplies layout params here, and the add is done separately below.
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every missing view breaks out of this labeled block to the shared throw below, so the
        // error path is written once. The return inside the block runs only when all lookups
        // succeed.
        missingId: {
            // Lookups run in alphabetical order of the id names. For example, if text_second is
            // absent, the eight lookups from container through text_fourth succeed, then id
            // becomes R.id.text_second, the null breaks out, and the exception names text_second.
            // text_third and every later id are never searched.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image_checkmark;
            ImageView imageCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (imageCheckmark == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.layout_maintenance_explainer_common;
            // findChildViewById is generic, so the declared local type decides the cast. A view of
            // another class under this id fails with ClassCastException instead of being reported
            // as missing.
            LinearLayout layoutMaintenanceExplainerCommon = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenanceExplainerCommon == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.text_fourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; the children were all found before
            // this cast is tried.
            return new LinearTextBinding((LinearLayout) rootView, container, imageCheckmark, labelText, layoutMaintenanceExplainerCommon, progressBar, subtitleText, textCount, textFourth, textSecond, textThird, textView, titleText, valueText);
        }
        // id still holds the id of the failed lookup, because each step assigns it before
        // searching; getResourceName turns it into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
