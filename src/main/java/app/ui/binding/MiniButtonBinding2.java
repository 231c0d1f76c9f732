/*
 * Gathers a barrier, a mini button component, four image views, three text views and the
 * constraint-layout root into one binding. bind performs nine child lookups in a fixed chain and
 * reuses the root as the constraintLayout field. inflate builds the mini_button2 layout,
 * optionally adds it to a parent, and then runs bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniButtonBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Barrier is a ConstraintLayout helper that is itself a view, so it sits in the hierarchy and
     * is found like any other child.
     */
    public final Barrier barrier;
    public final MiniButtonComponent miniButton;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final TextView textFirst;
    public final TextView textSecond;
    /**
     * Refers to the same object as rootView, since bind fills both from the root.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView textThird;

    private MiniButtonBinding2(ConstraintLayout rootView, Barrier barrier, MiniButtonComponent miniButton,
                           ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
                           ImageView imageFourth, TextView textFirst, TextView textSecond,
                           ConstraintLayout constraintLayout, TextView textThird) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.miniButton = miniButton;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.constraintLayout = constraintLayout;
        this.textThird = textThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups proceed barrier, mini button, image_first, image_second, image_third, icon4, the two
     * mini_button2 texts, then checkable_item_subtitle_text. The first one that returns null ends
     * the chain with id naming it. Example: a layout lacking icon4 throws with icon4's resource
     * name, and no text view is looked up.
     */
    public static MiniButtonBinding2 bind(View rootView) {
        int id = R.id.mini_button2_barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.content_list_action_button;
            MiniButtonComponent miniButton = (MiniButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (miniButton != null) {
                id = R.id.image_first;
                ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageFirst != null) {
                    id = R.id.image_second;
                    ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageSecond != null) {
                        id = R.id.image_third;
                        ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageThird != null) {
                            id = R.id.icon4;
                            ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageFourth != null) {
                                id = R.id.mini_button2_text_first;
                                TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFirst != null) {
                                    id = R.id.mini_button2_text_second;
                                    TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textSecond != null) {
                                        // Taken from the root by casting, since the child search
                                        // never returns the root itself. The root is cast again in
                                        // the constructor call below, so both fields hold the same
                                        // object.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        id = R.id.checkable_item_subtitle_text;
                                        TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textThird != null) {
                                            // All eleven constructor arguments are positional, and
                                            // imageFirst through imageFourth share one type.
                                            // Reordering them here would still compile while
                                            // binding the wrong views.
                                            return new MiniButtonBinding2((ConstraintLayout) rootView, barrier, miniButton,
                                                    imageFirst, imageSecond, imageThird, imageFourth,
                                                    textFirst, textSecond, constraintLayout, textThird);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MiniButtonBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent contributes layout parameters only; attaching is left to
        // the check below.
        View root = inflater.inflate(R.layout.mini_button2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a lookup failure leaves the new view already inside the
        // parent.
        return bind(root);
    }
}
