/*
 * Binds a ConstraintLayout-rooted layout holding two ImageViews and nine numbered TextViews, found
 * by id. inflate builds the tree and passes it to bind, which resolves the eleven ids one by one.
 * bind throws a NullPointerException naming the first one missing. Otherwise it wraps the root and
 * all eleven views in a new instance whose public fields stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/card_list_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CardListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageCardMask;

    @NonNull
    public final ImageView imageTwo;

    /**
     * The labels are declared in string order of their ids, not numeric order, so label10 and
     * label12 sit between label1 and label2. The constructor and bind use the same order.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    /**
     * Takes the labels in that same string order. Swapping two TextView arguments would still
     * compile, yet would bind each field to the other's view.
     */
    private CardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCardMask, @NonNull ImageView imageTwo, @NonNull TextView label1, @NonNull TextView label10, @NonNull TextView label12, @NonNull TextView label2, @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8) {
        this.rootView = rootView;
        this.imageCardMask = imageCardMask;
        this.imageTwo = imageTwo;
        this.label1 = label1;
        this.label10 = label10;
        this.label12 = label12;
        this.label2 = label2;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the layout's root are not turned into
        // layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching and adds the view by hand afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.image_card_mask;
            ImageView imageCardMask = ViewBindings.findChildViewById(rootView, id);
            if (imageCardMask == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // Worked case: with label2 and label7 both absent, the lookups for label1, label10 and
            // label12 succeed first. The label2 lookup then breaks out, and the message names
            // label2 only.
            id = R.id.label1;
            // The generic result is cast to TextView on assignment, so a view of another class
            // under label1 throws ClassCastException instead of the missing-view exception.
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label10;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            id = R.id.label12;
            TextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new CardListItemBinding((ConstraintLayout) rootView, imageCardMask, imageTwo, label1, label10, label12, label2, label4, label5, label6, label7, label8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned; the message carries the
        // full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
