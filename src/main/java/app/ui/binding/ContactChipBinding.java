/*
 * Wraps a contact_chip layout whose root view is itself the chip, so getRoot and the chip field
 * both return that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ContactChip;

public final class ContactChipBinding implements ViewBinding {
  @NonNull
  private final ContactChip rootView;

  @NonNull
  public final ContactChip chip;

  private ContactChipBinding(@NonNull ContactChip rootView, @NonNull ContactChip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public ContactChip getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactChipBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named exception. A non-null view that is not a ContactChip
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ContactChip chip = (ContactChip) rootView;

    return new ContactChipBinding((ContactChip) rootView, chip);
  }
}
