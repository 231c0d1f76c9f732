/*
 * Binds a ConstraintLayout row with an icon, a title text and a divider. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing ID. inflate creates
 * the row from the info_card_row layout, optionally attaches it to a parent and then runs bind on
 * the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class IconTitleRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as a plain View, so any view carrying _divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    private IconTitleRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView titleText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTitleRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView != null) {
                id = R.id.row_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.row_title_text);
                if (titleText != null) {
                    // The ID begins with an underscore, and the layout must match it exactly.
                    id = R.id._divider_view;
                    View dividerView = ViewBindings.findChildViewById(rootView, R.id._divider_view);
                    if (dividerView != null) {
                        // The root is cast only after all three children are found; a root of
                        // another type throws ClassCastException here.
                        return new IconTitleRowBinding((ConstraintLayout) rootView, iconView, titleText, dividerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTitleRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the parent supplies layout
        // parameters while inflate still returns the row's own root. Passing true would return the
        // parent instead, and bind would then run on the wrong view.
        View root = inflater.inflate(R.layout.info_card_row, parent, false);
        if (attachToParent) {
            // The row is added manually only when requested, which keeps bind working on the row
            // root in both cases.
            parent.addView(root);
        }
        return IconTitleRowBinding.bind(root);
    }

}
