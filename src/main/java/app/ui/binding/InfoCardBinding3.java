/*
 * Wraps a FrameLayout-rooted home card whose single required child is an InfoCardView under
 * infoCard. inflate loads item_home_info_card and hands its root to bind. bind throws a
 * NullPointerException naming infoCard if that child is absent; otherwise it casts the root and
 * stores both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InfoCardView;

public final class InfoCardBinding3 implements ViewBinding {
    private final FrameLayout root;
    public final InfoCardView infoCard;

    private InfoCardBinding3(FrameLayout root, InfoCardView infoCard) {
        this.root = root;
        this.infoCard = infoCard;
    }

    @NonNull
    public static InfoCardBinding3 bind(@NonNull View rootView) {
        int id = R.id.infoCard;
        InfoCardView infoCard = ViewBindings.findChildViewById(rootView, R.id.infoCard);
        if (infoCard != null) {
            // With only one lookup, id never changes from infoCard, so the message below can name
            // no other view. The FrameLayout cast fails with ClassCastException if the inflated
            // root is another type.
            return new InfoCardBinding3((FrameLayout) rootView, infoCard);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static InfoCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
