/*
 * Binds a summary row rooted at a ConstraintLayout holding two small buttons, an image and three
 * text views. The row can come from an existing view or from a fresh inflation of
 * binding_item_summary. inflate always delegates to bind, which finds the six children in
 * declaration order. bind returns them in one binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.MiniButtonComponent;
import com.alsaria.zap.R;

public final class ItemSummaryBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MiniButtonComponent firstButton;
    public final MiniButtonComponent secondButton;
    public final ImageView imageView;
    /**
     * titleText and subtitleText come from ids summaryTitleText and summarySubtitleText; the other
     * fields use ids matching their names.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    private ItemSummaryBinding(ConstraintLayout root,
            MiniButtonComponent firstButton,
            MiniButtonComponent secondButton,
            ImageView imageView,
            TextView titleText,
            TextView subtitleText,
            TextView valueText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order, from firstButton to valueText, and each later lookup happens
     * only if every earlier one returned a view. With imageView absent, for instance, id is
     * R.id.imageView at the throw and the three text views are never searched.
     */
    public static ItemSummaryBinding bind(View rootView) {
        int id = R.id.firstButton;
        MiniButtonComponent firstButton = (MiniButtonComponent) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            MiniButtonComponent secondButton =
                    (MiniButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.summaryTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.summarySubtitleText;
                        TextView subtitleText =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.valueText;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                // The ConstraintLayout cast is applied to rootView itself, so bind
                                // must be given the layout's top-level view, not one of its
                                // children.
                                return new ItemSummaryBinding((ConstraintLayout) rootView,
                                        firstButton,
                                        secondButton,
                                        imageView,
                                        titleText,
                                        subtitleText,
                                        valueText);
                            }
                        }
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ItemSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attach) {
        // attachToRoot is false, so inflate returns the row itself rather than the parent. When
        // attach is true the row is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.binding_item_summary, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
