package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.R

/**
 * Shows [fragment] over the current screen in the activity's main container, tagged with its class
 * name. With [addToBackStack] the back button removes it again and returns to the screen below.
 */
fun FragmentActivity.addFragment(fragment: Fragment, addToBackStack: Boolean = false) {
    val tag = fragment.javaClass.canonicalName
    supportFragmentManager.beginTransaction()
        .add(R.id.container_main, fragment, tag)
        .apply { if (addToBackStack) addToBackStack(tag) }
        .commit()
}

/**
 * Puts [fragment] in place of the screen in the activity's main container, tagged with its class
 * name. With [addToBackStack] the back button brings the replaced screen back; [allowStateLoss]
 * lets the change through after the activity has saved its state, where it may then be lost.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
) {
    val tag = fragment.javaClass.canonicalName
    val transaction = supportFragmentManager.beginTransaction()
        .replace(R.id.container_main, fragment, tag)
        .apply { if (addToBackStack) addToBackStack(tag) }
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/**
 * Whether the back stack holds an entry named [tag] (the screens above add theirs under their class
 * name).
 */
fun FragmentActivity.hasBackStackTag(tag: String): Boolean =
    (0 until supportFragmentManager.backStackEntryCount).any { supportFragmentManager.getBackStackEntryAt(it).name == tag }
