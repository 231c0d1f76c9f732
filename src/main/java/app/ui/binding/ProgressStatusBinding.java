/*
 * Binds a LinearLayout holding a progress indicator and a status text. bind looks up
 * status_progress_indicator first and then label_one, casts the root when both exist, and
 * otherwise throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

public final class ProgressStatusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the CircularProgressIndicator class from the app's ui.view package, not the Material
     * class of the same name that DetailPagerBinding holds.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView statusText;

    private ProgressStatusBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.status_progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.status_progress_indicator);
            if (progressIndicator != null) {
                // The field is statusText but the ID read is label_one, not the status_text ID
                // that DetailPagerBinding uses for its own statusText.
                id = R.id.label_one;
                TextView statusText = ViewBindings.findChildViewById(rootView, R.id.label_one);
                if (statusText != null) {
                    // The LinearLayout cast happens only after both lookups succeed.
                    return new ProgressStatusBinding((LinearLayout) rootView, progressIndicator, statusText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
