/*
 * Wraps a barrier_item layout whose root is a ConstraintLayout and keeps direct references to nine
 * of its child views, so callers do not have to look them up by ID again. An instance comes either
 * from inflate, which inflates the layout and hands the new root to bind, or from bind on a view
 * tree that already exists. bind searches for the children in a fixed order. It returns a binding
 * only when all nine are present; otherwise it throws with the ID of the first one it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class BarrierItemBinding implements ViewBinding {
    /**
     * This is the same ConstraintLayout instance as containerLayout, because bind passes the cast
     * root for both constructor arguments; getRoot() and containerLayout are interchangeable.
     */
    private final ConstraintLayout rootLayout;
    public final Barrier barrier;
    public final ImageView image;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView noteText;
    public final ConstraintLayout containerLayout;

    /**
     * Private, so the only way to get an instance is through bind, which passes only views it has
     * already checked for null.
     */
    private BarrierItemBinding(ConstraintLayout rootLayout, Barrier barrier, ImageView image, View divider, TextView titleText, TextView subtitleText, TextView amountText, TextView dateText, TextView statusText, TextView noteText, ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.image = image;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.containerLayout = containerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
     * the root to the parent itself when attachToParent is true. In that case viewGroup must be
     * non-null or addView throws. Either way the new root goes through the same checks in bind.
     */
    public static BarrierItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.barrier_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the next ID in missingId before searching for it, so a null result falls
     * through the nesting to the throw with that ID. For example, with start_barrier and image
     * present but divider_view absent, missingId is divider_view when the throw runs, and no later
     * ID is searched.
     */
    public static BarrierItemBinding bind(View view) {
        int missingId = R.id.start_barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.start_barrier);
        if (barrier != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.divider_view;
                View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
                if (dividerView != null) {
                    missingId = R.id.barrier_item_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.barrier_item_title_text);
                    if (titleText != null) {
                        missingId = R.id.barrier_item_subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.barrier_item_subtitle_text);
                        if (subtitleText != null) {
                            // The amountText field holds the view with ID value_text, even though
                            // the field name suggests another ID.
                            missingId = R.id.value_text;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                            if (amountText != null) {
                                missingId = R.id.date_text;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.date_text);
                                if (dateText != null) {
                                    missingId = R.id.status_text;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                                    if (statusText != null) {
                                        missingId = R.id.note_text;
                                        TextView noteText = (TextView) ViewBindings.findChildViewById(view, R.id.note_text);
                                        if (noteText != null) {
                                            // The root is cast only after all nine children are
                                            // found. A root that is not a ConstraintLayout fails
                                            // here with ClassCastException instead of the
                                            // NullPointerException below.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            return new BarrierItemBinding(constraintLayout, barrier, image, dividerView, titleText, subtitleText, amountText, dateText, statusText, noteText, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int missingId into its package:type/entry form for the
        // message. A child that exists but has the wrong class never reaches this line, because it
        // fails earlier at its own cast.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
