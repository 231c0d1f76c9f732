/*
 * Binds five text views of the item_ten_textview layout, label10, label2, label4, label7 and
 * label9, to typed fields under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks the labels up by id in that order and builds the binding only after all five are found.
 * Any absent label aborts construction with a NullPointerException that names it.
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
 * Holds the views of layout/item_ten_textview.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemTenTextviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label9;

    private ItemTenTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label10, @NonNull TextView label2, @NonNull TextView label4, @NonNull TextView label7, @NonNull TextView label9) {
        this.rootView = rootView;
        this.label10 = label10;
        this.label2 = label2;
        this.label4 = label4;
        this.label7 = label7;
        this.label9 = label9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTenTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTenTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the optional addView below is the only attach; with a
        // null parent the root gets no parent layout params.
        View root = inflater.inflate(R.layout.item_ten_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTenTextviewBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups run in declaration order, so if label2 and label9 were both absent, the
            // exception would name label2, the first one checked.
            id = R.id.label10;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label9;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            // Passing this last check is the only way to reach the constructor call below.
            if (label9 == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new ItemTenTextviewBinding((ConstraintLayout) rootView, label10, label2, label4, label7, label9);
        }
        // Only reached through a break, with id still set to the label whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
