/*
 * Base exception for fragment violations, holding the offending fragment so handlers can read it.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

abstract class FragmentViolationException(
    val fragment: Fragment,
    violationMessage: String?
) : RuntimeException(violationMessage)
