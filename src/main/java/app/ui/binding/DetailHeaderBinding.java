/*
 * Holds typed references to the children of a detail header layout whose root is a
 * CoordinatorLayout: three barriers, a button, a group, four icons, a divider, eight value texts
 * and a custom header view. The constructor is private, so the static bind method is the only way
 * to build an instance. bind looks up each child by id in a fixed order. It wraps them with the
 * root only when all nineteen are found; otherwise the first id not found is named in a thrown
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Implementing ViewBinding lets generic code get the root from any binding through getRoot, while
 * each child is a final field set once in the constructor.
 */
public final class DetailHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to CoordinatorLayout, kept private and exposed only through
     * getRoot.
     */
    private final CoordinatorLayout root;

    /**
     * The three barriers are looked up like every other child, so a layout without one makes bind
     * fail even if no code reads the barrier.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierMiddle;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    /**
     * Typed as a plain View, so bind stores whatever view carries the title divider id without a
     * cast or type check.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueTextOne;

    @NonNull
    public final TextView valueTextTwo;

    @NonNull
    public final TextView valueTextThree;

    @NonNull
    public final TextView valueTextFour;

    @NonNull
    public final TextView valueTextFive;

    @NonNull
    public final TextView valueTextSix;

    @NonNull
    public final TextView valueTextSeven;

    @NonNull
    public final TextView valueTextEight;

    /**
     * The custom header view is looked up last, so a layout lacking it fails only after the
     * eighteen earlier lookups have succeeded.
     */
    @NonNull
    public final SetelHeaderView header;

    /**
     * Stores its arguments as given and makes no checks of its own; it relies on bind having found
     * every view.
     */
    private DetailHeaderBinding(
            @NonNull CoordinatorLayout root,
            @NonNull Barrier barrierTop,
            @NonNull Barrier barrierMiddle,
            @NonNull Barrier barrierBottom,
            @NonNull ButtonComponent button,
            @NonNull Group group,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconFour,
            @NonNull View divider,
            @NonNull TextView valueTextOne,
            @NonNull TextView valueTextTwo,
            @NonNull TextView valueTextThree,
            @NonNull TextView valueTextFour,
            @NonNull TextView valueTextFive,
            @NonNull TextView valueTextSix,
            @NonNull TextView valueTextSeven,
            @NonNull TextView valueTextEight,
            @NonNull SetelHeaderView header
    ) {
        this.root = root;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.button = button;
        this.group = group;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.divider = divider;
        this.valueTextOne = valueTextOne;
        this.valueTextTwo = valueTextTwo;
        this.valueTextThree = valueTextThree;
        this.valueTextFour = valueTextFour;
        this.valueTextFive = valueTextFive;
        this.valueTextSix = valueTextSix;
        this.valueTextSeven = valueTextSeven;
        this.valueTextEight = valueTextEight;
        this.header = header;
    }

    /**
     * Returns the same view that bind received, never one of its children.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View view) {
        // id is overwritten just before each search, so on failure it still holds the id of the
        // lookup that returned null.
        int id = R.id.barrier_top;
        // A view found under this id but of another class raises ClassCastException here, not the
        // missing-view error.
        Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_top);
    if (barrierTop != null) {
        id = R.id.barrier_middle;
        Barrier barrierMiddle = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_middle);
    if (barrierMiddle != null) {
        id = R.id.barrier_bottom;
        Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_bottom);
    if (barrierBottom != null) {
        id = R.id.button;
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.button);
    if (button != null) {
        id = R.id.group;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
    if (group != null) {
        id = R.id.icon_1;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_1);
    if (iconOne != null) {
        id = R.id.icon_2;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_2);
    if (iconTwo != null) {
        id = R.id.icon_3;
        ImageView iconThree = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_3);
    if (iconThree != null) {
        id = R.id.icon_4;
        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_4);
    if (iconFour != null) {
        id = R.id.title_divider;
        View divider = ViewBindings.findChildViewById(view, R.id.title_divider);
    if (divider != null) {
        id = R.id.value_text_1;
        TextView valueTextOne = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_1);
    if (valueTextOne != null) {
        id = R.id.value_text_2;
        TextView valueTextTwo = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_2);
    if (valueTextTwo != null) {
        id = R.id.value_text_3;
        TextView valueTextThree = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_3);
    if (valueTextThree != null) {
        id = R.id.value_text_4;
        TextView valueTextFour = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_4);
    if (valueTextFour != null) {
        id = R.id.value_text_5;
        TextView valueTextFive = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_5);
    if (valueTextFive != null) {
        id = R.id.value_text_6;
        TextView valueTextSix = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_6);
    if (valueTextSix != null) {
        id = R.id.value_text_7;
        TextView valueTextSeven = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_7);
    if (valueTextSeven != null) {
        id = R.id.value_text_8;
        TextView valueTextEight = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_8);
    if (valueTextEight != null) {
        id = R.id.zap_header;
        SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.zap_header);
    if (header != null) {
            // The root is cast to CoordinatorLayout only at this point, so a root of another type
            // fails only after all children were found.
            return new DetailHeaderBinding(
            (CoordinatorLayout) view,
            barrierTop,
            barrierMiddle,
            barrierBottom,
            button,
            group,
            iconOne,
            iconTwo,
            iconThree,
            iconFour,
            divider,
            valueTextOne,
            valueTextTwo,
            valueTextThree,
            valueTextFour,
            valueTextFive,
            valueTextSix,
            valueTextSeven,
            valueTextEight,
            header
            );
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
    }

    // Reached only when some lookup returned null. For example, if icon_3 is absent, id was last
    // set to R.id.icon_3, so the message ends with that id's full resource name, and no later ids
    // are searched.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
