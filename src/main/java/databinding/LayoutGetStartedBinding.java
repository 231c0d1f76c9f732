/*
 * Wraps the get-started screen's view tree in one object that exposes two tab TextViews, two
 * images and five LinearLayout sections, plus its root. The inflate overloads create the tree from
 * R.layout.layout_get_started and delegate to bind. bind resolves the nine ids in order and throws
 * at the first one that is absent, so callers get either every view or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_get_started.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutGetStartedBinding implements ViewBinding {
    /**
     * The view bind received. getRoot returns it typed as ConstraintLayout, so callers can use
     * constraint-specific APIs without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView howItWorksTab;

    @NonNull
    public final TextView howToSetupTab;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final LinearLayout layoutHowItWorks;

    @NonNull
    public final LinearLayout layoutHowToSetup;

    @NonNull
    public final LinearLayout layoutWatchHow;

    /**
     * Only the ids ending in step1 and step3 are bound; any other step view in the layout has no
     * field here.
     */
    @NonNull
    public final LinearLayout layoutWatchHowStep1;

    @NonNull
    public final LinearLayout layoutWatchHowStep3;

    private LayoutGetStartedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView howItWorksTab, @NonNull TextView howToSetupTab, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull LinearLayout layoutHowItWorks, @NonNull LinearLayout layoutHowToSetup, @NonNull LinearLayout layoutWatchHow, @NonNull LinearLayout layoutWatchHowStep1, @NonNull LinearLayout layoutWatchHowStep3) {
        this.rootView = rootView;
        this.howItWorksTab = howItWorksTab;
        this.howToSetupTab = howToSetupTab;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutHowItWorks = layoutHowItWorks;
        this.layoutHowToSetup = layoutHowToSetup;
        this.layoutWatchHow = layoutWatchHow;
        this.layoutWatchHowStep1 = layoutWatchHowStep1;
        this.layoutWatchHowStep3 = layoutWatchHowStep3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are dropped, so callers that add it
        // later must supply layout params themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root. With true, it
        // would return parent, and bind's cast and lookups would act on the wrong view. parent
        // still supplies the layout params type.
        View root = inflater.inflate(R.layout.layout_get_started, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGetStartedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is reassigned before each lookup. When a lookup yields null and break skips the
        // return, the throw below therefore reports exactly that view. For example, if both tabs
        // and image_first are found but image_second is absent, the message names image_second.
        missingId: {
            id = R.id.how_it_works_tab;
            TextView howItWorksTab = ViewBindings.findChildViewById(rootView, id);
            if (howItWorksTab == null) {
                break missingId;
            }

            id = R.id.how_to_setup_tab;
            TextView howToSetupTab = ViewBindings.findChildViewById(rootView, id);
            if (howToSetupTab == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.layout_how_it_works;
            LinearLayout layoutHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowItWorks == null) {
                break missingId;
            }

            id = R.id.layout_how_to_setup;
            LinearLayout layoutHowToSetup = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowToSetup == null) {
                break missingId;
            }

            id = R.id.layout_watch_how;
            LinearLayout layoutWatchHow = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHow == null) {
                break missingId;
            }

            id = R.id.layout_watch_how_step1;
            LinearLayout layoutWatchHowStep1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHowStep1 == null) {
                break missingId;
            }

            id = R.id.layout_watch_how_step3;
            LinearLayout layoutWatchHowStep3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatchHowStep3 == null) {
                break missingId;
            }

            // Only reached with all nine views found; a root that is not a ConstraintLayout fails
            // this cast with ClassCastException.
            return new LayoutGetStartedBinding((ConstraintLayout) rootView, howItWorksTab, howToSetupTab, imageFirst, imageSecond, layoutHowItWorks, layoutHowToSetup, layoutWatchHow, layoutWatchHowStep1, layoutWatchHowStep3);
        }
        // getResourceName yields the package:type/entry form, so the message names the id as
        // written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
