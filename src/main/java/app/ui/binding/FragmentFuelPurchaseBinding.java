/*
 * Turns the fuel purchase layout into one object holding its close button, help text, info image,
 * title and description. inflate creates the view tree and hands its root to bind. bind looks up
 * all five views by id and builds the object only when every one is present. Otherwise it throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_fuel_purchase.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelPurchaseBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout after all lookups succeed. A root
     * of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final TextView buttonHelp;

    @NonNull
    public final ImageView imageInfo;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    /**
     * Reachable only through bind, so every argument has already been checked as non-null.
     */
    private FragmentFuelPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose,
            @NonNull TextView buttonHelp, @NonNull ImageView imageInfo, @NonNull TextView textDescription,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonHelp = buttonHelp;
        this.imageInfo = imageInfo;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only lends layout params during inflation. Attaching happens afterwards,
     * so bind receives the inflated root and not the parent. attachToParent set to true with a
     * null parent fails at addView.
     */
    @NonNull
    public static FragmentFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuel_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its id, so leaving the labelled block early tells the code after
     * it which view was absent. Lookups run in field order, so if button_close and text_title are
     * both missing, only button_close is named.
     */
    @NonNull
    public static FragmentFuelPurchaseBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_help;
            TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.image_info;
            ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Only reached once all five lookups have returned non-null views.
            return new FragmentFuelPurchaseBinding((ConstraintLayout) rootView, buttonClose, buttonHelp, imageInfo,
                    textDescription, textTitle);
        }
        // The numeric id is turned back into its resource name, so the message reads like Missing
        // required view with ID: package:id/text_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
