/*
 * Gives typed access to a section whose root is a LinearLayout holding a RecyclerView and a header
 * TextView. inflate builds the view from R.layout.section2 and passes it to bind, which looks up
 * both children in order. It throws through failMissingId at the first one absent, and casts the
 * root only after both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SectionBinding2 implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView list;
    public final TextView header;

    private SectionBinding2(
        LinearLayout root,
        RecyclerView list,
        TextView header
    ) {
        this.root = root;
        this.list = list;
        this.header = header;
    }

    public static SectionBinding2 bind(View rootView) {
        int id;

        // The list is found under R.id.manage_cards_saved_cards_rv, an ID whose name does not
        // match this class; keep the two in step when editing the layout.
        id = R.id.manage_cards_saved_cards_rv;
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.manage_cards_saved_cards_rv);

        if (list == null) {
            return failMissingId(rootView, id);
        }

        // The header uses the shared value_text ID, looked up only beneath this section's root.
        id = R.id.value_text;
        TextView header = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (header == null) {
            return failMissingId(rootView, id);
        }

        // A root that is not a LinearLayout throws ClassCastException here, after both children
        // were found.
        return new SectionBinding2(
            (LinearLayout) rootView,
            list,
            header
        );
    }

    public static SectionBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching returns the section view itself, which bind needs as its
        // root.
        View rootView = inflater.inflate(R.layout.section2, parent, false);

        // Attached by hand; parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws, naming the absent ID by its full resource name; it never returns a binding.
     */
    private static SectionBinding2 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
