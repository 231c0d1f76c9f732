/*
 * Gives typed access to a card layout rooted at a ConstraintLayout: a divider and three text
 * values. inflate builds layout_three_value_card and calls bind. bind casts the root, then looks
 * up divider, cardValueFirst, cardValueSecond and itemText in that order, returning the binding or
 * throwing a NullPointerException with the first missing id.
 */
package app.ui.binding;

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

public final class ThreeValueCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Same object as rootLayout: bind passes rootView for both.
     */
    public final ConstraintLayout contentLayout;

    public final View dividerView;

    public final TextView valueFirst;

    public final TextView valueSecond;

    public final TextView valueThird;

    private ThreeValueCardBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, View dividerView,
            TextView valueFirst, TextView valueSecond, TextView valueThird) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThreeValueCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated unattached and added by hand only when attachToRoot is true, so a
        // true value needs a non-null root.
        View root1 = inflater.inflate(R.layout.layout_three_value_card, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static ThreeValueCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast instead of searched for, because ViewBindings.findChildViewById
            // only looks below rootView. The cast runs before any lookup, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when every child exists.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.cardValueFirst;
            TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
            if (valueFirst == null) {
                break missingId;
            }

            id = R.id.cardValueSecond;
            TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
            if (valueSecond == null) {
                break missingId;
            }

            // valueThird comes from the itemText id, so the layout's third value view must carry
            // that id.
            id = R.id.itemText;
            TextView valueThird = ViewBindings.findChildViewById(rootView, id);
            if (valueThird == null) {
                break missingId;
            }

            return new ThreeValueCardBinding((ConstraintLayout) rootView, contentLayout, dividerView, valueFirst, valueSecond, valueThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
