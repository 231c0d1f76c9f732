package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a section with a LinearLayout root, a list and a header text view.
 */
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

    /**
     * The list is checked before the header, so when both are missing only the list's ID is
     * reported.
     */
    public static SectionBinding2 bind(View rootView) {
        int id;

        id = 2131364859;
        RecyclerView list = ViewBindings.findChildViewById(rootView, 2131364859);

        if (list == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366123;
        TextView header = ViewBindings.findChildViewById(rootView, 2131366123);

        if (header == null) {
            return failMissingId(rootView, id);
        }

        return new SectionBinding2(
            (LinearLayout) rootView,
            list,
            header
        );
    }

    /**
     * Inflates detached and then optionally adds the view via addView, so the value passed to bind
     * is always the inflated root.
     */
    public static SectionBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(2131559144, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws; the resource name of the missing ID is included in the message.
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
