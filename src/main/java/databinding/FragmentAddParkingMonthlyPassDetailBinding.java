/*
 * Binds the fragment_add_parking_monthly_pass_detail layout and exposes a background image, five
 * text views, two buttons and a wallet bottom view as typed fields. Here the lookups run inside
 * the constructor through the private find helper, which throws at the first absent id. bind only
 * casts the root and calls the constructor, and both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

/**
 * Holds the views of layout/fragment_add_parking_monthly_pass_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAddParkingMonthlyPassDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textVehicleNumber;

    @NonNull
    public final TextView textAddVehicle;

    @NonNull
    public final TextView textStartDate;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final Button buttonRefresh;

    @NonNull
    public final Button buttonPay;

    @NonNull
    public final CurrentWalletBottomView currentWalletBottomView;

    /**
     * Fields are assigned in declaration order, so a layout missing several views reports the
     * first of them in this order. Because find throws, no partly filled instance is ever
     * returned.
     */
    private FragmentAddParkingMonthlyPassDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imageBackground = find(rootView, R.id.imageBackground);
        this.textLocation = find(rootView, R.id.textLocation);
        this.textVehicleNumber = find(rootView, R.id.textVehicleNumber);
        this.textAddVehicle = find(rootView, R.id.textAddVehicle);
        this.textStartDate = find(rootView, R.id.textStartDate);
        this.textHelp = find(rootView, R.id.textHelp);
        this.buttonRefresh = find(rootView, R.id.buttonRefresh);
        this.buttonPay = find(rootView, R.id.buttonPay);
        this.currentWalletBottomView = find(rootView, R.id.currentWalletBottomView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddParkingMonthlyPassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddParkingMonthlyPassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root. The add
        // happens below and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_parking_monthly_pass_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddParkingMonthlyPassDetailBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException for a root that is not a ConstraintLayout, before any
        // view lookup runs.
        return new FragmentAddParkingMonthlyPassDetailBinding((ConstraintLayout) rootView);
    }

    /** A view that the layout lacks fails here, naming its id. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the field being assigned in the constructor. A view of the wrong
        // class therefore fails with ClassCastException at that assignment, not inside this
        // method.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
