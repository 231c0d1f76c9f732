/*
 * Binds a section layout, a LinearLayout root with a header TextView and a RecyclerView list, to
 * two final fields. inflate makes the tree and calls bind, which checks the header id first and
 * then the list id, and throws, naming the first one missing.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/section.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class SectionBinding implements ViewBinding {
    /**
     * Holds the root bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    /**
     * The view under the list id must be a RecyclerView or a subclass of it, or bind throws a
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView list;

    private SectionBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is left unattached, with no parent layout params.
     */
    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws.
     */
    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If the header is missing, the list lookup is skipped and the header id is reported.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new SectionBinding((LinearLayout) rootView, header, list);
        }
        // Gives the failing id's full resource name, e.g. ending in id/list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
