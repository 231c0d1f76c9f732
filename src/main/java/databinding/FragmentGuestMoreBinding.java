/*
 * Turns the fragment_guest_more layout into an object whose fields point at seven named child
 * views. Both inflate overloads parse the layout and hand its root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when all seven are found, so every public
 * field is non-null. The first absent child makes bind throw a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_guest_more.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentGuestMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed ConstraintLayout because bind casts whatever root it is given to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LottieAnimationView lottieMore;

    /**
     * Typed as plain View, so callers must cast it themselves to use any subclass method; the same
     * holds for scrollContent.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View scrollContent;

    @NonNull
    public final TextView textDescriptions;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private FragmentGuestMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull LottieAnimationView lottieMore, @NonNull View overlayView, @NonNull RecyclerView recyclerList, @NonNull View scrollContent, @NonNull TextView textDescriptions, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.lottieMore = lottieMore;
        this.overlayView = overlayView;
        this.recyclerList = recyclerList;
        this.scrollContent = scrollContent;
        this.textDescriptions = textDescriptions;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater creates no LayoutParams for the root until a caller
     * adds it to a container.
     */
    @NonNull
    public static FragmentGuestMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout root rather than
        // the parent; any attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_guest_more, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if a child is missing the exception comes with the root already
        // attached to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentGuestMoreBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below; success leaves
        // only through the return at its end.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.lottie_more;
            LottieAnimationView lottieMore = ViewBindings.findChildViewById(rootView, id);
            if (lottieMore == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            View scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.text_descriptions;
            TextView textDescriptions = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptions == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all seven children were found.
            return new FragmentGuestMoreBinding((ConstraintLayout) rootView, actionButton, lottieMore, overlayView, recyclerList, scrollContent, textDescriptions, textTitle);
        }
        // Example: with action_button present but lottie_more absent, id still holds
        // R.id.lottie_more, and the message ends in the resource name package:id/lottie_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
