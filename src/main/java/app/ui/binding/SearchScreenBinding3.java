/*
 * Gives typed access to a screen whose root is a ConstraintLayout holding a label, an EditText, a
 * RecyclerView, a SwitchCompat, a hint text and a MaterialToolbar. bind looks up those six
 * children in order, throwing through failMissingId at the first one absent. The root itself is
 * cast partway through the lookups and exposed twice, as getRoot() and as the public container
 * field. Both refer to the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SearchScreenBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView label;
    public final EditText input;
    public final ConstraintLayout container;
    public final RecyclerView list;
    public final SwitchCompat toggle;
    public final TextView hint;
    public final MaterialToolbar toolbar;

    private SearchScreenBinding3(
        ConstraintLayout root,
        TextView label,
        EditText input,
        ConstraintLayout container,
        RecyclerView list,
        SwitchCompat toggle,
        TextView hint,
        MaterialToolbar toolbar
    ) {
        this.root = root;
        this.label = label;
        this.input = input;
        this.container = container;
        this.list = list;
        this.toggle = toggle;
        this.hint = hint;
        this.toolbar = toolbar;
    }

    public static SearchScreenBinding3 bind(View rootView) {
        int id;

        // id is reset before each lookup so the failure message names the view that was actually
        // not found.
        id = R.id.search_screen3_label;
        TextView label = ViewBindings.findChildViewById(rootView, R.id.search_screen3_label);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.search_screen3_input;
        EditText input = ViewBindings.findChildViewById(rootView, R.id.search_screen3_input);

        if (input == null) {
            return failMissingId(rootView, id);
        }

        // container is the root itself, so it needs no null check. Because this cast sits between
        // the lookups, a root that is not a ConstraintLayout is reported only if label and input
        // were found first; otherwise the missing-view error wins.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = R.id.search_screen3_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.search_screen3_list);

        if (list == null) {
            return failMissingId(rootView, id);
        }

        // toggle and toolbar use plain IDs without the search_screen3 prefix the other children
        // use; the lookup is still limited to this root.
        id = R.id.toggle;
        SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);

        if (toggle == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.search_screen3_hint;
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.search_screen3_hint);

        if (hint == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

        if (toolbar == null) {
            return failMissingId(rootView, id);
        }

        // The same container reference is passed as both root and container, so getRoot() and the
        // container field always return the same view.
        return new SearchScreenBinding3(
            container,
            label,
            input,
            container,
            list,
            toggle,
            hint,
            toolbar
        );
    }

    /**
     * Always throws a NullPointerException carrying the full resource name; the return type only
     * lets bind exit with return failMissingId(...).
     */
    private static SearchScreenBinding3 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Returns the root captured in bind, the same object as the container field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
