/*
 * Holds references to a panel under a ConstraintLayout root: a divider, a title, a RecyclerView
 * and two further text views. bind checks the five ids in a fixed order, throwing a
 * NullPointerException named after the first one it cannot find, so later children are never
 * examined once one fails. The root cast runs only after every child is present. The binding has
 * no inflate method, so callers obtain the view some other way and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view type with R.id.dividerView satisfies the lookup.
     */
    public final View dividerView;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    private RecyclerPanelBinding(
            final ConstraintLayout rootView,
            final View dividerView,
            final TextView titleView,
            final RecyclerView recyclerView,
            final TextView firstTextView,
            final TextView secondTextView
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull final View view) {

        final int id_dividerView = R.id.dividerView;
        // A null result means the divider is missing beneath the argument; bind stops here and
        // reports it.
        final View dividerView = ViewBindings.findChildViewById(view, id_dividerView);
        if (dividerView == null) {
            // The resource name makes the error message name the missing entry instead of its
            // number.
            final String resId = (view.getResources().getResourceName(id_dividerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_titleView = R.id.panelTitleView;
        // Filled from R.id.panelTitleView.
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_recyclerView = R.id.panelRecyclerView;
        // Filled from R.id.panelRecyclerView, not R.id.recyclerView.
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id_recyclerView);
        if (recyclerView == null) {
            final String resId = (view.getResources().getResourceName(id_recyclerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_firstTextView = R.id.firstTextView;
        final TextView firstTextView = ViewBindings.findChildViewById(view, id_firstTextView);
        if (firstTextView == null) {
            final String resId = (view.getResources().getResourceName(id_firstTextView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_secondTextView = R.id.secondTextView;
        // The last required child; if it alone is missing, all four earlier lookups have already
        // succeeded.
        final TextView secondTextView = ViewBindings.findChildViewById(view, id_secondTextView);
        if (secondTextView == null) {
            final String resId = (view.getResources().getResourceName(id_secondTextView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // A non-ConstraintLayout argument throws ClassCastException here, after all five children
        // were found.
        return new RecyclerPanelBinding(
                (ConstraintLayout) view,
                dividerView,
                titleView,
                recyclerView,
                firstTextView,
                secondTextView
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
