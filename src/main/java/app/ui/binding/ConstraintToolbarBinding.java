/*
 * Binds a ConstraintLayout-rooted screen to ten typed child views by resource ID. bind looks each
 * one up in a fixed order and leaves at the first null. Otherwise it casts the root and passes all
 * eleven references to the private constructor, whose parameter order must match the call in bind.
 * getRoot gives back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The constructor is private and bind calls it only after every lookup is non-null, so no public
 * field of an instance is null.
 */
public final class ConstraintToolbarBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView labelText;
    /**
     * Kept private and exposed through getRoot, which narrows ViewBinding's return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final TextView valueOneText;
    public final TextView valueThreeText;
    public final TextView valueTwoText;

    /**
     * Seven parameters share the TextView type. Swapping two of them in the call from bind still
     * compiles but wires a text view to the wrong field.
     */
    private ConstraintToolbarBinding(ConstraintLayout rootView, Button actionButton, TextView subtitleText, ImageView iconImage, ConstraintLayout contentLayout, TextView labelText, TextView titleText, TextView valueOneText, TextView valueTwoText, TextView valueThreeText, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.toolbar = toolbar;
    }

    // Looks up every required child view; viewId holds the ID reported when one is missing.
    public static ConstraintToolbarBinding bind(View root) {
        // viewId tracks the ID of the lookup in progress, so the exception names the first view not
        // found.
        int viewId = R.id.button_row3_action_button;
        // The first lookup uses R.id.button_row3_action_button, whose prefix differs from this
        // binding's other IDs. The layout must contain a Button under that ID, or the cast fails.
        Button actionButton = (Button) ViewBindings.findChildViewById(root, R.id.button_row3_action_button);
        if (actionButton != null) {
            viewId = R.id.constraint_toolbar_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_subtitle_text);
            if (subtitleText != null) {
                viewId = R.id.constraint_toolbar_icon_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_icon_image);
                if (iconImage != null) {
                    viewId = R.id.constraint_toolbar_content_layout;
                    // contentLayout is a nested ConstraintLayout found by ID, separate from the
                    // root that getRoot returns.
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_content_layout);
                    if (contentLayout != null) {
                        viewId = R.id.constraint_toolbar_label_text;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_label_text);
                        if (labelText != null) {
                            viewId = R.id.constraint_toolbar_title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_title_text);
                            if (titleText != null) {
                                viewId = R.id.title_view;
                                // valueOneText and valueTwoText take the shared IDs title_view and
                                // value_text, not IDs named after their fields. Example: if
                                // value_text is absent, viewId stays R.id.value_text and the
                                // message names that resource.
                                TextView valueOneText = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
                                if (valueOneText != null) {
                                    viewId = R.id.value_text;
                                    TextView valueTwoText = (TextView) ViewBindings.findChildViewById(root, R.id.value_text);
                                    if (valueTwoText != null) {
                                        viewId = R.id.value_three_text;
                                        TextView valueThreeText = (TextView) ViewBindings.findChildViewById(root, R.id.value_three_text);
                                        if (valueThreeText != null) {
                                            viewId = R.id.toolbar;
                                            // The toolbar uses the plain R.id.toolbar, the same ID
                                            // that every other binding in this package looks up.
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                // This line runs only when all ten lookups passed.
                                                // The root cast happens here, so a root that is not
                                                // a ConstraintLayout throws ClassCastException
                                                // instead of the missing-view error.
                                                return new ConstraintToolbarBinding((ConstraintLayout) root, actionButton, subtitleText, iconImage, contentLayout, labelText, titleText, valueOneText, valueTwoText, valueThreeText, toolbar);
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
        // Only a null lookup lands here. getResourceName needs viewId to be a resource it knows,
        // otherwise it throws Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root captured by bind; nothing is looked up again.
        return this.rootLayout;
    }
}
