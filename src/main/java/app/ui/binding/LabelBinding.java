/*
 * Binds a LinearLayout containing one TextView with id textView, either from an existing view or
 * by inflating binding_label and then binding it. bind throws a NullPointerException naming
 * textView when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class LabelBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView textView;

    private LabelBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LabelBinding bind(View rootView) {
        int id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new LabelBinding((LinearLayout) rootView, textView);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static LabelBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attach) {
        // The parent is passed only for layout parameters, and the view is attached separately
        // when attach is true; passing a null parent with attach false yields a view without
        // layout params derived from a parent.
        View root = inflater.inflate(R.layout.binding_label, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
