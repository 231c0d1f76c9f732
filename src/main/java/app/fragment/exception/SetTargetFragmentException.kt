/*
 * Target exception that keeps the proposed target fragment and request code; both appear in its
 * message alongside the fragment being changed.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class SetTargetFragmentException(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : TargetException(
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
