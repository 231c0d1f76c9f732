/*
 * Marks states that carry an optional string resource for their error message.
 */
package app.topup.state

import androidx.annotation.StringRes

sealed interface ErrorMessageProvider {
    @get:StringRes val errorMessage: Int?
}
