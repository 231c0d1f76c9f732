/*
 * Wraps the go-to-nearest-station bottom sheet and exposes six of its views: the app's
 * ButtonComponent, an icon, four text views, and the root. Callers reach it through inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a view they already hold.
 * bind stops at the first missing id and throws instead of building a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_go_to_nearest_station.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetGoToNearestStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView textViewOtherStations;

    /**
     * Private, so the fields are filled only from bind's checked lookups and never change
     * afterwards.
     */
    private BottomSheetGoToNearestStationBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent button, @NonNull ImageView icon, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text4, @NonNull TextView textViewOtherStations) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text4 = text4;
        this.textViewOtherStations = textViewOtherStations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetGoToNearestStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetGoToNearestStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only provides layout params. The view is attached by addView and
        // only if asked, so inflate returns the sheet's root either way.
        View root = inflater.inflate(R.layout.bottom_sheet_go_to_nearest_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetGoToNearestStationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order is button, icon, text1, text2, text4, text_view_other_stations. For example, if
        // text4 is absent, id holds R.id.text4, the last lookup is skipped, and text4 is named in
        // the message.
        missingId: {
            id = R.id.button;
            // findChildViewById returns a generic type inferred from the variable. A view with
            // this id that is not a ButtonComponent therefore fails with ClassCastException here,
            // not with the missing-view message.
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text_view_other_stations;
            TextView textViewOtherStations = ViewBindings.findChildViewById(rootView, id);
            if (textViewOtherStations == null) {
                break missingId;
            }

            // All six lookups passed; the cast requires the root itself to be a ConstraintLayout.
            return new BottomSheetGoToNearestStationBinding((ConstraintLayout) rootView, button, icon, text1, text2, text4, textViewOtherStations);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
