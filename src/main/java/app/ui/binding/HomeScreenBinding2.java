/*
 * Gives typed access to a large screen whose root is a CoordinatorLayout, exposing twenty-nine
 * child views: images, texts, containers, a CardView, a SwipeRefreshLayout and a SetelHeaderView.
 * bind looks up every child by ID in one fixed order and aborts through failMissingId at the first
 * one not found. Only after all twenty-nine lookups succeed is the root cast and the binding built
 * through the positional constructor, so every public field of an instance is non-null and fixed
 * for its lifetime.
 */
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

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HomeScreenBinding2 implements ViewBinding {
    /**
     * Private and returned through getRoot(); it is the bound view itself cast to
     * CoordinatorLayout, not a looked-up child.
     */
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
    /**
     * Unlike most fields, this holds a layout container of type SwipeRefreshLayout; it is still
     * looked up as a plain child, like the image and text views.
     */
    public final SwipeRefreshLayout refresher;
    public final TextView label;
    /**
     * Filled from R.id.title_view, not from an ID matching the field name, so search the layout by
     * that ID when changing this view.
     */
    public final TextView amount;
    public final TextView date;
    public final TextView note;
    public final TextView hint;
    public final TextView detail;
    /**
     * Filled from R.id.value_text, the same ID several other bindings here use; the lookup is
     * limited to this screen's root.
     */
    public final TextView value;
    public final TextView extra;

    /**
     * The thirty parameters are assigned by position. Swapping two arguments of the same type,
     * such as two TextViews, still compiles but silently wires fields to the wrong views, so keep
     * this order in step with the call in bind.
     */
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
     * Each block sets id, looks the view up and exits on null, so the first absent view in this
     * order decides the error. For example, if both logo and extra are absent, only logo is
     * reported. Adding a view means adding a block here, a field, a constructor parameter and an
     * argument in the same position.
     */
    public static HomeScreenBinding2 bind(View rootView) {
        // Holds the ID of the current lookup so failMissingId can name it; it is overwritten
        // before every findChildViewById call.
        int id;

        // Each lookup passes R.id.home_screen2_header directly while also storing it in id, so the
        // two must name the same resource for the error message to match the lookup.
        id = R.id.home_screen2_header;
        SetelHeaderView header = ViewBindings.findChildViewById(rootView, R.id.home_screen2_header);

        if (header == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);

        if (logo == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.home_screen2_icon);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);

        if (avatar == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_title;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.home_screen2_title);

        if (title == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);

        if (arrow == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.badge;
        ImageView badge = ViewBindings.findChildViewById(rootView, R.id.badge);

        if (badge == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_card;
        CardView card = ViewBindings.findChildViewById(rootView, R.id.home_screen2_card);

        if (card == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.home_screen2_container);

        if (container == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.photo;
        ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);

        if (photo == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.chevron;
        ImageView chevron = ViewBindings.findChildViewById(rootView, R.id.chevron);

        if (chevron == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.flag;
        ImageView flag = ViewBindings.findChildViewById(rootView, R.id.flag);

        if (flag == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.status;
        ImageView status = ViewBindings.findChildViewById(rootView, R.id.status);

        if (status == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.home_screen2_subtitle);

        if (subtitle == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_caption;
        TextView caption = ViewBindings.findChildViewById(rootView, R.id.home_screen2_caption);

        if (caption == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.panel;
        ConstraintLayout panel = ViewBindings.findChildViewById(rootView, R.id.panel);

        if (panel == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.row;
        LinearLayout row = ViewBindings.findChildViewById(rootView, R.id.row);

        if (row == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_footer;
        ConstraintLayout footer = ViewBindings.findChildViewById(rootView, R.id.home_screen2_footer);

        if (footer == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.body;
        ConstraintLayout body = ViewBindings.findChildViewById(rootView, R.id.body);

        if (body == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.heading;
        TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);

        if (heading == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.refresher;
        SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, R.id.refresher);

        if (refresher == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.home_screen2_label;
        TextView label = ViewBindings.findChildViewById(rootView, R.id.home_screen2_label);

        if (label == null) {
            return failMissingId(rootView, id);
        }

        // The local is named amount but uses the title_view ID; the error message will show
        // title_view, not amount.
        id = R.id.title_view;
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.title_view);

        if (amount == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, R.id.date);

        if (date == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.note;
        TextView note = ViewBindings.findChildViewById(rootView, R.id.note);

        if (note == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.hint;
        TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);

        if (hint == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.detail;
        TextView detail = ViewBindings.findChildViewById(rootView, R.id.detail);

        if (detail == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.value_text;
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (value == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.extra;
        TextView extra = ViewBindings.findChildViewById(rootView, R.id.extra);

        if (extra == null) {
            return failMissingId(rootView, id);
        }

        // The root cast comes last, so a root that is not a CoordinatorLayout throws
        // ClassCastException only after all twenty-nine children were found.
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
     * Always throws, naming the absent view by its full package:type/entry resource name. The
     * binding return type only lets bind write return failMissingId(...), and no binding is built
     * on that path.
     */
    private static HomeScreenBinding2 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Returns the same CoordinatorLayout that was passed to bind, typed narrowly so callers need
     * no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
