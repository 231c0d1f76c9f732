/*
 * Binds a layout with two TextViews under a ConstraintLayout root. bind finds both by id or throws
 * naming the missing one, and inflate builds R.layout.two_text and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TwoTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView firstText;
    public final TextView secondText;

    private TwoTextBinding(ConstraintLayout root,
                           TextView firstText,
                           TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TwoTextBinding bind(View view) {
        // If first_text is missing, viewId stays R.id.two_text_first_text and the second lookup
        // never runs.
        int viewId = R.id.two_text_first_text;
        TextView firstText = ViewBindings.findChildViewById(view, R.id.two_text_first_text);
        if (firstText != null) {
            viewId = R.id.two_text_second_text;
            TextView secondText = ViewBindings.findChildViewById(view, R.id.two_text_second_text);
            if (secondText != null) {
                // The cast runs after both lookups, so a root that is not a ConstraintLayout fails
                // with ClassCastException only when both texts exist.
                return new TwoTextBinding((ConstraintLayout) view, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static TwoTextBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent,
                                         boolean attachToParent) {
        // false keeps inflate returning the new view, the root bind needs; with attachToParent
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
