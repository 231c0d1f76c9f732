/*
 * Retain-instance exception whose message reports an attempt to set a fragment's retain instance.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class SetRetainInstanceException(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
