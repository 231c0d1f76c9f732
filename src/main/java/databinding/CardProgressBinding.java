/*
 * Inflates the card_progress layout, or takes a view already inflated from it, and resolves three
 * required descendants by id. Both inflate overloads end in bind, which looks up card_view,
 * motion_layout and text_message in that order. The private constructor is called only after all
 * three are found, so a returned binding never holds a null view. On the first id that is not
 * found, bind stops looking and throws a NullPointerException naming that resource.
 */
package databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/card_progress.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class CardProgressBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to FrameLayout, so a root of any other type fails there with
     * ClassCastException; getRoot returns it as is.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView textMessage;

    /**
     * Only bind calls this, and only after every lookup has returned a view.
     */
    private CardProgressBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull MotionLayout motionLayout, @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.motionLayout = motionLayout;
        this.textMessage = textMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own top view rather than the
        // parent, which is the root bind expects; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.card_progress, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardProgressBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.card_view;
            // The lookup's result type is taken from this variable, so a view with this id of
            // another class throws ClassCastException here.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            return new CardProgressBinding((FrameLayout) rootView, cardView, motionLayout, textMessage);
        }
        // For example, a missing text_message yields a message ending in id/text_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
