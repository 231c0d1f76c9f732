package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.ui.view.MiniButtonComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constraintLayout field is the root itself, so it and getRoot() return the same object.
 */
public final class MiniButtonBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier barrier;
    public final MiniButtonComponent miniButton;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final TextView textFirst;
    public final TextView textSecond;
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
     * Ten checks in a fixed order, with the Barrier first, so a layout lacking several views
     * reports only the earliest one.
     */
    public static MiniButtonBinding2 bind(View rootView) {
        // Updated before each lookup so the failure message reflects the view that was actually
        // absent.
        int id = 2131362231;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = 2131362490;
            MiniButtonComponent miniButton = (MiniButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (miniButton != null) {
                id = 2131363351;
                ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageFirst != null) {
                    id = 2131363447;
                    ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageSecond != null) {
                        id = 2131363554;
                        ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageThird != null) {
                            id = 2131363586;
                            ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageFourth != null) {
                                id = 2131363682;
                                TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFirst != null) {
                                    id = 2131363685;
                                    TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textSecond != null) {
                                        // The root is cast here, inside the chain, so a root that
                                        // is not a ConstraintLayout fails before textThird is
                                        // looked up.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        id = 2131365630;
                                        TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textThird != null) {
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
        // id is the last ID tried; the cast step above changes no ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view is inflated detached and added only when attachToParent is true, which then
     * requires a non-null parent.
     */
    public static MiniButtonBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559577, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
