/*
 * Wraps the processing-payment bottom sheet so callers get its Lottie animation view and chat
 * button as fields. inflate builds the view tree from the layout and hands its root to bind. bind
 * can also be called directly on a view that is already inflated, and it is the only path that
 * constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_ev_charging_processing_payment.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEvChargingProcessingPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A LottieAnimationView from the Lottie library, found by id like any other view; nothing here
     * starts or configures the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button buttonChat;

    private BottomSheetEvChargingProcessingPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull Button buttonChat) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonChat = buttonChat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEvChargingProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEvChargingProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_ev_charging_processing_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEvChargingProcessingPaymentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // animation_view is searched first and button_chat second. Whichever is null first stops
        // the search, and its id is left in id for the message.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            return new BottomSheetEvChargingProcessingPaymentBinding((ConstraintLayout) rootView, animationView, buttonChat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix plus the resource name. For example, it ends in id/button_chat
        // when only the chat button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
