package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root with a button, an edit text, two linear layouts, a flexbox
 * and three text views, all required.
 */
public final class ButtonEditTextBinding implements ViewBinding {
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
     * Nested null checks make the lookups strictly ordered, so reordering them changes which ID is
     * reported when several views are absent.
     */
    public static ButtonEditTextBinding bind(View rootView) {
        // Tracks the ID currently being looked up for use in the failure message.
        int id = 2131362355;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = 2131362964;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = 2131363900;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = 2131363901;
                    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flexboxLayout != null) {
                        id = 2131363913;
                        LinearLayout linearLayoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayoutSecond != null) {
                            id = 2131365432;
                            TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFirst != null) {
                                id = 2131365594;
                                TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textSecond != null) {
                                    id = 2131365694;
                                    TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textThird != null) {
                                        // The root is cast only after every child is found, so a
                                        // root of the wrong type fails here with a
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
        // Only reachable through a failed lookup; the message carries the resource name of the ID
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
