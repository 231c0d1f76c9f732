/*
 * Inflates or wraps the Mesra barcode failure layout, whose only looked-up view is a
 * SetelHeaderView under R.id.header. bind finds that header below the root, throws if it is
 * absent, and casts the root to ConstraintLayout before building the binding; both inflate
 * overloads finish by calling bind.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_scan_mesra_barcode_fail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentScanMesraBarcodeFailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView header;

    /**
     * Only bind calls this, after the header lookup has returned non-null.
     */
    private FragmentScanMesraBarcodeFailBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanMesraBarcodeFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanMesraBarcodeFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only; with attachToParent true it must be non-null for the
        // addView below, and the root stays attached even if bind then throws.
        View root = inflater.inflate(R.layout.fragment_scan_mesra_barcode_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanMesraBarcodeFailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single lookup, the break is taken only when no descendant has R.id.header, and
        // the exception then names that id.
        missingId: {
            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // though the header was found.
            return new FragmentScanMesraBarcodeFailBinding((ConstraintLayout) rootView, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
