/*
 * Defines the kinds of rows a parking search screen can show, as a sealed Parcelable hierarchy, so
 * any row can be written into a Parcel and rebuilt. The three data classes encode themselves by
 * hand. Each one's Parcel constructor must read fields in exactly the order its writeToParcel
 * writes them, and its CREATOR companion sends createFromParcel back to that constructor. Nullable
 * values are written as a flag int (0 for null, otherwise 1 followed by the value), and booleans
 * as 0 or 1. The three data objects hold no state and use @Parcelize.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import kotlinx.parcelize.Parcelize
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Every subclass is Parcelable, so a `when` over ParkingSearchPage is exhaustive and any branch
 * can be put into a Bundle.
 */
sealed class ParkingSearchPage : Parcelable {

    data class Header constructor(
        val title: Int? = null,
        val titleString: String? = null,
        val isPaddingBottom: Boolean? = true,
        val isZoneHeader: Boolean? = false
    ) : ParkingSearchPage(), Parcelable {

        /**
         * Each nullable field reads a flag first and reads a value only if the flag is nonzero.
         * For example, title 5 is read from 1,5, while a null title is a single 0, so the next
         * read goes straight to titleString.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null title writes only the 0 flag and no value slot. The constructor above relies
            // on this to stay aligned.
            if (title == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(title)
            }
            parcel.writeString(titleString)
            // The flag is needed to tell null apart from false. For example, false is written as
            // 1,0, true as 1,1 and null as 0.
            if (isPaddingBottom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPaddingBottom) 1 else 0)
            }
            if (isZoneHeader == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isZoneHeader) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a Parcelable's creator through the static field named CREATOR, which is
         * why the companion carries this name.
         */
        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(parcel)
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SearchParkingOnStreet constructor(
        val streetParkingData: StreetParkingData,
        val dbklStreet: Street? = null,
        val isCouncil: Boolean = true,
        val isLocationEnabled: Boolean = false,
        val parkingType: ParkingOnStreetSetupPageFragment.Source,
        val distance: Long? = null
    ) : ParkingSearchPage(), Parcelable {

        /**
         * Reads mirror writeToParcel field by field. `!!` makes a missing streetParkingData fail
         * here, while dbklStreet may come back null. valueOf throws if the stored name matches no
         * Source constant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<StreetParkingData>(SearchParkingOnStreet::class.java.classLoader)!!,
            parcel.readParcelable<Street>(SearchParkingOnStreet::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            ParkingOnStreetSetupPageFragment.Source.valueOf(parcel.readString()!!),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(streetParkingData, flags)
            parcel.writeParcelable(dbklStreet, flags)
            // These two booleans are non-null, so they get a plain 0/1 with no presence flag.
            // Their reads above have no flag either.
            parcel.writeInt(if (isCouncil) 1 else 0)
            parcel.writeInt(if (isLocationEnabled) 1 else 0)
            // The enum is stored by its name, so renaming a Source constant changes what valueOf
            // can restore.
            parcel.writeString(parkingType.name)
            // For example, distance 1200 is written as 1 and then the long 1200, and null is
            // written as a single 0.
            if (distance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(distance)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchParkingOnStreet> {
            override fun createFromParcel(parcel: Parcel): SearchParkingOnStreet {
                return SearchParkingOnStreet(parcel)
            }

            override fun newArray(size: Int): Array<SearchParkingOnStreet?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NoResultsStations constructor(
        val isStreetPage: Boolean? = false
    ) : ParkingSearchPage(), Parcelable {

        /**
         * Uses the same flag-then-0/1 encoding as Header's booleans: false is read from 1,0 and
         * null from 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (isStreetPage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isStreetPage) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NoResultsStations> {
            override fun createFromParcel(parcel: Parcel): NoResultsStations {
                return NoResultsStations(parcel)
            }

            override fun newArray(size: Int): Array<NoResultsStations?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data object NoNearByParking : ParkingSearchPage(), Parcelable

    @Parcelize
    data object ParkingCouncil : ParkingSearchPage(), Parcelable

    @Parcelize
    data object EnableLocation : ParkingSearchPage(), Parcelable
}
