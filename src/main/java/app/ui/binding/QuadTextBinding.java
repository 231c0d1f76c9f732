/*
 * Binds a four-text layout. inflate creates R.layout.quad_text and optionally attaches it. bind
 * looks up title, subtitle, value and footer text views inside the ConstraintLayout root and
 * returns a holder only when all four exist.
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

/**
 * The constructor is private, so bind and inflate are the only ways to get an instance.
 */
public final class QuadTextBinding implements ViewBinding {
    public final TextView footerText;
    private final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order.
     */
    private QuadTextBinding(ConstraintLayout root, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static QuadTextBinding bind(View view) {
        // Ids are checked in this fixed order; viewId names the first missing one in the exception.
        int viewId = R.id.quad_text_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.quad_text_title_text);
        if (titleText != null) {
            viewId = R.id.quad_text_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.quad_text_subtitle_text);
            if (subtitleText != null) {
                // The view carrying R.id.icon_text_row_value becomes valueText.
                viewId = R.id.icon_text_row_value;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.icon_text_row_value);
                if (valueText != null) {
                    viewId = R.id.quad_text_footer_text;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.quad_text_footer_text);
                    if (footerText != null) {
                        // The root cast throws ClassCastException if the bound view is not a
                        // ConstraintLayout, even when all four children were found.
                        return new QuadTextBinding((ConstraintLayout) view, titleText, subtitleText, valueText, footerText);
                    }
                }
            }
        }
        // Example: with title and subtitle present and the value view missing, viewId is
        // R.id.icon_text_row_value and the footer is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static QuadTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with viewGroup as parent but attachToRoot false lets the root take layout
        // params from viewGroup without being added yet.
        View root = layoutInflater.inflate(R.layout.quad_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after any addView, so a bind failure still leaves an attached root in
        // viewGroup.
        return bind(root);
    }
}
