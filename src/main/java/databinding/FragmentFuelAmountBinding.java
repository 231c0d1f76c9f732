/*
 * Turns the fuel-amount layout into typed view references. inflate builds the tree from
 * R.layout.fragment_fuel_amount and passes its root to bind. bind looks up seven required children
 * by id, and either wraps them with the root in a new instance or throws, naming the first id it
 * could not find. Callers read the public final fields and getRoot. Nothing changes after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_fuel_amount.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentFuelAmountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CheckBox, found under the checked_text_view id.
     */
    @NonNull
    public final CheckBox checkedTextView;

    @NonNull
    public final LinearLayout layoutFullTankLimit;

    /**
     * Holds the RecyclerView itself. Its adapter and layout manager are not set here and must be
     * attached by the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textChangeFullTankLimit;

    @NonNull
    public final TextView textFullTankNote;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so bind is the only way to get an instance. bind calls it only after all seven
     * lookups found a view, so every field is non-null.
     */
    private FragmentFuelAmountBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkedTextView, @NonNull LinearLayout layoutFullTankLimit, @NonNull RecyclerView recyclerView, @NonNull TextView textChangeFullTankLimit, @NonNull TextView textFullTankNote, @NonNull TextView textTitle, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.checkedTextView = checkedTextView;
        this.layoutFullTankLimit = layoutFullTankLimit;
        this.recyclerView = recyclerView;
        this.textChangeFullTankLimit = textChangeFullTankLimit;
        this.textFullTankNote = textFullTankNote;
        this.textTitle = textTitle;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the root is added below, so bind always gets the
        // layout's own root rather than parent. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fuel_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelAmountBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first missing view,
        // and later views go unchecked. For example, if recycler_view is absent, the block exits
        // at the third check with id = R.id.recycler_view. The exception then names that id.
        missingId: {
            id = R.id.checked_text_view;
            CheckBox checkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkedTextView == null) {
                break missingId;
            }

            id = R.id.layout_full_tank_limit;
            LinearLayout layoutFullTankLimit = ViewBindings.findChildViewById(rootView, id);
            if (layoutFullTankLimit == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_change_full_tank_limit;
            TextView textChangeFullTankLimit = ViewBindings.findChildViewById(rootView, id);
            if (textChangeFullTankLimit == null) {
                break missingId;
            }

            id = R.id.text_full_tank_note;
            TextView textFullTankNote = ViewBindings.findChildViewById(rootView, id);
            if (textFullTankNote == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.value_view;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentFuelAmountBinding((ConstraintLayout) rootView, checkedTextView, layoutFullTankLimit, recyclerView, textChangeFullTankLimit, textFullTankNote, textTitle, valueView);
        }
        // Only reached through a break. getResourceName gives the id's package:type/entry name and
        // throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
