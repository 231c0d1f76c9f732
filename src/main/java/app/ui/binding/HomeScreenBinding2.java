package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds typed references to every required view in the layout whose root is a CoordinatorLayout,
 * resolved once by bind so callers never look views up by ID themselves.
 */
public final class HomeScreenBinding2 implements ViewBinding {
    private final CoordinatorLayout root;
    public final SetelHeaderView header;
    public final ImageView logo;
    public final ImageView icon;
    public final ImageView avatar;
    public final TextView title;
    public final ImageView arrow;
    public final ImageView badge;
    public final CardView card;
    public final ConstraintLayout container;
    public final ImageView photo;
    public final ImageView chevron;
    public final ImageView flag;
    public final ImageView status;
    public final TextView subtitle;
    public final TextView caption;
    public final ConstraintLayout panel;
    public final LinearLayout row;
    public final ConstraintLayout footer;
    public final ConstraintLayout body;
    public final TextView heading;
    public final SwipeRefreshLayout refresher;
    public final TextView label;
    public final TextView amount;
    public final TextView date;
    public final TextView note;
    public final TextView hint;
    public final TextView detail;
    public final TextView value;
    public final TextView extra;

    private HomeScreenBinding2(
        CoordinatorLayout root,
        SetelHeaderView header,
        ImageView logo,
        ImageView icon,
        ImageView avatar,
        TextView title,
        ImageView arrow,
        ImageView badge,
        CardView card,
        ConstraintLayout container,
        ImageView photo,
        ImageView chevron,
        ImageView flag,
        ImageView status,
        TextView subtitle,
        TextView caption,
        ConstraintLayout panel,
        LinearLayout row,
        ConstraintLayout footer,
        ConstraintLayout body,
        TextView heading,
        SwipeRefreshLayout refresher,
        TextView label,
        TextView amount,
        TextView date,
        TextView note,
        TextView hint,
        TextView detail,
        TextView value,
        TextView extra
    ) {
        this.root = root;
        this.header = header;
        this.logo = logo;
        this.icon = icon;
        this.avatar = avatar;
        this.title = title;
        this.arrow = arrow;
        this.badge = badge;
        this.card = card;
        this.container = container;
        this.photo = photo;
        this.chevron = chevron;
        this.flag = flag;
        this.status = status;
        this.subtitle = subtitle;
        this.caption = caption;
        this.panel = panel;
        this.row = row;
        this.footer = footer;
        this.body = body;
        this.heading = heading;
        this.refresher = refresher;
        this.label = label;
        this.amount = amount;
        this.date = date;
        this.note = note;
        this.hint = hint;
        this.detail = detail;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Looks up each child ID in a fixed order and stops at the first one that is absent, so only
     * the earliest missing view is ever reported even if several are gone.
     */
    public static HomeScreenBinding2 bind(View rootView) {
        // Tracks the ID currently being resolved so that the failure path can report which view
        // was missing.
        int id;

        // Each block pairs an ID with the expected view type; if the layout uses a different class
        // under that ID, the assignment fails with a ClassCastException rather than the
        // missing-view error.
        id = 2131362173;
        SetelHeaderView header = ViewBindings.findChildViewById(rootView, 2131362173);

        // A null here means the layout has no child with this ID; the binding refuses to return a
        // partly filled object.
        if (header == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362377;
        ImageView logo = ViewBindings.findChildViewById(rootView, 2131362377);

        if (logo == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362392;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131362392);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362413;
        ImageView avatar = ViewBindings.findChildViewById(rootView, 2131362413);

        if (avatar == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362486;
        TextView title = ViewBindings.findChildViewById(rootView, 2131362486);

        if (title == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362494;
        ImageView arrow = ViewBindings.findChildViewById(rootView, 2131362494);

        if (arrow == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362524;
        ImageView badge = ViewBindings.findChildViewById(rootView, 2131362524);

        if (badge == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362601;
        CardView card = ViewBindings.findChildViewById(rootView, 2131362601);

        if (card == null) {
            return failMissingId(rootView, id);
        }

        id = 2131362833;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131362833);

        if (container == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363429;
        ImageView photo = ViewBindings.findChildViewById(rootView, 2131363429);

        if (photo == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363433;
        ImageView chevron = ViewBindings.findChildViewById(rootView, 2131363433);

        if (chevron == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363593;
        ImageView flag = ViewBindings.findChildViewById(rootView, 2131363593);

        if (flag == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363594;
        ImageView status = ViewBindings.findChildViewById(rootView, 2131363594);

        if (status == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363698;
        TextView subtitle = ViewBindings.findChildViewById(rootView, 2131363698);

        if (subtitle == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363699;
        TextView caption = ViewBindings.findChildViewById(rootView, 2131363699);

        if (caption == null) {
            return failMissingId(rootView, id);
        }

        id = 2131363918;
        ConstraintLayout panel = ViewBindings.findChildViewById(rootView, 2131363918);

        if (panel == null) {
            return failMissingId(rootView, id);
        }

        id = 2131364083;
        LinearLayout row = ViewBindings.findChildViewById(rootView, 2131364083);

        if (row == null) {
            return failMissingId(rootView, id);
        }

        id = 2131364084;
        ConstraintLayout footer = ViewBindings.findChildViewById(rootView, 2131364084);

        if (footer == null) {
            return failMissingId(rootView, id);
        }

        id = 2131364144;
        ConstraintLayout body = ViewBindings.findChildViewById(rootView, 2131364144);

        if (body == null) {
            return failMissingId(rootView, id);
        }

        id = 2131364910;
        TextView heading = ViewBindings.findChildViewById(rootView, 2131364910);

        if (heading == null) {
            return failMissingId(rootView, id);
        }

        // The refresher is located like any other child, so the views found before it may sit
        // either inside or outside it in the hierarchy.
        id = 2131365206;
        SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, 2131365206);

        if (refresher == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365392;
        TextView label = ViewBindings.findChildViewById(rootView, 2131365392);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365453;
        TextView amount = ViewBindings.findChildViewById(rootView, 2131365453);

        if (amount == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365646;
        TextView date = ViewBindings.findChildViewById(rootView, 2131365646);

        if (date == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365957;
        TextView note = ViewBindings.findChildViewById(rootView, 2131365957);

        if (note == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365958;
        TextView hint = ViewBindings.findChildViewById(rootView, 2131365958);

        if (hint == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366088;
        TextView detail = ViewBindings.findChildViewById(rootView, 2131366088);

        if (detail == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366123;
        TextView value = ViewBindings.findChildViewById(rootView, 2131366123);

        if (value == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366274;
        TextView extra = ViewBindings.findChildViewById(rootView, 2131366274);

        if (extra == null) {
            return failMissingId(rootView, id);
        }

        // The root is cast to CoordinatorLayout without a check, so passing a view of any other
        // type throws ClassCastException only after all child lookups have succeeded.
        return new HomeScreenBinding2(
            (CoordinatorLayout) rootView,
            header,
            logo,
            icon,
            avatar,
            title,
            arrow,
            badge,
            card,
            container,
            photo,
            chevron,
            flag,
            status,
            subtitle,
            caption,
            panel,
            row,
            footer,
            body,
            heading,
            refresher,
            label,
            amount,
            date,
            note,
            hint,
            detail,
            value,
            extra
        );
    }

    /**
     * Declared to return the binding type so callers can write "return failMissingId(...)", but it
     * never returns; it always throws.
     */
    private static HomeScreenBinding2 failMissingId(View rootView, int missingId) {
        // Converts the numeric ID to its resource name for the message; an ID unknown to these
        // resources makes getResourceName throw instead.
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        // NullPointerException is the exception type callers see for a missing view, with the
        // resource name appended after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Returns the root that bind cast from the view it was given, not a newly created view.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
