/*
 * Binds the single labelText child of a FrameLayout root. bind looks it up by
 * R.id.frame_text6_label_text and throws, naming that ID's resource, when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameTextBinding6 implements ViewBinding {
    public final TextView labelText;

    private final FrameLayout rootLayout;

    private FrameTextBinding6(FrameLayout rootView, TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static FrameTextBinding6 bind(View root) {
        TextView labelText = (TextView) ViewBindings.findChildViewById(root, R.id.frame_text6_label_text);
        if (labelText != null) {
            return new FrameTextBinding6((FrameLayout) root, labelText);
        }
        // With only one lookup the ID is passed straight in, so no tracking variable is needed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.frame_text6_label_text)));
    }
}
