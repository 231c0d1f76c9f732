/*
 * Abstract grouping for retain-instance exceptions; subclasses supply the fragment and the message
 * text.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class RetainInstanceException(
    fragment: Fragment,
    message: String?
) : FragmentViolationException(
    fragment,
    message
)
