/*
 * Gives typed access to a form layout whose root must be a ShadowLayout: two buttons, an edit
 * field, two linear layouts, a seek bar and six labels. The constructor is private, so bind builds
 * every instance; it searches rootView for each id and either returns a binding with every field
 * set or throws. No inflate is offered, so the caller passes an already-inflated tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;

public final class FormBinding3 implements ViewBinding {
  private final ShadowLayout rootLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final AppCompatEditText inputField;

  public final LinearLayout sectionLayout;

  public final LinearLayout footerLayout;

  public final SeekBar seekBar;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  public final TextView labelSixth;

  /**
   * Arguments follow bind's lookup order. Several share a type (two Buttons, two LinearLayouts and
   * six TextViews), so swapping a pair still compiles but points a field at the wrong view.
   */
  private FormBinding3(ShadowLayout rootLayout, Button primaryButton, Button secondaryButton,
      AppCompatEditText inputField, LinearLayout sectionLayout, LinearLayout footerLayout,
      SeekBar seekBar, TextView labelFirst, TextView labelSecond, TextView labelThird,
      TextView labelFourth, TextView labelFifth, TextView labelSixth) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.seekBar = seekBar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  /**
   * Twelve ids are searched in turn, and a miss ends the search at once, so only the first absent
   * view is reported even when several are gone.
   */
  public static FormBinding3 bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      // The generic result is cast on assignment, so a view with this id that is not an
      // AppCompatEditText fails here with ClassCastException rather than being treated as missing.
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. The root cast comes last, so a root other than a
      // ShadowLayout fails here and never earlier.
      return new FormBinding3((ShadowLayout) rootView, primaryButton, secondaryButton, inputField,
          sectionLayout, footerLayout, seekBar, labelFirst, labelSecond, labelThird, labelFourth,
          labelFifth, labelSixth);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
