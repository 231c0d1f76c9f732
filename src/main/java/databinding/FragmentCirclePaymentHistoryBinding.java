/*
 * Binds the fragment_circle_payment_history layout, whose root is a SavingMotionLayout rather than
 * a ConstraintLayout. It exposes ten child views: a header, five text views, a list, a swipe
 * refresh layout, a retry layout and a retry button. bind checks the ten ids in a fixed order and
 * throws with the first missing one. getRoot returns the root as a SavingMotionLayout, so callers
 * get the motion layout without casting.
 */
package databinding;

import com.alsaria.zap.ui.view.SavingMotionLayout;
import com.alsaria.zap.ui.view.SetelHeaderView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_circle_payment_history.xml that its callers read,
 * found by id under a SavingMotionLayout root.
 */
public final class FragmentCirclePaymentHistoryBinding implements ViewBinding {
    /**
     * This root type sets both the cast in bind and the return type of getRoot. Changing the
     * layout's root element requires changing all three together.
     */
    @NonNull
    private final SavingMotionLayout rootView;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final LinearLayout layoutRetry;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView textEmptyTransaction;

    @NonNull
    public final TextView thirdText;

    /**
     * The constructor is private, so every instance comes from bind with all ten children already
     * checked for null.
     */
    private FragmentCirclePaymentHistoryBinding(@NonNull SavingMotionLayout rootView, @NonNull Button buttonRetry, @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull TextView groupTitle, @NonNull SetelHeaderView header, @NonNull LinearLayout layoutRetry, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textEmptyTransaction, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.groupTitle = groupTitle;
        this.header = header;
        this.layoutRetry = layoutRetry;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textEmptyTransaction = textEmptyTransaction;
        this.thirdText = thirdText;
    }

    /**
     * The override narrows the ViewBinding return type from View to SavingMotionLayout.
     */
    @Override
    @NonNull
    public SavingMotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclePaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclePaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching happens separately and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_circle_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclePaymentHistoryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id tracks the current lookup, so after a break it holds the absent view's id. For
        // example, if only refresh_layout is missing, the seven lookups before it succeed and the
        // message names R.id.refresh_layout. text_empty_transaction and third_text are never
        // searched.
        missingId: {
            id = R.id.button_retry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.group_title;
            TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.header;
            // SetelHeaderView is the ui.view package's header class, not a MaterialToolbar.
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_retry;
            LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
            if (layoutRetry == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.text_empty_transaction;
            TextView textEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyTransaction == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast to SavingMotionLayout throws ClassCastException for a root of any other
            // class, even after all ten children were found.
            return new FragmentCirclePaymentHistoryBinding((SavingMotionLayout) rootView, buttonRetry, firstText, fourthText, groupTitle, header, layoutRetry, recyclerView, refreshLayout, textEmptyTransaction, thirdText);
        }
        // getResourceName gives the package:type/entry form of the recorded id, so the message
        // names a resource rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
