/*
 * Binds a LinearLayout that holds a RecyclerView and a text view. inflate creates the layout
 * detached, appends it to a given parent when asked and then calls bind. bind looks up both
 * children by id, throwing a NullPointerException with the resource name of the first one absent,
 * and then casts the argument to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerListBinding5 implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView textView;

    private RecyclerListBinding5(
            final LinearLayout rootView,
            final RecyclerView recyclerView,
            final TextView textView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static RecyclerListBinding5 bind(@NonNull final View view) {

        final int id_recyclerView = R.id.recyclerView;
        // A null result means R.id.recyclerView is not beneath the argument; the check below
        // reports it.
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id_recyclerView);
        if (recyclerView == null) {
            // Converting the id to its resource name lets the message identify which entry is
            // missing.
            final String resId = (view.getResources().getResourceName(id_recyclerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_textView = R.id.textView;
        // Searched only after the list was found, so with both missing only the list id appears in
        // the error.
        final TextView textView = ViewBindings.findChildViewById(view, id_textView);
        if (textView == null) {
            final String resId = (view.getResources().getResourceName(id_textView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        return new RecyclerListBinding5(
                (LinearLayout) view,
                recyclerView,
                textView
        );
    }

    @NonNull
    public static RecyclerListBinding5 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parentViewGroup,
            final boolean attachToParent
    ) {
        final int id = R.layout.recycler_list;
        // false makes the call return the inflated layout itself; true would return the parent,
        // which bind could not use as this root.
        final View view = inflater.inflate(id, parentViewGroup, false);
        if (attachToParent) {
            // A parent must be given when attachToParent is true, since it receives the view here.
            parentViewGroup.addView(view);
        }
        return RecyclerListBinding5.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
