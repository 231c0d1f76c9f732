/*
 * Binds a layout whose root is a single TextView, exposing that view both as the root and as the
 * textView field. inflate creates it from R.layout.text_view and passes it to bind, which performs
 * no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class TextViewBinding implements ViewBinding {
   private final TextView rootView;
   public final TextView textView;

   private TextViewBinding(TextView rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }

   public static TextViewBinding bind(View view) {
      // A null view is rejected here with the message rootView. A view that is not a TextView
      // passes this check but then fails the cast below with ClassCastException.
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      // the root view is itself the bound text view
      TextView textView = (TextView) view;
      return new TextViewBinding(textView, textView);
   }

   public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bindToParent) {
      View view = inflater.inflate(R.layout.text_view, viewGroup, false);
      if (bindToParent) {
         viewGroup.addView(view);
      }
      return bind(view);
   }
}
