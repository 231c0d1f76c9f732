/*
 * Defines the eight filter choices as parcelable singletons, one for each pairing of a FilterType
 * with the SetelShare switch. The plain objects carry setelShareFilter null and the SetelShare
 * objects carry true, so false never occurs. Because they are Parcelable, a choice can be stored
 * in fragment arguments, as newInstance does.
 */
package com.alsaria.zap.payments.history.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TransactionFilter(
    val type: FilterType,
    val setelShareFilter: Boolean?
) : Parcelable {
    @Parcelize
    data object None : TransactionFilter(type = FilterType.NONE, setelShareFilter = null)

    @Parcelize
    data object Fuel : TransactionFilter(type = FilterType.FUEL, setelShareFilter = null)

    @Parcelize
    data object Others : TransactionFilter(type = FilterType.OTHERS, setelShareFilter = null)

    @Parcelize
    data object All : TransactionFilter(type = FilterType.ALL, setelShareFilter = null)

    @Parcelize
    data object NoneSetelShare : TransactionFilter(type = FilterType.NONE, setelShareFilter = true)

    @Parcelize
    data object FuelSetelShare : TransactionFilter(type = FilterType.FUEL, setelShareFilter = true)

    @Parcelize
    data object OthersSetelShare : TransactionFilter(type = FilterType.OTHERS, setelShareFilter = true)

    @Parcelize
    data object AllSetelShare : TransactionFilter(type = FilterType.ALL, setelShareFilter = true)
}
