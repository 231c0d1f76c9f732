/*
 * Inflates or wraps the mini card layout and exposes only its root, with no child lookups, so bind
 * cannot fail for a missing view. inflate inflates detached, attaches by hand when asked, then
 * hands the root to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

/**
 * Holds the root of layout/view_payment_card_mini.xml, the mini card of PaymentCardView, which finds the card's views
 * under it by id.
 */
public final class PaymentCardMiniBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PaymentCardMiniBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCardMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is false here so the returned view is the mini card root, not the parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_payment_card_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentCardMiniBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new PaymentCardMiniBinding((FrameLayout) rootView);
    }
}
