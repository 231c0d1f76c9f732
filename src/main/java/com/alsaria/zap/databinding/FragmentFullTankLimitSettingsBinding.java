/*
 * Binds fragment_full_tank_limit_settings to ten typed fields under a ConstraintLayout root: a
 * custom amount input, an app bar and toolbar, a button, two CheckBox options, a SeekBar and three
 * TextViews. inflate builds the tree and hands it to bind. bind checks each id in a fixed order
 * and constructs the object only if none is missing. The first absent id ends binding with an
 * exception that names it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CustomAmountEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_full_tank_limit_settings.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFullTankLimitSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CustomAmountEditText, so the view at amount_input must be that class. Otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomAmountEditText amountInput;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button button;

    /**
     * firstOption and secondOption are independent CheckBox views, and nothing in this class links
     * their checked states.
     */
    @NonNull
    public final CheckBox firstOption;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CheckBox secondOption;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView valueText;

    private FragmentFullTankLimitSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomAmountEditText amountInput, @NonNull AppBarLayout appBar, @NonNull Button button, @NonNull CheckBox firstOption, @NonNull TextView hintText, @NonNull TextView labelText, @NonNull CheckBox secondOption, @NonNull SeekBar seekBar, @NonNull MaterialToolbar toolbar, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.appBar = appBar;
        this.button = button;
        this.firstOption = firstOption;
        this.hintText = hintText;
        this.labelText = labelText;
        this.secondOption = secondOption;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullTankLimitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullTankLimitSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so parent, if any, only supplies layout params. The addView
        // below attaches the root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_full_tank_limit_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullTankLimitSettingsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups follow alphabetical field order, and a break leaves id at the failed lookup. If
        // seek_bar and value_text are both missing, the message names seek_bar, and value_text is
        // never searched.
        missingId: {
            id = R.id.amount_input;
            CustomAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.first_option;
            CheckBox firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.second_option;
            CheckBox secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException when
            // bind gets a root that is not a ConstraintLayout.
            return new FragmentFullTankLimitSettingsBinding((ConstraintLayout) rootView, amountInput, appBar, button, firstOption, hintText, labelText, secondOption, seekBar, toolbar, valueText);
        }
        // getResourceName expands the int id into a package:id/entry name, so the message shows
        // which layout id was absent rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
