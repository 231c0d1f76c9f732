package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extensions.addFragment

/**
 * Shows [fragment] over this activity's screens: as a dialog when [dialog] is set and it is a
 * DialogFragment, otherwise added on the back stack.
 */
fun FragmentActivity.showFragmentInActivity(fragment: Fragment, dialog: Boolean = false) {
    if (dialog && fragment is DialogFragment) {
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    } else {
        addFragment(fragment, addToBackStack = true)
    }
}
