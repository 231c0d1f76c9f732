/*
 * Binds the card_dividers layout: a MaterialCardView root holding a ConstraintLayout and three
 * plain divider views. inflate makes the card without attaching it, adds it to the parent only on
 * request and passes it to bind. bind looks up the four children in order and throws on the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CardDividersBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    /**
     * The divider fields are typed as plain View, so callers get only the general View methods on
     * them without a cast of their own.
     */
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    private final MaterialCardView rootView;

    private CardDividersBinding(MaterialCardView rootView, ConstraintLayout contentLayout, View dividerTop, View dividerMiddle, View dividerBottom) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    /**
     * The view is always inflated with attachToRoot false so that bind receives the inflated root
     * itself. When attachToParent is true it is added to the parent afterwards, which requires a non-null
     * viewGroup.
     */
    public static CardDividersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.card_dividers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CardDividersBinding bind(View view) {
        // viewId tracks the ID of the current lookup, which the failure message reports.
        int viewId = R.id.button_screen_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.button_screen_content_layout);
        if (contentLayout != null) {
            viewId = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(view, R.id.divider_top);
            if (dividerTop != null) {
                viewId = R.id.divider_middle;
                View dividerMiddle = ViewBindings.findChildViewById(view, R.id.divider_middle);
                if (dividerMiddle != null) {
                    viewId = R.id.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(view, R.id.divider_bottom);
                    if (dividerBottom != null) {
                        // All four lookups must succeed before the cast to MaterialCardView; a
                        // root of another class then raises ClassCastException instead of the
                        // missing-view message.
                        return new CardDividersBinding((MaterialCardView) view, contentLayout, dividerTop, dividerMiddle, dividerBottom);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
