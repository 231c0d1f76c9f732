/*
 * Wraps an inflated amount_slider layout, checking that it holds a seek_bar view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which either builds the binding or
 * throws, naming seek_bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/amount_slider.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class AmountSliderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class under seek_bar passes bind. Callers must cast it
     * to use slider-specific API.
     */
    @NonNull
    public final View seekBar;

    private AmountSliderBinding(@NonNull ConstraintLayout rootView, @NonNull View seekBar) {
        this.rootView = rootView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the new root, not parent, is what bind receives. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.amount_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountSliderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // seek_bar is the only required id, so it is the only name the exception can report.
            id = R.id.seek_bar;
            View seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The root is cast only after seek_bar is found, so a missing seek_bar is reported
            // even when the root is not a ConstraintLayout.
            return new AmountSliderBinding((ConstraintLayout) rootView, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
