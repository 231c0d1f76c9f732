/*
 * Wraps the fragment_topup_select_online_bank layout in a typed holder of three lists, three text
 * views and a search field. inflate produces the root view and passes it to bind, which fills
 * every field or fails. The lookups run in a fixed order, and the first id with no matching view
 * stops bind with a NullPointerException naming that id. Once built, the object only hands out the
 * same view references; it keeps no other state.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_topup_select_online_bank.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupSelectOnlineBankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerOtherBanks;

    @NonNull
    public final RecyclerView recyclerPopularBanks;

    @NonNull
    public final RecyclerView recyclerSearchResult;

    @NonNull
    public final TextView textNoResults;

    @NonNull
    public final TextView textOtherBanks;

    @NonNull
    public final TextView textPopularBanks;

    /**
     * The type is the framework android.widget.SearchView. A layout that puts a SearchView from
     * another library under this id fails with ClassCastException at the lookup in bind.
     */
    @NonNull
    public final SearchView searchView;

    private FragmentTopupSelectOnlineBankBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerOtherBanks, @NonNull RecyclerView recyclerPopularBanks, @NonNull RecyclerView recyclerSearchResult, @NonNull TextView textNoResults, @NonNull TextView textOtherBanks, @NonNull TextView textPopularBanks, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.recyclerOtherBanks = recyclerOtherBanks;
        this.recyclerPopularBanks = recyclerPopularBanks;
        this.recyclerSearchResult = recyclerSearchResult;
        this.textNoResults = textNoResults;
        this.textOtherBanks = textOtherBanks;
        this.textPopularBanks = textPopularBanks;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupSelectOnlineBankBinding inflate(@NonNull LayoutInflater inflater) {
        // A root inflated this way is detached, so it must be added to a parent before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupSelectOnlineBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes are resolved against it;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_topup_select_online_bank, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException, so that pairing is not allowed.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupSelectOnlineBankBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Falling out of this block, instead of returning from inside it, is the only path to the
        // exception below.
        missingId: {
            id = R.id.recycler_other_banks;
            // Each lookup searches the views under rootView for the id. Unless a later step fails,
            // the first match found is the one stored.
            RecyclerView recyclerOtherBanks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOtherBanks == null) {
                break missingId;
            }

            id = R.id.recycler_popular_banks;
            RecyclerView recyclerPopularBanks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPopularBanks == null) {
                break missingId;
            }

            id = R.id.recycler_search_result;
            RecyclerView recyclerSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSearchResult == null) {
                break missingId;
            }

            id = R.id.text_no_results;
            TextView textNoResults = ViewBindings.findChildViewById(rootView, id);
            if (textNoResults == null) {
                break missingId;
            }

            id = R.id.text_other_banks;
            TextView textOtherBanks = ViewBindings.findChildViewById(rootView, id);
            if (textOtherBanks == null) {
                break missingId;
            }

            id = R.id.text_popular_banks;
            TextView textPopularBanks = ViewBindings.findChildViewById(rootView, id);
            if (textPopularBanks == null) {
                break missingId;
            }

            id = R.id.search_view;
            // If the view under search_view is not an android.widget.SearchView, the assignment
            // throws ClassCastException rather than leading to the missing-id message.
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is the same as the lookup
            // order here. Reordering either side without the other would put views into the wrong
            // fields of the same type.
            return new FragmentTopupSelectOnlineBankBinding((ConstraintLayout) rootView, recyclerOtherBanks, recyclerPopularBanks, recyclerSearchResult, textNoResults, textOtherBanks, textPopularBanks, searchView);
        }
        // For example, if recycler_popular_banks is absent, the break comes from its step, and the
        // message ends with that entry name under the id type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
