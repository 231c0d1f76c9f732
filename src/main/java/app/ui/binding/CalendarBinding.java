/*
 * Binds an already inflated calendar screen, rooted in a LinearLayout, to typed fields: two button
 * components, an inner container, a nested binding for an included layout and a calendar view.
 * bind walks the required IDs in a fixed order and throws with the resource name of the first one
 * missing. If all are present, it wraps the include through CalendarIncludeBinding.bind before
 * building the instance. The constructor is private, so each instance comes from a bind that found
 * every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.kizitonwose.calendarview.CalendarView;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CalendarIncludeBinding includeLayout;

  @NonNull
  public final CalendarView calendar;

  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull ButtonComponent primaryButton,
      @NonNull ButtonComponent secondaryButton, @NonNull LinearLayout container,
      @NonNull CalendarIncludeBinding includeLayout, @NonNull CalendarView calendar) {
    this.root = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.includeLayout = includeLayout;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to that lookup's ID,
    // skipping the constructor.
    missingId: {
      id = R.id.primary_button;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The include is found as a plain View and then given to CalendarIncludeBinding.bind. A
      // child missing inside the include therefore fails there, with that class's own exception,
      // before the calendar lookup below runs.
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      CalendarIncludeBinding binding_includeLayout = CalendarIncludeBinding.bind(includeLayout);

      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-ID exception.
      return new CalendarBinding((LinearLayout) rootView, primaryButton, secondaryButton, container,
          binding_includeLayout, calendar);
    }
    // Reached only through a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
