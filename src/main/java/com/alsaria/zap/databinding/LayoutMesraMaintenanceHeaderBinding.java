/*
 * Wraps the inflated maintenance header so callers reach its single text view without repeating
 * the lookup. Both inflate methods build the view tree from the layout and pass its root to bind.
 * bind finds label_text under that root, casts the root to LinearLayout and returns the holder.
 * bind can also wrap a header that was inflated elsewhere.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_mesra_maintenance_header.xml (the maintenance banner of the
 * Mesra settings screen) that its callers read, found by id under a LinearLayout root.
 */
public final class LayoutMesraMaintenanceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * Private, so every instance comes from bind, which has already checked that label_text
     * exists.
     */
    private LayoutMesraMaintenanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMesraMaintenanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMesraMaintenanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout
        // parameters without attaching it, and makes inflate return the header's own root rather
        // than the parent. Attaching happens only on the next line, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_mesra_maintenance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMesraMaintenanceHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Leaving this labeled block through a failed lookup skips the return and falls through to
        // the throw below.
        missingId: {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new LayoutMesraMaintenanceHeaderBinding((LinearLayout) rootView, labelText);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/label_text, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
