/*
 * Binds a ShadowLayout card holding three LinearLayout rows, a label and eight value TextViews.
 * bind finds the rows and the label, takes the root itself as shadowCard, then finds value1 to
 * value8. A null from any lookup ends the search with a NullPointerException naming that ID. The
 * root view is handed to the constructor twice, so the private root and the public shadowCard
 * field are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowRowsBinding implements ViewBinding {
    /**
     * Same view as getRoot(), not a separate child.
     */
    @NonNull
    public final ShadowLayout shadowCard;

    @NonNull
    public final TextView value8;

    /**
     * Private; getRoot() returns it as a ShadowLayout.
     */
    @NonNull
    private final ShadowLayout root;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    private ShadowRowsBinding(@NonNull ShadowLayout root, @NonNull LinearLayout row1,
    @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull TextView label,
    @NonNull ShadowLayout shadowCard, @NonNull TextView value1, @NonNull TextView value2,
    @NonNull TextView value3, @NonNull TextView value4, @NonNull TextView value5,
    @NonNull TextView value6, @NonNull TextView value7, @NonNull TextView value8) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.label = label;
        this.shadowCard = shadowCard;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShadowRowsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is assigned just before each lookup so that, after a break, the message below names
        // the child that failed.
        missingId: {
            id = R.id.row1;
            LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Cast rather than looked up. It runs before value1 to value8 are checked, so a root
            // of another type throws ClassCastException even when one of those values is also
            // missing.
            ShadowLayout shadowCard = (ShadowLayout) rootView;

            // The eight value lookups share one form. Constructor arguments are positional, so a
            // new value needs a field, a constructor parameter, a lookup here and an argument in
            // the return call, all in the same position.
            id = R.id.value1;
            TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.value3;
            TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = R.id.value4;
            TextView value4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            id = R.id.value5;
            TextView value5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = R.id.value6;
            TextView value6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = R.id.value7;
            TextView value7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value7 == null) {
                break missingId;
            }

            id = R.id.value8;
            TextView value8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value8 == null) {
                break missingId;
            }

            // shadowCard fills both the root parameter and the shadowCard parameter.
            return new ShadowRowsBinding(shadowCard, row1, row2, row3, label,
                    shadowCard, value1, value2, value3, value4, value5, value6, value7, value8);
        }
        // Example: if row1 to row3, label and value1 to value4 are present but value5 is absent,
        // the block breaks with id equal to R.id.value5 and the message ends in id/value5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
