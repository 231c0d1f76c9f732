/*
 * Gives typed access to six child views of one bottom sheet layout: a button, four text views and
 * an image. inflate creates the view tree detached and optionally adds it to a parent, then hands
 * the root to bind. bind resolves the six children by id in a fixed order. It either returns a
 * binding holding all of them or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_topup_amount_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetTopupAmountInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final TextView editAmount;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView textCurrency;

    @NonNull
    public final TextView textHint;

    /**
     * Only bind calls this, after every view has been found, so all six public fields are set and
     * non-null once construction ends.
     */
    private BottomSheetTopupAmountInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull TextView editAmount, @NonNull ImageView imageView, @NonNull TextView label3, @NonNull TextView textCurrency, @NonNull TextView textHint) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.editAmount = editAmount;
        this.imageView = imageView;
        this.label3 = label3;
        this.textCurrency = textCurrency;
        this.textHint = textHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTopupAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller adds the
        // returned root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTopupAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's root itself. With
        // true it would return the parent, and bind would look up ids from the wrong view and
        // could cast it wrongly.
        View root = inflater.inflate(R.layout.bottom_sheet_topup_amount_input, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTopupAmountInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order below and stop at the first miss, so later ids are never
        // searched. For example, if the first four views exist but text_currency does not, id
        // holds R.id.text_currency at the break, text_hint is never looked up, and the exception
        // names text_currency.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.edit_amount;
            TextView editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.text_currency;
            TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textCurrency == null) {
                break missingId;
            }

            id = R.id.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when
            // every child was found.
            return new BottomSheetTopupAmountInputBinding((ConstraintLayout) rootView, buttonContinue, editAmount, imageView, label3, textCurrency, textHint);
        }
        // The thrown NullPointerException carries the readable resource name of the last id tried,
        // which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
