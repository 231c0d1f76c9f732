/*
 * Target exception whose message reports an attempt to read a fragment's target request code.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class GetTargetRequestCodeException(fragment: Fragment) : TargetException(
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
