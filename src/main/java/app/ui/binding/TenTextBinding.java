/*
 * Binds a layout of ten text views under a ConstraintLayout root. bind looks them up one by one in
 * a fixed order, and the position of each lookup decides which labelN field it fills. inflate
 * creates R.layout.ten_text, optionally attaches it to a parent and then calls bind. A missing
 * label ends the chain with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Fields are declared in string order (label1, label10, label2 and so on), but only the
 * constructor's parameter order ties each label to a lookup.
 */
public final class TenTextBinding implements ViewBinding {
    public final TextView label1;
    public final TextView label10;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    private final ConstraintLayout root;

    /**
     * Parameters run label1 through label10 in numeric order, matching the lookups in bind.
     */
    private TenTextBinding(ConstraintLayout root, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static TenTextBinding bind(View view) {
        // viewId is reassigned before every lookup so the exception identifies which of the ten labels
        // was absent.
        int viewId = R.id.scroll_detail2_label_two;
        // The view with R.id.scroll_detail2_label_two becomes label1; the mapping comes from
        // position in this chain, not from the text of the id.
        TextView label1 = (TextView) ViewBindings.findChildViewById(view, R.id.scroll_detail2_label_two);
        if (label1 != null) {
            viewId = R.id.scroll_detail2_label_three;
            TextView label2 = (TextView) ViewBindings.findChildViewById(view, R.id.scroll_detail2_label_three);
            if (label2 != null) {
                viewId = R.id.fee_view;
                // R.id.fee_view fills label3.
                TextView label3 = (TextView) ViewBindings.findChildViewById(view, R.id.fee_view);
                if (label3 != null) {
                    viewId = R.id.label4;
                    TextView label4 = (TextView) ViewBindings.findChildViewById(view, R.id.label4);
                    if (label4 != null) {
                        viewId = R.id.scroll_detail2_label_four;
                        // R.id.scroll_detail2_label_four fills label5, coming right after
                        // R.id.label4, which fills label4.
                        TextView label5 = (TextView) ViewBindings.findChildViewById(view, R.id.scroll_detail2_label_four);
                        if (label5 != null) {
                            viewId = R.id.reference_view;
                            TextView label6 = (TextView) ViewBindings.findChildViewById(view, R.id.reference_view);
                            if (label6 != null) {
                                viewId = R.id.note_view;
                                TextView label7 = (TextView) ViewBindings.findChildViewById(view, R.id.note_view);
                                if (label7 != null) {
                                    viewId = R.id.scroll_detail2_label_eight;
                                    TextView label8 = (TextView) ViewBindings.findChildViewById(view, R.id.scroll_detail2_label_eight);
                                    if (label8 != null) {
                                        viewId = R.id.label9;
                                        TextView label9 = (TextView) ViewBindings.findChildViewById(view, R.id.label9);
                                        if (label9 != null) {
                                            viewId = R.id.options_subtitle;
                                            // R.id.options_subtitle is the last lookup and fills
                                            // label10.
                                            TextView label10 = (TextView) ViewBindings.findChildViewById(view, R.id.options_subtitle);
                                            if (label10 != null) {
                                                // Positional arguments: the first lookup becomes label1 and
                                                // the last becomes label10. Reordering the lookups
                                                // without reordering this call silently remaps the
                                                // labels.
                                                return new TenTextBinding((ConstraintLayout) view, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four labels are found but the fifth is not, viewId is
        // R.id.scroll_detail2_label_four and the five remaining lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static TenTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching gives the root layout params from that
        // parent.
        View root = layoutInflater.inflate(R.layout.ten_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a failed bind leaves the root attached.
        return bind(root);
    }
}
