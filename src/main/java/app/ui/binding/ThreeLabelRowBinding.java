/*
 * Exposes the three TextViews of a row rooted at a LinearLayout. Only bind exists, so the caller
 * supplies an already inflated row. bind finds rowLabelOne, rowLabelTwo and rowLabelThree in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ThreeLabelRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    private ThreeLabelRowBinding(LinearLayout rootLayout, TextView labelOne, TextView labelTwo, TextView labelThree) {
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThreeLabelRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rowLabelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.rowLabelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.rowLabelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // All three labels have been found by now; the cast still requires the row's root view
            // to be a LinearLayout.
            return new ThreeLabelRowBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree);
        }
        // For example, if only rowLabelThree is missing, the first two lookups succeed, id is left
        // at R.id.rowLabelThree, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
