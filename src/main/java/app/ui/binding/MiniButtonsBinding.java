/*
 * Binds a constraint-layout row holding three mini buttons, an icon and five text views. inflate
 * creates the row with attach false, adds it to the parent when asked, then calls bind; bind also
 * accepts a row inflated elsewhere. Children are looked up one at a time in a fixed order: buttons
 * first, then the image, then the texts. The first missing child ends binding with a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MiniButtonComponent firstButton;
    public final MiniButtonComponent secondButton;
    public final MiniButtonComponent thirdButton;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;

    private MiniButtonsBinding(
            ConstraintLayout root,
            MiniButtonComponent firstButton,
            MiniButtonComponent secondButton,
            MiniButtonComponent thirdButton,
            ImageView imageView,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView detailText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Reuses the single id local for every lookup, so each failure message is built from the ID
     * that was just searched for.
     */
    public static MiniButtonsBinding bind(View view) {
        int id;
        id = R.id.buttonAppt_edit;
        // findChildViewById returns the found view typed as the assignment target. A view with
        // this ID that is not a MiniButtonComponent therefore fails with ClassCastException rather
        // than the missing-view error.
        MiniButtonComponent firstButton = ViewBindings.findChildViewById(view, id);
        if (firstButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.buttonDashboard_recharge;
        MiniButtonComponent secondButton = ViewBindings.findChildViewById(view, id);
        if (secondButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.buttonDashboard_topup;
        MiniButtonComponent thirdButton = ViewBindings.findChildViewById(view, id);
        if (thirdButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.imageDashboard_balanceIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textDashboard_balanceTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textDashboard_title;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textTrans_amount;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textTrans_date;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textTrans_location;
        TextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Arguments follow the constructor's parameter order. The five TextView parameters share a
        // type, so swapping two would compile and bind the wrong views.
        return new MiniButtonsBinding(
                (ConstraintLayout) view,
                firstButton,
                secondButton,
                thirdButton,
                imageView,
                titleText,
                subtitleText,
                valueText,
                labelText,
                detailText);
    }

    public static MiniButtonsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the row itself, which is the view bind must receive.
        // With true, the parent would be returned and cast to ConstraintLayout.
        Object rootView = inflater.inflate(R.layout.row_two_line_header, parent, false);
        // When true, parent must be non-null because addView is called on it directly. The row is
        // appended after the parent's existing children.
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    /**
     * Resolves the numeric ID to its full resource name for the message. An ID unknown to these
     * resources makes getResourceName throw instead.
     */
    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
