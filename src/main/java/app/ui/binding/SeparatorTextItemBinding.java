/*
 * Binds layout_separator_text_item, a LinearLayout whose children include a divider under
 * dividerVertical and a text label under itemText. inflate builds the tree, attaches it to root if
 * asked, then calls bind. bind returns the binding when both views are present and otherwise
 * throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SeparatorTextItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final View dividerView;

    public final TextView labelView;

    private SeparatorTextItemBinding(LinearLayout rootLayout, View dividerView, TextView labelView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SeparatorTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated unattached and added by hand only when attachToRoot is true; in
        // that case root must not be null.
        View root1 = inflater.inflate(R.layout.layout_separator_text_item, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static SeparatorTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider is checked first, so when both views are absent the message names
            // dividerVertical.
            id = R.id.dividerVertical;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new SeparatorTextItemBinding((LinearLayout) rootView, dividerView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
