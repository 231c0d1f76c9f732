package databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_recycler_list_binding4.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemRecyclerListBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View badgeEarlyParking;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonHowItWorks;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView councilText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout layoutNotification;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View progressDate;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View tvAllowNow;

    private ItemRecyclerListBinding4(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView actionText, @NonNull View badgeEarlyParking, @NonNull Button button, @NonNull Button buttonHowItWorks, @NonNull LinearLayout contentLayout, @NonNull TextView councilText, @NonNull RecyclerView firstList, @NonNull ImageView imageAction, @NonNull TextView label, @NonNull TextView labelText, @NonNull LinearLayout layoutNotification, @NonNull TextView locationText, @NonNull TextView messageText, @NonNull View progressDate, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondList, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull View tvAllowNow) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.badgeEarlyParking = badgeEarlyParking;
        this.button = button;
        this.buttonHowItWorks = buttonHowItWorks;
        this.contentLayout = contentLayout;
        this.councilText = councilText;
        this.firstList = firstList;
        this.imageAction = imageAction;
        this.label = label;
        this.labelText = labelText;
        this.layoutNotification = layoutNotification;
        this.locationText = locationText;
        this.messageText = messageText;
        this.progressDate = progressDate;
        this.recyclerView = recyclerView;
        this.secondList = secondList;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.tvAllowNow = tvAllowNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_list_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerListBinding4 bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.badge_early_parking;
            View badgeEarlyParking = ViewBindings.findChildViewById(rootView, id);
            if (badgeEarlyParking == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_how_it_works;
            Button buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (buttonHowItWorks == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.council_text;
            TextView councilText = ViewBindings.findChildViewById(rootView, id);
            if (councilText == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.image_action;
            ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.progress_date;
            View progressDate = ViewBindings.findChildViewById(rootView, id);
            if (progressDate == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tv_allow_now;
            View tvAllowNow = ViewBindings.findChildViewById(rootView, id);
            if (tvAllowNow == null) {
                break missingId;
            }

            return new ItemRecyclerListBinding4((ConstraintLayout) rootView, actionButton, actionText, badgeEarlyParking, button, buttonHowItWorks, contentLayout, councilText, firstList, imageAction, label, labelText, layoutNotification, locationText, messageText, progressDate, recyclerView, secondList, textFour, textOne, textThree, textTwo, tvAllowNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
