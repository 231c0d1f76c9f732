/*
 * Binds the card2 layout, a CardView root holding an image, a title and two buttons, to typed
 * fields. inflate produces the view and hands it to bind, which checks the four children before
 * building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class CardBinding2 implements ViewBinding {

    @NonNull
    private final CardView root;

    /**
     * Refers to the same CardView as root, since bind passes the cast root view for both
     * arguments.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button secondaryButton;

    private CardBinding2(
            @NonNull CardView root,
            @NonNull CardView cardView,
            @NonNull ImageView image,
            @NonNull Button primaryButton,
            @NonNull TextView title,
            @NonNull Button secondaryButton) {
        this.root = root;
        this.cardView = cardView;
        this.image = image;
        this.primaryButton = primaryButton;
        this.title = title;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * The cast comes before any lookup, so a root that is not a CardView fails with
     * ClassCastException before a missing child can be reported. The title field is read from the
     * value_text id. id tracks the lookup in progress, so the exception names the first child that
     * was absent.
     */
    public static CardBinding2 bind(@NonNull View rootView) {
        CardView cardView = (CardView) rootView;
        int id = R.id.card2_image;
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.card2_image);
        if (image != null) {
            id = R.id.card2_primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.card2_primary_button);
            if (primaryButton != null) {
                id = R.id.value_text;
                TextView title = ViewBindings.findChildViewById(rootView, R.id.value_text);
                if (title != null) {
                    id = R.id.card2_secondary_button;
                    Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.card2_secondary_button);
                    if (secondaryButton != null) {
                        return new CardBinding2(cardView, cardView, image, primaryButton, title, secondaryButton);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent shape the layout parameters without
        // attaching the view. A true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
