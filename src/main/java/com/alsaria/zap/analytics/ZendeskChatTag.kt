package com.alsaria.zap.analytics

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

// Each one is a parcelable singleton with its own creator, equality, hash code and string form.
sealed class ZendeskChatTag(val tag: String) : Parcelable {
    /**
     * The tag string differs from the object name; any code that matches tags compares the string
     * "app_device_jailbroken_rooted_emulator", not "app_device_rooted".
     */
    data object APP_DEVICE_ROOTED : ZendeskChatTag("app_device_jailbroken_rooted_emulator"), Parcelable {
        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Writes a single marker int and nothing else; the tag string is never written,
            // because the reader returns the fixed object instead of rebuilding one.
            // createFromParcel must read exactly this one int, or every later field in the same
            // parcel is read out of step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_DEVICE_ROOTED?> = object : Creator<APP_DEVICE_ROOTED?> {
            override fun createFromParcel(parcel: Parcel): APP_DEVICE_ROOTED {
                // The int is read only to consume the marker written by writeToParcel; its value
                // is ignored and the singleton is returned, so unparcelling never creates a second
                // instance and equality with APP_DEVICE_ROOTED holds after a round trip.
                parcel.readInt()
                return APP_DEVICE_ROOTED
            }

            // The array is filled with nulls, which is why the creator is typed with a nullable
            // element.
            override fun newArray(size: Int): Array<APP_DEVICE_ROOTED?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC : ZendeskChatTag("app_ekyc"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The one-int layout must stay in step with the read in createFromParcel below.
            dest.writeInt(1)
        }

        /**
         * Like every other tag, this needs its own static CREATOR; a parcel that holds a
         * ZendeskChatTag is read through the concrete object's creator, so a new object added
         * without one cannot be unparcelled.
         */
        @JvmField
        val CREATOR: Creator<APP_EKYC?> = object : Creator<APP_EKYC?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC {
                // Consumes the marker int so the parcel position stays aligned, then returns the
                // shared instance.
                parcel.readInt()
                return APP_EKYC
            }

            override fun newArray(size: Int): Array<APP_EKYC?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_ERROR_SCANNING_ID : ZendeskChatTag("app_ekyc_error_scanning_id"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_ERROR_SCANNING_ID?> = object : Creator<APP_EKYC_ERROR_SCANNING_ID?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_ERROR_SCANNING_ID {
                parcel.readInt()
                return APP_EKYC_ERROR_SCANNING_ID
            }

            override fun newArray(size: Int): Array<APP_EKYC_ERROR_SCANNING_ID?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_FAILED : ZendeskChatTag("app_ekyc_failed"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_FAILED?> = object : Creator<APP_EKYC_FAILED?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_FAILED {
                parcel.readInt()
                return APP_EKYC_FAILED
            }

            override fun newArray(size: Int): Array<APP_EKYC_FAILED?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_GLOBAL_LIMIT_REACHED : ZendeskChatTag("app_ekyc_global_limit_reached"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_GLOBAL_LIMIT_REACHED?> = object : Creator<APP_EKYC_GLOBAL_LIMIT_REACHED?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_GLOBAL_LIMIT_REACHED {
                parcel.readInt()
                return APP_EKYC_GLOBAL_LIMIT_REACHED
            }

            override fun newArray(size: Int): Array<APP_EKYC_GLOBAL_LIMIT_REACHED?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_INCORRECT_CAPTURE_DETAIL : ZendeskChatTag("app_ekyc_incorrect_capture_detail"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_INCORRECT_CAPTURE_DETAIL?> = object : Creator<APP_EKYC_INCORRECT_CAPTURE_DETAIL?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_INCORRECT_CAPTURE_DETAIL {
                parcel.readInt()
                return APP_EKYC_INCORRECT_CAPTURE_DETAIL
            }

            override fun newArray(size: Int): Array<APP_EKYC_INCORRECT_CAPTURE_DETAIL?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_PENDING : ZendeskChatTag("app_ekyc_pending"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_PENDING?> = object : Creator<APP_EKYC_PENDING?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_PENDING {
                parcel.readInt()
                return APP_EKYC_PENDING
            }

            override fun newArray(size: Int): Array<APP_EKYC_PENDING?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EKYC_UNDER_MAINTENANCE : ZendeskChatTag("app_ekyc_under_maintenance"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EKYC_UNDER_MAINTENANCE?> = object : Creator<APP_EKYC_UNDER_MAINTENANCE?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC_UNDER_MAINTENANCE {
                parcel.readInt()
                return APP_EKYC_UNDER_MAINTENANCE
            }

            override fun newArray(size: Int): Array<APP_EKYC_UNDER_MAINTENANCE?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object APP_EV_CHARGING_CHARGER_SELECTION : ZendeskChatTag("app_ev_charging_charger_selection"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EV_CHARGING_CHARGER_SELECTION?> = object : Creator<APP_EV_CHARGING_CHARGER_SELECTION?> {
            override fun createFromParcel(parcel: Parcel): APP_EV_CHARGING_CHARGER_SELECTION {
                parcel.readInt()
                return APP_EV_CHARGING_CHARGER_SELECTION
            }

            override fun newArray(size: Int): Array<APP_EV_CHARGING_CHARGER_SELECTION?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Distinct from APP_EV_CHARGING_ERROR_STOP_CHARGING; the two are separate objects, and when a
     * parcel is read the marker int does not tell them apart, so the correct creator has to be
     * chosen for each.
     */
    data object APP_EV_CHARGING_ERROR : ZendeskChatTag("app_ev_charging_error"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EV_CHARGING_ERROR?> = object : Creator<APP_EV_CHARGING_ERROR?> {
            override fun createFromParcel(parcel: Parcel): APP_EV_CHARGING_ERROR {
                parcel.readInt()
                return APP_EV_CHARGING_ERROR
            }

            override fun newArray(size: Int): Array<APP_EV_CHARGING_ERROR?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each object passes its tag string to the sealed parent, so tag is fixed for the life of the
     * process and cannot differ between two references to the same object.
     */
    data object APP_EV_CHARGING_ERROR_STOP_CHARGING : ZendeskChatTag("app_ev_charging_error_stop_charging"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        /**
         * Same layout as the other tags: one marker int out, one int in, and the singleton
         * returned.
         */
        @JvmField
        val CREATOR: Creator<APP_EV_CHARGING_ERROR_STOP_CHARGING?> =
            object : Creator<APP_EV_CHARGING_ERROR_STOP_CHARGING?> {
                override fun createFromParcel(parcel: Parcel): APP_EV_CHARGING_ERROR_STOP_CHARGING {
                    parcel.readInt()
                    return APP_EV_CHARGING_ERROR_STOP_CHARGING
                }

                override fun newArray(size: Int): Array<APP_EV_CHARGING_ERROR_STOP_CHARGING?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data object APP_EV_CHARGING_IN_PROGRESS : ZendeskChatTag("app_ev_charging_in_progress"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_EV_CHARGING_IN_PROGRESS?> = object : Creator<APP_EV_CHARGING_IN_PROGRESS?> {
            override fun createFromParcel(parcel: Parcel): APP_EV_CHARGING_IN_PROGRESS {
                parcel.readInt()
                return APP_EV_CHARGING_IN_PROGRESS
            }

            override fun newArray(size: Int): Array<APP_EV_CHARGING_IN_PROGRESS?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The tag of a chat started without a more specific one. */
    data object DEFAULT : ZendeskChatTag("default"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<DEFAULT?> = object : Creator<DEFAULT?> {
            override fun createFromParcel(parcel: Parcel): DEFAULT {
                parcel.readInt()
                return DEFAULT
            }

            override fun newArray(size: Int): Array<DEFAULT?> {
                return arrayOfNulls(size)
            }
        }
    }
}
