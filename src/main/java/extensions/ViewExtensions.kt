package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import ui.decoration.DividerItemDecoration

/**
 * Shows the view from transparent to opaque over [duration] ms, after [delayMs].
 */
fun View.fadeIn(duration: Long = 300L, delayMs: Long = 0L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setStartDelay(delayMs).start()
}

/**
 * Moves the view vertically from [startOffset] to [endOffset] pixels of translation over [duration] ms.
 */
fun View.slideInFromOffset(startOffset: Float, endOffset: Float, duration: Long) {
    translationY = startOffset
    animate().translationY(endOffset).setDuration(duration).start()
}

/**
 * Closes the soft keyboard shown for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Closes the soft keyboard of the focused view, or of the window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

/**
 * Closes the soft keyboard of the fragment's activity, if it is attached.
 */
fun Fragment.hideKeyboardFromFragment() {
    activity?.hideKeyboard()
}

/**
 * Focuses the view and opens the soft keyboard for it once the view is laid out.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Empties the text of the field.
 */
fun EditText.clear() {
    text?.clear()
}

fun Intent.putParcelableExtra(name: String, value: Parcelable?): Intent = putExtra(name, value)

/**
 * Puts [divider] between the items, across the list's orientation (vertical unless a horizontal
 * LinearLayoutManager lays it out).
 */
fun RecyclerView.addDivider(divider: Drawable) {
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    addItemDecoration(DividerItemDecoration(divider, orientation))
}

/**
 * Makes the view take every touch, so nothing behind it receives one.
 */
fun View.consumeTouchEvents() {
    setOnTouchListener { _, _ -> true }
}

/**
 * Launches [block] in the scope of this fragment's view, cancelled when the view is destroyed;
 * without a view nothing runs.
 */
fun Fragment.launchInView(block: suspend CoroutineScope.() -> Unit): Job? =
    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(block = block)

/**
 * Launches [block] in this owner's lifecycle scope, cancelled when the owner is destroyed.
 */
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * True when [view], a descendant of this scroll view, lies wholly inside its scrolled viewport.
 */
fun NestedScrollView.isViewVisibleInScroll(view: View): Boolean {
    val bounds = Rect()
    view.getDrawingRect(bounds)
    offsetDescendantRectToMyCoords(view, bounds)
    return bounds.top >= scrollY && bounds.bottom <= scrollY + height
}

/**
 * The field's text after each change, as a cold flow that listens while collected.
 */
fun EditText.textChangesFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it) }
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * The page fragment shown at the current item, found by the tag FragmentStateAdapter gives each
 * page ("f" + its item id, the position by default); null before the page is added.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): T? =
    fragmentManager.findFragmentByTag("f$currentItem") as? T
