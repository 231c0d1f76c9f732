/*
 * Binds two text views, first_text and third_text, of the item_three_textview layout under a
 * ConstraintLayout root. The inflate overloads create the layout and delegate to bind, which
 * checks first_text before third_text and constructs the binding only when both exist. A missing
 * one ends in a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_three_textview.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemThreeTextviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView thirdText;

    private ItemThreeTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreeTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the single optional attach is the addView below, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_three_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeTextviewBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // id is reassigned before each search so that a break leaves it holding the view that
            // was not found.
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new ItemThreeTextviewBinding((ConstraintLayout) rootView, firstText, thirdText);
        }
        // For instance, a layout with first_text but no third_text breaks at the second check, and
        // getResourceName yields a name like package:id/third_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
