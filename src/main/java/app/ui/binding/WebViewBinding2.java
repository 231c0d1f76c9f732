package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for a web page layout whose root FrameLayout is exposed both as the root and as the
 * content frame.
 */
public final class WebViewBinding2 implements ViewBinding {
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
     * Each required view must be present in turn; a miss ends the chain and the last tried ID goes
     * into the exception.
     */
    public static WebViewBinding2 bind(View root) {
        int i = 2131362892;
        View placeholder = ViewBindings.findChildViewById(root, 2131362892);
        if (placeholder != null) {
            i = 2131364487;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131364487);
            if (textView != null) {
                i = 2131364723;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, 2131364723);
                if (linearProgressIndicator != null) {
                    i = 2131366341;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131366341);
                    if (materialToolbar != null) {
                        // The root is cast before the WebView lookup, so a non-FrameLayout root
                        // fails here with a ClassCastException.
                        FrameLayout frameLayout = (FrameLayout) root;
                        i = 2131366582;
                        WebView webView = (WebView) ViewBindings.findChildViewById(root, 2131366582);
                        if (webView != null) {
                            // The same frame object fills both the root and contentFrame
                            // arguments.
                            return new WebViewBinding2(frameLayout, placeholder, textView, linearProgressIndicator, materialToolbar, frameLayout, webView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
