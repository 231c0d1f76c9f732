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

import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.LocationCardBadge;
import com.alsaria.zap.ui.view.TickerView;

/**
 * Card binding rooted in a FrameLayout with eleven required children, including custom badge,
 * button and ticker views.
 */
public final class LocationCardBinding2 implements ViewBinding {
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

    private LocationCardBinding2(FrameLayout frameLayout, LocationCardBadge locationCardBadge, ButtonComponent buttonComponent, ImageButton imageButton, ImageView imageView, LinearLayout linearLayout, ConstraintLayout topLayoutConstraintLayout, ConstraintLayout bottomLayoutConstraintLayout, TextView textView, TextView textView2, TickerView tickerView) {
        this.root = frameLayout;
        this.badge = locationCardBadge;
        this.button = buttonComponent;
        this.actionButton = imageButton;
        this.image = imageView;
        this.actionsLayout = linearLayout;
        this.topLayout = topLayoutConstraintLayout;
        this.bottomLayout = bottomLayoutConstraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.ticker = tickerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static LocationCardBinding2 bind(View view) {
        // i tracks the current id so a missing view is reported by resource name, not just a null.
        int i = 2131362205;
        LocationCardBadge locationCardBadge = (LocationCardBadge) ViewBindings.findChildViewById(view, 2131362205);
        if (locationCardBadge != null) {
            i = 2131362433;
            ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, 2131362433);
            if (buttonComponent != null) {
                i = 2131362456;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362456);
                if (imageButton != null) {
                    i = 2131363539;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363539);
                    if (imageView != null) {
                        i = 2131363728;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363728);
                        if (linearLayout != null) {
                            i = 2131364147;
                            // Two ConstraintLayouts are looked up by different ids. The first
                            // becomes topLayout and the second becomes bottomLayout, purely by
                            // constructor position.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364147);
                            if (constraintLayout != null) {
                                i = 2131364200;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364200);
                                if (constraintLayout2 != null) {
                                    i = 2131366038;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131366038);
                                    if (textView != null) {
                                        i = 2131366039;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131366039);
                                        if (textView2 != null) {
                                            i = 2131366298;
                                            TickerView tickerView = (TickerView) ViewBindings.findChildViewById(view, 2131366298);
                                            if (tickerView != null) {
                                                // Argument order must match the constructor
                                                // signature; the two ConstraintLayouts and the two
                                                // TextViews are easy to swap unnoticed since their
                                                // types match.
                                                return new LocationCardBinding2((FrameLayout) view, locationCardBadge, buttonComponent, imageButton, imageView, linearLayout, constraintLayout, constraintLayout2, textView, textView2, tickerView);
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
        // getResources is called on view, so the name is resolved with the same resources the
        // layout was inflated from.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LocationCardBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Detached inflation keeps the returned view equal to the layout root for bind; z controls
        // attachment.
        View inflate = layoutInflater.inflate(2131559297, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
