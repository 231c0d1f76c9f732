/*
 * Wraps an already inflated card row and keeps typed references to its children, so callers need
 * no repeated id lookups. The static bind method casts the given root to CardView and finds each
 * required child by resource id in a fixed order. It then passes them all to the private
 * constructor, which only stores them. At the first child not found, bind stops and throws a
 * NullPointerException naming that resource, so any returned instance has every field set. Callers
 * inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FooterRowBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same cast root both here and as card, so the two fields hold
     * one object.
     */
    @NonNull
    private final CardView rootCard;

    /**
     * Not a child lookup: bind fills it by casting rootView, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final FrameLayout badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView note;

    /**
     * Only stores references. Arguments are positional and many share a type, so the call in bind
     * must keep this exact order; a swapped pair of TextViews would still compile.
     */
    private FooterRowBinding(@NonNull CardView rootView, @NonNull CardView card,
            @NonNull LinearLayout header, @NonNull LinearLayout details,
            @NonNull LinearLayout footer, @NonNull LinearLayout actions,
            @NonNull LinearLayout content, @NonNull FrameLayout badge, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView amount, @NonNull TextView date,
            @NonNull TextView status, @NonNull TextView note) {
        this.rootCard = rootView;
        this.card = card;
        this.header = header;
        this.details = details;
        this.footer = footer;
        this.actions = actions;
        this.content = content;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.note = note;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    /**
     * rootView must be a CardView; otherwise the first cast throws ClassCastException before any
     * child is searched.
     */
    @NonNull
    public static FooterRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first child not found
        // and feeds the error message below.
        int id;
        // Every break leaves this labelled block past the return and lands on the throw; the only
        // normal way out of the block is the return.
        missingId: {
            CardView card = (CardView) rootView;
            id = R.id.header;
            // The lookup searches below rootView and returns null when nothing matches; a match of
            // another widget class fails the implicit cast with ClassCastException instead of
            // breaking.
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Lookups run in a fixed order: if details and note are both absent, bind breaks here
            // and reports details, and note is never searched.
            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.actions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.badge;
            FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; rootView is cast again, yielding the
            // same object already passed as card.
            return new FooterRowBinding((CardView) rootView, card, header, details, footer, actions,
                    content, badge, title, subtitle, amount, date, status, note);
        }
        // Reached only when a required child view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
