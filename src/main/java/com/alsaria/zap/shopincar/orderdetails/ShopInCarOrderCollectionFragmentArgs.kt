/*
 * Holds the single required orderDtoJson navigation argument and rebuilds it from either a Bundle
 * or a SavedStateHandle; both paths throw IllegalArgumentException when the key is absent or maps
 * to null.
 */
package com.alsaria.zap.shopincar.orderdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopInCarOrderCollectionFragmentArgs(
    val orderDtoJson: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopInCarOrderCollectionFragmentArgs {
            // Setting this class's loader before reading lets the Bundle unparcel its contents
            // with it.
            bundle.classLoader = ShopInCarOrderCollectionFragmentArgs::class.java.classLoader
            // A key that is present but holds null gets a different message from an absent key.
            val orderDtoJson = if (bundle.containsKey("orderDtoJson")) {
                bundle.getString("orderDtoJson") ?: throw IllegalArgumentException("Argument \"orderDtoJson\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderDtoJson\" is missing and does not have an android:defaultValue")
            }
            return ShopInCarOrderCollectionFragmentArgs(orderDtoJson)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopInCarOrderCollectionFragmentArgs {
            val orderDtoJson : String?
            if (savedStateHandle.contains("orderDtoJson")) {
                orderDtoJson = savedStateHandle["orderDtoJson"]
                // This null check narrows the nullable local to String for the constructor call
                // below.
                if (orderDtoJson == null) {
                    throw IllegalArgumentException("Argument \"orderDtoJson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDtoJson\" is missing and does not have an android:defaultValue")
            }
            return ShopInCarOrderCollectionFragmentArgs(orderDtoJson)
        }
    }
}
