/*
 * Wraps the inflated parking payment success header so callers reach its fifteen child views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order and then either builds the binding or throws, naming
 * the first id it could not find. The binding holds nothing but view references, set once in the
 * private constructor, so an instance exists only after every lookup succeeded and never changes
 * afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_parking_payment_success_header.xml (the receipt card of the off-street parking payment success
 * screen) that its callers read.
 */
public final class LayoutParkingPaymentSuccessHeaderBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and handed out only through getRoot; bind
     * casts it to LinearLayout before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText9;

    @NonNull
    public final FrameLayout frameLayoutMap;

    @NonNull
    public final ImageView imagePaymentCompleted;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final LinearLayout layoutTotal;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView textTwo;

    /**
     * Typed as plain View, so only View methods such as visibility or background changes are
     * available on it without a cast.
     */
    @NonNull
    public final View viewLineTotal;

    @NonNull
    public final View viewLineType;

    private LayoutParkingPaymentSuccessHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView detailText10, @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText8, @NonNull TextView detailText9, @NonNull FrameLayout frameLayoutMap, @NonNull ImageView imagePaymentCompleted, @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutStationDetails, @NonNull LinearLayout layoutTotal, @NonNull RecyclerView listView, @NonNull TextView textTwo, @NonNull View viewLineTotal, @NonNull View viewLineType) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.detailText10 = detailText10;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.frameLayoutMap = frameLayoutMap;
        this.imagePaymentCompleted = imagePaymentCompleted;
        this.layoutButton = layoutButton;
        this.layoutStationDetails = layoutStationDetails;
        this.layoutTotal = layoutTotal;
        this.listView = listView;
        this.textTwo = textTwo;
        this.viewLineTotal = viewLineTotal;
        this.viewLineType = viewLineType;
    }

    /**
     * Returns the exact view that bind received, so after an inflate without attaching this is the
     * view the caller must add to a hierarchy itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and false: the root gets no layout params
     * from a parent and stays detached.
     */
    @NonNull
    public static LayoutParkingPaymentSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step below calls parent.addView directly.
     */
    @NonNull
    public static LayoutParkingPaymentSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params matching the parent's
        // type while returning the layout's own root; attaching here with true would return parent
        // instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.layout_parking_payment_success_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child id throws here while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Example: if every lookup up to image_payment_completed succeeds but layout_button is absent,
     * id holds R.id.layout_button at the break, the exception names it, and the six lookups after
     * it never run.
     */
    @NonNull
    public static LayoutParkingPaymentSuccessHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null result from any lookup breaks out of this labeled block to the throw below; the
        // return at the end of the block is the only exit that does not throw.
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none of them has this id.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detail_text10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.detail_text2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detail_text3;
            TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.detail_text8;
            TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
            if (detailText8 == null) {
                break missingId;
            }

            id = R.id.detail_text9;
            TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
            if (detailText9 == null) {
                break missingId;
            }

            id = R.id.frame_layout_map;
            FrameLayout frameLayoutMap = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMap == null) {
                break missingId;
            }

            id = R.id.image_payment_completed;
            ImageView imagePaymentCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentCompleted == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.layout_total;
            LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotal == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.view_line_total;
            View viewLineTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTotal == null) {
                break missingId;
            }

            id = R.id.view_line_type;
            View viewLineType = ViewBindings.findChildViewById(rootView, id);
            if (viewLineType == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here, even after all fifteen lookups passed.
            return new LayoutParkingPaymentSuccessHeaderBinding((LinearLayout) rootView, actionButton, detailText10, detailText2, detailText3, detailText8, detailText9, frameLayoutMap, imagePaymentCompleted, layoutButton, layoutStationDetails, layoutTotal, listView, textTwo, viewLineTotal, viewLineType);
        }
        // getResourceName turns the numeric id last assigned, which is the first one not found,
        // into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, for example ending in
        // id/layout_button for the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
