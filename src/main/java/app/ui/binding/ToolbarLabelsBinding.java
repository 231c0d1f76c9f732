package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds six labels and a toolbar under a CoordinatorLayout root. Every view is required.
 */
public final class ToolbarLabelsBinding implements ViewBinding {

    private final CoordinatorLayout root;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final MaterialToolbar toolbar;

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

    /**
     * Checks each child in order and throws on the first one that is absent. The view passed in
     * must be a CoordinatorLayout, or the cast at construction fails with a ClassCastException
     * rather than the missing-view message.
     */
    public static ToolbarLabelsBinding bind(View view) {
        // i tracks the id of the current lookup, so the failure message can name the view
        // involved.
        int i = 2131362300;
        TextView textView = ViewBindings.findChildViewById(view, 2131362300);
        if (textView != null) {
            i = 2131362347;
            TextView textView2 = ViewBindings.findChildViewById(view, 2131362347);
            if (textView2 != null) {
                i = 2131362366;
                TextView textView3 = ViewBindings.findChildViewById(view, 2131362366);
                if (textView3 != null) {
                    i = 2131365624;
                    TextView textView4 = ViewBindings.findChildViewById(view, 2131365624);
                    if (textView4 != null) {
                        i = 2131365625;
                        TextView textView5 = ViewBindings.findChildViewById(view, 2131365625);
                        if (textView5 != null) {
                            i = 2131365724;
                            TextView textView6 = ViewBindings.findChildViewById(view, 2131365724);
                            if (textView6 != null) {
                                // This is the same toolbar id that the other toolbar bindings in
                                // this package use.
                                i = 2131366341;
                                MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, 2131366341);
                                if (materialToolbar != null) {
                                    return new ToolbarLabelsBinding((CoordinatorLayout) view, textView, textView2, textView3, textView4, textView5, textView6, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message resolves i to its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
