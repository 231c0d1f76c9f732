/*
 * Models the two kinds of transfer reference choice: a fixed preset text, and a user-entered
 * custom text that may be absent. Both carry a selection flag. Instances are immutable, and
 * withSelected returns a changed copy. Each subclass writes its reference and then its flag as 1
 * or 0 to a Parcel, and its CREATOR reads them back in that same order.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Parcel
import android.os.Parcelable

sealed class TransferReferenceItem : Parcelable {
  abstract val isSelected: Boolean
  abstract val reference: String?

  abstract fun withSelected(isSelected: Boolean): TransferReferenceItem

  data class Preset(
    override val reference: String,
    override val isSelected: Boolean = false
  ) : TransferReferenceItem() {

    override fun withSelected(isSelected: Boolean): Preset {
      return this.copy(isSelected = isSelected)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The field order must match createFromParcel in CREATOR: reference first, then the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(reference)
      dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Preset> {
      override fun createFromParcel(parcel: Parcel): Preset {
        // readString() is asserted non-null because writeToParcel stores the non-null reference of
        // a Preset; any non-zero int reads back as selected.
        return Preset(
          reference = parcel.readString()!!,
          isSelected = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<Preset?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class Custom(
    override val reference: String? = null,
    override val isSelected: Boolean = false
  ) : TransferReferenceItem() {

    override fun withSelected(isSelected: Boolean): Custom {
      return copy(isSelected = isSelected)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(reference)
      dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Custom> {
      override fun createFromParcel(parcel: Parcel): Custom {
        // Unlike Preset, a null reference survives the round trip here and comes back as the empty
        // custom choice.
        return Custom(
          reference = parcel.readString(),
          isSelected = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<Custom?> {
        return arrayOfNulls(size)
      }
    }
  }

  // adds relations to [String] class to ease conversions
  companion object {
    /**
     * Because it is declared in the companion, this extension is visible only where that companion
     * member is imported or in scope; the new preset starts unselected.
     */
    fun String.toPreset(): Preset {
      return Preset(this)
    }
  }
}
