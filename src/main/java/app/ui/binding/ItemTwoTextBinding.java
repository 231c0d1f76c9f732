/*
 * Binds the item_two_text layout: a ConstraintLayout root with a divider and two text views, all
 * required. inflate creates the views and hands the root to bind, which finds each child in order
 * and either returns the binding or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ItemTwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the divider ID satisfies the lookup.
     */
    public final View dividerView;

    public final TextView titleText;

    public final TextView valueText;

    private ItemTwoTextBinding(
            ConstraintLayout rootView,
            View dividerView,
            TextView titleText,
            TextView valueText
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Order is divider, title, value. titleText is found under
     * R.id.coordinator_toolbar3_title_text, so the layout must keep that ID on the title view;
     * with the divider present and that ID absent, the message names it.
     */
    public static ItemTwoTextBinding bind(final View rootView) {
        int id = R.id.item_two_text_divider_view;
        final View dividerView = ViewBindings.findChildViewById(rootView, R.id.item_two_text_divider_view);
        if (dividerView != null) {
            id = R.id.coordinator_toolbar3_title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.coordinator_toolbar3_title_text);
            if (titleText != null) {
                id = R.id.value_text;
                final TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
                if (valueText != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new ItemTwoTextBinding((ConstraintLayout) rootView, dividerView, titleText, valueText);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    public static ItemTwoTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
