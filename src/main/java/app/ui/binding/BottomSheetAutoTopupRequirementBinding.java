/*
 * Collects sixteen views from an inflated layout whose root must be a FrameLayout: five buttons,
 * three arrow images, two plain views and six text views. inflate creates the tree and hands it to
 * bind. bind looks every id up in a fixed order and stops at the first one not found, throwing an
 * exception that names it. The constructor is private and only bind calls it, so every instance
 * has all sixteen references non-null. They are final, so they keep pointing at the views of the
 * tree bound at creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_auto_topup_requirement.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class BottomSheetAutoTopupRequirementBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot and never replaced.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnShowLinkTrustedDevice;

    @NonNull
    public final Button btnShowLinkTrustedDeviceCompleted;

    @NonNull
    public final Button btnVerifyAccountCompleted;

    @NonNull
    public final Button btnVerifyEmail;

    @NonNull
    public final Button btnVerifyEmailCompleted;

    /**
     * The three arrow fields are ImageViews, so the layout must use ImageView or a subclass under
     * their ids.
     */
    @NonNull
    public final ImageView icLinkDeviceArrow;

    @NonNull
    public final ImageView icVerifyAccountArrow;

    @NonNull
    public final ImageView icVerifyEmailArrow;

    /**
     * Typed as plain View, so any widget class the layout uses under this id is accepted without a
     * narrower cast; the same holds for layoutVerifyAccount.
     */
    @NonNull
    public final View layoutPendingReviewAccount;

    @NonNull
    public final View layoutVerifyAccount;

    @NonNull
    public final TextView tvApprovedStartedTitle;

    @NonNull
    public final TextView tvApprovedStartedTitleLinkedEmail;

    @NonNull
    public final TextView tvApprovedStartedTitleTrustedDevice;

    @NonNull
    public final TextView tvRequirementDescription;

    @NonNull
    public final TextView tvRequirementMessage;

    @NonNull
    public final TextView tvReviewingMsg;

    /**
     * Only bind calls this, once all sixteen lookups have returned non-null. The parameter order
     * matches the field order and the order of lookups in bind.
     */
    private BottomSheetAutoTopupRequirementBinding(@NonNull FrameLayout rootView, @NonNull Button btnShowLinkTrustedDevice, @NonNull Button btnShowLinkTrustedDeviceCompleted, @NonNull Button btnVerifyAccountCompleted, @NonNull Button btnVerifyEmail, @NonNull Button btnVerifyEmailCompleted, @NonNull ImageView icLinkDeviceArrow, @NonNull ImageView icVerifyAccountArrow, @NonNull ImageView icVerifyEmailArrow, @NonNull View layoutPendingReviewAccount, @NonNull View layoutVerifyAccount, @NonNull TextView tvApprovedStartedTitle, @NonNull TextView tvApprovedStartedTitleLinkedEmail, @NonNull TextView tvApprovedStartedTitleTrustedDevice, @NonNull TextView tvRequirementDescription, @NonNull TextView tvRequirementMessage, @NonNull TextView tvReviewingMsg) {
        this.rootView = rootView;
        this.btnShowLinkTrustedDevice = btnShowLinkTrustedDevice;
        this.btnShowLinkTrustedDeviceCompleted = btnShowLinkTrustedDeviceCompleted;
        this.btnVerifyAccountCompleted = btnVerifyAccountCompleted;
        this.btnVerifyEmail = btnVerifyEmail;
        this.btnVerifyEmailCompleted = btnVerifyEmailCompleted;
        this.icLinkDeviceArrow = icLinkDeviceArrow;
        this.icVerifyAccountArrow = icVerifyAccountArrow;
        this.icVerifyEmailArrow = icVerifyEmailArrow;
        this.layoutPendingReviewAccount = layoutPendingReviewAccount;
        this.layoutVerifyAccount = layoutVerifyAccount;
        this.tvApprovedStartedTitle = tvApprovedStartedTitle;
        this.tvApprovedStartedTitleLinkedEmail = tvApprovedStartedTitleLinkedEmail;
        this.tvApprovedStartedTitleTrustedDevice = tvApprovedStartedTitleTrustedDevice;
        this.tvRequirementDescription = tvRequirementDescription;
        this.tvRequirementMessage = tvRequirementMessage;
        this.tvReviewingMsg = tvReviewingMsg;
    }

    /**
     * Implements ViewBinding by returning the root given at binding time, narrowed to FrameLayout
     * for callers.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
     * layout params and the root stays detached until a caller adds it.
     */
    @NonNull
    public static BottomSheetAutoTopupRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAutoTopupRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the parent only supplies layout
        // params. The view is added by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_auto_topup_requirement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static BottomSheetAutoTopupRequirementBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups search the root's descendants in field order, and only the first missing id
            // is reported. For example, if both btn_verify_email and tv_reviewing_msg are absent,
            // the break after the fourth lookup leaves id holding btn_verify_email, and
            // tv_reviewing_msg is never searched for.
            id = R.id.btn_show_link_trusted_device;
            // findChildViewById is generic, so the assignment casts to Button. A view of an
            // unrelated class under this id throws ClassCastException here rather than being
            // reported as missing.
            Button btnShowLinkTrustedDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLinkTrustedDevice == null) {
                break missingId;
            }

            id = R.id.btn_show_link_trusted_device_completed;
            Button btnShowLinkTrustedDeviceCompleted = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLinkTrustedDeviceCompleted == null) {
                break missingId;
            }

            id = R.id.btn_verify_account_completed;
            Button btnVerifyAccountCompleted = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyAccountCompleted == null) {
                break missingId;
            }

            id = R.id.btn_verify_email;
            Button btnVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyEmail == null) {
                break missingId;
            }

            id = R.id.btn_verify_email_completed;
            Button btnVerifyEmailCompleted = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyEmailCompleted == null) {
                break missingId;
            }

            id = R.id.ic_link_device_arrow;
            ImageView icLinkDeviceArrow = ViewBindings.findChildViewById(rootView, id);
            if (icLinkDeviceArrow == null) {
                break missingId;
            }

            id = R.id.ic_verify_account_arrow;
            ImageView icVerifyAccountArrow = ViewBindings.findChildViewById(rootView, id);
            if (icVerifyAccountArrow == null) {
                break missingId;
            }

            id = R.id.ic_verify_email_arrow;
            ImageView icVerifyEmailArrow = ViewBindings.findChildViewById(rootView, id);
            if (icVerifyEmailArrow == null) {
                break missingId;
            }

            id = R.id.layout_pending_review_account;
            View layoutPendingReviewAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutPendingReviewAccount == null) {
                break missingId;
            }

            id = R.id.layout_verify_account;
            View layoutVerifyAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyAccount == null) {
                break missingId;
            }

            id = R.id.tv_approved_started_title;
            TextView tvApprovedStartedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovedStartedTitle == null) {
                break missingId;
            }

            id = R.id.tv_approved_started_title_linked_email;
            TextView tvApprovedStartedTitleLinkedEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovedStartedTitleLinkedEmail == null) {
                break missingId;
            }

            id = R.id.tv_approved_started_title_trusted_device;
            TextView tvApprovedStartedTitleTrustedDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovedStartedTitleTrustedDevice == null) {
                break missingId;
            }

            id = R.id.tv_requirement_description;
            TextView tvRequirementDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRequirementDescription == null) {
                break missingId;
            }

            id = R.id.tv_requirement_message;
            TextView tvRequirementMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRequirementMessage == null) {
                break missingId;
            }

            id = R.id.tv_reviewing_msg;
            TextView tvReviewingMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewingMsg == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast to FrameLayout throws
            // ClassCastException for any other root type.
            return new BottomSheetAutoTopupRequirementBinding((FrameLayout) rootView, btnShowLinkTrustedDevice, btnShowLinkTrustedDeviceCompleted, btnVerifyAccountCompleted, btnVerifyEmail, btnVerifyEmailCompleted, icLinkDeviceArrow, icVerifyAccountArrow, icVerifyEmailArrow, layoutPendingReviewAccount, layoutVerifyAccount, tvApprovedStartedTitle, tvApprovedStartedTitleLinkedEmail, tvApprovedStartedTitleTrustedDevice, tvRequirementDescription, tvRequirementMessage, tvReviewingMsg);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message reads
        // as the prefix followed by something like <package>:id/tv_reviewing_msg.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
