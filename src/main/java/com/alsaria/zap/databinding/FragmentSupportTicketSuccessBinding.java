/*
 * Inflates or binds the support-ticket success layout and exposes its header and subtitle text as
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves header before subtitle_text and throws on the first one absent, so a returned instance
 * holds only non-null views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;

/**
 * Holds the views of layout/fragment_support_ticket_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSupportTicketSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarAppBarLayout header;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private FragmentSupportTicketSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarAppBarLayout header, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.header = header;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportTicketSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, because inflating with
        // true would return the parent rather than the layout root that bind needs; the addView
        // below gives the same attachment.
        View root = inflater.inflate(R.layout.fragment_support_ticket_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportTicketSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With header present and subtitle_text absent, the break leaves id at R.id.subtitle_text,
        // so the exception names subtitle_text rather than header.
        missingId: {
            id = R.id.header;
            ToolbarAppBarLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new FragmentSupportTicketSuccessBinding((ConstraintLayout) rootView, header, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Appends the resource name to a fixed prefix, so a layout lacking a required id fails
        // when bound rather than when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
