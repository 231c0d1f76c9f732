/*
 * Gives typed access to four children of recycler_list under a LinearLayout root: a view-more
 * button, a bottom divider, a footer text and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind looks the children up in the order button, divider, footer, list. It returns a
 * binding only when all four are found; otherwise it throws a NullPointerException naming the
 * first one missing. The binding holds no state beyond these views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/recycler_list.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonViewMore;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup; no cast can
     * fail for it.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind. The argument order must match the call at its
     * end.
     */
    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonViewMore, @NonNull View dividerBottom, @NonNull TextView footerText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonViewMore = buttonViewMore;
        this.dividerBottom = dividerBottom;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; attaching is done
        // below when requested.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Example: if footer_text and recycler_view are both absent, the button and divider
            // lookups succeed, the third lookup breaks out, and the exception names footer_text;
            // recycler_view is never searched.
            id = R.id.button_view_more;
            Button buttonViewMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewMore == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The generic lookup casts to RecyclerView, so a view of another class under this id
            // throws ClassCastException instead of being reported missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; it is tried only after all four
            // children were found.
            return new RecyclerListBinding((LinearLayout) rootView, buttonViewMore, dividerBottom, footerText, recyclerView);
        }
        // id holds the failed lookup's id here, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
