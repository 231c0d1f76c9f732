/*
 * Inflates or wraps the item_progress_item layout and holds its root plus seven child views: two
 * images, a linear progress indicator and four text views. Both inflate overloads end in bind,
 * which looks each view up by id in a fixed order and throws a NullPointerException naming the
 * first id that is not found. An instance is only built once all seven are present, so every
 * public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of layout/item_progress_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearProgressIndicator progressDate;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private ItemProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAction, @NonNull ImageView imageTwo, @NonNull LinearProgressIndicator progressDate, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.imageAction = imageAction;
        this.imageTwo = imageTwo;
        this.progressDate = progressDate;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent below rather than here, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out with id set to that view, so only the first missing view
        // is reported; for example, with image_action present and image_two absent, id is
        // R.id.image_two and later lookups never run.
        missingId: {
            // Lookups go in alphabetical order of the ids, which decides which missing view is
            // named when several are absent.
            id = R.id.image_action;
            ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.progress_date;
            // findChildViewById is generic, so the declared type fixes the cast; a view with this
            // id of another class throws ClassCastException here.
            LinearProgressIndicator progressDate = ViewBindings.findChildViewById(rootView, id);
            if (progressDate == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new ItemProgressItemBinding((ConstraintLayout) rootView, imageAction, imageTwo, progressDate, textFour, textOne, textThree, textTwo);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
