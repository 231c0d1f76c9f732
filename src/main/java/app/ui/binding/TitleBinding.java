/*
 * Holds the title layout's single required text view next to its LinearLayout root. inflate
 * inflates the layout unattached, optionally adds it to root, and calls bind. bind throws a
 * NullPointerException naming the ID if the view is absent.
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

public final class TitleBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;

    private TitleBinding(LinearLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static TitleBinding bind(View view) {
        int id = R.id.image_start;
        // The child under image_start must be a TextView. The generic lookup result is cast on
        // assignment, so any other view class throws ClassCastException.
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }
        return new TitleBinding((LinearLayout) view, titleText);
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public LinearLayout getRoot() {
        return rootLayout;
    }
}
