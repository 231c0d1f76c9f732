/*
 * Binds a list block under a ConstraintLayout root. inflate creates R.layout.recycler_list17,
 * optionally adds it to a parent and binds it. bind finds a container LinearLayout, a RecyclerView
 * and title and subtitle text views. The holder is built only when all four are present; otherwise
 * bind throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Instances come only from bind or inflate; the four child references and the root are final.
 */
public final class RecyclerListBinding17 implements ViewBinding {
    public final LinearLayout container;
    public final RecyclerView list;
    private final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Parameter order is container, list, title, subtitle, the same as the lookup order in bind.
     */
    private RecyclerListBinding17(ConstraintLayout root, LinearLayout container, RecyclerView list, TextView title, TextView subtitle) {
        this.root = root;
        this.container = container;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RecyclerListBinding17 bind(View view) {
        // viewId always holds the id of the view being looked up, so the exception below names the
        // first one that was missing.
        int viewId = R.id.recycler_list17_container;
        // A null here ends binding at once, with viewId still set to
        // R.id.recycler_list17_container.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.recycler_list17_container);
        if (container != null) {
            viewId = R.id.recycler_list17_list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list17_list);
            if (list != null) {
                viewId = R.id.recycler_list17_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.recycler_list17_title);
                if (title != null) {
                    viewId = R.id.recycler_list17_subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.recycler_list17_subtitle);
                    if (subtitle != null) {
                        // The cast requires the root itself to be a ConstraintLayout; any other
                        // type throws ClassCastException.
                        return new RecyclerListBinding17((ConstraintLayout) view, container, list, title, subtitle);
                    }
                }
            }
        }
        // getResourceName turns viewId into its full resource name, so the message shows a
        // readable name rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static RecyclerListBinding17 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root layout params from viewGroup,
        // leaving attachment to the check below.
        View root = layoutInflater.inflate(R.layout.recycler_list17, viewGroup, false);
        // When attachToParent is true viewGroup must not be null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the root whether or not it was attached.
        return bind(root);
    }
}
