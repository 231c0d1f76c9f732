/*
 * Binds a frame-layout view that contains one required message text view. bind casts the root
 * first, then looks up the text by R.id.frame_message_message_text and either builds the binding
 * or throws, naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameMessageBinding implements ViewBinding {
    private final FrameLayout rootFrame;
    public final FrameLayout contentFrame;
    public final TextView messageText;

    private FrameMessageBinding(FrameLayout rootFrame, FrameLayout contentFrame, TextView messageText) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
    }

    public static FrameMessageBinding bind(View view) {
        // Casting before the lookup means a root that is not a FrameLayout throws
        // ClassCastException before the missing-view check is reached.
        FrameLayout rootFrame = (FrameLayout) view;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.frame_message_message_text);
        if (messageText != null) {
            // contentFrame receives the root frame, so contentFrame and getRoot return the same
            // view.
            return new FrameMessageBinding(rootFrame, rootFrame, messageText);
        }
        String missingId = view.getResources().getResourceName(R.id.frame_message_message_text);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
