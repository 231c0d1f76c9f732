/*
 * Gives typed access to a layout rooted at a LinearLayout that holds a divider view and a text
 * label. inflate builds the view tree from layout_divider_text_2 and hands it to bind. bind looks
 * up each required child by id, then either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DividerTextBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final View dividerView;

    public final TextView labelView;

    private DividerTextBinding2(LinearLayout rootLayout, View dividerView, TextView labelView) {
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
    public static DividerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing false lets root supply layout parameters without attaching the view; attaching
        // happens below, so a true attachToRoot requires a non-null root.
        View root1 = inflater.inflate(R.layout.layout_divider_text_2, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static DividerTextBinding2 bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding the id that failed, so the
        // throw below names it. For example, if only itemText is absent, id is left at
        // R.id.itemText.
        missingId: {
            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new DividerTextBinding2((LinearLayout) rootView, dividerView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
