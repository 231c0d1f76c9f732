/*
 * Turns an inflated or existing view tree for the guest payment method footer into an object whose
 * public fields point at seven child views. Both inflate overloads end in bind. bind looks each id
 * up under the root in a fixed order and, at the first one not found, stops and throws a
 * NullPointerException naming that id. Only when all seven are found does it cast the root and
 * call the private constructor, so every instance holds non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/guest_payment_method_footer.xml (the wallet row and its button at the
 * foot of the guest payment method sheet) that its callers read, found by id under a LinearLayout root.
 */
public final class GuestPaymentMethodFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label3;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final MiniButtonComponent leftButton;

    private GuestPaymentMethodFooterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView icon2, @NonNull ImageView imageMask, @NonNull TextView label1, @NonNull TextView label3, @NonNull LinearLayout layoutPayment, @NonNull MiniButtonComponent leftButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon2 = icon2;
        this.imageMask = imageMask;
        this.label1 = label1;
        this.label3 = label3;
        this.layoutPayment = layoutPayment;
        this.leftButton = leftButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent while still returning the layout's own root rather than the parent;
        // that returned root is what bind must receive.
        View root = inflater.inflate(R.layout.guest_payment_method_footer, parent, false);
        // Attaching is done by hand after inflation; attachToParent true with a null parent fails
        // here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestPaymentMethodFooterBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was
        // missing; e.g. if check_box and icon_2 are found but image_mask is not, the message names
        // image_mask and the last four lookups never run.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.label_1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label_3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.layout_payment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.left_button;
            MiniButtonComponent leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            return new GuestPaymentMethodFooterBinding((LinearLayout) rootView, checkBox, icon2, imageMask, label1, label3, layoutPayment, leftButton);
        }
        // getResourceName gives the full resource name in package:type/entry form, so the message
        // ends in id/ followed by the missing view's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
