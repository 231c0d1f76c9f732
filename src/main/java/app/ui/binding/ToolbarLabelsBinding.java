/*
 * Binds a screen whose CoordinatorLayout root holds six TextView labels and a MaterialToolbar.
 * bind looks up the seven ids in a fixed order under the given view and throws with the name of
 * the first one absent. Otherwise it builds the holder through the private constructor, whose
 * public final fields give callers direct access to each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLabelsBinding implements ViewBinding {

    private final CoordinatorLayout root;

    /**
     * The six labels are read from mixed ids: labelTwo from R.id.button_icon_row_button,
     * labelThree from R.id.coordinator_screen2_description_text and labelFour from
     * R.id.form_screen3_input_field, while the others use toolbar_labels ids.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final MaterialToolbar toolbar;

    /**
     * Six of the seven child parameters are TextViews, so their order must match bind's call
     * exactly; a swap compiles and fills the wrong labels.
     */
    private ToolbarLabelsBinding(CoordinatorLayout root,
                                 TextView labelOne,
                                 TextView labelTwo,
                                 TextView labelThree,
                                 TextView labelFour,
                                 TextView labelFive,
                                 TextView labelSix,
                                 MaterialToolbar toolbar) {
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ToolbarLabelsBinding bind(View view) {
        // viewId tracks the id of the current lookup, so the failure message can name the view
        // involved.
        int viewId = R.id.toolbar_labels_label_one;
        // A trace: if label_one and button_icon_row_button are found but
        // coordinator_screen2_description_text is not, the throw names that id, and labels four to
        // six and the toolbar are never searched.
        TextView labelOne = ViewBindings.findChildViewById(view, R.id.toolbar_labels_label_one);
        if (labelOne != null) {
            viewId = R.id.button_icon_row_button;
            TextView labelTwo = ViewBindings.findChildViewById(view, R.id.button_icon_row_button);
            if (labelTwo != null) {
                viewId = R.id.coordinator_screen2_description_text;
                TextView labelThree = ViewBindings.findChildViewById(view, R.id.coordinator_screen2_description_text);
                if (labelThree != null) {
                    viewId = R.id.form_screen3_input_field;
                    TextView labelFour = ViewBindings.findChildViewById(view, R.id.form_screen3_input_field);
                    if (labelFour != null) {
                        viewId = R.id.toolbar_labels_label_five;
                        TextView labelFive = ViewBindings.findChildViewById(view, R.id.toolbar_labels_label_five);
                        if (labelFive != null) {
                            viewId = R.id.toolbar_labels_label_six;
                            TextView labelSix = ViewBindings.findChildViewById(view, R.id.toolbar_labels_label_six);
                            if (labelSix != null) {
                                viewId = R.id.toolbar;
                                // R.id.toolbar is also bound by CurrentWalletBinding and
                                // RecyclerToolbarBinding, each under its own root.
                                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (materialToolbar != null) {
                                    // The CoordinatorLayout cast happens only once all seven
                                    // children are found, so a root of another type throws
                                    // ClassCastException only then.
                                    return new ToolbarLabelsBinding((CoordinatorLayout) view, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message resolves viewId to its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
