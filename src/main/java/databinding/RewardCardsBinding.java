/*
 * Binds the two child views of a reward_cards layout, a RecyclerView and a TextView under a
 * ConstraintLayout root, to final fields. inflate produces the tree and passes it to bind, which
 * finds both ids in order and returns a binding only when both exist; otherwise it throws, naming
 * the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/reward_cards.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class RewardCardsBinding implements ViewBinding {
    /**
     * The root from bind, cast to ConstraintLayout and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under recycler_content_cards must be a RecyclerView or a subclass of it, or bind
     * throws a ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerContentCards;

    @NonNull
    public final TextView textView;

    private RewardCardsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerContentCards, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerContentCards = recyclerContentCards;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces an unattached root with no parent layout params.
     */
    @NonNull
    public static RewardCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for layout params; adding the root to it is done next and needs
        // the parent to be non-null.
        View root = inflater.inflate(R.layout.reward_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout holding both ids below it.
     */
    @NonNull
    public static RewardCardsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null lookup breaks here, so text_view is not tried when recycler_content_cards is
        // missing.
        missingId: {
            id = R.id.recycler_content_cards;
            RecyclerView recyclerContentCards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContentCards == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only with both views found.
            return new RewardCardsBinding((ConstraintLayout) rootView, recyclerContentCards, textView);
        }
        // Names the missing id in full, e.g. ending in id/text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
