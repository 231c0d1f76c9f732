/*
 * Collects typed references to a progress screen under a ConstraintLayout root: two buttons, a
 * nested content layout, a linear container, a scroll view, a linear progress indicator, a
 * recycler view and five text views. Only bind is provided, so the caller inflates the layout and
 * passes its root. Lookups run in declaration order, and the first missing ID ends the call with a
 * NullPointerException naming it. A found view of an unexpected class fails with
 * ClassCastException instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ProgressScreenBinding implements ViewBinding {
    /**
     * Distinct from contentLayout: the root is the view passed to bind, while contentLayout is a
     * ConstraintLayout found below it by ID.
     */
    private final ConstraintLayout root;
    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout listLayout;
    public final NestedScrollView scrollView;
    public final LinearProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final TextView headerText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView footerText;

    private ProgressScreenBinding(
            ConstraintLayout root,
            ButtonComponent primaryButton,
            ButtonComponent secondaryButton,
            ConstraintLayout contentLayout,
            LinearLayout listLayout,
            NestedScrollView scrollView,
            LinearProgressIndicator progressIndicator,
            RecyclerView recyclerView,
            TextView headerText,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView footerText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the screen's root ConstraintLayout, not a child such as contentLayout. Every
     * other view is searched for beneath it, and then view itself is cast.
     */
    public static ProgressScreenBinding bind(View view) {
        int id;
        id = R.id.buttonProgressPrimary;
        ButtonComponent primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.buttonProgressSecondary;
        ButtonComponent secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.layoutProgressContent;
        // Declared as ConstraintLayout, so a view with this ID that is another layout class fails
        // at this assignment.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.containerContent;
        // The containerContent ID is also looked up by MesraReceiptBinding. Here the view under
        // that ID must be a LinearLayout.
        LinearLayout listLayout = ViewBindings.findChildViewById(view, id);
        if (listLayout == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.scrollProgressContent;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.progressSpotSelection;
        // Typed as LinearProgressIndicator, so a plain ProgressBar with this ID would fail the
        // assignment.
        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
        if (progressIndicator == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.recyclerDashboard_block;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textVehicleList_name;
        TextView headerText = ViewBindings.findChildViewById(view, id);
        if (headerText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // The three texts that follow are checked in the order shown. If several are missing, the
        // exception reports only the first.
        id = R.id.textVehicleRemoval_info;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textVPSelection_errorDesc;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textVPSelection_panelMsg2;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textWonderWord;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // All twelve child references are non-null here. They are passed in constructor parameter
        // order; the five TextView parameters share a type, so a swap would still compile.
        return new ProgressScreenBinding(
                (ConstraintLayout) view,
                primaryButton,
                secondaryButton,
                contentLayout,
                listLayout,
                scrollView,
                progressIndicator,
                recyclerView,
                headerText,
                firstText,
                secondText,
                thirdText,
                footerText);
    }

    /**
     * Builds the message from the resource name of the ID that failed, for example one ending in
     * id/progressSpotSelection when the indicator is missing. An ID unknown to the view's
     * resources makes getResourceName throw instead.
     */
    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
