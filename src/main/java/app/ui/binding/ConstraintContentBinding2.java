/*
 * Binds the views of the constraint_content2 layout to typed fields. bind checks eight required
 * children in order. The root ConstraintLayout itself fills both the binding root and
 * contentLayout, so those two always refer to the same object. inflate builds
 * R.layout.constraint_content2 and delegates to bind, and any missing child ends in a
 * NullPointerException naming its ID.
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
import com.alsaria.zap.R;

public final class ConstraintContentBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView amountText;

    public final ConstraintLayout badgeLayout;

    /**
     * Not searched among the children. bind passes the root view here, so this is the same object
     * getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView imageEnd;

    public final ImageView imageStart;

    public final View separator;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Only bind calls this, with the root given both as rootView and as contentLayout.
     */
    private ConstraintContentBinding2(ConstraintLayout rootView, ImageView imageStart,
            ImageView imageEnd, ConstraintLayout contentLayout,
            ConstraintLayout badgeLayout, View separator,
            TextView titleText, TextView subtitleText, TextView amountText,
            TextView statusText) {
        this.rootLayout = rootView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.contentLayout = contentLayout;
        this.badgeLayout = badgeLayout;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A failure at constraint_content2_amount_text, for example, leaves viewId at that ID after
     * the two images, the badge, the divider, the title and the subtitle were found. The exception
     * then names amount_text.
     */
    public static ConstraintContentBinding2 bind(View root) {
        int viewId = R.id.image_start;
        ImageView imageStart = (ImageView) ViewBindings.findChildViewById(root, R.id.image_start);
        if (imageStart != null) {
            viewId = R.id.image_end;
            ImageView imageEnd = (ImageView) ViewBindings.findChildViewById(root, R.id.image_end);
            if (imageEnd != null) {
                // The root is cast here, between the image_end and badge_layout lookups. A root
                // that is not a ConstraintLayout fails with ClassCastException before the
                // remaining children are checked. cl_trx_card is passed twice to the constructor
                // below.
                ConstraintLayout cl_trx_card = (ConstraintLayout) root;
                viewId = R.id.badge_layout;
                ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.badge_layout);
                if (badgeLayout != null) {
                    viewId = R.id.divider_view;
                    // The lookup is scoped to this root, so a divider_view ID used in other
                    // layouts does not interfere.
                    View separatorView = ViewBindings.findChildViewById(root, R.id.divider_view);
                    if (separatorView != null) {
                        viewId = R.id.constraint_content2_title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_content2_title_text);
                        if (titleText != null) {
                            viewId = R.id.constraint_content2_subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_content2_subtitle_text);
                            if (subtitleText != null) {
                                viewId = R.id.constraint_content2_amount_text;
                                TextView amountText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_content2_amount_text);
                                if (amountText != null) {
                                    viewId = R.id.constraint_content2_status_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_content2_status_text);
                                    if (statusText != null) {
                                        // The arguments follow the constructor's order: the root,
                                        // the two images, the root again as contentLayout, then
                                        // the badge, the separator and the four texts.
                                        return new ConstraintContentBinding2(cl_trx_card, imageStart, imageEnd, cl_trx_card, badgeLayout, separatorView, titleText, subtitleText, amountText, statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId names whichever of the eight lookups came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    public static ConstraintContentBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root rather than viewGroup. viewGroup
        // must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.constraint_content2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so it may throw with the view already attached.
        return bind(view);
    }
}
