/*
 * Binds a list-item layout whose root is a CheckableFrameLayout to four required TextViews.
 * inflate creates the item_checkable_option layout and hands its root to bind. bind finds the
 * texts by id, throws a NullPointerException naming the first missing id, and only then casts the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding4 implements ViewBinding {
    private final CheckableFrameLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;

    private CheckableItemBinding4(CheckableFrameLayout root, TextView titleText, TextView subtitleText, TextView amountText, TextView dateText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @Override
    public CheckableFrameLayout getRoot() {
        return root;
    }

    public static CheckableItemBinding4 bind(View rootView) {
        // Declared up front but assigned only after every text is found, so a wrong root type
        // cannot fail before the missing-view checks.
        CheckableFrameLayout root;
        // Field names differ from the ids they read: titleText, subtitleText and amountText come
        // from the option-prefixed ids, while dateText uses R.id.dateText.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.optionTitleText);
        if (titleText != null) {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.optionSubtitleText);
            if (subtitleText != null) {
                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.optionAmountText);
                if (amountText != null) {
                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateText);
                    if (dateText != null) {
                        // The CheckableFrameLayout cast happens here. A root of another class
                        // throws a ClassCastException even when all four texts were found.
                        root = (CheckableFrameLayout) rootView;
                        return new CheckableItemBinding4(root, titleText, subtitleText, amountText, dateText);
                    }
                    int id = R.id.dateText;
                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int id = R.id.optionAmountText;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.optionSubtitleText;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int id = R.id.optionTitleText;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CheckableItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false uses parent only for layout params and does not attach the view. When
        // attach is true, the view is added afterwards with addView, so a null parent with attach
        // true throws at addView. A null parent is accepted when attach is false.
        View rootView = inflater.inflate(R.layout.item_checkable_option, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
