/*
 * Collects the children of a LinearLayout-rooted panel into public fields. There are fourteen
 * direct views plus one nested include, which is wrapped in its own EmptyStateBinding. bind
 * resolves each child of the given root in a fixed order and stops at the first missing one with a
 * NullPointerException that names its ID. When every child is found, the root is cast to
 * LinearLayout and all references go to the private constructor. The class has no inflate method,
 * so it only works on a view tree that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class DetailPanelBinding implements ViewBinding {

    /**
     * Kept so getRoot can return the panel's outermost view, the one originally passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    public final ButtonComponent primaryButton;

    public final ImageView imageView;

    public final LinearLayout container;

    /**
     * Wraps the included child view rather than holding it directly; the views inside that include
     * are reached through this binding's own fields.
     */
    public final EmptyStateBinding includedBinding;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final ButtonComponent secondaryButton;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    /**
     * Private, with bind as its only caller. bind passes the views in exactly this parameter
     * order, so adding or reordering a parameter means editing the call in bind as well.
     */
    private DetailPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonComponent primaryButton,
            @NonNull ImageView imageView,
            @NonNull LinearLayout container,
            @NonNull EmptyStateBinding includedBinding,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull ButtonComponent secondaryButton,
            @NonNull TextView valueOne,
            @NonNull TextView valueTwo,
            @NonNull TextView valueThree) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.container = container;
        this.includedBinding = includedBinding;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.secondaryButton = secondaryButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }


    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a fully populated binding or throws; it never returns null. The ID reported on
     * failure is the first one, in the order below, with no matching view.
     */
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // Every null check below breaks out of this labelled block, skipping the return and
        // landing on the code that builds the error message.
        missingId:
        {
            // Each id assignment comes before its search, so a break leaves id pointing at the
            // view that was not found. The code after the block reads id to report it.
            id = R.id.options_button;
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.coordinator_toolbar3_icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detail_panel_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.included_binding;
            // The include is first found as a plain View, and only after its null check is it
            // handed to the nested binding.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // This nested bind runs inside the labelled block, so any exception it raises is not
            // caught here and escapes without the missing-ID message. It also runs before rowOne
            // is searched, so such an exception surfaces before any row is checked.
            EmptyStateBinding includedBinding = EmptyStateBinding.bind(includedView);

            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.detail_panel_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.detail_panel_label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.button_label_row_title_text;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.detail_panel_secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_three_text;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.detail_panel_value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            // The cast to LinearLayout is the last step, so a root of another type throws
            // ClassCastException only after every lookup has passed.
            return new DetailPanelBinding((LinearLayout) rootView, primaryButton, imageView, container,
                    includedBinding, rowOne, rowTwo, rowThree, labelOne, labelTwo, labelThree,
                    labelFour, secondaryButton, valueOne, valueTwo, valueThree);
        }
        // Reached only by a break. The numeric id left by the failed lookup is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
