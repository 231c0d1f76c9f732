package results

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Dismisses every dialog this fragment shows on its child fragment manager.
 */
fun Fragment.dismissDialogs() {
    childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
}
