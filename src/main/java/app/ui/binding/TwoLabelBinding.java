/*
 * Wraps a LinearLayout row holding two text views, created either by inflate from
 * R.layout.two_label or by bind on an existing tree. bind resolves both labels before
 * constructing, so a binding always has both. Otherwise it throws NullPointerException naming the
 * first absent id.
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

public final class TwoLabelBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView firstLabel;
    public final TextView secondLabel;

    private TwoLabelBinding(LinearLayout root, TextView firstLabel, TextView secondLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The row is inflated unattached so the parent only contributes layout params. addView
     * attaches it when requested, which needs a non-null parent.
     */
    public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.two_label, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If the first label is absent, the second lookup never runs and two_label_first_label is the
     * name reported.
     */
    public static TwoLabelBinding bind(View view) {
        int id;
        missing_block: {
            id = R.id.two_label_first_label;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstLabel == null) {
                break missing_block;
            }
            id = R.id.value_text;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel == null) {
                break missing_block;
            }
            return new TwoLabelBinding((LinearLayout) view, firstLabel, secondLabel);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
