/*
 * Abstract grouping for target exceptions, so handlers can catch the get and set cases together.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class TargetException(
    fragment: Fragment,
    message: String?
) : FragmentViolationException(fragment, message)
