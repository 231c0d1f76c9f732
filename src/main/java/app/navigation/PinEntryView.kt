/*
 * Callbacks a PIN entry screen reports: submitted, submitted with extras, created, back.
 */
package app.navigation

import android.os.Bundle

interface PinEntryView : NavigationListener {
    fun onPinSubmitted(pin: String)
    fun onPinSubmittedWithData(pin: String, bundle: Bundle)
    fun onPinCreated(pin: String)
    fun onBack()
}
