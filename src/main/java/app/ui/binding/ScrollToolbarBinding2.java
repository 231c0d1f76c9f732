/*
 * Binds an existing ScrollView-rooted screen with three buttons, two icons, a content container,
 * four text views and a Material toolbar, all eleven of them required. The caller inflates the
 * layout and passes the root to bind, which searches for each child in a fixed order. The first
 * miss stops the chain and is reported in a NullPointerException. The resulting instance is only a
 * set of final references, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ScrollToolbarBinding2 implements ViewBinding {
    private final ScrollView rootView;

    public final Button firstButton;

    public final TextView titleText;

    public final Button secondButton;

    public final Button thirdButton;

    /**
     * Looked up by R.id.meta_data_row and must be an ImageView or a subclass. The generic lookup
     * result is cast on assignment, so a different widget with that ID throws ClassCastException.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout contentLayout;

    /**
     * Looked up by R.id.title_view; footerText likewise uses R.id.value_text.
     */
    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * Required like the rest, but checked last, so its absence is reported only when all ten
     * earlier views are present.
     */
    public final MaterialToolbar toolbar;

    private ScrollToolbarBinding2(
            ScrollView rootView,
            Button firstButton,
            TextView titleText,
            Button secondButton,
            Button thirdButton,
            ImageView leftIcon,
            ImageView rightIcon,
            LinearLayout contentLayout,
            TextView subtitleText,
            TextView detailText,
            TextView footerText,
            MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * The eleven lookups run in field order, each nested inside the previous success, and id is
     * reassigned before each one. Worked case: if the first seven views exist but R.id.title_view
     * does not, control leaves the chain with id set to R.id.title_view and only that name is
     * reported; later views such as the toolbar are not checked on that call.
     */
    public static ScrollToolbarBinding2 bind(final View rootView) {
        int id = R.id.card_form3_submit_button;
        // The first button comes from R.id.card_form3_submit_button and the title text from
        // R.id.constraint_toolbar_subtitle_text; these lookup IDs, not the field names, decide
        // which views are bound.
        final Button firstButton = ViewBindings.findChildViewById(rootView, R.id.card_form3_submit_button);
        if (firstButton != null) {
            id = R.id.constraint_toolbar_subtitle_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.constraint_toolbar_subtitle_text);
            if (titleText != null) {
                id = R.id.scroll_toolbar2_second_button;
                final Button secondButton = ViewBindings.findChildViewById(rootView, R.id.scroll_toolbar2_second_button);
                if (secondButton != null) {
                    id = R.id.third_button;
                    final Button thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
                    if (thirdButton != null) {
                        id = R.id.meta_data_row;
                        final ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.meta_data_row);
                        if (leftIcon != null) {
                            id = R.id.scroll_toolbar2_right_icon;
                            final ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.scroll_toolbar2_right_icon);
                            if (rightIcon != null) {
                                id = R.id.button_screen_content_layout;
                                final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.button_screen_content_layout);
                                if (contentLayout != null) {
                                    id = R.id.title_view;
                                    final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.title_view);
                                    if (subtitleText != null) {
                                        id = R.id.scroll_toolbar2_detail_text;
                                        final TextView detailText = ViewBindings.findChildViewById(rootView, R.id.scroll_toolbar2_detail_text);
                                        if (detailText != null) {
                                            id = R.id.value_text;
                                            final TextView footerText = ViewBindings.findChildViewById(rootView, R.id.value_text);
                                            if (footerText != null) {
                                                id = R.id.toolbar;
                                                final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Reached only when all eleven children exist; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a ScrollView.
                                                    return new ScrollToolbarBinding2((ScrollView) rootView, firstButton, titleText, secondButton, thirdButton, leftIcon, rightIcon, contentLayout, subtitleText, detailText, footerText, toolbar);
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
        }
        // getResourceName turns the int ID into its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
