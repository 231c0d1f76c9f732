/*
 * Turns the fragment_kyc_intro layout into an object holding its app bar, start button, wallpaper
 * image, RecyclerView and toolbar. bind looks those five children up by id in a fixed order and
 * builds the binding only when all are found, so each public field is non-null. The first absent
 * child makes bind throw a NullPointerException naming its id, and later children are not
 * searched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonStart;

    @NonNull
    public final ImageView imageWallpaper;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentKycIntroBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Button buttonStart, @NonNull ImageView imageWallpaper, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonStart = buttonStart;
        this.imageWallpaper = imageWallpaper;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is not in
        // any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent here only supplies LayoutParams for the root; the inflater does not
        // attach it.
        View root = inflater.inflate(R.layout.fragment_kyc_intro, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching was requested and a child is missing, the root is already in the parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static FragmentKycIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_start;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.image_wallpaper;
            ImageView imageWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (imageWallpaper == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new FragmentKycIntroBinding((ConstraintLayout) rootView, appBar, buttonStart, imageWallpaper, recyclerView, toolbar);
        }
        // Example: with image_wallpaper missing, the message ends with package:id/image_wallpaper,
        // and recycler_view and toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
