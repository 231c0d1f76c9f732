/*
 * Binds a FrameLayout root holding a WebView, a MaterialToolbar, a LinearProgressIndicator, a
 * message text and a placeholder view. bind checks five children in order and reuses the root as
 * contentFrame, so getRoot and contentFrame return the same object. A missing child ends in a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WebViewBinding2 implements ViewBinding {
    /**
     * Not looked up separately. bind passes the root here, so it is identical to what getRoot
     * returns.
     */
    public final FrameLayout contentFrame;

    public final TextView messageText;

    public final View placeholderView;

    public final LinearProgressIndicator progressIndicator;

    private final FrameLayout rootLayout;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    private WebViewBinding2(FrameLayout rootView, View placeholderView,
            TextView messageText, LinearProgressIndicator progressIndicator,
            MaterialToolbar toolbar, FrameLayout contentFrame,
            WebView webView) {
        this.rootLayout = rootView;
        this.placeholderView = placeholderView;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * For example, if the placeholder, message text and progress indicator are found but toolbar
     * is not, viewId holds R.id.toolbar when control reaches the throw.
     */
    public static WebViewBinding2 bind(View root) {
        int viewId = R.id.placeholder_view;
        View placeholder = ViewBindings.findChildViewById(root, R.id.placeholder_view);
        if (placeholder != null) {
            viewId = R.id.web_view2_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.web_view2_message_text);
            if (messageText != null) {
                viewId = R.id.web_view2_progress_indicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.web_view2_progress_indicator);
                if (progressIndicator != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        // The cast comes after the toolbar check but before the web view lookup. A
                        // root of another type throws ClassCastException here, even if
                        // web_view2_web_view is also absent.
                        FrameLayout frameLayout = (FrameLayout) root;
                        viewId = R.id.web_view2_web_view;
                        WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.web_view2_web_view);
                        if (webView != null) {
                            // frameLayout is passed twice, as the root and as contentFrame.
                            return new WebViewBinding2(frameLayout, placeholder, messageText, progressIndicator, toolbar, frameLayout, webView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. The message uses that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
