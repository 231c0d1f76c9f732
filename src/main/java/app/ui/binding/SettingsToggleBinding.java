/*
 * Binds a ConstraintLayout-rooted layout that holds two check boxes with their panels and
 * dividers, an icon, a switch, a text view, an inner content layout and two buttons of a custom
 * component type. inflate creates the layout from its resource and passes the root to bind. bind
 * resolves all twelve children by ID and constructs the binding only when each one is present.
 * Instances keep final references, so they describe the view tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class SettingsToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final LinearLayout firstPanel;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; the same holds
   * for secondDivider.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final View secondDivider;

  /**
   * Looked up by the ID contentLayout like the other children, so it is a descendant of the root
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  /**
   * Filled from the view with ID titleText, so the ID and not the field name decides which view it
   * is.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * primaryButton comes from the ID actionPrimary and secondaryButton from actionSecondary.
   */
  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  /**
   * Every parameter is positional, and several pairs share a type (the check boxes, panels,
   * dividers and buttons), so the argument list in bind must follow this order exactly or views
   * would be swapped without any error.
   */
  private SettingsToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox firstCheckBox, @NonNull LinearLayout firstPanel,
      @NonNull View firstDivider, @NonNull CheckBox secondCheckBox,
      @NonNull LinearLayout secondPanel, @NonNull View secondDivider,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull SwitchMaterial toggleSwitch, @NonNull TextView descriptionText,
      @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.firstPanel = firstPanel;
    this.firstDivider = firstDivider;
    this.secondCheckBox = secondCheckBox;
    this.secondPanel = secondPanel;
    this.secondDivider = secondDivider;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.toggleSwitch = toggleSwitch;
    this.descriptionText = descriptionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.settings_toggle, parent, false);
    // This path dereferences parent, so attachToParent true needs a non-null parent; the root is
    // added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToggleBinding bind(@NonNull View rootView) {
    // Look up each required view in turn and report the first one that is missing.
    int id;
    missingId: {
      // The buttons and icon are checked before the check boxes and panels, so this sequence, not
      // the field order, decides which missing view is reported first.
      id = R.id.actionPrimary;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionSecondary;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.firstCheckBox;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.secondCheckBox;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.firstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.secondPanel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.toggle;
      // Whatever view carries the ID toggle must be a SwitchMaterial or a subclass, or the
      // assignment throws ClassCastException instead of reaching the missing-view path.
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails here only after
      // every lookup has succeeded.
      return new SettingsToggleBinding((ConstraintLayout) rootView, firstCheckBox, firstPanel,
          firstDivider, secondCheckBox, secondPanel, secondDivider, contentLayout, iconImage,
          toggleSwitch, descriptionText, primaryButton, secondaryButton);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName expands
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
