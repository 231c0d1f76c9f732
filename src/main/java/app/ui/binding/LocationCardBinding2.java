/*
 * Binds a location card whose root is a FrameLayout. inflate creates R.layout.location_card2,
 * optionally attaches it, and hands the root to bind. bind looks up ten children in a fixed order
 * (a badge, two buttons, an image, a LinearLayout, two ConstraintLayouts, two text views and a
 * ticker) and calls the private constructor only when every lookup succeeds. The returned object
 * keeps final references to those views, and getRoot exposes the FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.LocationCardBadge;
import com.alsaria.zap.ui.view.TickerView;

/**
 * Instances come only from bind or inflate, since the constructor is private.
 */
public final class LocationCardBinding2 implements ViewBinding {
    /**
     * topLayout and bottomLayout share the ConstraintLayout type, so the types cannot catch a
     * swap; only the argument order in bind sets which looked-up view goes where.
     */
    public final ConstraintLayout topLayout;
    public final ImageButton actionButton;
    public final LocationCardBadge badge;
    public final ButtonComponent button;
    public final ConstraintLayout bottomLayout;
    public final ImageView image;
    public final LinearLayout actionsLayout;
    private final FrameLayout root;
    public final TextView subtitleText;
    public final TickerView ticker;
    public final TextView titleText;

    /**
     * The two ConstraintLayout parameters are adjacent; the first receives the view from
     * R.id.top_layout and the second the view from R.id.linear_layout.
     */
    private LocationCardBinding2(FrameLayout root, LocationCardBadge badge, ButtonComponent button, ImageButton actionButton, ImageView image, LinearLayout actionsLayout, ConstraintLayout topLayoutConstraintLayout, ConstraintLayout bottomLayoutConstraintLayout, TextView titleText, TextView subtitleText, TickerView ticker) {
        this.root = root;
        this.badge = badge;
        this.button = button;
        this.actionButton = actionButton;
        this.image = image;
        this.actionsLayout = actionsLayout;
        this.topLayout = topLayoutConstraintLayout;
        this.bottomLayout = bottomLayoutConstraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ticker = ticker;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static LocationCardBinding2 bind(View view) {
        // viewId tracks the current id so a missing view is reported by resource name, not just a null.
        int viewId = R.id.location_card2_badge;
        // Casting a null result succeeds, so absence is caught by the null check below; a child of
        // the wrong class throws ClassCastException here instead.
        LocationCardBadge badge = (LocationCardBadge) ViewBindings.findChildViewById(view, R.id.location_card2_badge);
        if (badge != null) {
            viewId = R.id.location_card2_button;
            ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.location_card2_button);
            if (button != null) {
                viewId = R.id.location_card2_action_button;
                ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.location_card2_action_button);
                if (actionButton != null) {
                    viewId = R.id.location_card2_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.location_card2_image);
                    if (image != null) {
                        viewId = R.id.info_row_frame_container;
                        // The view with R.id.info_row_frame_container is stored as actionsLayout
                        // and must be a LinearLayout.
                        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_row_frame_container);
                        if (actionsLayout != null) {
                            viewId = R.id.top_layout;
                            ConstraintLayout topLayoutConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_layout);
                            if (topLayoutConstraintLayout != null) {
                                viewId = R.id.linear_layout;
                                // Looked up by R.id.linear_layout but cast to ConstraintLayout;
                                // this is the view that becomes bottomLayout.
                                ConstraintLayout bottomLayoutConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.linear_layout);
                                if (bottomLayoutConstraintLayout != null) {
                                    viewId = R.id.location_card2_title_text;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.location_card2_title_text);
                                    if (titleText != null) {
                                        viewId = R.id.location_card2_subtitle_text;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.location_card2_subtitle_text);
                                        if (subtitleText != null) {
                                            viewId = R.id.ticker;
                                            TickerView ticker = (TickerView) ViewBindings.findChildViewById(view, R.id.ticker);
                                            if (ticker != null) {
                                                // All ten children were found; the root must be a
                                                // FrameLayout or this cast throws
                                                // ClassCastException.
                                                return new LocationCardBinding2((FrameLayout) view, badge, button, actionButton, image, actionsLayout, topLayoutConstraintLayout, bottomLayoutConstraintLayout, titleText, subtitleText, ticker);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the badge and both buttons are found but the image is not, viewId is
        // R.id.location_card2_image and the message holds that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Returns the binding for a newly inflated card; a null viewGroup works only while
     * attachToParent is false, since addView is then never called.
     */
    public static LocationCardBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation keeps the returned view equal to the layout root for bind; attachToParent controls
        // attachment.
        View root = layoutInflater.inflate(R.layout.location_card2, viewGroup, false);
        // The root was inflated against viewGroup, so it already carries layout params from it;
        // addView appends it as the last child.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attachment, so a failing bind leaves the root already added to
        // viewGroup.
        return bind(root);
    }
}
