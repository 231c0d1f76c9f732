/*
 * Inflates or wraps the fragment_pay_ev_transaction_detail view tree and exposes eighteen members
 * besides the root. Fourteen are views and four are bindings for sub-layouts, each built from the
 * view found under its id. bind walks the ids in a fixed order, binding each sub-layout as soon as
 * its view is found, and reaches the private constructor only after every lookup succeeds. That
 * makes every field non-null. A missing id stops the walk and throws with that id's name, and an
 * exception from a nested bind ends it the same way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_pay_ev_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayEvTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View whose field name matches the static bind method. Java keeps the two apart, and
     * bind fills it from the id named bind.
     */
    @NonNull
    public final View bind;

    /**
     * Three ButtonComponent fields sit beside buttonPayNowEvCharging, a plain Button. Each is cast
     * to its own declared type when found.
     */
    @NonNull
    public final ButtonComponent buttonDownloadPdf;

    @NonNull
    public final Button buttonPayNowEvCharging;

    @NonNull
    public final ButtonComponent buttonResendTransactionDetail;

    @NonNull
    public final ButtonComponent buttonViewOriginalReceipt;

    @NonNull
    public final FrameLayout detailScreen4FrameContainer;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Each of the four Layout…Binding fields holds a binding built from a found view, not the view
     * itself.
     */
    @NonNull
    public final LayoutEvReceiptPaymentMethodBinding layoutPaymentMethod;

    @NonNull
    public final LayoutReceiptCarbonFootprintOptoutSectionBinding layoutReceiptCarbonFootprintOptoutSection;

    @NonNull
    public final LayoutEvReceiptDetailBinding layoutReceiptDetail;

    @NonNull
    public final LayoutEvRefundDetailBinding lvFailedCharging;

    /**
     * Plain View, unlike notificationEmailValidation below, so any view type with this id is
     * accepted.
     */
    @NonNull
    public final View notificationDunning;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MesraReceiptView viewMesraReceipt;

    /**
     * Private; bind is the only caller, and it passes the nested bindings in the same order as the
     * fields.
     */
    private FragmentPayEvTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bind, @NonNull ButtonComponent buttonDownloadPdf, @NonNull Button buttonPayNowEvCharging, @NonNull ButtonComponent buttonResendTransactionDetail, @NonNull ButtonComponent buttonViewOriginalReceipt, @NonNull FrameLayout detailScreen4FrameContainer, @NonNull LinearLayout layoutContent, @NonNull LayoutEvReceiptPaymentMethodBinding layoutPaymentMethod, @NonNull LayoutReceiptCarbonFootprintOptoutSectionBinding layoutReceiptCarbonFootprintOptoutSection, @NonNull LayoutEvReceiptDetailBinding layoutReceiptDetail, @NonNull LayoutEvRefundDetailBinding lvFailedCharging, @NonNull View notificationDunning, @NonNull NotificationComponentView notificationEmailValidation, @NonNull TextView textHelp, @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull MaterialToolbar toolbar, @NonNull MesraReceiptView viewMesraReceipt) {
        this.rootView = rootView;
        this.bind = bind;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonPayNowEvCharging = buttonPayNowEvCharging;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.buttonViewOriginalReceipt = buttonViewOriginalReceipt;
        this.detailScreen4FrameContainer = detailScreen4FrameContainer;
        this.layoutContent = layoutContent;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.layoutReceiptCarbonFootprintOptoutSection = layoutReceiptCarbonFootprintOptoutSection;
        this.layoutReceiptDetail = layoutReceiptDetail;
        this.lvFailedCharging = lvFailedCharging;
        this.notificationDunning = notificationDunning;
        this.notificationEmailValidation = notificationEmailValidation;
        this.textHelp = textHelp;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
        this.viewMesraReceipt = viewMesraReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static FragmentPayEvTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayEvTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is hard-wired to false. A non-null parent only lets the inflater produce suitable
        // layout params for the root.
        View root = inflater.inflate(R.layout.fragment_pay_ev_transaction_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayEvTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each of the eighteen steps sets id before its lookup, so a null result breaks out with
        // id naming that view. If layout_receipt_detail were missing, the first nine views would
        // be found and the two nested bindings at the payment method and carbon footprint steps
        // built, then the tenth lookup would break. The eight remaining lookups would be skipped
        // and the built bindings dropped.
        missingId: {
            id = R.id.bind;
            // Local named bind like the field it fills; inside this static method the name refers
            // to this view.
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.button_download_pdf;
            ButtonComponent buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_pay_now_ev_charging;
            Button buttonPayNowEvCharging = ViewBindings.findChildViewById(rootView, id);
            if (buttonPayNowEvCharging == null) {
                break missingId;
            }

            id = R.id.button_resend_transaction_detail;
            ButtonComponent buttonResendTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTransactionDetail == null) {
                break missingId;
            }

            id = R.id.button_view_original_receipt;
            ButtonComponent buttonViewOriginalReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewOriginalReceipt == null) {
                break missingId;
            }

            id = R.id.detail_screen4_frame_container;
            FrameLayout detailScreen4FrameContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailScreen4FrameContainer == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            View layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }
            // Bound before the next id is looked up. If this bind throws, its own exception leaves
            // this method and no missing-view message is built.
            LayoutEvReceiptPaymentMethodBinding binding_layoutPaymentMethod = LayoutEvReceiptPaymentMethodBinding.bind(layoutPaymentMethod);

            id = R.id.layout_receipt_carbon_footprint_optout_section;
            View layoutReceiptCarbonFootprintOptoutSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptCarbonFootprintOptoutSection == null) {
                break missingId;
            }
            // Same immediate nested bind as above, for the carbon footprint opt-out section.
            LayoutReceiptCarbonFootprintOptoutSectionBinding binding_layoutReceiptCarbonFootprintOptoutSection = LayoutReceiptCarbonFootprintOptoutSectionBinding.bind(layoutReceiptCarbonFootprintOptoutSection);

            id = R.id.layout_receipt_detail;
            View layoutReceiptDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptDetail == null) {
                break missingId;
            }
            // Bound from the view under layout_receipt_detail before lv_failed_charging is looked
            // up.
            LayoutEvReceiptDetailBinding binding_layoutReceiptDetail = LayoutEvReceiptDetailBinding.bind(layoutReceiptDetail);

            id = R.id.lv_failed_charging;
            View lvFailedCharging = ViewBindings.findChildViewById(rootView, id);
            if (lvFailedCharging == null) {
                break missingId;
            }
            // The last nested binding. Every lookup after it yields a plain or typed view only.
            LayoutEvRefundDetailBinding binding_lvFailedCharging = LayoutEvRefundDetailBinding.bind(lvFailedCharging);

            id = R.id.notification_dunning;
            View notificationDunning = ViewBindings.findChildViewById(rootView, id);
            if (notificationDunning == null) {
                break missingId;
            }

            id = R.id.notification_email_validation;
            // Cast to NotificationComponentView on assignment; a view of another type under this
            // id throws ClassCastException.
            NotificationComponentView notificationEmailValidation = ViewBindings.findChildViewById(rootView, id);
            if (notificationEmailValidation == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The lookup searches only under this rootView, so the toolbar id resolves to this
            // layout's toolbar even though other layouts use the same id name.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_mesra_receipt;
            MesraReceiptView viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups and all four nested binds have succeeded. The
            // root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentPayEvTransactionDetailBinding((ConstraintLayout) rootView, bind, buttonDownloadPdf, buttonPayNowEvCharging, buttonResendTransactionDetail, buttonViewOriginalReceipt, detailScreen4FrameContainer, layoutContent, binding_layoutPaymentMethod, binding_layoutReceiptCarbonFootprintOptoutSection, binding_layoutReceiptDetail, binding_lvFailedCharging, notificationDunning, notificationEmailValidation, textHelp, textSubtitle, textTitle, toolbar, viewMesraReceipt);
        }
        // getResourceName turns the failing id into a package:type/entry name and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
