/*
 * Owner supplier that forwards invoke to the wrapped function through interface delegation.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val supplier: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner by supplier
