/*
 * Builds one holder for the payment history screen's views. inflate turns the
 * fragment_payment_history layout into a view tree and hands its root to bind, or a caller passes
 * an already inflated root to bind directly. bind looks up sixteen child views by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it stores all sixteen with the root in an instance whose final fields are set once.
 * The constructor is private and only bind calls it, after every view has passed its null check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_payment_history.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
    /**
     * The same view bind received, cast to ConstraintLayout; it stays private and is reached only
     * through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final Button buttonSendEmail;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutFilterCount;

    @NonNull
    public final LinearLayout layoutInternetOutage;

    @NonNull
    public final LinearLayout layoutRetry;

    @NonNull
    public final InternetOutageView outageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textEmptyTransaction;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as plain View, so whatever view class the layout puts under
     * view_description_for_auto_test passes the lookup without a cast.
     */
    @NonNull
    public final View viewDescriptionForAutoTest;

    /**
     * Several parameters share a type (five LinearLayouts, four TextViews, two Buttons), so the
     * argument order in bind alone decides which id each field holds; swapping two of the same
     * type still compiles but binds the wrong view.
     */
    private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry, @NonNull Button buttonSendEmail, @NonNull TextView detailView, @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutFilterCount, @NonNull LinearLayout layoutInternetOutage, @NonNull LinearLayout layoutRetry, @NonNull InternetOutageView outageView, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textDate, @NonNull TextView textEmptyTransaction, @NonNull MaterialToolbar toolbar, @NonNull View viewDescriptionForAutoTest) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.buttonSendEmail = buttonSendEmail;
        this.detailView = detailView;
        this.layoutDate = layoutDate;
        this.layoutFilter = layoutFilter;
        this.layoutFilterCount = layoutFilterCount;
        this.layoutInternetOutage = layoutInternetOutage;
        this.layoutRetry = layoutRetry;
        this.outageView = outageView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textDate = textDate;
        this.textEmptyTransaction = textEmptyTransaction;
        this.toolbar = toolbar;
        this.viewDescriptionForAutoTest = viewDescriptionForAutoTest;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java's
     * covariant returns allow, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from and the
     * root's layout_ attributes in the XML are not applied; the three-argument form with a real
     * parent keeps them.
     */
    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false: with true, inflate would return parent instead
        // of the new root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        // parent must be non-null on this path; a null parent with attachToParent true throws
        // NullPointerException from addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing the exception leaves the new
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any View, but the final step casts it to ConstraintLayout, so a different root type
     * passes every lookup and then fails with ClassCastException.
     */
    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw below, with id
        // still set to the id just tried; a full run returns from inside the block and never
        // reaches the throw. If several views are missing, only the first in this order is
        // reported, e.g. button_retry before button_send_email.
        missingId: {
            id = R.id.button_retry;
            // findChildViewById searches the views under rootView, not rootView itself; its result
            // is cast to the variable's type on assignment, so a view of another class under this
            // id throws ClassCastException rather than reaching the null check.
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.button_send_email;
            Button buttonSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendEmail == null) {
                break missingId;
            }

            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layout_filter_count;
            LinearLayout layoutFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterCount == null) {
                break missingId;
            }

            id = R.id.layout_internet_outage;
            LinearLayout layoutInternetOutage = ViewBindings.findChildViewById(rootView, id);
            if (layoutInternetOutage == null) {
                break missingId;
            }

            id = R.id.layout_retry;
            LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetry == null) {
                break missingId;
            }

            id = R.id.outage_view;
            InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
            if (outageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_empty_transaction;
            TextView textEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyTransaction == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_description_for_auto_test;
            View viewDescriptionForAutoTest = ViewBindings.findChildViewById(rootView, id);
            if (viewDescriptionForAutoTest == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null views.
            return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, buttonRetry, buttonSendEmail, detailView, layoutDate, layoutFilter, layoutFilterCount, layoutInternetOutage, layoutRetry, outageView, recyclerView, subtitleView, swipeRefreshLayout, textDate, textEmptyTransaction, toolbar, viewDescriptionForAutoTest);
        }
        // getResourceName turns the int id into its full package:type/entry name, e.g. one ending
        // in id/layout_filter when layout_filter was the first view not found; for an id these
        // resources do not know, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name; this path never returns a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
