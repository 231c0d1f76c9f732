/*
 * Gives typed access to a constraint-layout header's root, one list and three text views. inflate
 * builds the layout detached, adds it to the parent if asked, then calls bind. bind can also take
 * a view inflated elsewhere. The list is looked up first, then the three text views, and the first
 * absent ID ends the call with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ConstraintListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView list;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private ConstraintListBinding(
            ConstraintLayout root,
            RecyclerView list,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {
        this.root = root;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each found child is assigned to a typed local. A view with the right ID but an incompatible
     * class therefore fails with ClassCastException rather than with the missing-view message.
     */
    public static ConstraintListBinding bind(View view) {
        int id;
        id = R.id.listRadioPass;
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textSubscription_planFee;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textSubscription_planStatus;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textSubscription_planType;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        return new ConstraintListBinding(
                (ConstraintLayout) view,
                list,
                firstText,
                secondText,
                thirdText);
    }

    public static ConstraintListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        Object rootView = inflater.inflate(R.layout.subscription_plan_header, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        // With false, parent only lets the inflater derive layout parameters.
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    /**
     * Builds the error text from the ID's full resource name, so the message reads as
     * package:type/name rather than a raw integer.
     */
    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
