/*
 * Binds one inflated layout to typed fields for two TextViews and a RecyclerView. inflate creates
 * the view tree and passes its root to bind. bind resolves help_info_operating_hours_text_view,
 * list_view and talk_to_us_text_view in that order and returns a binding only when all three
 * exist.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_help.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView helpInfoOperatingHoursTextView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView talkToUsTextView;

    private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpInfoOperatingHoursTextView, @NonNull RecyclerView listView, @NonNull TextView talkToUsTextView) {
        this.rootView = rootView;
        this.helpInfoOperatingHoursTextView = helpInfoOperatingHoursTextView;
        this.listView = listView;
        this.talkToUsTextView = talkToUsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns the layout root
        // instead of parent, and the binding always wraps that root.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent, so callers
            // that attach must pass a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A missing view breaks out with id still set to it. If list_view is absent, the message
        // names list_view and talk_to_us_text_view is never looked up.
        missingId: {
            id = R.id.help_info_operating_hours_text_view;
            TextView helpInfoOperatingHoursTextView = ViewBindings.findChildViewById(rootView, id);
            if (helpInfoOperatingHoursTextView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.talk_to_us_text_view;
            TextView talkToUsTextView = ViewBindings.findChildViewById(rootView, id);
            if (talkToUsTextView == null) {
                break missingId;
            }

            // The root is cast, not searched, so a root that is not a ConstraintLayout raises
            // ClassCastException even when all three children exist.
            return new FragmentHelpBinding((ConstraintLayout) rootView, helpInfoOperatingHoursTextView, listView, talkToUsTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
