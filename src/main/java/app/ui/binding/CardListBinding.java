/*
 * Gives typed access to a card layout's root and four child views. Callers either use inflate,
 * which hands the new root to bind, or pass an existing view straight to bind. bind looks up each
 * child by ID in a fixed order and throws at the first one that is missing. An instance therefore
 * only exists when all four children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CardListBinding implements ViewBinding {
    private final CardView root;
    public final TextView titleText;
    public final RecyclerView list;
    public final TextView subtitleText;
    public final TextView footerText;

    private CardListBinding(
            CardView root,
            TextView titleText,
            RecyclerView list,
            TextView subtitleText,
            TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.list = list;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardListBinding bind(View view) {
        int id;
        id = R.id.textAppt_messageAlert;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        // Failing here stops the remaining lookups, so the error only ever reports the first
        // missing ID.
        if (titleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.listRadioPass;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textCardSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textCardFooter;
        TextView footerText = ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // The root is cast, not looked up. A root that is not a CardView throws ClassCastException
        // even after every child check has passed.
        return new CardListBinding((CardView) view, titleText, list, subtitleText, footerText);
    }

    public static CardListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the call return the new root itself. With true it
        // would return the parent, and bind would then search and cast the wrong view.
        Object rootView = inflater.inflate(R.layout.recycler_view, parent, false);
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
