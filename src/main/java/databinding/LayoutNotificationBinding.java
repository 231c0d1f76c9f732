package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of layout/layout_notification.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView howItWorksTab;

    @NonNull
    public final TextView howToSetupTab;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethodRightChevron;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final LinearLayout layoutCardTerusDisclaimer;

    @NonNull
    public final LinearLayout layoutEnableAutoTopup;

    @NonNull
    public final LinearLayout layoutHowItWorks;

    @NonNull
    public final LinearLayout layoutHowToSetup;

    @NonNull
    public final LinearLayout layoutNotification;

    @NonNull
    public final LinearLayout layoutSelectPaymentMethod;

    @NonNull
    public final LinearLayout layoutWatchHow;

    @NonNull
    public final LinearLayout layoutWatchHowStep1;

    @NonNull
    public final LinearLayout layoutWatchHowStep3;

    @NonNull
    public final View notificationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textEnableNow;

    @NonNull
    public final ImageView thirdImage;

    private LayoutNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fifthText, @NonNull TextView firstLabel, @NonNull TextView firstText, @NonNull TextView howItWorksTab, @NonNull TextView howToSetupTab, @NonNull ImageView imageFirst, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethodRightChevron, @NonNull ImageView imageSecond, @NonNull LinearLayout layoutCardTerusDisclaimer, @NonNull LinearLayout layoutEnableAutoTopup, @NonNull LinearLayout layoutHowItWorks, @NonNull LinearLayout layoutHowToSetup, @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutSelectPaymentMethod, @NonNull LinearLayout layoutWatchHow, @NonNull LinearLayout layoutWatchHowStep1, @NonNull LinearLayout layoutWatchHowStep3, @NonNull View notificationView, @NonNull RecyclerView recyclerView, @NonNull TextView textEnableNow, @NonNull ImageView thirdImage) {
        this.rootView = rootView;
        this.fifthText = fifthText;
        this.firstLabel = firstLabel;
        this.firstText = firstText;
        this.howItWorksTab = howItWorksTab;
        this.howToSetupTab = howToSetupTab;
        this.imageFirst = imageFirst;
        this.imageMask = imageMask;
        this.imagePaymentMethodRightChevron = imagePaymentMethodRightChevron;
        this.imageSecond = imageSecond;
        this.layoutCardTerusDisclaimer = layoutCardTerusDisclaimer;
        this.layoutEnableAutoTopup = layoutEnableAutoTopup;
        this.layoutHowItWorks = layoutHowItWorks;
        this.layoutHowToSetup = layoutHowToSetup;
        this.layoutNotification = layoutNotification;
        this.layoutSelectPaymentMethod = layoutSelectPaymentMethod;
        this.layoutWatchHow = layoutWatchHow;
        this.layoutWatchHowStep1 = layoutWatchHowStep1;
        this.layoutWatchHowStep3 = layoutWatchHowStep3;
        this.notificationView = notificationView;
        this.recyclerView = recyclerView;
        this.textEnableNow = textEnableNow;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.fifth_text;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.how_it_works_tab;
            TextView howItWorksTab = ViewBindings.findChildViewById(rootView, id);
            if (howItWorksTab == null) {
                break missingId;
            }

            id = R.id.how_to_setup_tab;
            TextView howToSetupTab = ViewBindings.findChildViewById(rootView, id);
            if (howToSetupTab == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_payment_method_right_chevron;
            ImageView imagePaymentMethodRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethodRightChevron == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.layout_card_terus_disclaimer;
            LinearLayout layoutCardTerusDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardTerusDisclaimer == null) {
                break missingId;
            }

            id = R.id.layout_enable_auto_topup;
            LinearLayout layoutEnableAutoTopup = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnableAutoTopup == null) {
                break missingId;
            }

            id = R.id.layout_how_it_works;
            LinearLayout layoutHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowItWorks == null) {
                break missingId;
            }

            id = R.id.layout_how_to_setup;
            LinearLayout layoutHowToSetup = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowToSetup == null) {
                break missingId;
            }

            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.layout_select_payment_method;
            LinearLayout layoutSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_watch_how;
            LinearLayout layoutWatchHow = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHow == null) {
                break missingId;
            }

            id = R.id.layout_watch_how_step1;
            LinearLayout layoutWatchHowStep1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHowStep1 == null) {
                break missingId;
            }

            id = R.id.layout_watch_how_step3;
            LinearLayout layoutWatchHowStep3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHowStep3 == null) {
                break missingId;
            }

            id = R.id.notification_view;
            View notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_enable_now;
            TextView textEnableNow = ViewBindings.findChildViewById(rootView, id);
            if (textEnableNow == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            return new LayoutNotificationBinding((ConstraintLayout) rootView, fifthText, firstLabel, firstText, howItWorksTab, howToSetupTab, imageFirst, imageMask, imagePaymentMethodRightChevron, imageSecond, layoutCardTerusDisclaimer, layoutEnableAutoTopup, layoutHowItWorks, layoutHowToSetup, layoutNotification, layoutSelectPaymentMethod, layoutWatchHow, layoutWatchHowStep1, layoutWatchHowStep3, notificationView, recyclerView, textEnableNow, thirdImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
