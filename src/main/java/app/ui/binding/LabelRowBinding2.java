/*
 * Binds a LinearLayout row holding three AppCompatTextView labels. bind looks up row_label_one,
 * row_label_two and row_label_three in that order and casts the root once all three exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class LabelRowBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatTextView, so the views under these IDs must be that class or a subclass,
     * or the assignment from the lookup fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    private LabelRowBinding2(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These row_label IDs differ from the label_one family that DetailPagerBinding and
            // ProgressStatusBinding read, so this layout is bound independently of them.
            id = R.id.row_label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, R.id.row_label_one);
            if (labelOne != null) {
                id = R.id.row_label_two;
                AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.row_label_two);
                if (labelTwo != null) {
                    id = R.id.row_label_three;
                    AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, R.id.row_label_three);
                    if (labelThree != null) {
                        // The LinearLayout cast happens last, after every label is found.
                        return new LabelRowBinding2((LinearLayout) rootView, labelOne, labelTwo, labelThree);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
