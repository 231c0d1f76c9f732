/*
 * Binds layout fragment_delete_account_intro to two start buttons, a RecyclerView, a plain content
 * view, a SetelHeaderView and a LinearLayout. Inflate creates the tree unattached, adds it to the
 * parent only on request, then passes the root to bind. Bind finds the six views by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it, so a returned
 * binding has every field non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_delete_account_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDeleteAccountIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are separate fields with their own ids, and bind requires each of them to be
     * present in the layout.
     */
    @NonNull
    public final Button buttonStartBottom;

    @NonNull
    public final Button buttonStartScrollable;

    @NonNull
    public final RecyclerView contentList;

    /**
     * Typed only as View, so the layout may use any view class for content_view without breaking
     * the lookup.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final LinearLayout scrollContainer;

    private FragmentDeleteAccountIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStartBottom, @NonNull Button buttonStartScrollable, @NonNull RecyclerView contentList, @NonNull View contentView, @NonNull SetelHeaderView headerView, @NonNull LinearLayout scrollContainer) {
        this.rootView = rootView;
        this.buttonStartBottom = buttonStartBottom;
        this.buttonStartScrollable = buttonStartScrollable;
        this.contentList = contentList;
        this.contentView = contentView;
        this.headerView = headerView;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with false, so the root comes back detached and with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so bind always sees the layout root; addView attaches
        // it on request, and fails with a NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.fragment_delete_account_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup first records its id, so a break carries the failing id to the throw below;
        // for example a missing content_list is reported even if scroll_container is missing too,
        // since it is checked first.
        missingId: {
            id = R.id.button_start_bottom;
            Button buttonStartBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartBottom == null) {
                break missingId;
            }

            id = R.id.button_start_scrollable;
            Button buttonStartScrollable = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartScrollable == null) {
                break missingId;
            }

            id = R.id.content_list;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            // The generic lookup casts to LinearLayout here, so a scroll_container of another
            // class throws ClassCastException rather than a missing-view error.
            LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // Reached only when all six views exist; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentDeleteAccountIntroBinding((ConstraintLayout) rootView, buttonStartBottom, buttonStartScrollable, contentList, contentView, headerView, scrollContainer);
        }
        // Turns the recorded id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
