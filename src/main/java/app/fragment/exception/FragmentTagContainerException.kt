/*
 * Violation exception for adding a fragment through a <fragment> tag into a container; a null
 * container prints as null in the message.
 */
package app.fragment.exception

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagContainerException(fragment: Fragment, private val parentContainer: ViewGroup?) :
    FragmentViolationException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $parentContainer")
