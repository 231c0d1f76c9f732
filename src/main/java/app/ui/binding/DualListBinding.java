/*
 * Binds a LinearLayout holding two RecyclerViews with ids firstList and secondList, either from an
 * existing view through bind or by inflating binding_dual_list through inflate. bind checks
 * firstList before secondList and throws a NullPointerException naming whichever is missing first.
 * inflate always routes through bind, so an inflated layout gets the same check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class DualListBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    private DualListBinding(LinearLayout root, RecyclerView firstList, RecyclerView secondList) {
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DualListBinding bind(View rootView) {
        int id = R.id.firstList;
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (firstList != null) {
            id = R.id.secondList;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList != null) {
                return new DualListBinding((LinearLayout) rootView, firstList, secondList);
            }
        }
        // id still holds the failed lookup here. It is R.id.secondList when only the second list
        // is absent, and R.id.firstList otherwise, since secondList is never searched once the
        // first list is missing.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static DualListBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attach) {
        View root = inflater.inflate(R.layout.binding_dual_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
