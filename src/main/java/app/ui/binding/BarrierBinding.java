package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with two barriers, an icon, a divider and four text views.
 */
public final class BarrierBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private BarrierBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier startBarrier,
            @NonNull Barrier endBarrier,
            @NonNull ImageView icon,
            @NonNull View dividerView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.root = root;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.icon = icon;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in order and the first null aborts the bind. Barriers are looked up like
     * ordinary children and must be present.
     */
    public static BarrierBinding bind(@NonNull View rootView) {
        // This holds the id of the lookup in progress so the thrown message names the missing
        // view.
        int id = 2131362222;
        Barrier startBarrier = ViewBindings.findChildViewById(rootView, 2131362222);
        if (startBarrier != null) {
            id = 2131362230;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, 2131362230);
            if (endBarrier != null) {
                id = 2131363381;
                ImageView icon = ViewBindings.findChildViewById(rootView, 2131363381);
                if (icon != null) {
                    id = 2131365085;
                    View dividerView = ViewBindings.findChildViewById(rootView, 2131365085);
                    if (dividerView != null) {
                        id = 2131365406;
                        TextView firstText = ViewBindings.findChildViewById(rootView, 2131365406);
                        if (firstText != null) {
                            id = 2131365407;
                            TextView secondText = ViewBindings.findChildViewById(rootView, 2131365407);
                            if (secondText != null) {
                                id = 2131365408;
                                TextView thirdText = ViewBindings.findChildViewById(rootView, 2131365408);
                                if (thirdText != null) {
                                    id = 2131365427;
                                    TextView fourthText = ViewBindings.findChildViewById(rootView, 2131365427);
                                    if (fourthText != null) {
                                        // The root type is checked last, after all eight children
                                        // were found; a different root class throws
                                        // ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        return new BarrierBinding(constraintLayout, startBarrier, endBarrier, icon, dividerView, firstText, secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * The parent is used for layout params during inflation; the view is attached only when
     * attachToParent is true, and then a null parent makes addView throw.
     */
    @NonNull
    public static BarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559032, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This binds after attaching, so a failed bind can leave the inflated view already added
        // to the parent.
        return bind(root);
    }
}
