/*
 * Retain-instance exception whose message reports an attempt to get a fragment's retain instance.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

class GetRetainInstanceException(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
