/*
 * Binds a ScrollView-rooted search screen with a SearchView, three labels and three RecyclerViews.
 * bind finds the recyclers first, then the labels, then the search view, each by id under the
 * given root. It builds the holder only once all seven are found. A missing id ends the sequence
 * and is reported by resource name in a NullPointerException. The root is cast to ScrollView only
 * at the very end.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Search results layout with three RecyclerViews.
 * 
 * <p>This binding supports a ScrollView-based layout with three labeled sections.
 * 
 * <p>Layout structure:
 * <ul>
 *   <li>{@link SearchView} - Search input</li>
 *   <li>Three section labels ({@link TextView})</li>
 *   <li>Three RecyclerViews</li>
 * </ul>
 * 
 * @see SearchView
 * @see RecyclerView
 * @see ViewBinding
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields are declared as one, three, two, but the constructor assigns each by name, so the
   * declaration order has no effect on which view a field gets.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  /**
   * This is the platform android.widget.SearchView type, which the lookup in bind must match.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * The parameters run recyclers one, two, three, then labels, then the search view, which matches
   * the lookup order in bind.
   */
  private SearchResultsBinding(@NonNull ScrollView rootView, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout that lacks only label_two passes the three recycler lookups and
      // label_one, then breaks with id set to label_two.
      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The generic lookup casts to the declared type, so a view of another class under
      // search_view throws ClassCastException at this assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The ScrollView cast is the final check before construction.
      return new SearchResultsBinding((ScrollView) rootView, recyclerOne, recyclerTwo, recyclerThree,
          labelOne, labelTwo, labelThree, searchView);
    }
    // The message names whichever of the seven ids was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
