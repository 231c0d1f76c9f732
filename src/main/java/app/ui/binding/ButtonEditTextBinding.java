/*
 * Looks up eight required child views of a constraint-layout root and wraps them in one object
 * with public final fields. Callers then reach the button, edit text, layouts and text views
 * without further searches. The sole entry point, bind, expects a view that was inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonEditTextBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final Button button;
    public final EditText editText;
    public final LinearLayout linearLayout;
    public final FlexboxLayout flexboxLayout;
    public final LinearLayout linearLayoutSecond;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    private ButtonEditTextBinding(ConstraintLayout rootView, Button button, EditText editText,
                                LinearLayout linearLayout, FlexboxLayout flexboxLayout,
                                LinearLayout linearLayoutSecond, TextView textFirst,
                                TextView textSecond, TextView textThird) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.flexboxLayout = flexboxLayout;
        this.linearLayoutSecond = linearLayoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is reassigned just before each
     * lookup, so when the chain breaks id still holds the first missing view. Example: if
     * everything up to the second linear layout is found but text_first is absent, control falls
     * out of the nesting with id equal to R.id.text_first, and the message names that resource.
     */
    public static ButtonEditTextBinding bind(View rootView) {
        int id = R.id.button_edit_text_button;
        // findChildViewById searches the root's children and their descendants, never the root
        // itself. A view of the wrong class at this id throws ClassCastException rather than
        // yielding null.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.button_edit_text_linear_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.flexbox_layout;
                    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flexboxLayout != null) {
                        id = R.id.linear_layout_second;
                        LinearLayout linearLayoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayoutSecond != null) {
                            id = R.id.text_first;
                            TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFirst != null) {
                                id = R.id.text_second;
                                TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textSecond != null) {
                                    id = R.id.text_third;
                                    TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textThird != null) {
                                        // The root cast happens only after all eight views are
                                        // found, so a root of another layout type fails here with
                                        // ClassCastException.
                                        return new ButtonEditTextBinding((ConstraintLayout) rootView, button, editText,
                                                linearLayout, flexboxLayout, linearLayoutSecond, textFirst, textSecond, textThird);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package-qualified form, package:id/entry, which makes the
        // message readable. It throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
