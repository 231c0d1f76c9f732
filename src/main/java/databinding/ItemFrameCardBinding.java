/*
 * Binds two views of the item_frame_card layout, a linear layout and a plain View, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up
 * layout_notification and then tv_allow_now, and throws, naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_frame_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemFrameCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutNotification;

    /**
     * Typed only as View, so any view class with this id satisfies the lookup, and callers must
     * cast it to use more specific methods.
     */
    @NonNull
    public final View tvAllowNow;

    /**
     * Private, so both fields are known non-null when a binding exists.
     */
    private ItemFrameCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutNotification, @NonNull View tvAllowNow) {
        this.rootView = rootView;
        this.layoutNotification = layoutNotification;
        this.tvAllowNow = tvAllowNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params without attaching; attaching follows below only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_frame_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // layout_notification is checked first, so if both ids are missing it is the one reported.
        // It must also be a LinearLayout, or its typed assignment throws ClassCastException.
        missingId: {
            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.tv_allow_now;
            View tvAllowNow = ViewBindings.findChildViewById(rootView, id);
            if (tvAllowNow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemFrameCardBinding((ConstraintLayout) rootView, layoutNotification, tvAllowNow);
        }
        // Resolves the id held at the break to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
