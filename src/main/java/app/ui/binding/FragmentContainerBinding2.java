/*
 * Turns an already inflated coordinator-rooted layout into typed fields. bind finds a fragment
 * host and three included sub-layouts under the given root, passes each included view to its own
 * binding's bind, and builds a holder whose fields never change after construction. The lookups
 * run in a fixed order and stop at the first id that is not found, which is then named in a
 * NullPointerException. The root is cast once and exposed twice, through getRoot and through the
 * coordinator field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Layout binding for a {@link CoordinatorLayout} root.
 * 
 * <p>This binding holds:
 * <ul>
 *   <li>A {@link FragmentContainerView} for Android Fragment hosting</li>
 *   <li>Three included layouts:
 *     <ul>
 *       <li>{@link CardImageBinding} (first_include)</li>
 *       <li>{@link ListContainerBinding} (second_include)</li>
 *       <li>{@link FrameRecyclerBinding} (third_include)</li>
 *     </ul>
 *   </li>
 * </ul>
 * 
 * @see CardImageBinding
 * @see ListContainerBinding
 * @see FrameRecyclerBinding
 * @see ViewBinding
 */
public final class FragmentContainerBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is the same object as rootView, because bind casts the root view once and passes it into
   * both parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds the binding built from the view found under first_include, not the view itself.
   */
  @NonNull
  public final CardImageBinding firstInclude;

  @NonNull
  public final ListContainerBinding secondInclude;

  @NonNull
  public final FrameRecyclerBinding thirdInclude;

  private FragmentContainerBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull CardImageBinding firstInclude, @NonNull ListContainerBinding secondInclude,
      @NonNull FrameRecyclerBinding thirdInclude) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.coordinator = coordinator;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding2 bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so the code after the labeled block can name
    // whichever lookup failed.
    int id;
    // Each break leaves this block early, which skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast runs only after fragment_container was found, and it throws ClassCastException
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.first_include;
      View firstInclude = ViewBindings.findChildViewById(rootView, id);
      if (firstInclude == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything the nested bind throws passes straight to the
      // caller.
      CardImageBinding binding_firstInclude = CardImageBinding.bind(firstInclude);

      id = R.id.second_include;
      View secondInclude = ViewBindings.findChildViewById(rootView, id);
      if (secondInclude == null) {
        break missingId;
      }
      ListContainerBinding binding_secondInclude = ListContainerBinding.bind(secondInclude);

      id = R.id.third_include;
      View thirdInclude = ViewBindings.findChildViewById(rootView, id);
      if (thirdInclude == null) {
        break missingId;
      }
      FrameRecyclerBinding binding_thirdInclude = FrameRecyclerBinding.bind(thirdInclude);

      return new FragmentContainerBinding2((CoordinatorLayout) rootView, fragmentContainer,
          coordinator, binding_firstInclude, binding_secondInclude, binding_thirdInclude);
    }
    // Reached only through a break. For example, a layout that lacks second_include leaves id at
    // R.id.second_include, and the message carries that resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
