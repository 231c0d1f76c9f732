/*
 * Binds a LinearLayout-rooted layout and its single required child, the banner view. inflate
 * creates the tree detached, optionally adds it to a parent and passes the root to bind. bind
 * either returns the binding or throws naming the banner id.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/card_details.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View banner;

    /**
     * Private; only bind creates instances, after confirming banner exists.
     */
    private CardDetailsBinding(@NonNull LinearLayout rootView, @NonNull View banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the result is the LinearLayout root itself and not the parent.
        View root = inflater.inflate(R.layout.card_details, parent, false);
        if (attachToParent) {
            // Assumes parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single lookup, the only way to reach the throw below is a missing banner, so id
        // is always R.id.banner there.
        missingId: {
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CardDetailsBinding((LinearLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
