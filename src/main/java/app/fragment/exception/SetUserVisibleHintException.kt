/*
 * Violation exception whose message reports the requested user-visible hint value and the fragment
 * it was set on.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class SetUserVisibleHintException(
    fragment: Fragment,
    private val isVisibleToUser: Boolean
) : FragmentViolationException(
    fragment,
    "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
)
