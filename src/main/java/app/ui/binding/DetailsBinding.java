/*
 * Binds the details layout's icon and five text views into one immutable holder of public final
 * fields. inflate builds the view tree and hands it to bind. bind resolves the six required
 * children one at a time and throws as soon as one is absent, so a partial holder is never
 * returned. getRoot returns the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class DetailsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView secondaryValueText;
    public final TextView tertiaryValueText;
    public final TextView footnoteText;

    private DetailsBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView labelText, TextView valueText,
            TextView secondaryValueText, TextView tertiaryValueText, TextView footnoteText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.secondaryValueText = secondaryValueText;
        this.tertiaryValueText = tertiaryValueText;
        this.footnoteText = footnoteText;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches below the given view
     * rather than matching the view itself. The single id variable is reassigned before each
     * lookup, so missingId always reports the ID that just failed.
     */
    public static DetailsBinding bind(View view) {
        int id = R.id.status_chevron;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw missingId(view, id);
        }
        id = R.id.tv_booking_date_title;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw missingId(view, id);
        }
        id = R.id.tv_station;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw missingId(view, id);
        }
        id = R.id.secondary_value_text;
        TextView secondaryValueText = ViewBindings.findChildViewById(view, id);
        if (secondaryValueText == null) {
            throw missingId(view, id);
        }
        id = R.id.tv_status;
        TextView tertiaryValueText = ViewBindings.findChildViewById(view, id);
        if (tertiaryValueText == null) {
            throw missingId(view, id);
        }
        id = R.id.footnote_text;
        TextView footnoteText = ViewBindings.findChildViewById(view, id);
        if (footnoteText == null) {
            throw missingId(view, id);
        }
        return new DetailsBinding((ConstraintLayout) view, iconImage, labelText, valueText, secondaryValueText,
                tertiaryValueText, footnoteText);
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of the parent, and bind needs that root to cast. Passing root still lets the
        // inflater build layout params. When attachToRoot is true, root must be non-null because
        // addView is called on it directly.
        View view = inflater.inflate(R.layout.details, root, false);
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

    @Override public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
