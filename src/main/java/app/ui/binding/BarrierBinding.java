/*
 * Holds typed references to the views of the barrier layout: a ConstraintLayout root with two
 * barriers, an icon, a divider and four text views. Callers either call inflate or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and only then
 * builds the object through the private constructor. Every public field is final and set once, so
 * a binding keeps pointing at the views that were present when bind ran.
 */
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
import com.alsaria.zap.R;

public final class BarrierBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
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

    /**
     * Private so that instances only come from bind, which has already checked that none of the
     * arguments is null.
     */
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
     * Looks up the eight children in a fixed order and stops at the first one that is absent. id
     * is updated before each lookup, so on failure it still names the view that was not found. For
     * example, if start_barrier is found but end_barrier is not, the nested ifs fall through with
     * id equal to R.id.end_barrier, and the exception reports that resource's name.
     */
    public static BarrierBinding bind(@NonNull View rootView) {
        int id = R.id.start_barrier;
        Barrier startBarrier = ViewBindings.findChildViewById(rootView, R.id.start_barrier);
        if (startBarrier != null) {
            id = R.id.end_barrier;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, R.id.end_barrier);
            if (endBarrier != null) {
                id = R.id.barrier_icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, R.id.barrier_icon);
                if (icon != null) {
                    id = R.id.divider_view;
                    View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
                    if (dividerView != null) {
                        id = R.id.first_text;
                        TextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
                        if (firstText != null) {
                            id = R.id.second_text;
                            TextView secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);
                            if (secondText != null) {
                                id = R.id.third_text;
                                TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.third_text);
                                if (thirdText != null) {
                                    id = R.id.fourth_text;
                                    TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourth_text);
                                    if (fourthText != null) {
                                        // The root is cast rather than looked up, so a root of any
                                        // other type fails with ClassCastException even when all
                                        // children exist.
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
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static BarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only the layout parameters. The
        // view is then added by hand when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.barrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
