/*
 * Binds the forty views of an order collection screen; one of them is a whole included layout,
 * held as its own binding object. Either inflate overload hands the inflated root to bind, which
 * checks the ids one after another. For layout_rating, bind finds a plain View and passes it to
 * LayoutFuelCompleteRatingBinding.bind before it goes on. The private constructor receives the
 * results by position and stores them. The first missing id ends bind with a NullPointerException
 * that names it, and the root must be a ConstraintLayout for the final cast to pass.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import databinding.LayoutFuelCompleteRatingBinding;

/**
 * Holds the views of layout/fragment_shop_in_car_order_collection.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarOrderCollectionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind only searches beneath it, so it is never one of the forty fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first of four Buttons, each found by its own id; buttonCancelOrder is also the first
     * lookup in bind.
     */
    @NonNull
    public final Button buttonCancelOrder;

    @NonNull
    public final Button buttonChat;

    @NonNull
    public final Button buttonMarkAsDelivered;

    @NonNull
    public final Button buttonShowFullReceipt;

    @NonNull
    public final ImageView imageFinalStatus;

    @NonNull
    public final ImageView imageShopInCar;

    @NonNull
    public final ImageView imageVehicleBrand;

    @NonNull
    public final ImageView imageWalletType;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * layoutMarkAsDelivered is a LinearLayout, distinct from the buttonMarkAsDelivered Button;
     * each has its own id.
     */
    @NonNull
    public final LinearLayout layoutMarkAsDelivered;

    @NonNull
    public final LinearLayout layoutPaymentDetails;

    @NonNull
    public final LinearLayout layoutProgressBar;

    /**
     * Not a view but the binding of an included layout, built in bind from the view with id
     * layout_rating; callers reach the included views through this object rather than through a
     * View field.
     */
    @NonNull
    public final LayoutFuelCompleteRatingBinding layoutRating;

    /**
     * A LinearLayout that is a descendant of rootView, not rootView itself, since the lookups
     * never match the root.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * A NestedScrollView found by layout_scroll; bind checks only that it exists and has this
     * type.
     */
    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final LinearLayout layoutSelectVehicle;

    /**
     * progressIndicatorFirst and progressIndicatorSecond share a type and sit in adjacent
     * constructor slots, so only their positions keep them apart.
     */
    @NonNull
    public final LinearProgressIndicator progressIndicatorFirst;

    @NonNull
    public final LinearProgressIndicator progressIndicatorSecond;

    /**
     * recyclerViewItems is the only RecyclerView here, and the binding attaches no adapter to it.
     */
    @NonNull
    public final RecyclerView recyclerViewItems;

    /**
     * textDiscountAmount and textDiscountLabel are separate TextViews that bind finds in
     * consecutive steps.
     */
    @NonNull
    public final TextView textDiscountAmount;

    @NonNull
    public final TextView textDiscountLabel;

    @NonNull
    public final TextView textInvoiceInstruction;

    @NonNull
    public final TextView textOrderDescription;

    @NonNull
    public final TextView textOrderHeading;

    @NonNull
    public final TextView textOrderNumber;

    @NonNull
    public final TextView textOrderSubtotal;

    @NonNull
    public final TextView textParking;

    @NonNull
    public final TextView textPaymentMethodLabel;

    @NonNull
    public final TextView textPlasticBagAmount;

    @NonNull
    public final TextView textPlasticBagLabel;

    @NonNull
    public final TextView textPlateNumber;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textVehicleDetailsTitle;

    @NonNull
    public final TextView textVehicleModel;

    @NonNull
    public final TextView textVehicleNumber;

    @NonNull
    public final TextView textWalletType;

    /**
     * The typed assignment in bind requires MaterialToolbar or a subclass for this id.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three trailing fields are typed View, so their lookups accept any widget class with
     * these ids.
     */
    @NonNull
    public final View viewBottomSpacing;

    @NonNull
    public final View viewHeaderBackground;

    @NonNull
    public final View viewParkingBottomSeparator;

    /**
     * Forty-one positional parameters, the root followed by the views in field order; seventeen
     * are TextView, so a slip in bind's argument list still compiles.
     */
    private FragmentShopInCarOrderCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancelOrder, @NonNull Button buttonChat, @NonNull Button buttonMarkAsDelivered, @NonNull Button buttonShowFullReceipt, @NonNull ImageView imageFinalStatus, @NonNull ImageView imageShopInCar, @NonNull ImageView imageVehicleBrand, @NonNull ImageView imageWalletType, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutMarkAsDelivered, @NonNull LinearLayout layoutPaymentDetails, @NonNull LinearLayout layoutProgressBar, @NonNull LayoutFuelCompleteRatingBinding layoutRating, @NonNull LinearLayout layoutRoot, @NonNull NestedScrollView layoutScroll, @NonNull LinearLayout layoutSelectVehicle, @NonNull LinearProgressIndicator progressIndicatorFirst, @NonNull LinearProgressIndicator progressIndicatorSecond, @NonNull RecyclerView recyclerViewItems, @NonNull TextView textDiscountAmount, @NonNull TextView textDiscountLabel, @NonNull TextView textInvoiceInstruction, @NonNull TextView textOrderDescription, @NonNull TextView textOrderHeading, @NonNull TextView textOrderNumber, @NonNull TextView textOrderSubtotal, @NonNull TextView textParking, @NonNull TextView textPaymentMethodLabel, @NonNull TextView textPlasticBagAmount, @NonNull TextView textPlasticBagLabel, @NonNull TextView textPlateNumber, @NonNull TextView textTotal, @NonNull TextView textVehicleDetailsTitle, @NonNull TextView textVehicleModel, @NonNull TextView textVehicleNumber, @NonNull TextView textWalletType, @NonNull MaterialToolbar toolbar, @NonNull View viewBottomSpacing, @NonNull View viewHeaderBackground, @NonNull View viewParkingBottomSeparator) {
        // Plain assignments with no checks, because bind has already rejected any null view.
        this.rootView = rootView;
        this.buttonCancelOrder = buttonCancelOrder;
        this.buttonChat = buttonChat;
        this.buttonMarkAsDelivered = buttonMarkAsDelivered;
        this.buttonShowFullReceipt = buttonShowFullReceipt;
        this.imageFinalStatus = imageFinalStatus;
        this.imageShopInCar = imageShopInCar;
        this.imageVehicleBrand = imageVehicleBrand;
        this.imageWalletType = imageWalletType;
        this.layoutHeader = layoutHeader;
        this.layoutMarkAsDelivered = layoutMarkAsDelivered;
        this.layoutPaymentDetails = layoutPaymentDetails;
        this.layoutProgressBar = layoutProgressBar;
        this.layoutRating = layoutRating;
        this.layoutRoot = layoutRoot;
        this.layoutScroll = layoutScroll;
        this.layoutSelectVehicle = layoutSelectVehicle;
        this.progressIndicatorFirst = progressIndicatorFirst;
        this.progressIndicatorSecond = progressIndicatorSecond;
        this.recyclerViewItems = recyclerViewItems;
        this.textDiscountAmount = textDiscountAmount;
        this.textDiscountLabel = textDiscountLabel;
        this.textInvoiceInstruction = textInvoiceInstruction;
        this.textOrderDescription = textOrderDescription;
        this.textOrderHeading = textOrderHeading;
        this.textOrderNumber = textOrderNumber;
        this.textOrderSubtotal = textOrderSubtotal;
        this.textParking = textParking;
        this.textPaymentMethodLabel = textPaymentMethodLabel;
        this.textPlasticBagAmount = textPlasticBagAmount;
        this.textPlasticBagLabel = textPlasticBagLabel;
        this.textPlateNumber = textPlateNumber;
        this.textTotal = textTotal;
        this.textVehicleDetailsTitle = textVehicleDetailsTitle;
        this.textVehicleModel = textVehicleModel;
        this.textVehicleNumber = textVehicleNumber;
        this.textWalletType = textWalletType;
        this.toolbar = toolbar;
        this.viewBottomSpacing = viewBottomSpacing;
        this.viewHeaderBackground = viewHeaderBackground;
        this.viewParkingBottomSeparator = viewParkingBottomSeparator;
    }

    /**
     * Covariant override that returns the cast root, so callers get a ConstraintLayout without
     * casting again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's own layout parameters are not applied until
     * something adds it to a container.
     */
    @NonNull
    public static FragmentShopInCarOrderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInCarOrderCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for it without
        // attaching; the explicit addView then attaches only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_shop_in_car_order_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose subtree holds all forty ids, including a root inflated elsewhere;
     * the lookups and the nested binding run in the order written.
     */
    @NonNull
    public static FragmentShopInCarOrderCollectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every break below lands after this block, so the code after it runs only for a missing
        // view.
        missingId: {
            // First lookup, so a layout with none of the ids reports button_cancel_order.
            id = R.id.button_cancel_order;
            Button buttonCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelOrder == null) {
                break missingId;
            }

            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.button_mark_as_delivered;
            Button buttonMarkAsDelivered = ViewBindings.findChildViewById(rootView, id);
            if (buttonMarkAsDelivered == null) {
                break missingId;
            }

            // buttonShowFullReceipt is the last Button lookup; a failure here means the three
            // earlier Buttons were found.
            id = R.id.button_show_full_receipt;
            Button buttonShowFullReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowFullReceipt == null) {
                break missingId;
            }

            // The image lookups follow the four buttons, and the first absent image id is the one
            // reported.
            id = R.id.image_final_status;
            ImageView imageFinalStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageFinalStatus == null) {
                break missingId;
            }

            id = R.id.image_shop_in_car;
            ImageView imageShopInCar = ViewBindings.findChildViewById(rootView, id);
            if (imageShopInCar == null) {
                break missingId;
            }

            id = R.id.image_vehicle_brand;
            ImageView imageVehicleBrand = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicleBrand == null) {
                break missingId;
            }

            id = R.id.image_wallet_type;
            ImageView imageWalletType = ViewBindings.findChildViewById(rootView, id);
            if (imageWalletType == null) {
                break missingId;
            }

            // layout_header starts the group of LinearLayout and included-layout lookups that ends
            // with layout_select_vehicle.
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_mark_as_delivered;
            LinearLayout layoutMarkAsDelivered = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarkAsDelivered == null) {
                break missingId;
            }

            id = R.id.layout_payment_details;
            LinearLayout layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentDetails == null) {
                break missingId;
            }

            id = R.id.layout_progress_bar;
            LinearLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            // Found as a plain View, since what gets stored is the binding built from it in the
            // next step, not the view.
            id = R.id.layout_rating;
            View layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }
            // The nested bind runs before layout_root and the later ids are checked; if it throws,
            // that exception leaves this method first, and the binding it returns goes into the
            // constructor in place of a view.
            LayoutFuelCompleteRatingBinding binding_layoutRating = LayoutFuelCompleteRatingBinding.bind(layoutRating);

            // The top-level lookups resume after the nested binding; a missing layout_root is
            // reported only if the included layout was bound without throwing.
            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.layout_select_vehicle;
            LinearLayout layoutSelectVehicle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectVehicle == null) {
                break missingId;
            }

            // The two progress indicators are found in adjacent steps and passed in adjacent
            // slots, first then second.
            id = R.id.progress_indicator_first;
            LinearProgressIndicator progressIndicatorFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicatorFirst == null) {
                break missingId;
            }

            id = R.id.progress_indicator_second;
            LinearProgressIndicator progressIndicatorSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicatorSecond == null) {
                break missingId;
            }

            id = R.id.recycler_view_items;
            RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewItems == null) {
                break missingId;
            }

            id = R.id.text_discount_amount;
            TextView textDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (textDiscountAmount == null) {
                break missingId;
            }

            // Example: if text_discount_label and text_total are both missing, the break here
            // fires first and the message names text_discount_label.
            id = R.id.text_discount_label;
            TextView textDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDiscountLabel == null) {
                break missingId;
            }

            id = R.id.text_invoice_instruction;
            TextView textInvoiceInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInvoiceInstruction == null) {
                break missingId;
            }

            id = R.id.text_order_description;
            TextView textOrderDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOrderDescription == null) {
                break missingId;
            }

            id = R.id.text_order_heading;
            TextView textOrderHeading = ViewBindings.findChildViewById(rootView, id);
            if (textOrderHeading == null) {
                break missingId;
            }

            id = R.id.text_order_number;
            TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (textOrderNumber == null) {
                break missingId;
            }

            id = R.id.text_order_subtotal;
            TextView textOrderSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (textOrderSubtotal == null) {
                break missingId;
            }

            id = R.id.text_parking;
            TextView textParking = ViewBindings.findChildViewById(rootView, id);
            if (textParking == null) {
                break missingId;
            }

            id = R.id.text_payment_method_label;
            TextView textPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethodLabel == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_amount;
            TextView textPlasticBagAmount = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagAmount == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_label;
            TextView textPlasticBagLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagLabel == null) {
                break missingId;
            }

            id = R.id.text_plate_number;
            TextView textPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (textPlateNumber == null) {
                break missingId;
            }

            // text_total is also looked up by the checkout binding, but each binding searches only
            // beneath its own root.
            id = R.id.text_total;
            TextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.text_vehicle_details_title;
            TextView textVehicleDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleDetailsTitle == null) {
                break missingId;
            }

            id = R.id.text_vehicle_model;
            TextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleModel == null) {
                break missingId;
            }

            id = R.id.text_vehicle_number;
            TextView textVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleNumber == null) {
                break missingId;
            }

            // textWalletType and imageWalletType are separate views with separate ids, and the
            // image is looked up much earlier.
            id = R.id.text_wallet_type;
            TextView textWalletType = ViewBindings.findChildViewById(rootView, id);
            if (textWalletType == null) {
                break missingId;
            }

            // toolbar comes before the three View lookups, each of which accepts any view class,
            // so only absence can fail them.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // viewBottomSpacing, viewHeaderBackground and viewParkingBottomSeparator are the last
            // three lookups and the last three constructor arguments.
            id = R.id.view_bottom_spacing;
            View viewBottomSpacing = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpacing == null) {
                break missingId;
            }

            id = R.id.view_header_background;
            View viewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBackground == null) {
                break missingId;
            }

            id = R.id.view_parking_bottom_separator;
            View viewParkingBottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewParkingBottomSeparator == null) {
                break missingId;
            }

            // binding_layoutRating, not the View that was found, goes into the layoutRating slot;
            // the remaining arguments follow the constructor's field order.
            return new FragmentShopInCarOrderCollectionBinding((ConstraintLayout) rootView, buttonCancelOrder, buttonChat, buttonMarkAsDelivered, buttonShowFullReceipt, imageFinalStatus, imageShopInCar, imageVehicleBrand, imageWalletType, layoutHeader, layoutMarkAsDelivered, layoutPaymentDetails, layoutProgressBar, binding_layoutRating, layoutRoot, layoutScroll, layoutSelectVehicle, progressIndicatorFirst, progressIndicatorSecond, recyclerViewItems, textDiscountAmount, textDiscountLabel, textInvoiceInstruction, textOrderDescription, textOrderHeading, textOrderNumber, textOrderSubtotal, textParking, textPaymentMethodLabel, textPlasticBagAmount, textPlasticBagLabel, textPlateNumber, textTotal, textVehicleDetailsTitle, textVehicleModel, textVehicleNumber, textWalletType, toolbar, viewBottomSpacing, viewHeaderBackground, viewParkingBottomSeparator);
        }
        // Reached only by a break; getResourceName turns id into a package:type/entry name, such
        // as one ending in id/view_header_background.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose text is the fixed prefix with
        // the resolved name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
