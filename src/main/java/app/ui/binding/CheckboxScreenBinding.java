/*
 * Binds an existing view tree rooted at a CoordinatorLayout and exposes an action button, a
 * checkbox, an icon, two LinearLayouts and five TextViews as public final fields. Only bind
 * creates instances. It searches for the ten children in a fixed order and casts the root partway
 * through. It builds the binding once every child is found, and otherwise throws with the ID of
 * the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class CheckboxScreenBinding implements ViewBinding {
    /**
     * This is the same instance as contentLayout, because bind passes the cast root for both
     * constructor arguments.
     */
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
     * Private, so every field is set from views that bind has already checked for null. The
     * arguments are matched by position, and several share the type TextView, so a swap here would
     * not be a compile error.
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

    /**
     * missingId always holds the ID about to be searched, so the final throw reports the first
     * child whose search returned null. For example, with the action button, checkbox and icon
     * present but row_layout absent, the message names row_layout and footer_layout is never
     * searched.
     */
    public static CheckboxScreenBinding bind(View view) {
        int missingId = R.id.checkbox_screen_action_button;
        // The view with this ID must be a ButtonComponent; a view of another class throws
        // ClassCastException instead of being reported as missing.
        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.checkbox_screen_action_button);
        if (actionButton != null) {
            missingId = R.id.checkbox_screen_check_box;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox_screen_check_box);
            if (checkBox != null) {
                missingId = R.id.checkbox_screen_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.checkbox_screen_icon);
                if (icon != null) {
                    missingId = R.id.row_layout;
                    LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_layout);
                    if (rowLayout != null) {
                        // The root is cast after the first four children are found and before
                        // footer_layout is searched. A root of another class throws
                        // ClassCastException here, so a missing footer or any later child on such
                        // a root is never reported.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        missingId = R.id.footer_layout;
                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                        if (footerLayout != null) {
                            missingId = R.id.checkbox_screen_title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.checkbox_screen_title_text);
                            if (titleText != null) {
                                missingId = R.id.checkbox_screen_subtitle_text;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.checkbox_screen_subtitle_text);
                                if (subtitleText != null) {
                                    // amountText comes from amount_text, while dateText below
                                    // comes from value_text. The field names and IDs do not line
                                    // up, so change the layout by ID, not by field name.
                                    missingId = R.id.amount_text;
                                    TextView amountText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_text);
                                    if (amountText != null) {
                                        missingId = R.id.value_text;
                                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                                        if (dateText != null) {
                                            missingId = R.id.checkbox_screen_note_text;
                                            TextView noteText = (TextView) ViewBindings.findChildViewById(view, R.id.checkbox_screen_note_text);
                                            if (noteText != null) {
                                                // coordinatorLayout is passed twice, once as the
                                                // root and once as contentLayout.
                                                return new CheckboxScreenBinding(coordinatorLayout, actionButton, checkBox, icon, rowLayout, coordinatorLayout, footerLayout, titleText, subtitleText, amountText, dateText, noteText);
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
        // Reached from any failed search. The message names only the first absent ID in the search
        // order, so a layout missing several children needs one run per fix to list them all.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
