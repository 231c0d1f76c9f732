/*
 * Holds a country's ISO code and display name, given directly or derived from a three-letter code
 * whose name is looked up for the current locale or for English. Equality and hashing use both
 * fields, while ordering compares only the names with the default locale's collator. Instances can
 * pass through a Parcel, which writes the code and then the name and reads them back in the same
 * order.
 */
package com.ixrerex.core.data.country

import android.os.Parcel
import android.os.Parcelable
import com.ixrerex.sdk.util.IsoCountryConverter
import java.io.Serializable
import java.text.Collator
import java.util.Locale

class Country(isoCode: String, name: String) : Comparable<Country>, Parcelable, Serializable {

    var isoCode = isoCode
    var name = name

    @JvmOverloads
    constructor(iso3Code: String, localize: Boolean = true) : this("", "") {
        // Only three-character codes are converted to two-letter form. Any other length leaves the
        // region empty, so the display name is empty and the name falls back to the given code.
        val isoAlpha2Code = if (iso3Code.length == 3) {
            IsoCountryConverter.convertToAlpha2(iso3Code)
        } else {
            null
        }

        val countryDisplayName = Locale.Builder().setRegion(isoAlpha2Code ?: "").build()
            .let { if (localize) it.displayCountry else it.getDisplayCountry(Locale.ENGLISH) }
        this.isoCode = iso3Code
        this.name = if (countryDisplayName.isEmpty()) iso3Code else countryDisplayName
    }

    constructor(parcel: Parcel) : this("", "") {
        // Reads must follow the order used in writeToParcel: the code first, then the name.
        isoCode = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return if (other is Country) {
            other.name == name && other.isoCode == isoCode
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Combines both fields, so it stays consistent with equals.
        return 31 * name.hashCode() + isoCode.hashCode()
    }

    override fun toString(): String {
        return String.format("%s (%s)", name, isoCode)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCode)
        dest.writeString(name)
    }

    override fun compareTo(other: Country): Int {
        val c0 = Collator.getInstance().getCollationKey(name)
        val c1 = Collator.getInstance().getCollationKey(other.name)
        return c0.compareTo(c1)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(source)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
