/*
 * Gives typed access to a screen under a CoordinatorLayout root with two buttons, four recycler
 * views, four text labels and a toolbar. Only bind is offered, so the layout must already be
 * inflated and its root passed in. Lookups go buttons, then lists, then labels, then the toolbar.
 * The first absent ID ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class RecyclerListBinding implements ViewBinding {
    private final CoordinatorLayout root;
    /**
     * These are plain Button fields, so the views under these IDs must be a Button or a subclass
     * of it.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * The four lists and the four labels are separate fields with no link between them in this
     * class. Pairing a list with a label is up to the caller.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final RecyclerView fourthList;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final MaterialToolbar toolbar;

    private RecyclerListBinding(
            CoordinatorLayout root,
            Button primaryButton,
            Button secondaryButton,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            RecyclerView fourthList,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            MaterialToolbar toolbar) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Needs the CoordinatorLayout root itself. The eleven children are found beneath it, and the
     * root is cast only after all of them succeed.
     */
    public static RecyclerListBinding bind(View view) {
        int id;
        id = R.id.buttonAppt_cancel;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.buttonAppt_retry;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Each list is checked separately, so a layout that drops one list fails here even if the
        // others exist.
        id = R.id.listAppt_closed;
        RecyclerView firstList = ViewBindings.findChildViewById(view, id);
        if (firstList == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.listAppt_open;
        RecyclerView secondList = ViewBindings.findChildViewById(view, id);
        if (secondList == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.listAppt_waiting;
        RecyclerView thirdList = ViewBindings.findChildViewById(view, id);
        if (thirdList == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.listAppt_working;
        RecyclerView fourthList = ViewBindings.findChildViewById(view, id);
        if (fourthList == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textAppt_closed;
        TextView firstLabel = ViewBindings.findChildViewById(view, id);
        if (firstLabel == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textAppt_open;
        TextView secondLabel = ViewBindings.findChildViewById(view, id);
        if (secondLabel == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textAppt_waiting;
        TextView thirdLabel = ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textAppt_working;
        TextView fourthLabel = ViewBindings.findChildViewById(view, id);
        if (fourthLabel == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // The toolbar shares its ID with the one in MesraReceiptBinding. Each binding checks it
        // only within the view passed to its own bind.
        id = R.id.toolbarReceipt;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Arguments must follow the constructor's parameter order. The four RecyclerView
        // parameters share a type, as do the four TextView parameters, so a swap would compile and
        // bind the wrong view.
        return new RecyclerListBinding(
                (CoordinatorLayout) view,
                primaryButton,
                secondaryButton,
                firstList,
                secondList,
                thirdList,
                fourthList,
                firstLabel,
                secondLabel,
                thirdLabel,
                fourthLabel,
                toolbar);
    }

    /**
     * Converts the failing ID into its full resource name for the message. An ID missing from the
     * view's resources makes getResourceName throw instead.
     */
    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
