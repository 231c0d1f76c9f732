/*
 * Dismisses tagged dialogs and registers lifecycle-bound result listeners. The Fragment variants
 * use the child fragment manager and the FragmentActivity variants use the support fragment
 * manager.
 */
package app.ui.sheets

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Does nothing when no fragment has the tag or it is not a DialogFragment.
 * dismissAllowingStateLoss lets this run even after state is saved.
 */
fun Fragment.dismissDialogByTag(tag: String = "AlertBottomSheetDialogFragment") {
    (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
}

fun FragmentActivity.dismissDialogByTag(tag: String = "AlertBottomSheetDialogFragment") {
    (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
}

/**
 * Registering again with the same requestKey replaces the earlier listener, which is removed once
 * this fragment is destroyed.
 */
fun Fragment.setDialogResultListener(
    requestKey: String,
    action: (result: Bundle) -> Unit,
) {
    childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        action(result)
    }
}

fun FragmentActivity.setDialogResultListener(
    requestKey: String,
    action: (result: Bundle) -> Unit,
) {
    supportFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
        action(result)
    }
}
