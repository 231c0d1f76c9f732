/*
 * Models three selectable entries as a sealed, parcelable hierarchy; each carries a default
 * position and a selection flag that changes only through copies made by withSelected.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PayTabHowItWorksItem : Parcelable {
    abstract val position: Int
    abstract val isSelected: Boolean

    /**
     * Returns a new item of the same subtype that keeps its position and replaces only the flag,
     * leaving the receiver unchanged.
     */
    abstract fun withSelected(selected: Boolean): PayTabHowItWorksItem

    /**
     * Default positions 0, 1 and 2 order the subtypes unless a caller passes another value.
     */
    @Parcelize
    data class BarcodeQRCode(
        override val position: Int = 0,
        override val isSelected: Boolean = false
    ) : PayTabHowItWorksItem() {
        override fun withSelected(selected: Boolean): PayTabHowItWorksItem {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class QRScanner(
        override val position: Int = 1,
        override val isSelected: Boolean = false
    ) : PayTabHowItWorksItem() {
        override fun withSelected(selected: Boolean): PayTabHowItWorksItem {
            return copy(isSelected = selected)
        }
    }

    @Parcelize
    data class QRParking(
        override val position: Int = 2,
        override val isSelected: Boolean = false
    ) : PayTabHowItWorksItem() {
        override fun withSelected(selected: Boolean): PayTabHowItWorksItem {
            return copy(isSelected = selected)
        }
    }
}
