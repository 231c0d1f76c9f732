/*
 * Gives typed access to a selectable row whose root is a LinearLayout holding a RadioButton and
 * two TextViews. inflate builds the view from R.layout.radio_item3 and passes it to bind. bind
 * finds the button, then the title, then the subtitle, throws through failMissingId at the first
 * one absent, and casts the root only after all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RadioItemBinding3 implements ViewBinding {
    private final LinearLayout root;
    public final RadioButton button;
    public final TextView title;
    public final TextView subtitle;

    private RadioItemBinding3(
        LinearLayout root,
        RadioButton button,
        TextView title,
        TextView subtitle
    ) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static RadioItemBinding3 bind(View rootView) {
        int id;

        // id tracks the current lookup, so if both the button and the subtitle are absent, only
        // radio_item3_button is reported.
        id = R.id.radio_item3_button;
        RadioButton button = ViewBindings.findChildViewById(rootView, R.id.radio_item3_button);

        if (button == null) {
            return failMissingId(rootView, id);
        }

        // The title field is filled from R.id.name_text, and the subtitle below from
        // R.id.value_text; search the layout by these IDs, not by the field names.
        id = R.id.name_text;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.name_text);

        if (title == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.value_text;
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (subtitle == null) {
            return failMissingId(rootView, id);
        }

        // The cast runs last; a root of another type throws ClassCastException after the lookups,
        // not a missing-view error.
        return new RadioItemBinding3(
            (LinearLayout) rootView,
            button,
            title,
            subtitle
        );
    }

    public static RadioItemBinding3 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so the returned view is the row itself, with layout
        // parameters taken from parent.
        View rootView = inflater.inflate(R.layout.radio_item3, parent, false);

        // Attaching is done here instead; a null parent with attachToParent true makes addView
        // throw.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Never returns; it names the absent view by its full resource name in the exception message.
     */
    private static RadioItemBinding3 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
