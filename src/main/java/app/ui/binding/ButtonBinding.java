/*
 * Gives typed access to a frame-layout root and its single button component. It is built either by
 * bind from an already inflated view or by inflate from the button layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ButtonComponent button;

    private ButtonBinding(FrameLayout rootView, ButtonComponent button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Searches beneath the root for the button. If it is absent, this throws NullPointerException
     * carrying the id's full resource name. A root that is not a FrameLayout fails the cast
     * instead.
     */
    public static ButtonBinding bind(View root) {
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(root, R.id.button_button);
        if (button != null) {
            return new ButtonBinding((FrameLayout) root, button);
        }
        String missingId = root.getResources().getResourceName(R.id.button_button);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true the parent
        // must be non-null, since it is then added manually before binding.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
