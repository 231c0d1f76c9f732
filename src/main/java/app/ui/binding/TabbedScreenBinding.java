/*
 * Binds a tabbed screen layout rooted at a CoordinatorLayout to sixteen typed views: fifteen found
 * by id beneath the root, and one, bodyLayout, that is the root itself. bind walks the ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. It casts the
 * root partway through the lookups rather than at the end. Several ids carry a screen prefix that
 * their fields lack, so a field name does not always match the id it reads. No inflate method is
 * present; the caller inflates the layout and passes the root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.R;

/**
 * All views are final and non-null once bind returns. getRoot narrows the return type to
 * CoordinatorLayout.
 */
public final class TabbedScreenBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView avatarImage;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout headerLayout;
    /**
     * Holds the same object as root. It is never looked up by id, so it can never be reported
     * missing.
     */
    public final CoordinatorLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    /**
     * topRecyclerView and bottomRecyclerView are separate RecyclerViews under distinct ids, and
     * nothing here shares state between them.
     */
    public final RecyclerView topRecyclerView;
    public final RecyclerView bottomRecyclerView;
    public final NestedScrollView scrollView;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialToolbar toolbar;
    /**
     * Typed as plain View, so the view under R.id.dividerView may be any widget class.
     */
    public final View dividerView;
    /**
     * Sits alongside tabLayout, but this class does not connect the two.
     */
    public final ViewPager2 viewPager;

    /**
     * Takes root and bodyLayout as separate parameters even though bind passes the same view for
     * both.
     */
    private TabbedScreenBinding(CoordinatorLayout root, ConstraintLayout contentLayout, ImageView avatarImage, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout headerLayout, CoordinatorLayout bodyLayout, ConstraintLayout footerLayout, RecyclerView topRecyclerView, RecyclerView bottomRecyclerView, NestedScrollView scrollView, TabLayout tabLayout, TextView titleText, TextView subtitleText, MaterialToolbar toolbar, View dividerView, ViewPager2 viewPager) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is contentLayout, avatarImage, appBar, collapsingToolbar, headerLayout,
     * footerLayout, topRecyclerView, bottomRecyclerView, scrollView, tabLayout, titleText,
     * subtitleText, toolbar, dividerView, viewPager. findChildViewById skips rootView itself, so
     * any of these ids placed on the root counts as missing.
     */
    public static TabbedScreenBinding bind(View rootView) {
        // Reads R.id.screenContentLayout, a different id from the R.id.contentLayout that
        // WebPageBinding reads.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.screenContentLayout);
        if (contentLayout != null) {
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarImage);
            if (avatarImage != null) {
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.screenAppBar);
                if (appBar != null) {
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.screenCollapsingToolbar);
                    if (collapsingToolbar != null) {
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);
                        if (headerLayout != null) {
                            // The root is cast here, after the first five lookups. A wrong root
                            // type throws a ClassCastException only if those five views exist; if,
                            // say, headerLayout is missing, the missing-view exception is thrown
                            // first.
                            CoordinatorLayout bodyLayout = (CoordinatorLayout) rootView;
                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.footerLayout);
                            if (footerLayout != null) {
                                RecyclerView topRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.topRecyclerView);
                                if (topRecyclerView != null) {
                                    RecyclerView bottomRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.bottomRecyclerView);
                                    if (bottomRecyclerView != null) {
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.screenScrollView);
                                        if (scrollView != null) {
                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                            if (tabLayout != null) {
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.screenTitleText);
                                                if (titleText != null) {
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.screenSubtitleText);
                                                    if (subtitleText != null) {
                                                        // Uses the plain R.id.toolbar, the same id
                                                        // AmountEntryBinding and ToolbarScreenBinding3 read,
                                                        // unlike the screen-prefixed app bar ids above.
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
                                                            if (dividerView != null) {
                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                if (viewPager != null) {
                                                                    // bodyLayout is passed twice, as root and as the
                                                                    // bodyLayout field, so getRoot() and bodyLayout are
                                                                    // the same object.
                                                                    return new TabbedScreenBinding(bodyLayout, contentLayout, avatarImage, appBar, collapsingToolbar, headerLayout, bodyLayout, footerLayout, topRecyclerView, bottomRecyclerView, scrollView, tabLayout, titleText, subtitleText, toolbar, dividerView, viewPager);
                                                                }
                                                                // Every failure branch builds its message from the
                                                                // resource name, for example <package>:id/viewPager,
                                                                // which identifies the layout id instead of a bare
                                                                // integer.
                                                                int id = R.id.viewPager;
                                                                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                            }
                                                            int id = R.id.dividerView;
                                                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                        }
                                                        int id = R.id.toolbar;
                                                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                    }
                                                    int id = R.id.screenSubtitleText;
                                                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                }
                                                int id = R.id.screenTitleText;
                                                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                            }
                                            int id = R.id.tabLayout;
                                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                        int id = R.id.screenScrollView;
                                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    }
                                    int id = R.id.bottomRecyclerView;
                                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                int id = R.id.topRecyclerView;
                                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            int id = R.id.footerLayout;
                            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        int id = R.id.headerLayout;
                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int id = R.id.screenCollapsingToolbar;
                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int id = R.id.screenAppBar;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.avatarImage;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached when the first lookup fails, before any cast or later lookup has run.
        int id = R.id.screenContentLayout;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
