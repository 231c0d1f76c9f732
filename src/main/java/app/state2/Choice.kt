/*
 * A closed set of six singleton states, so a when over Choice can be exhaustive without an else
 * branch.
 */
package app.state2

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi

@InternalIxsafenApi
sealed class Choice {
    object Empty : Choice()
    object Loading : Choice()
    object Success : Choice()
    object Failure : Choice()
    object Cancelled : Choice()
    object Idle : Choice()
}
