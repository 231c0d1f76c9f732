/*
 * Binds a receipt detail screen rooted in a LinearLayout, gathering four buttons, an image, text
 * views, a scroll view, two notification components, a receipt view, a divider and seven included
 * rows into one object. bind walks the required IDs in a fixed order. Plain views are stored
 * directly, while each included row is first found as a View and then handed to that row type's
 * own bind method, so that class resolves the row's inner children. The first absent ID stops the
 * walk and is reported by name; otherwise the root is cast to LinearLayout and every reference is
 * stored in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ReceiptDetailBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot; it is the view that was passed to bind.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final Button buttonThree;

    @NonNull
    public final Button buttonFour;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A nested binding for an included layout rather than a raw view; the same holds for the six
     * row fields that follow, each built by its type's bind from the view with the matching ID.
     */
    @NonNull
    public final ItemHeaderBinding summaryRow;

    @NonNull
    public final DetailRowBinding2 detailRow;

    @NonNull
    public final AmountRowBinding amountRow;

    @NonNull
    public final FeeRowBinding feeRow;

    @NonNull
    public final ItemFooterBinding2 statusRow;

    @NonNull
    public final ItemActionBinding noteRow;

    @NonNull
    public final FooterRowBinding footerRow;

    @NonNull
    public final NotificationComponentView notificationTop;

    @NonNull
    public final NotificationComponentView notificationBottom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final MesraReceiptView receiptView;

    @NonNull
    public final View footerDivider;

    /**
     * Only bind calls this constructor, so every field is set from a successful lookup and none is
     * null when bind returns.
     */
    private ReceiptDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button buttonOne,
            @NonNull Button buttonTwo,
            @NonNull Button buttonThree,
            @NonNull Button buttonFour,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull ItemHeaderBinding summaryRow,
            @NonNull DetailRowBinding2 detailRow,
            @NonNull AmountRowBinding amountRow,
            @NonNull FeeRowBinding feeRow,
            @NonNull ItemFooterBinding2 statusRow,
            @NonNull ItemActionBinding noteRow,
            @NonNull FooterRowBinding footerRow,
            @NonNull NotificationComponentView notificationTop,
            @NonNull NotificationComponentView notificationBottom,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull MesraReceiptView receiptView,
            @NonNull View footerDivider) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.summaryRow = summaryRow;
        this.detailRow = detailRow;
        this.amountRow = amountRow;
        this.feeRow = feeRow;
        this.statusRow = statusRow;
        this.noteRow = noteRow;
        this.footerRow = footerRow;
        this.notificationTop = notificationTop;
        this.notificationBottom = notificationBottom;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.receiptView = receiptView;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the failure path can report exactly which view
        // was absent.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the
        // exception; lookups after the failing one are never attempted.
        missingId:
        {
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when no view carries the ID; the result is cast to
            // the variable's type on assignment, so a view of another class under this ID throws
            // ClassCastException instead of the missing-view message.
            id = R.id.buttonOne;
            Button buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.buttonTwo;
            Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.buttonThree;
            Button buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.buttonFour;
            Button buttonFour = ViewBindings.findChildViewById(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Found by ID here, unlike the button card binding, where the root doubles as the
            // content layout.
            id = R.id.receiptContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Included rows are first located as plain Views and null-checked before being passed
            // on, so a missing include is reported by this method rather than by the nested bind.
            id = R.id.summaryRow;
            View summaryRow = ViewBindings.findChildViewById(rootView, id);
            if (summaryRow == null) {
                break missingId;
            }
            // Delegates the row's inner lookups to ItemHeaderBinding.bind, which receives the
            // included view as its own root.
            ItemHeaderBinding binding__summaryRow = ItemHeaderBinding.bind(summaryRow);

            id = R.id.detailRow;
            View detailRow = ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }
            DetailRowBinding2 binding__detailRow = DetailRowBinding2.bind(detailRow);

            id = R.id.amountRow;
            View amountRow = ViewBindings.findChildViewById(rootView, id);
            if (amountRow == null) {
                break missingId;
            }
            AmountRowBinding binding__amountRow = AmountRowBinding.bind(amountRow);

            id = R.id.feeRow;
            View feeRow = ViewBindings.findChildViewById(rootView, id);
            if (feeRow == null) {
                break missingId;
            }
            FeeRowBinding binding__feeRow = FeeRowBinding.bind(feeRow);

            id = R.id.statusRow;
            View statusRow = ViewBindings.findChildViewById(rootView, id);
            if (statusRow == null) {
                break missingId;
            }
            ItemFooterBinding2 binding__statusRow = ItemFooterBinding2.bind(statusRow);

            id = R.id.noteRow;
            View noteRow = ViewBindings.findChildViewById(rootView, id);
            if (noteRow == null) {
                break missingId;
            }
            ItemActionBinding binding__noteRow = ItemActionBinding.bind(noteRow);

            id = R.id.footerRow;
            View footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            FooterRowBinding binding__footerRow = FooterRowBinding.bind(footerRow);

            id = R.id.notificationTop;
            NotificationComponentView notificationTop =
                    ViewBindings.findChildViewById(rootView, id);
            if (notificationTop == null) {
                break missingId;
            }

            id = R.id.notificationBottom;
            NotificationComponentView notificationBottom =
                    ViewBindings.findChildViewById(rootView, id);
            if (notificationBottom == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.receiptTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.receiptSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.receiptValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.receiptView;
            MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
            if (receiptView == null) {
                break missingId;
            }

            id = R.id.receiptFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded; a root that is not a
            // LinearLayout therefore passes all lookups and then fails with a ClassCastException.
            return new ReceiptDetailBinding(
                    (LinearLayout) rootView,
                    buttonOne,
                    buttonTwo,
                    buttonThree,
                    buttonFour,
                    imageView,
                    contentLayout,
                    binding__summaryRow,
                    binding__detailRow,
                    binding__amountRow,
                    binding__feeRow,
                    binding__statusRow,
                    binding__noteRow,
                    binding__footerRow,
                    notificationTop,
                    notificationBottom,
                    scrollView,
                    titleText,
                    subtitleText,
                    valueText,
                    captionText,
                    receiptView,
                    footerDivider);
        }
        // For example, if summaryRow is absent, id still equals R.id.summaryRow, getResourceName
        // turns it into its full resource name, and the thrown message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
