package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the nineteen required views of a detail screen under a CoordinatorLayout; bind returns all
 * of them or throws.
 */
public final class DetailScreenBinding3 implements ViewBinding {

    public static DetailScreenBinding3 bind(View root) {
        // Lookups are nested so each runs only if the one before it succeeded; id always holds the
        // view being looked up.
        int id = 2131362387;
        ButtonComponent primaryButton = ViewBindings.findChildViewById(root, 2131362387);
        if (primaryButton != null) {
            id = 2131362400;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(root, 2131362400);
            if (secondaryButton != null) {
                id = 2131362891;
                View dividerView = ViewBindings.findChildViewById(root, 2131362891);
                if (dividerView != null) {
                    id = 2131363386;
                    ImageView imageView = ViewBindings.findChildViewById(root, 2131363386);
                    if (imageView != null) {
                        id = 2131363842;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131363842);
                        if (contentLayout != null) {
                            id = 2131364302;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131364302);
                            if (recyclerView != null) {
                                id = 2131365264;
                                TextView titleTextView = ViewBindings.findChildViewById(root, 2131365264);
                                if (titleTextView != null) {
                                    id = 2131365265;
                                    TextView subtitleTextView = ViewBindings.findChildViewById(root, 2131365265);
                                    if (subtitleTextView != null) {
                                        id = 2131365453;
                                        // The nine label lookups feed amountView through
                                        // footerView in constructor order; reordering either side
                                        // changes which field gets which view.
                                        TextView label1TextView = ViewBindings.findChildViewById(root, 2131365453);
                                        if (label1TextView != null) {
                                            id = 2131365467;
                                            TextView label2TextView = ViewBindings.findChildViewById(root, 2131365467);
                                            if (label2TextView != null) {
                                                id = 2131365689;
                                                TextView label3TextView = ViewBindings.findChildViewById(root, 2131365689);
                                                if (label3TextView != null) {
                                                    id = 2131365690;
                                                    TextView label4TextView = ViewBindings.findChildViewById(root, 2131365690);
                                                    if (label4TextView != null) {
                                                        id = 2131365746;
                                                        TextView label5TextView = ViewBindings.findChildViewById(root, 2131365746);
                                                        if (label5TextView != null) {
                                                            id = 2131365747;
                                                            TextView label6TextView = ViewBindings.findChildViewById(root, 2131365747);
                                                            if (label6TextView != null) {
                                                                id = 2131365817;
                                                                TextView label7TextView = ViewBindings.findChildViewById(root, 2131365817);
                                                                if (label7TextView != null) {
                                                                    id = 2131365818;
                                                                    TextView label8TextView = ViewBindings.findChildViewById(root, 2131365818);
                                                                    if (label8TextView != null) {
                                                                        id = 2131365855;
                                                                        TextView label9TextView = ViewBindings.findChildViewById(root, 2131365855);
                                                                        if (label9TextView != null) {
                                                                            id = 2131366500;
                                                                            // The last lookup is stored as headerView; any
                                                                            // earlier missing view stops the chain before this
                                                                            // point.
                                                                            SetelHeaderView pictureView = ViewBindings.findChildViewById(root, 2131366500);
                                                                            if (pictureView != null) {
                                                                                // Arguments are positional; the constructor maps
                                                                                // them to fields by order, so this argument list and
                                                                                // the constructor signature must change together.
                                                                                return new DetailScreenBinding3((CoordinatorLayout) root, primaryButton, secondaryButton, dividerView, imageView, contentLayout, recyclerView, titleTextView, subtitleTextView, label1TextView, label2TextView, label3TextView, label4TextView, label5TextView, label6TextView, label7TextView, label8TextView, label9TextView, pictureView);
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
        // Reached only when a lookup returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The root is kept private and exposed only through getRoot().
     */
    private final CoordinatorLayout root;

    public final ButtonComponent primaryButton;

    public final ButtonComponent secondaryButton;

    public final View dividerView;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView listView;

    public final TextView titleView;

    public final TextView subtitleView;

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
