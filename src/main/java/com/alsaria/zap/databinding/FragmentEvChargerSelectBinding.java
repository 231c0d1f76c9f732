/*
 * Binds three views of fragment_ev_charger_select under a LinearLayout root, and offers only bind,
 * so the caller supplies a root it has already inflated.
 */
package com.alsaria.zap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_ev_charger_select.xml that ChargerSelectFragment reads,
 * found by id under a LinearLayout root.
 */
public final class FragmentEvChargerSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so bind is its only caller, and bind passes only views it actually found.
     */
    private FragmentEvChargerSelectBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPrimary,
            @NonNull RecyclerView recyclerView, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvChargerSelectBinding bind(@NonNull View rootView) {
        // All three lookups run before any check, so the exception below does not say which id was
        // missing; any single null is enough to throw.
        Button buttonPrimary = ViewBindings.findChildViewById(rootView, R.id.button_primary);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        if (buttonPrimary == null || recyclerView == null || textTitle == null) {
            throw new NullPointerException("Missing required view in fragment_ev_charger_select");
        }
        // The root must be a LinearLayout; any other type throws ClassCastException instead of the
        // missing-view exception.
        return new FragmentEvChargerSelectBinding((LinearLayout) rootView, buttonPrimary, recyclerView, textTitle);
    }
}
