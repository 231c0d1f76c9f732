/*
 * Binds a page layout holding a WebView, a header view, a loading layout and a progress indicator,
 * all of them required. bind checks contentLayout, loadingLayout, progressIndicator, headerView
 * and webView in that order and throws a NullPointerException naming the first missing id. No
 * inflate method is present, so the caller inflates the layout and passes its root in.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class WebPageBinding implements ViewBinding {
    /**
     * Typed as plain View and stored without a cast, so this binding accepts a root of any class,
     * unlike the other bindings in this package.
     */
    private final View root;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout loadingLayout;
    public final CircularProgressIndicator progressIndicator;
    public final SetelHeaderView headerView;
    public final WebView webView;

    private WebPageBinding(View root, ConstraintLayout contentLayout, ConstraintLayout loadingLayout, CircularProgressIndicator progressIndicator, SetelHeaderView headerView, WebView webView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.progressIndicator = progressIndicator;
        this.headerView = headerView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebPageBinding bind(View rootView) {
        // Reads R.id.contentLayout, which differs from R.id.screenContentLayout in
        // TabbedScreenBinding.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
            ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
            if (loadingLayout != null) {
                // The cast is to the app's own CircularProgressIndicator class, so the layout must
                // declare that class or a subclass. A view of another class fails with a
                // ClassCastException rather than the null check.
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
                if (progressIndicator != null) {
                    // headerView must be the imported header view class or a subclass, for the
                    // same reason as the progress indicator above.
                    SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(rootView, R.id.headerView);
                    if (headerView != null) {
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                        if (webView != null) {
                            // rootView is passed through unchanged, so getRoot returns exactly the
                            // view given to bind.
                            return new WebPageBinding(rootView, contentLayout, loadingLayout, progressIndicator, headerView, webView);
                        }
                        int id = R.id.webView;
                        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int id = R.id.headerView;
                    String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int id = R.id.progressIndicator;
                String missingId = String.valueOf(rootView.getResources().getResourceName(id));
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int id = R.id.loadingLayout;
            String missingId = String.valueOf(rootView.getResources().getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int id = R.id.contentLayout;
        String missingId = String.valueOf(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
