/*
 * Wraps the lottie_card3 layout's animation, button, two side layouts, icon and four texts in one
 * object with typed final fields. The two inflate overloads build the layout from
 * R.layout.lottie_card3 and pass the root to bind. bind finds each child by ID in a fixed order
 * and creates the object only if every one exists; otherwise it throws a NullPointerException
 * naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class LottieCardBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    private LottieCardBinding3(ConstraintLayout root, LottieAnimationView animationView, ButtonComponent actionButton, LinearLayout leftLayout, LinearLayout rightLayout, ImageView iconImage, TextView titleText, TextView bodyText, TextView captionText, TextView footerText) {
        this.root = root;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;

    public final ButtonComponent actionButton;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * Inflates with no parent, so LayoutInflater cannot build layout params for the root and its
     * layout attributes from the XML take effect only once a parent is chosen when it is added
     * elsewhere.
     */
    public static LottieCardBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieCardBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attach false, the parent supplies layout params for the root;
        // attaching waits for the flag.
        View rootView = inflater.inflate(R.layout.lottie_card3, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent; the
            // single-argument overload never gets here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static LottieCardBinding3 bind(View rootView) {
        // Reassigned in each lookup so the throw can name the view whose check failed.
        int id;
        // Cast to the Lottie library's LottieAnimationView; a view with this ID of another type
        // fails with ClassCastException rather than the missing-view exception.
        LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(rootView, (id = R.id.animation));
        if (animationView != null) {
            // Cast to the app's ButtonComponent, found from R.id.action_button.
            ButtonComponent actionButton = (ButtonComponent)ViewBindings.findChildViewById(rootView, (id = R.id.action_button));
            if (actionButton != null) {
                LinearLayout leftLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.left_layout));
                if (leftLayout != null) {
                    LinearLayout rightLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, (id = R.id.lottie_card3_right_layout));
                    if (rightLayout != null) {
                        // Found from R.id.image_text_row3_icon_image, an ID named after a
                        // different layout; it is searched only under this root.
                        ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, (id = R.id.image_text_row3_icon_image));
                        if (iconImage != null) {
                            // Found from R.id.title_view, which ImageTextBinding6 uses for its
                            // subtitle; the lookup is scoped to this root, so the reuse does not
                            // clash.
                            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.title_view));
                            if (titleText != null) {
                                TextView bodyText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.lottie_card3_body_text));
                                if (bodyText != null) {
                                    TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.lottie_card3_caption_text));
                                    if (captionText != null) {
                                        // footerText is found from R.id.options_subtitle, the last
                                        // lookup in the chain.
                                        TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, (id = R.id.options_subtitle));
                                        if (footerText != null) {
                                            return new LottieCardBinding3((ConstraintLayout)rootView, animationView, actionButton, leftLayout, rightLayout, iconImage, titleText, bodyText, captionText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to lottie_card3_caption_text exists but options_subtitle does
        // not, id equals R.id.options_subtitle and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
