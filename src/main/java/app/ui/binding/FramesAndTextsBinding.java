/*
 * Wraps a constraint-layout root containing an overlay view, five frame layouts and two text
 * views. bind walks the required ids one after another and builds the binding only when all eight
 * are present. inflate creates the frames_and_texts layout and routes it through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FramesAndTextsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View overlayView;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final FrameLayout frameFourth;
    public final FrameLayout frameFifth;
    public final TextView textFirst;
    public final TextView textSecond;

    private FramesAndTextsBinding(ConstraintLayout rootView, View overlayView,
                                  FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
                                  FrameLayout frameFourth, FrameLayout frameFifth, TextView textFirst, TextView textSecond) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.frameFourth = frameFourth;
        this.frameFifth = frameFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is overlay, the five frames, then the two texts, and whichever is first
     * missing decides the message. For instance, if first_frame through fourth_frame exist but
     * frame_fifth does not, id ends as R.id.frame_fifth and neither text view is searched.
     */
    public static FramesAndTextsBinding bind(View rootView) {
        int id = R.id.frames_and_texts_overlay_view;
        // The overlay is kept as a plain View with no cast, so any view class at this id is
        // accepted. The frame and text lookups below throw ClassCastException when a view of
        // another class carries their id.
        View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView != null) {
            id = R.id.first_frame;
            FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFirst != null) {
                id = R.id.second_frame;
                FrameLayout frameSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameSecond != null) {
                    id = R.id.third_frame;
                    FrameLayout frameThird = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameThird != null) {
                        id = R.id.fourth_frame;
                        FrameLayout frameFourth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameFourth != null) {
                            id = R.id.frame_fifth;
                            FrameLayout frameFifth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (frameFifth != null) {
                                id = R.id.first_text_view;
                                TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFirst != null) {
                                    id = R.id.second_text_view;
                                    TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textSecond != null) {
                                        // The root is cast only at this point, so a wrong root
                                        // type surfaces after the child searches rather than
                                        // before them.
                                        return new FramesAndTextsBinding((ConstraintLayout) rootView, overlayView, frameFirst, frameSecond,
                                                frameThird, frameFourth, frameFifth, textFirst, textSecond);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the shared failure path for every branch of the nesting above. It builds the
        // message from id, which each branch set before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FramesAndTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only. The view is attached just below when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.frames_and_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the returned layout root, not on parent, so the lookups are confined to
        // this layout's own subtree.
        return bind(root);
    }
}
