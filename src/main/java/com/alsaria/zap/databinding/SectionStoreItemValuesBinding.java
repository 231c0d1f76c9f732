/*
 * Turns layout section_store_item_values into a typed holder. inflate builds the view tree, adds
 * it to a parent if asked, and hands the root to bind. bind looks up the name text, the
 * description text and the values list in that order. It either returns a binding over all three
 * or throws, naming the first id in that order that it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/section_store_item_values.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class SectionStoreItemValuesBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView valuesList;

    private SectionStoreItemValuesBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull RecyclerView valuesList) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.valuesList = valuesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionStoreItemValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionStoreItemValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach false, so the root gets layout params from it but is
        // not added. Attaching happens separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.section_store_item_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionStoreItemValuesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                // Leaving with id still set to R.id.name_text makes the exception below name this
                // view. Later ids are checked only once the earlier ones are found.
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.values_list;
            RecyclerView valuesList = ViewBindings.findChildViewById(rootView, id);
            if (valuesList == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new SectionStoreItemValuesBinding((LinearLayout) rootView, nameText, descriptionText, valuesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
