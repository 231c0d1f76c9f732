/*
 * Binds a FrameLayout-rooted layout with one Button and two TextViews, found by id in the order
 * button, subtitle, title. inflate and bind are the only ways to get an instance. bind either
 * finds all three views or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_payment_with_card_terus.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class BottomSheetPaymentWithCardTerusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonSwitchToSetelWallet;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private BottomSheetPaymentWithCardTerusBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSwitchToSetelWallet, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonSwitchToSetelWallet = buttonSwitchToSetelWallet;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentWithCardTerusBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the layout's root are not turned into
        // layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentWithCardTerusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the view is added by hand
        // below, which needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_with_card_terus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentWithCardTerusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_switch_to_setel_wallet;
            Button buttonSwitchToSetelWallet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwitchToSetelWallet == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Lookups follow field order, which is alphabetical by id. With subtitle_text and
            // title_text both absent, the break on subtitle_text fires first, so only
            // subtitle_text is named.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all three views were found. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new BottomSheetPaymentWithCardTerusBinding((FrameLayout) rootView, buttonSwitchToSetelWallet, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
