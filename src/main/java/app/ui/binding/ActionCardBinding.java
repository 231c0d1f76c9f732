package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a card whose root is a ConstraintLayout with five required children.
 */
public final class ActionCardBinding implements ViewBinding {
    public final Button actionButton;
    public final ImageView icon;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The constructor parameter order differs from the field declaration order, so the call in
     * bind must follow the parameter list.
     */
    private ActionCardBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The children are checked in order, and the first missing one ends the method with an
     * exception naming it.
     */
    public static ActionCardBinding bind(View view) {
        // i is updated before every lookup so the throw reports the ID that was not found.
        int i = 2131362451;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362451);
        if (button != null) {
            i = 2131363367;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363367);
            if (imageView != null) {
                i = 2131365520;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365520);
                if (textView != null) {
                    i = 2131365591;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365591);
                    if (textView2 != null) {
                        i = 2131366123;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131366123);
                        if (textView3 != null) {
                            // The root is cast unchecked. A view of any other type throws
                            // ClassCastException here.
                            return new ActionCardBinding((ConstraintLayout) view, button, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
