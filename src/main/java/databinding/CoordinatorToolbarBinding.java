/*
 * Inflates the coordinator_toolbar layout, or takes a view already inflated from it, and resolves
 * nine required descendants. These include a ButtonComponent, a NotificationComponentView, a
 * SwitchCompat and a MaterialToolbar. Both inflate overloads pass the view tree to bind, which
 * looks up each id in alphabetical order. The first lookup that finds nothing makes bind stop and
 * throw a NullPointerException naming that id. Only when all nine views are found does bind build
 * the binding, so each public field is non-null for as long as the binding lives.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/coordinator_toolbar.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class CoordinatorToolbarBinding implements ViewBinding {
    /**
     * Set from the view handed to bind, cast to CoordinatorLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A custom view type: the lookup in bind fails with ClassCastException if the view with this
     * id is of another class.
     */
    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout layoutSwitchAutoTopup;

    @NonNull
    public final NotificationComponentView notificationCardterusSettings;

    /**
     * subtitleText, summaryText and titleText are all TextViews, so only their ids keep them
     * apart; the compiler cannot catch a swap.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Typed as SwitchCompat, so a plain Switch or other view under this id throws
     * ClassCastException in bind.
     */
    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextView titleText;

    /**
     * Held as MaterialToolbar; callers get its toolbar API directly without a cast.
     */
    @NonNull
    public final MaterialToolbar toolbarSettings;

    /**
     * Assigns by position; a reordered call from bind would compile wherever neighbouring
     * parameters share a type, yet bind the wrong views.
     */
    private CoordinatorToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull ButtonComponent actionButton, @NonNull ImageView icon, @NonNull LinearLayout layoutSwitchAutoTopup, @NonNull NotificationComponentView notificationCardterusSettings, @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull SwitchCompat switchControl, @NonNull TextView titleText, @NonNull MaterialToolbar toolbarSettings) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.layoutSwitchAutoTopup = layoutSwitchAutoTopup;
        this.notificationCardterusSettings = notificationCardterusSettings;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.switchControl = switchControl;
        this.titleText = titleText;
        this.toolbarSettings = toolbarSettings;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout root bind received, not a new inflation.
        return rootView;
    }

    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and the XML root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the inflated top view, the root bind expects,
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.coordinator_toolbar, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs only lookups and a cast, so it also fits a view tree inflated elsewhere from this
     * layout.
     */
    @NonNull
    public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every failed lookup breaks out of this block past the return, reaching the single throw
        // below.
        missingId: {
            id = R.id.action_button;
            // The result type comes from the variable, so a view with this id of another class
            // throws ClassCastException on assignment.
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layout_switch_auto_topup;
            LinearLayout layoutSwitchAutoTopup = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitchAutoTopup == null) {
                break missingId;
            }

            id = R.id.notification_cardterus_settings;
            NotificationComponentView notificationCardterusSettings = ViewBindings.findChildViewById(rootView, id);
            if (notificationCardterusSettings == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.switch_control;
            SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar_settings;
            MaterialToolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSettings == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the argument order must follow
            // the constructor's parameters.
            return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, actionButton, icon, layoutSwitchAutoTopup, notificationCardterusSettings, subtitleText, summaryText, switchControl, titleText, toolbarSettings);
        }
        // For example, a missing switch_control gives a message ending in id/switch_control.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
