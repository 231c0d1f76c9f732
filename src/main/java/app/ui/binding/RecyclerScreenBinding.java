/*
 * Binds the fragment_list_screen layout: a ConstraintLayout with a header text, a list under
 * list_recycler_view and an info text. inflate inflates the layout and passes it to bind. bind
 * resolves the three children and either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerScreenBinding implements ViewBinding {
    public final TextView headerText;

    /**
     * Found under list_recycler_view, the same ID that AppBarRefreshBinding uses for its list.
     */
    public final RecyclerView recyclerView;

    public final TextView infoText;

    private final ConstraintLayout root;

    private RecyclerScreenBinding(ConstraintLayout root, TextView headerText, RecyclerView recyclerView, TextView infoText) {
        this.root = root;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.infoText = infoText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run header_text, list_recycler_view, then info_text. The ConstraintLayout cast on
     * the root is the last step.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
        if (headerText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.header_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_recycler_view);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.list_recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_text);
        if (infoText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.info_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerScreenBinding((ConstraintLayout) rootView, headerText, recyclerView, infoText);
    }

    /**
     * Uses parent only for layout parameters during inflation and adds the view afterwards when
     * attachToParent is true, which requires a non-null parent in that case.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
