/*
 * Target exception whose message reports an attempt to read a fragment's target fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class GetTargetFragmentException(fragment: Fragment) : TargetException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
