/*
 * Binds a FrameLayout holding a single message text. bind makes one required lookup, throws a
 * NullPointerException naming detail_text if it is missing, and otherwise casts the root. inflate
 * builds the payment_method_message layout, optionally attaches it to the parent and binds the new
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class MessageFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView messageText;

    private MessageFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFrameBinding bind(@NonNull View rootView) {

        // The field is messageText but the ID is detail_text, the same ID DetailPagerBinding reads
        // as detailText, so a rename in either layout must keep this binding in mind.
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.detail_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after the lookup succeeds; a root that is not a FrameLayout throws
        // ClassCastException here.
        return new MessageFrameBinding((FrameLayout) rootView, messageText);
    }

    @NonNull
    public static MessageFrameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied separately so bind always receives the inflated frame, not the
        // parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.payment_method_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MessageFrameBinding.bind(root);
    }

}
