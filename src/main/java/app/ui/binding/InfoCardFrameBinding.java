/*
 * Binds a FrameLayout whose root doubles as the container field and which holds one info-card
 * view. bind casts the root, makes a single required lookup and throws a NullPointerException
 * naming frame_info_card if it is missing. inflate builds the layout, optionally attaches it to
 * the parent and then binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;

public final class InfoCardFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final InfoCardView infoCard;

    private InfoCardFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull InfoCardView infoCard) {
        this.rootView = rootView;
        this.container = container;
        this.infoCard = infoCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoCardFrameBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the card is present.
        FrameLayout container = (FrameLayout) rootView;

        InfoCardView infoCard = ViewBindings.findChildViewById(rootView, R.id.frame_info_card);
        if (infoCard == null) {
            String missingId = rootView.getResources().getResourceName(R.id.frame_info_card);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new InfoCardFrameBinding((FrameLayout) rootView, container, infoCard);
    }

    @NonNull
    public static InfoCardFrameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the frame itself, so bind
        // sees the frame rather than the parent.
        View root = inflater.inflate(R.layout.info_card_with_divider_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return InfoCardFrameBinding.bind(root);
    }

}
