/*
 * Returns the fragment's arguments bundle when called as a function, and throws
 * IllegalStateException if the fragment has none.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : (() -> Bundle) {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
