/*
 * Gives typed access to every child of a screen layout whose root is a ConstraintLayout. bind is
 * the only way to build an instance. It walks 46 child IDs in a fixed order, runs each lookup only
 * when all earlier ones succeeded, and throws at the first absent ID with that ID's resource name.
 * The root is cast partway through the chain and stored both as the private root that getRoot
 * returns and as the public footerLayout field. Many field names differ from their IDs, and
 * detailLabel1 to detailLabel18 come from text view IDs whose numbers do not follow the label
 * numbers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.zap.R;
import com.alsaria.zap.deals.vouchers.details.VoucherDetailsBackgroundView;
import com.ncorti.slidetoact.SlideToActView;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Implements ViewBinding with getRoot narrowed to ConstraintLayout; the class offers no inflate
 * helper, so callers inflate the layout themselves and pass its root to bind.
 */
public final class VoucherDetailsBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; footerLayout refers to this same object, not to a separate
     * child.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Child with ID actionsDivider, the first lookup in bind, kept as a plain View so no cast
     * applies to it.
     */
    public final View dividerView;

    /**
     * Barrier with ID barrierTop; as a ConstraintLayout helper it takes its position from the
     * views it references.
     */
    public final Barrier barrierTop;

    /**
     * Barrier with ID barrierMiddle.
     */
    public final Barrier barrierMiddle;

    /**
     * Barrier with ID barrierBottom; the three barriers are searched top, middle, bottom, right
     * after actionsDivider.
     */
    public final Barrier barrierBottom;

    /**
     * Plain View child with ID centerDivider, the fifth lookup.
     */
    public final View separatorView;

    /**
     * TextView with ID detailTitleTextView.
     */
    public final TextView titleText;

    /**
     * TextView with ID detailValueTextView.
     */
    public final TextView subtitleText;

    /**
     * Plain View child with ID horizontalFadingEdgeView; any view type at that ID is accepted.
     */
    public final View overlayView;

    /**
     * Plain View child with ID imageShadowView.
     */
    public final View shadowView;

    /**
     * ImageView with ID imageView1.
     */
    public final ImageView iconPrimary;

    /**
     * ImageView with ID imageView2.
     */
    public final ImageView iconSecondary;

    /**
     * ImageView with ID imageView3.
     */
    public final ImageView iconTertiary;

    /**
     * Child with ID imageView9, the only image cast to ShapeableImageView, so a plain ImageView at
     * that ID makes bind throw ClassCastException instead of the missing-view exception.
     */
    public final ShapeableImageView shapeImage;

    /**
     * ImageView with ID imageViewStatusIcon.
     */
    public final ImageView badgeImage;

    /**
     * ImageView with ID ivClose.
     */
    public final ImageView closeImage;

    /**
     * LinearLayoutCompat with ID linearLayout; a plain LinearLayout at that ID would fail the
     * cast, since it is not a LinearLayoutCompat.
     */
    public final LinearLayoutCompat actionsLayout;

    /**
     * ConstraintLayout child with ID myVouchersConstraintLayout; bind casts the root right after
     * this lookup succeeds.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Not a child lookup: holds the root view passed to bind, so it is the same object as
     * getRoot().
     */
    public final ConstraintLayout footerLayout;

    /**
     * ConstraintLayout child with ID myVouchersConstraintLayout2, the first lookup after the root
     * cast.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Child with ID myVouchersDetailBackgroundView, cast to the background view type from the
     * details package.
     */
    public final VoucherDetailsBackgroundView backgroundView;

    /**
     * LinearLayoutCompat with ID myVouchersDetailsLinearLayout.
     */
    public final LinearLayoutCompat detailsLayout;

    /**
     * Child with ID notificationComponent, cast to NotificationComponentView.
     */
    public final NotificationComponentView notificationView;

    /**
     * Child with ID progressIndicator, cast to the ui.view CircularProgressIndicator; bind keeps
     * it in a local named progressBar before storing it here.
     */
    public final CircularProgressIndicator progressIndicator;

    /**
     * RecyclerView with ID recyclerView4.
     */
    public final RecyclerView recyclerView;

    /**
     * RecyclerView with ID recyclerView5, searched only after recyclerView4 was found.
     */
    public final RecyclerView secondRecyclerView;

    /**
     * NestedScrollView with ID scrollView.
     */
    public final NestedScrollView scrollView;

    /**
     * Slider from the slidetoact library with ID slideToActView, the last non-text child before
     * the label lookups.
     */
    public final SlideToActView slideToActView;

    /**
     * TextView with ID textView2; the eighteen labels are numbered by lookup order, not by ID
     * number.
     */
    public final TextView detailLabel1;

    /**
     * TextView with ID textView12.
     */
    public final TextView detailLabel2;

    /**
     * TextView with ID textView15.
     */
    public final TextView detailLabel3;

    /**
     * TextView with ID textView17.
     */
    public final TextView detailLabel4;

    /**
     * TextView with ID textView19.
     */
    public final TextView detailLabel5;

    /**
     * TextView with ID textView20; from here through detailLabel15 the IDs run consecutively,
     * textView20 to textView29.
     */
    public final TextView detailLabel6;

    /**
     * TextView with ID textView21.
     */
    public final TextView detailLabel7;

    /**
     * TextView with ID textView22.
     */
    public final TextView detailLabel8;

    /**
     * TextView with ID textView23.
     */
    public final TextView detailLabel9;

    /**
     * TextView with ID textView24.
     */
    public final TextView detailLabel10;

    /**
     * TextView with ID textView25.
     */
    public final TextView detailLabel11;

    /**
     * TextView with ID textView26.
     */
    public final TextView detailLabel12;

    /**
     * TextView with ID textView27.
     */
    public final TextView detailLabel13;

    /**
     * TextView with ID textView28.
     */
    public final TextView detailLabel14;

    /**
     * TextView with ID textView29.
     */
    public final TextView detailLabel15;

    /**
     * TextView with ID textView3, searched after textView29, which is why a single-digit ID lands
     * at label sixteen.
     */
    public final TextView detailLabel16;

    /**
     * TextView with ID textView32.
     */
    public final TextView detailLabel17;

    /**
     * TextView with ID textView33, the last of the label lookups.
     */
    public final TextView detailLabel18;

    /**
     * MaterialToolbar with ID toolbar; bind names its local toolbarView.
     */
    public final MaterialToolbar toolbar;

    /**
     * Plain View child with ID verticalFadingEdgeView, found by the final lookup in bind.
     */
    public final View footerDivider;

    /**
     * Stores its 48 arguments without checks; bind passes the root twice, as rootLayout and
     * footerLayout, and every other argument is a non-null child it has already found.
     */
    private VoucherDetailsBinding(ConstraintLayout rootLayout, View dividerView, Barrier barrierTop,
                                  Barrier barrierMiddle, Barrier barrierBottom, View separatorView,
                                  TextView titleText, TextView subtitleText, View overlayView,
                                  View shadowView, ImageView iconPrimary, ImageView iconSecondary,
                                  ImageView iconTertiary, ShapeableImageView shapeImage, ImageView badgeImage,
                                  ImageView closeImage, LinearLayoutCompat actionsLayout, ConstraintLayout contentLayout,
                                  ConstraintLayout footerLayout, ConstraintLayout headerLayout,
                                  VoucherDetailsBackgroundView backgroundView, LinearLayoutCompat detailsLayout,
                                  NotificationComponentView notificationView,
                                  CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
                                  RecyclerView secondRecyclerView, NestedScrollView scrollView,
                                  SlideToActView slideToActView, TextView detailLabel1,
                                  TextView detailLabel2, TextView detailLabel3, TextView detailLabel4,
                                  TextView detailLabel5, TextView detailLabel6, TextView detailLabel7,
                                  TextView detailLabel8, TextView detailLabel9, TextView detailLabel10,
                                  TextView detailLabel11, TextView detailLabel12, TextView detailLabel13,
                                  TextView detailLabel14, TextView detailLabel15, TextView detailLabel16,
                                  TextView detailLabel17, TextView detailLabel18, MaterialToolbar toolbar,
                                  View footerDivider) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.shapeImage = shapeImage;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.actionsLayout = actionsLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.backgroundView = backgroundView;
        this.detailsLayout = detailsLayout;
        this.notificationView = notificationView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.slideToActView = slideToActView;
        this.detailLabel1 = detailLabel1;
        this.detailLabel2 = detailLabel2;
        this.detailLabel3 = detailLabel3;
        this.detailLabel4 = detailLabel4;
        this.detailLabel5 = detailLabel5;
        this.detailLabel6 = detailLabel6;
        this.detailLabel7 = detailLabel7;
        this.detailLabel8 = detailLabel8;
        this.detailLabel9 = detailLabel9;
        this.detailLabel10 = detailLabel10;
        this.detailLabel11 = detailLabel11;
        this.detailLabel12 = detailLabel12;
        this.detailLabel13 = detailLabel13;
        this.detailLabel14 = detailLabel14;
        this.detailLabel15 = detailLabel15;
        this.detailLabel16 = detailLabel16;
        this.detailLabel17 = detailLabel17;
        this.detailLabel18 = detailLabel18;
        this.toolbar = toolbar;
        this.footerDivider = footerDivider;
    }

    /**
     * Looks up every required child of view by ID and returns a binding that holds all of them, or
     * throws NullPointerException naming the first child that is absent.
     */
    public static VoucherDetailsBinding bind(View view) {
        // viewId is overwritten before every lookup, so at the throw it names the lookup that
        // returned null; it starts at actionsDivider because that lookup runs first.
        int viewId = R.id.actionsDivider;
        // findChildViewById returns null when view has no child with this ID, and that is the only
        // failure the chain checks; a view found with the wrong type instead fails its cast with
        // ClassCastException.
        View actionsDivider = ViewBindings.findChildViewById(view, R.id.actionsDivider);
        // Each if gates the next lookup, so when several children are missing only the first one
        // in this order is reported, and later ones are never searched.
        if (actionsDivider != null) {
            // The three barriers come next; each is cast to Barrier, so another view type at these
            // IDs fails the cast.
            viewId = R.id.barrierTop;
            Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierTop);
            if (barrierTop != null) {
                viewId = R.id.barrierMiddle;
                Barrier barrierMiddle = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierMiddle);
                if (barrierMiddle != null) {
                    viewId = R.id.barrierBottom;
                    Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierBottom);
                    if (barrierBottom != null) {
                        // centerDivider, like actionsDivider, is read as a plain View, so only its
                        // presence is checked.
                        viewId = R.id.centerDivider;
                        View centerDivider = ViewBindings.findChildViewById(view, R.id.centerDivider);
                        if (centerDivider != null) {
                            // These two text lookups fill titleText and subtitleText in that
                            // order.
                            viewId = R.id.detailTitleTextView;
                            TextView detailTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.detailTitleTextView);
                            if (detailTitleTextView != null) {
                                viewId = R.id.detailValueTextView;
                                TextView detailValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.detailValueTextView);
                                if (detailValueTextView != null) {
                                    // The fading edge and shadow children are plain Views, so any
                                    // view type at these IDs passes.
                                    viewId = R.id.horizontalFadingEdgeView;
                                    View horizontalFadingEdgeView = ViewBindings.findChildViewById(view, R.id.horizontalFadingEdgeView);
                                    if (horizontalFadingEdgeView != null) {
                                        viewId = R.id.imageShadowView;
                                        View imageShadowView = ViewBindings.findChildViewById(view, R.id.imageShadowView);
                                        if (imageShadowView != null) {
                                            // The three numbered image views fill iconPrimary,
                                            // iconSecondary and iconTertiary in order.
                                            viewId = R.id.imageView1;
                                            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView1);
                                            if (imageView1 != null) {
                                                viewId = R.id.imageView2;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                                                if (imageView2 != null) {
                                                    viewId = R.id.imageView3;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
                                                    if (imageView3 != null) {
                                                        // imageView9 is the one image lookup cast to
                                                        // ShapeableImageView; a plain ImageView here throws
                                                        // ClassCastException rather than the missing-view
                                                        // exception.
                                                        viewId = R.id.imageView9;
                                                        ShapeableImageView imageView9 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imageView9);
                                                        if (imageView9 != null) {
                                                            viewId = R.id.imageViewStatusIcon;
                                                            ImageView imageViewStatusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewStatusIcon);
                                                            if (imageViewStatusIcon != null) {
                                                                viewId = R.id.ivClose;
                                                                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                                                                if (ivClose != null) {
                                                                    // The linearLayout ID is cast to LinearLayoutCompat
                                                                    // and stored as actionsLayout.
                                                                    viewId = R.id.linearLayout;
                                                                    LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayout);
                                                                    if (linearLayout != null) {
                                                                        // After this lookup succeeds, the root cast below
                                                                        // runs before any further search.
                                                                        viewId = R.id.myVouchersConstraintLayout;
                                                                        ConstraintLayout myVouchersConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.myVouchersConstraintLayout);
                                                                        if (myVouchersConstraintLayout != null) {
                                                                            // The root is cast after seventeen children are
                                                                            // found, so a missing child among those is reported
                                                                            // before a wrong root type could raise
                                                                            // ClassCastException; later lookups still search the
                                                                            // original view argument.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                            // myVouchersConstraintLayout2 becomes headerLayout,
                                                                            // while the root itself fills footerLayout.
                                                                            viewId = R.id.myVouchersConstraintLayout2;
                                                                            ConstraintLayout myVouchersConstraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.myVouchersConstraintLayout2);
                                                                            if (myVouchersConstraintLayout2 != null) {
                                                                                // The background view and the details layout that
                                                                                // follows are cast to their specific types, so each
                                                                                // ID must hold a view of that type.
                                                                                viewId = R.id.myVouchersDetailBackgroundView;
                                                                                VoucherDetailsBackgroundView myVouchersDetailBackgroundView = (VoucherDetailsBackgroundView) ViewBindings.findChildViewById(view, R.id.myVouchersDetailBackgroundView);
                                                                                if (myVouchersDetailBackgroundView != null) {
                                                                                    viewId = R.id.myVouchersDetailsLinearLayout;
                                                                                    LinearLayoutCompat myVouchersDetailsLinearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.myVouchersDetailsLinearLayout);
                                                                                    if (myVouchersDetailsLinearLayout != null) {
                                                                                        // notificationComponent is cast to
                                                                                        // NotificationComponentView and stored as
                                                                                        // notificationView.
                                                                                        viewId = R.id.notificationComponent;
                                                                                        NotificationComponentView notificationComponent = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.notificationComponent);
                                                                                        if (notificationComponent != null) {
                                                                                            // The ID progressIndicator is read into a local
                                                                                            // named progressBar and stored in the
                                                                                            // progressIndicator field.
                                                                                            viewId = R.id.progressIndicator;
                                                                                            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator);
                                                                                            if (progressBar != null) {
                                                                                                // recyclerView4 and recyclerView5 fill the
                                                                                                // recyclerView and secondRecyclerView fields, so the
                                                                                                // field names do not carry the ID numbers.
                                                                                                viewId = R.id.recyclerView4;
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView4);
                                                                                                if (recyclerView != null) {
                                                                                                    viewId = R.id.recyclerView5;
                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView5);
                                                                                                    if (recyclerView2 != null) {
                                                                                                        // The scroll view and the slider follow;
                                                                                                        // SlideToActView is the last non-text child before
                                                                                                        // the label lookups.
                                                                                                        viewId = R.id.scrollView;
                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                                        if (scrollView != null) {
                                                                                                            viewId = R.id.slideToActView;
                                                                                                            SlideToActView slideToActView = (SlideToActView) ViewBindings.findChildViewById(view, R.id.slideToActView);
                                                                                                            if (slideToActView != null) {
                                                                                                                // The eighteen TextView lookups start here and fill
                                                                                                                // detailLabel1 onward in the order they run, which
                                                                                                                // is not numeric ID order.
                                                                                                                viewId = R.id.textView2;
                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                                                                                                                if (textView2 != null) {
                                                                                                                    viewId = R.id.textView12;
                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.textView12);
                                                                                                                    if (textView12 != null) {
                                                                                                                        viewId = R.id.textView15;
                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.textView15);
                                                                                                                        if (textView15 != null) {
                                                                                                                            viewId = R.id.textView17;
                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.textView17);
                                                                                                                            if (textView17 != null) {
                                                                                                                                viewId = R.id.textView19;
                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.textView19);
                                                                                                                                if (textView19 != null) {
                                                                                                                                    // textView20 through textView29 run consecutively
                                                                                                                                    // and fill detailLabel6 through detailLabel15.
                                                                                                                                    viewId = R.id.textView20;
                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.textView20);
                                                                                                                                    if (textView20 != null) {
                                                                                                                                        viewId = R.id.textView21;
                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.textView21);
                                                                                                                                        if (textView21 != null) {
                                                                                                                                            viewId = R.id.textView22;
                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.textView22);
                                                                                                                                            if (textView22 != null) {
                                                                                                                                                viewId = R.id.textView23;
                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.textView23);
                                                                                                                                                if (textView23 != null) {
                                                                                                                                                    viewId = R.id.textView24;
                                                                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.textView24);
                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                        viewId = R.id.textView25;
                                                                                                                                                        TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.textView25);
                                                                                                                                                        if (textView25 != null) {
                                                                                                                                                            viewId = R.id.textView26;
                                                                                                                                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.textView26);
                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                viewId = R.id.textView27;
                                                                                                                                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(view, R.id.textView27);
                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                    viewId = R.id.textView28;
                                                                                                                                                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(view, R.id.textView28);
                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                        viewId = R.id.textView29;
                                                                                                                                                                        TextView textView29 = (TextView) ViewBindings.findChildViewById(view, R.id.textView29);
                                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                                            // textView3 is searched after textView29, so it
                                                                                                                                                                            // fills detailLabel16, not a label near the start.
                                                                                                                                                                            viewId = R.id.textView3;
                                                                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                                                                                                            if (textView3 != null) {
                                                                                                                                                                                // textView32 and textView33 fill detailLabel17 and
                                                                                                                                                                                // detailLabel18.
                                                                                                                                                                                viewId = R.id.textView32;
                                                                                                                                                                                TextView textView32 = (TextView) ViewBindings.findChildViewById(view, R.id.textView32);
                                                                                                                                                                                if (textView32 != null) {
                                                                                                                                                                                    viewId = R.id.textView33;
                                                                                                                                                                                    TextView textView33 = (TextView) ViewBindings.findChildViewById(view, R.id.textView33);
                                                                                                                                                                                    if (textView33 != null) {
                                                                                                                                                                                        // The toolbar and verticalFadingEdgeView lookups
                                                                                                                                                                                        // close the chain; the latter is stored as
                                                                                                                                                                                        // footerDivider.
                                                                                                                                                                                        viewId = R.id.toolbar;
                                                                                                                                                                                        MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                                                                                        if (toolbarView != null) {
                                                                                                                                                                                            viewId = R.id.verticalFadingEdgeView;
                                                                                                                                                                                            View verticalFadingEdgeView = ViewBindings.findChildViewById(view, R.id.verticalFadingEdgeView);
                                                                                                                                                                                            if (verticalFadingEdgeView != null) {
                                                                                                                                                                                                // Reached only when all 46 lookups succeed; many
                                                                                                                                                                                                // parameters share a type, so swapping two TextView
                                                                                                                                                                                                // or View arguments would still compile but store
                                                                                                                                                                                                // the wrong views, and the argument order must
                                                                                                                                                                                                // follow the constructor exactly.
                                                                                                                                                                                                return new VoucherDetailsBinding(rootLayout, actionsDivider, barrierTop,
                                                                                                                                                                                                        barrierMiddle, barrierBottom, centerDivider,
                                                                                                                                                                                                        detailTitleTextView, detailValueTextView,
                                                                                                                                                                                                        horizontalFadingEdgeView, imageShadowView, imageView1,
                                                                                                                                                                                                        imageView2, imageView3, imageView9,
                                                                                                                                                                                                        imageViewStatusIcon, ivClose, linearLayout,
                                                                                                                                                                                                        myVouchersConstraintLayout, rootLayout,
                                                                                                                                                                                                        myVouchersConstraintLayout2,
                                                                                                                                                                                                        myVouchersDetailBackgroundView,
                                                                                                                                                                                                        myVouchersDetailsLinearLayout,
                                                                                                                                                                                                        notificationComponent, progressBar,
                                                                                                                                                                                                        recyclerView, recyclerView2, scrollView,
                                                                                                                                                                                                        slideToActView, textView2, textView12,
                                                                                                                                                                                                        textView15, textView17, textView19,
                                                                                                                                                                                                        textView20, textView21, textView22,
                                                                                                                                                                                                        textView23, textView24, textView25,
                                                                                                                                                                                                        textView26, textView27, textView28,
                                                                                                                                                                                                        textView29, textView3, textView32,
                                                                                                                                                                                                        textView33, toolbarView,
                                                                                                                                                                                                        verticalFadingEdgeView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If every child through textView24 is present but textView25 is absent, viewId equals
        // R.id.textView25 here and the message ends with that ID's package-qualified resource
        // name.
        String missingId = view.getResources().getResourceName(viewId);
        // No partially filled binding escapes; the caller gets either all 47 distinct views or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to bind, the same instance held in footerLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
