/*
 * Binds the summary_card layout, holding its ConstraintLayout root and twelve required children:
 * six TextViews and six views typed as plain View. The inflate() overloads inflate the layout,
 * optionally attach it, and delegate to bind(). bind() resolves the children one by one in a fixed
 * order under a single labelled block. The first lookup that returns null breaks out of the block,
 * and that id is reported in a NullPointerException. Only when all twelve are found does bind()
 * cast the root and call the private constructor, so every public field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/summary_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class SummaryCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    /**
     * The six layout_ fields are typed only as View, so any view type carrying these ids passes
     * the lookup, and callers get just the View methods without a cast.
     */
    @NonNull
    public final View layoutMonth;

    @NonNull
    public final View layoutOrderId;

    @NonNull
    public final View layoutPreviousQuota;

    @NonNull
    public final View layoutQuotaUsed;

    @NonNull
    public final View layoutRemainingQuota;

    @NonNull
    public final View layoutStatusInfo;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private and called only from bind() after every lookup has returned non-null.
     */
    private SummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount, @NonNull TextView date, @NonNull View layoutMonth, @NonNull View layoutOrderId, @NonNull View layoutPreviousQuota, @NonNull View layoutQuotaUsed, @NonNull View layoutRemainingQuota, @NonNull View layoutStatusInfo, @NonNull TextView note, @NonNull TextView status, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.date = date;
        this.layoutMonth = layoutMonth;
        this.layoutOrderId = layoutOrderId;
        this.layoutPreviousQuota = layoutPreviousQuota;
        this.layoutQuotaUsed = layoutQuotaUsed;
        this.layoutRemainingQuota = layoutRemainingQuota;
        this.layoutStatusInfo = layoutStatusInfo;
        this.note = note;
        this.status = status;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root and uses a non-null parent only
        // for layout params; the addView below attaches it and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups stop at the first miss, so only one missing view is ever named, the earliest
            // in this order. For example, if both note and title are absent, the loop breaks at
            // note and the message names note; title is never looked up.
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                // Each break leaves the block with id still set to the lookup that just failed,
                // which is why id is reassigned before every find.
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.layout_month;
            View layoutMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonth == null) {
                break missingId;
            }

            id = R.id.layout_order_id;
            View layoutOrderId = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderId == null) {
                break missingId;
            }

            id = R.id.layout_previous_quota;
            View layoutPreviousQuota = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviousQuota == null) {
                break missingId;
            }

            id = R.id.layout_quota_used;
            View layoutQuotaUsed = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuotaUsed == null) {
                break missingId;
            }

            id = R.id.layout_remaining_quota;
            View layoutRemainingQuota = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemainingQuota == null) {
                break missingId;
            }

            id = R.id.layout_status_info;
            View layoutStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusInfo == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes after all twelve lookups, so missing children are reported
            // before a non-ConstraintLayout root, which would throw ClassCastException here.
            return new SummaryCardBinding((ConstraintLayout) rootView, amount, date, layoutMonth, layoutOrderId, layoutPreviousQuota, layoutQuotaUsed, layoutRemainingQuota, layoutStatusInfo, note, status, subtitle, title);
        }
        // getResourceName gives the id's resource name for the message; an id unknown to these
        // resources throws Resources.NotFoundException, which replaces this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
