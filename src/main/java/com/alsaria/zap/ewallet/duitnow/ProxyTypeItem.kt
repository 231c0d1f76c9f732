/*
 * Models six proxy types as immutable, parcelable values, each carrying its own title text, button
 * text and icon resource ids plus a selection flag. Callers change selection through withSelected,
 * which returns a new item rather than mutating one, so a list can be rebuilt and compared by
 * value. Because each subclass is @Parcelize, items can be placed in a Bundle or saved state.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a `when` over an item can cover exactly these six subclasses without an else branch.
 */
sealed class ProxyTypeItem : Parcelable {
    /**
     * Every parameter has a default, so MobileNumber() needs no arguments; for example,
     * MobileNumber().withSelected(true) equals MobileNumber(isSelected = true).
     */
    @Parcelize
    data class MobileNumber(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_mobile,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_enter_number,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_mobile,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        /**
         * copy keeps the resource ids and leaves this instance unchanged, and data-class equality
         * makes selected and unselected items compare unequal.
         */
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class Bank(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_bank,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_proxy_type_bank_button,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_bank_account,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class BusinessRegistrationNumber(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_brn,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_enter_brn,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_business_registration_number,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class ICNumber(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_ic,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_enter_ic_number,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_id_badge,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class PassportNumber(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_passport,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_enter_passport_number,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_passport,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    @Parcelize
    data class ArmyPoliceNumber(
        @param:StringRes override val titleTextResId: Int = R.string.duitnow_register_proxy_type_army_or_police_number,
        @param:StringRes override val buttonTextResId: Int = R.string.duitnow_register_enter_army_police_number,
        @param:DrawableRes override val drawableResId: Int = R.drawable.ic_duitnow_army_police_number,
        override val isSelected: Boolean = false,
    ) : ProxyTypeItem(), Parcelable {
        override fun withSelected(selected: Boolean) = copy(isSelected = selected)
    }

    /**
     * Each subclass implements this with copy, so the result keeps the caller's concrete subclass
     * at runtime.
     */
    abstract fun withSelected(selected: Boolean): ProxyTypeItem

    @get:StringRes
    abstract val titleTextResId: Int

    @get:StringRes
    abstract val buttonTextResId: Int

    @get:DrawableRes
    abstract val drawableResId: Int

    /**
     * Nothing in this class keeps only one item selected in a list, so callers must enforce that.
     */
    abstract val isSelected: Boolean
}
