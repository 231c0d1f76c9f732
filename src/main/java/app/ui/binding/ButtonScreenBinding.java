/*
 * Binds an inflated layout whose root is a LinearLayout to typed references for its action button,
 * content layout, animation view, scroll view, two text views and footer. The static bind method
 * looks up each required child in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. The fields are final, so
 * each binding keeps the references it was built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonScreenBinding implements ViewBinding {

    /**
     * Each id is stored in id before its lookup, so when a lookup returns null the throw below
     * names that view. For example, if the action button is found but the content layout is not,
     * id holds button_screen_content_layout. Each assignment from findChildViewById also casts to
     * the declared type, so a child of another class throws ClassCastException instead.
     */
    public static ButtonScreenBinding bind(View root) {
        int id = R.id.button_row3_action_button;
        ButtonComponent actionButton = ViewBindings.findChildViewById(root, R.id.button_row3_action_button);
        if (actionButton != null) {
            id = R.id.button_screen_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.button_screen_content_layout);
            if (contentLayout != null) {
                // The root cast runs only after the first two lookups succeed. A missing button or
                // content layout is therefore reported before a root that is not a LinearLayout
                // causes a ClassCastException.
                LinearLayout containerView = (LinearLayout) root;
                id = R.id.button_screen_animation_view;
                LottieAnimationView animationView = ViewBindings.findChildViewById(root, R.id.button_screen_animation_view);
                if (animationView != null) {
                    id = R.id.scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scroll_view);
                    if (scrollView != null) {
                        id = R.id.button_screen_title_view;
                        TextView titleTextView = ViewBindings.findChildViewById(root, R.id.button_screen_title_view);
                        if (titleTextView != null) {
                            // ProgressBinding2 and SummaryCardBinding2 also look up value_text, so
                            // renaming that id affects all three bindings; here it fills
                            // subtitleView.
                            id = R.id.value_text;
                            TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.value_text);
                            if (subtitleTextView != null) {
                                id = R.id.footer_view;
                                View footerView = ViewBindings.findChildViewById(root, R.id.footer_view);
                                if (footerView != null) {
                                    // The cast root is passed twice, so getRoot() and
                                    // containerView return the same LinearLayout.
                                    return new ButtonScreenBinding(containerView, actionButton, contentLayout, containerView, animationView, scrollView, titleTextView, subtitleTextView, footerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns id into its
        // package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final LinearLayout root;

    public final ButtonComponent actionButton;

    public final ConstraintLayout contentLayout;

    public final LinearLayout containerView;

    public final LottieAnimationView animationView;

    public final ScrollView scrollView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View footerView;

    private ButtonScreenBinding(LinearLayout root, ButtonComponent actionButton,
            ConstraintLayout contentLayout, LinearLayout containerView,
            LottieAnimationView animationView, ScrollView scrollView, TextView titleView,
            TextView subtitleView, View footerView
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.containerView = containerView;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
