/*
 * Names the screen from which a guest was asked to register, as a closed set of eleven singleton
 * objects, each with a fixed pageSource label. Every object is Parcelable so that it can travel as
 * the navigation argument read by GuestRegistrationBottomSheetDialogFragmentArgs. Writing puts one
 * int into the parcel, and reading consumes that int and returns the existing singleton, so a
 * round trip keeps object identity. The label itself is never written; it comes back with the
 * singleton.
 */
package com.alsaria.zap.guestmode.registrationBottomSheet

import android.os.Parcel
import android.os.Parcelable

public sealed class GuestRegistrationSource(
  public val pageSource: String,
) : Parcelable {
  public object EVStationDetail : GuestRegistrationSource("EV Station Detail"), Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * The int carries no information. What matters is that writeToParcel and createFromParcel stay
     * paired, one int written and one int read, so entries written after this one in the same
     * parcel stay aligned.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<EVStationDetail> = object : Parcelable.Creator<EVStationDetail> {
      public override fun createFromParcel(parcel: Parcel): EVStationDetail {
        // Discards the marker written by writeToParcel, then returns the singleton instead of
        // building a new instance, so identity-based equality keeps working after a round trip.
        parcel.readInt()
        return EVStationDetail
      }

      // Supplies typed arrays for the framework. The array is filled with nulls, and a size of 0
      // gives an empty array.
      public override fun newArray(size: Int): Array<EVStationDetail?> = arrayOfNulls(size)
    }
  }

  public object Home : GuestRegistrationSource("Home"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Home> = object : Parcelable.Creator<Home> {
      public override fun createFromParcel(parcel: Parcel): Home {
        parcel.readInt()
        return Home
      }

      public override fun newArray(size: Int): Array<Home?> = arrayOfNulls(size)
    }
  }

  public object Inbox : GuestRegistrationSource("Inbox"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Inbox> = object : Parcelable.Creator<Inbox> {
      public override fun createFromParcel(parcel: Parcel): Inbox {
        parcel.readInt()
        return Inbox
      }

      public override fun newArray(size: Int): Array<Inbox?> = arrayOfNulls(size)
    }
  }

  public object More : GuestRegistrationSource("More"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<More> = object : Parcelable.Creator<More> {
      public override fun createFromParcel(parcel: Parcel): More {
        parcel.readInt()
        return More
      }

      public override fun newArray(size: Int): Array<More?> = arrayOfNulls(size)
    }
  }

  public object Pay : GuestRegistrationSource("Pay"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Pay> = object : Parcelable.Creator<Pay> {
      public override fun createFromParcel(parcel: Parcel): Pay {
        parcel.readInt()
        return Pay
      }

      public override fun newArray(size: Int): Array<Pay?> = arrayOfNulls(size)
    }
  }

  /**
   * The label uses spaces ("Payment Method Bottom Sheet"), unlike the Kotlin name, so any code
   * that matches on pageSource must use the exact string.
   */
  public object PaymentMethodBottomSheet : GuestRegistrationSource("Payment Method Bottom Sheet"),
      Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PaymentMethodBottomSheet> = object : Parcelable.Creator<PaymentMethodBottomSheet> {
      public override fun createFromParcel(parcel: Parcel): PaymentMethodBottomSheet {
        parcel.readInt()
        return PaymentMethodBottomSheet
      }

      public override fun newArray(size: Int): Array<PaymentMethodBottomSheet?> = arrayOfNulls(size)
    }
  }

  public object PlacesDiscovery : GuestRegistrationSource("Places Discovery"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PlacesDiscovery> = object : Parcelable.Creator<PlacesDiscovery> {
      public override fun createFromParcel(parcel: Parcel): PlacesDiscovery {
        parcel.readInt()
        return PlacesDiscovery
      }

      public override fun newArray(size: Int): Array<PlacesDiscovery?> = arrayOfNulls(size)
    }
  }

  public object Rewards : GuestRegistrationSource("Rewards"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Rewards> = object : Parcelable.Creator<Rewards> {
      public override fun createFromParcel(parcel: Parcel): Rewards {
        parcel.readInt()
        return Rewards
      }

      public override fun newArray(size: Int): Array<Rewards?> = arrayOfNulls(size)
    }
  }

  /**
   * Separate from EVStationDetail, with its own label "Station Detail". The two are distinct
   * singletons and never compare equal.
   */
  public object StationDetail : GuestRegistrationSource("Station Detail"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<StationDetail> = object : Parcelable.Creator<StationDetail> {
      public override fun createFromParcel(parcel: Parcel): StationDetail {
        parcel.readInt()
        return StationDetail
      }

      public override fun newArray(size: Int): Array<StationDetail?> = arrayOfNulls(size)
    }
  }

  public object VehicleSwitcher : GuestRegistrationSource("Vehicle Switcher"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<VehicleSwitcher> = object : Parcelable.Creator<VehicleSwitcher> {
      public override fun createFromParcel(parcel: Parcel): VehicleSwitcher {
        parcel.readInt()
        return VehicleSwitcher
      }

      public override fun newArray(size: Int): Array<VehicleSwitcher?> = arrayOfNulls(size)
    }
  }

  /**
   * The only label written without spaces ("ViewAllTile"), unlike the multi-word labels of the
   * other objects.
   */
  public object ViewAllTile : GuestRegistrationSource("ViewAllTile"), Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ViewAllTile> = object : Parcelable.Creator<ViewAllTile> {
      public override fun createFromParcel(parcel: Parcel): ViewAllTile {
        parcel.readInt()
        return ViewAllTile
      }

      // Follows the same one-int write and read pairing as every other object above.
      public override fun newArray(size: Int): Array<ViewAllTile?> = arrayOfNulls(size)
    }
  }
}
