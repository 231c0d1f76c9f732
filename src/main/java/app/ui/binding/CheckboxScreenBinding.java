package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of a CoordinatorLayout-rooted screen with a checkbox, an action button and
 * several text rows.
 */
public final class CheckboxScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootLayout;
    public final ButtonComponent actionButton;
    public final AppCompatCheckBox checkBox;
    public final ImageView icon;
    public final LinearLayout rowLayout;
    public final CoordinatorLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView noteText;

    /**
     * titleText through noteText share a type, so arguments must stay in the order fetched in
     * bind.
     */
    private CheckboxScreenBinding(CoordinatorLayout rootLayout, ButtonComponent actionButton, AppCompatCheckBox checkBox, ImageView icon, LinearLayout rowLayout, CoordinatorLayout contentLayout, LinearLayout footerLayout, TextView titleText, TextView subtitleText, TextView amountText, TextView dateText, TextView noteText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.noteText = noteText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static CheckboxScreenBinding bind(View view) {
        int missingId = 2131362353;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, 2131362353);
        if (buttonComponent != null) {
            missingId = 2131362630;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131362630);
            if (appCompatCheckBox != null) {
                missingId = 2131363570;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363570);
                if (imageView != null) {
                    missingId = 2131364075;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131364075);
                    if (linearLayout != null) {
                        // The root is cast partway through the lookups, so a wrong root type only
                        // shows after the first four children are found.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        missingId = 2131364222;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131364222);
                        if (linearLayout2 != null) {
                            missingId = 2131365518;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365518);
                            if (textView != null) {
                                missingId = 2131365743;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365743);
                                if (textView2 != null) {
                                    missingId = 2131366094;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131366094);
                                    if (textView3 != null) {
                                        // This id matches one used for a text view in other
                                        // bindings here; each lookup is scoped to the given root,
                                        // so the ids do not clash.
                                        missingId = 2131366123;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                                        if (textView4 != null) {
                                            missingId = 2131366268;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131366268);
                                            if (textView5 != null) {
                                                // The root fills both rootLayout and contentLayout.
                                                return new CheckboxScreenBinding(coordinatorLayout, buttonComponent, appCompatCheckBox, imageView, linearLayout, coordinatorLayout, linearLayout2, textView, textView2, textView3, textView4, textView5);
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
        // Reports the first missing child by resource name; later children are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
