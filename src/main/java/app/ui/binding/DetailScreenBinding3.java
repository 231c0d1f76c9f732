/*
 * Binds a detail screen rooted in a CoordinatorLayout: two buttons, a divider, an image, a content
 * layout, a list, a header and eleven text views. bind checks eighteen required children in one
 * nested chain, entering each level only when the previous lookup returned a view. It records each
 * id before its lookup, so the final throw can name the one that failed. Only when all eighteen
 * are found does it cast the root and call the private constructor, which copies each reference
 * into a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class DetailScreenBinding3 implements ViewBinding {

    /**
     * Lookup order matters only for error reporting: the first absent id in this order is the one
     * named, even if later ones are also missing. For example, with both buttons present and no
     * divider, id is checkout_form_divider when the throw runs, and the remaining fifteen ids are
     * never looked up.
     */
    public static DetailScreenBinding3 bind(View root) {
        // ProgressBinding2 also looks up button_text3_title_text, as a TextView. Here it must be a
        // ButtonComponent, or the assignment's implicit cast throws ClassCastException.
        int id = R.id.button_text3_title_text;
        ButtonComponent primaryButton = ViewBindings.findChildViewById(root, R.id.button_text3_title_text);
        if (primaryButton != null) {
            id = R.id.detail_screen3_secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(root, R.id.detail_screen3_secondary_button);
            if (secondaryButton != null) {
                // ConstraintContentBinding also requires checkout_form_divider.
                id = R.id.checkout_form_divider;
                View dividerView = ViewBindings.findChildViewById(root, R.id.checkout_form_divider);
                if (dividerView != null) {
                    id = R.id.detail_screen3_image_view;
                    ImageView imageView = ViewBindings.findChildViewById(root, R.id.detail_screen3_image_view);
                    if (imageView != null) {
                        id = R.id.detail_screen3_content_layout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.detail_screen3_content_layout);
                        if (contentLayout != null) {
                            // list_view is only found by id; nothing here configures the
                            // RecyclerView.
                            id = R.id.list_view;
                            RecyclerView listView = ViewBindings.findChildViewById(root, R.id.list_view);
                            if (listView != null) {
                                id = R.id.detail_screen3_title_view;
                                TextView titleTextView = ViewBindings.findChildViewById(root, R.id.detail_screen3_title_view);
                                if (titleTextView != null) {
                                    id = R.id.detail_screen3_subtitle_view;
                                    TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.detail_screen3_subtitle_view);
                                    if (subtitleTextView != null) {
                                        // The nine labels map to fields by position: title_view to
                                        // amountView, fee_view to feeView, status_view to
                                        // statusView, date_view to dateView, reference_view to
                                        // referenceView, note_view to noteView, total_view to
                                        // totalView, balance_view to balanceView, and
                                        // detail_screen3_footer_view to footerView. Keep this
                                        // order in step with the constructor's parameter list: all
                                        // are TextView, so a swapped argument would still compile.
                                        id = R.id.title_view;
                                        TextView label1TextView = ViewBindings.findChildViewById(root, R.id.title_view);
                                        if (label1TextView != null) {
                                            id = R.id.fee_view;
                                            TextView label2TextView = ViewBindings.findChildViewById(root, R.id.fee_view);
                                            if (label2TextView != null) {
                                                id = R.id.status_view;
                                                TextView label3TextView = ViewBindings.findChildViewById(root, R.id.status_view);
                                                if (label3TextView != null) {
                                                    id = R.id.date_view;
                                                    TextView label4TextView = ViewBindings.findChildViewById(root, R.id.date_view);
                                                    if (label4TextView != null) {
                                                        id = R.id.reference_view;
                                                        TextView label5TextView = ViewBindings.findChildViewById(root, R.id.reference_view);
                                                        if (label5TextView != null) {
                                                            id = R.id.note_view;
                                                            TextView label6TextView = ViewBindings.findChildViewById(root, R.id.note_view);
                                                            if (label6TextView != null) {
                                                                id = R.id.total_view;
                                                                TextView label7TextView = ViewBindings.findChildViewById(root, R.id.total_view);
                                                                if (label7TextView != null) {
                                                                    id = R.id.balance_view;
                                                                    TextView label8TextView = ViewBindings.findChildViewById(root, R.id.balance_view);
                                                                    if (label8TextView != null) {
                                                                        id = R.id.detail_screen3_footer_view;
                                                                        TextView label9TextView = ViewBindings.findChildViewById(root, R.id.detail_screen3_footer_view);
                                                                        if (label9TextView != null) {
                                                                            id = R.id.header;
                                                                            // The view with id header is held in pictureView and
                                                                            // stored as headerView.
                                                                            SetelHeaderView pictureView = ViewBindings.findChildViewById(root, R.id.header);
                                                                            if (pictureView != null) {
                                                                                // The root cast runs last, after every child is
                                                                                // found, so a root that is not a CoordinatorLayout
                                                                                // throws ClassCastException only when the layout is
                                                                                // otherwise complete.
                                                                                return new DetailScreenBinding3((CoordinatorLayout) root, primaryButton, secondaryButton, dividerView, imageView, contentLayout, listView, titleTextView, subtitleTextView, label1TextView, label2TextView, label3TextView, label4TextView, label5TextView, label6TextView, label7TextView, label8TextView, label9TextView, pictureView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the eighteen failed checks; getResourceName expands id into its
        // package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final CoordinatorLayout root;

    public final ButtonComponent primaryButton;

    public final ButtonComponent secondaryButton;

    public final View dividerView;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView listView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Filled from title_view, not from detail_screen3_title_view, which fills titleView.
     */
    public final TextView amountView;

    public final TextView feeView;

    public final TextView statusView;

    public final TextView dateView;

    public final TextView referenceView;

    public final TextView noteView;

    public final TextView totalView;

    public final TextView balanceView;

    public final TextView footerView;

    public final SetelHeaderView headerView;

    /**
     * Private, so bind is the only way to build the binding; it does no checks of its own and
     * relies on bind having rejected nulls.
     */
    private DetailScreenBinding3(CoordinatorLayout root, ButtonComponent primaryButton,
            ButtonComponent secondaryButton, View dividerView, ImageView imageView,
            ConstraintLayout contentLayout, RecyclerView listView, TextView titleView,
            TextView subtitleView, TextView amountView, TextView feeView, TextView statusView,
            TextView dateView, TextView referenceView, TextView noteView, TextView totalView,
            TextView balanceView, TextView footerView, SetelHeaderView headerView
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.feeView = feeView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.referenceView = referenceView;
        this.noteView = noteView;
        this.totalView = totalView;
        this.balanceView = balanceView;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
