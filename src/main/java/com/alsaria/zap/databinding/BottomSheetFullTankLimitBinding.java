/*
 * Binds the full tank limit sheet layout, exposing seven children: an amount input, a seek bar, a
 * button, three labels and a progress view. Both inflate variants route into bind. bind checks
 * each required id in turn and either returns an instance with all seven set or throws a
 * NullPointerException naming the first missing one. This class sets no listeners or values, so
 * any link between amountInput and seekBar has to be made by whoever holds the binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CustomAmountEditText;

/**
 * Holds the views of layout/bottom_sheet_full_tank_limit.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetFullTankLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Requires a CustomAmountEditText at amount_input; a view of another class fails with a
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CustomAmountEditText amountInput;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView primaryLabel;

    /**
     * A plain View, so any view class may sit at progress_bar; only View methods are available
     * without a cast.
     */
    @NonNull
    public final View progressBar;

    /**
     * Stored exactly as found; bind sets no range or progress, so it keeps whatever the layout
     * defines.
     */
    @NonNull
    public final SeekBar seekBar;

    private BottomSheetFullTankLimitBinding(@NonNull ConstraintLayout rootView, @NonNull CustomAmountEditText amountInput, @NonNull Button button, @NonNull TextView maxLabel, @NonNull TextView minLabel, @NonNull TextView primaryLabel, @NonNull View progressBar, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.button = button;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.primaryLabel = primaryLabel;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFullTankLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the root's layout params from the XML are
        // then not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFullTankLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout root, which bind
        // needs. Attaching, if requested, follows as a separate step.
        View root = inflater.inflate(R.layout.bottom_sheet_full_tank_limit, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFullTankLimitBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookup order is amount_input, button, max_label, min_label, primary_label, progress_bar,
        // seek_bar. For example, if max_label and seek_bar are both missing, only max_label is
        // reported, because the block breaks at the first miss.
        missingId: {
            id = R.id.amount_input;
            CustomAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.max_label;
            TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxLabel == null) {
                break missingId;
            }

            id = R.id.min_label;
            TextView minLabel = ViewBindings.findChildViewById(rootView, id);
            if (minLabel == null) {
                break missingId;
            }

            id = R.id.primary_label;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast to ConstraintLayout throws a
            // ClassCastException for any other root type.
            return new BottomSheetFullTankLimitBinding((ConstraintLayout) rootView, amountInput, button, maxLabel, minLabel, primaryLabel, progressBar, seekBar);
        }
        // The resource name has the form "package:id/entry", so a missing seek_bar yields a
        // message ending in ":id/seek_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
