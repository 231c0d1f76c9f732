/*
 * Gives each place a support chat can be opened from a typed tag whose string, held in tag, is the
 * value attached to that chat. Every tag is a subtype of one sealed Parcelable class, so any of
 * them can be written to a Parcel, for example inside a Bundle, and read back as a ZendeskChatTag.
 * Three kinds share the base: fixed-tag objects that write their own parcel bytes, fixed-tag
 * objects whose parcel code the Parcelize plugin generates, and data classes whose tag is an order
 * or reference id known only at run time. All of them pass their string up through the base
 * constructor, so callers can read tag without checking the subtype.
 */
package com.alsaria.zap.analytics

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.Parcelize

// Each one is a parcelable singleton with its own creator, equality, hash code and string form.
sealed class ZendeskChatTag(val tag: String) : Parcelable {
    /**
     * The string sent for this object is app_device_jailbroken_rooted_emulator, not its name. The
     * toString of a data object returns the name APP_DEVICE_ROOTED, so code that needs the chat
     * tag must read tag.
     */
    data object APP_DEVICE_ROOTED : ZendeskChatTag("app_device_jailbroken_rooted_emulator"), Parcelable {
        /**
         * Returns 0 because no file descriptors are written into the parcel, which holds for each
         * hand-written object in this file.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Ignores flags and writes one int. The object has no fields to save, so the int exists
         * only to be consumed again by createFromParcel.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The value 1 is never checked on read. What matters is that four bytes go in here and
            // the creator reads four back, so whatever follows this tag in the same parcel stays
            // aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<APP_DEVICE_ROOTED?> = object : Creator<APP_DEVICE_ROOTED?> {
            override fun createFromParcel(parcel: Parcel): APP_DEVICE_ROOTED {
                // Without this read the marker would stay unread, and the next value taken from
                // the same parcel would start four bytes too early.
                parcel.readInt()
                // Returns the existing singleton, so after a round trip the result is the same
                // instance and checks such as === APP_DEVICE_ROOTED still hold.
                return APP_DEVICE_ROOTED
            }

            // Called when a typed array of this tag is read. The element type is nullable because
            // arrayOfNulls(3) gives three null slots for the caller to fill.
            override fun newArray(size: Int): Array<APP_DEVICE_ROOTED?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same pattern as the object above: one marker int written, one read, the
     * singleton returned. A change to the marker must be made in writeToParcel and
     * createFromParcel together.
     */
    data object APP_EKYC : ZendeskChatTag("app_ekyc"), Parcelable {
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
        val CREATOR: Creator<APP_EKYC?> = object : Creator<APP_EKYC?> {
            override fun createFromParcel(parcel: Parcel): APP_EKYC {
                parcel.readInt()
                return APP_EKYC
            }

            // Creates no instances, since only the singleton exists; a size of 0 simply yields an
            // empty array.
            override fun newArray(size: Int): Array<APP_EKYC?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each hand-written object needs its own CREATOR typed to itself, because Parcel finds the
     * creator through the concrete class name, not through the sealed base.
     */
    data object APP_EKYC_ERROR_SCANNING_ID : ZendeskChatTag("app_ekyc_error_scanning_id"), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Every hand-written tag writes the same 1, so a parcel tells them apart only by the
            // class name that writeParcelable puts before this int. Bytes from a direct
            // writeToParcel call cannot say which tag they came from.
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

    /**
     * Data object equality compares type only and hashCode is fixed per type, so this object works
     * as a map key or set member and still matches after a parcel round trip.
     */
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

    /**
     * Here the tag is the name in lower case. Renaming the object changes toString and the class
     * name written to a parcel, but not the tag sent with the chat.
     */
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
            // The return type is the non-null object even though the Creator is declared over a
            // nullable type; the nullable form is there only for the empty slots from newArray.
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

    /**
     * First of the hand-written EV charging tags. Other EV charging tags further down use
     * generated parcel code, and both kinds read back through the same sealed type, so callers
     * need not know which way a tag is parceled.
     */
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
     * This tag begins with the tag of APP_EV_CHARGING_ERROR, so a prefix match on
     * app_ev_charging_error also catches it. Compare whole tags where the two must be told apart.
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

    /**
     * Its Parcelable members live inside the object body, as in every hand-written object. A field
     * added here would also have to be written in writeToParcel and read in createFromParcel, in
     * the same order.
     */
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
            // The same constant marker as in every hand-written tag. It says nothing about DEFAULT
            // itself, which is known only from the class name in the parcel.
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

    // The tags below carry no state, so Parcelize writes nothing and reads back the same object.
    @Parcelize
    data object APP_AUTO_ASSISTANCE_HOME : ZendeskChatTag("app_auto_assistance_home")

    /**
     * From here on the plugin supplies describeContents, writeToParcel and CREATOR. Parcelize
     * reports an error if a class it handles overrides writeToParcel or declares CREATOR, so
     * custom parceling would go through its Parceler mechanism instead.
     */
    @Parcelize
    data object APP_CAFE_MESRA_PURCHASE_FAIL : ZendeskChatTag("app_cafe_mesra_purchase_fail")

    @Parcelize
    data object APP_CAFE_MESRA_RECEIPT : ZendeskChatTag("app_cafe_mesra_receipt")

    /**
     * Sends the fixed tag app_checkout_transaction, while CheckoutTransaction below sends the
     * order's reference id itself as the tag.
     */
    @Parcelize
    data object APP_CHECKOUT_TRANSACTION : ZendeskChatTag("app_checkout_transaction")

    @Parcelize
    data object APP_CIRCLE_BLOCKED : ZendeskChatTag("app_circle_blocked")

    @Parcelize
    data object APP_CIRCLE_HOME : ZendeskChatTag("app_circle_home")

    @Parcelize
    data object APP_CIRCLE_HOW_TO_LEAVE : ZendeskChatTag("app_circle_how_to_leave")

    @Parcelize
    data object APP_CIRCLE_INBOX : ZendeskChatTag("app_circle_inbox")

    @Parcelize
    data object APP_CONCIERGE_RECEIPT : ZendeskChatTag("app_concierge_receipt")

    @Parcelize
    data object APP_CONCIERGE_VIEW_ORDER : ZendeskChatTag("app_concierge_view_order")

    @Parcelize
    data object APP_EV_CHARGING_PAYMENT_PROCESSING : ZendeskChatTag("app_ev_charging_payment_processing")

    /**
     * A fixed receipt tag; the per-session tag is EVChargingTransaction. The data classes below
     * compare by type and id, so EVChargingTransaction("R1") equals another
     * EVChargingTransaction("R1") but not InsuranceTransaction("R1"), although both send the tag
     * R1.
     */
    @Parcelize
    data object APP_EV_CHARGING_RECEIPT : ZendeskChatTag("app_ev_charging_receipt")

    /** The charging session's reference id as a tag of its own, so support sees which session a chat is about. */
    @Parcelize
    data class EVChargingTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The receipt's reference id as a tag of its own, as for EV charging (insurance receipts). */
    @Parcelize
    data class InsuranceTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The receipt's reference id as a tag of its own (pump terminal receipts). */
    @Parcelize
    data class InvencoTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The receipt's reference id as a tag of its own (parking receipts). */
    @Parcelize
    data class ParkingTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The receipt's reference id as a tag of its own (point-of-sale receipts). */
    @Parcelize
    data class PosOrderTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The fuel order's id as a tag of its own, so support sees which order a chat is about. */
    @Parcelize
    data class FuelOrderTransaction(val orderId: String) : ZendeskChatTag(orderId)

    /** The checkout order's reference id as a tag of its own (checkout receipts). */
    @Parcelize
    data class CheckoutTransaction(val referenceId: String) : ZendeskChatTag(referenceId)

    /** The store order's id as a tag of its own (store receipts). */
    @Parcelize
    data class StoreOrderTransaction(val orderId: String) : ZendeskChatTag(orderId)

    /** The shop-in-car order's id as a tag of its own (shop-in-car receipts). */
    @Parcelize
    data class ShopInCarTransaction(val orderId: String) : ZendeskChatTag(orderId)

    /** The cafe order's id as a tag of its own (cafe receipts). */
    @Parcelize
    data class CafeMesraTransaction(val orderId: String) : ZendeskChatTag(orderId)

    /**
     * The EV and fleet smartpay card tags form two sets with matching suffixes, such as _expired
     * and _suspended. Only the app_ev_ or app_fleet_ prefix tells the sets apart.
     */
    @Parcelize
    data object APP_EV_SMARTPAY_CARD_DAILY_LIMIT_EXCEEDED : ZendeskChatTag("app_ev_smartpay_card_daily_limit_exceeded")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_EXPIRED : ZendeskChatTag("app_ev_smartpay_card_expired")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_EXPIRY_MISMATCHED : ZendeskChatTag("app_ev_smartpay_card_expiry_mismatched")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_MAX_PIN_ATTEMPTS : ZendeskChatTag("app_ev_smartpay_card_max_pin_attempts")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_MONTHLY_LIMIT_EXCEEDED : ZendeskChatTag("app_ev_smartpay_card_monthly_limit_exceeded")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_SUSPENDED : ZendeskChatTag("app_ev_smartpay_card_suspended")

    @Parcelize
    data object APP_EV_SMARTPAY_CARD_TID_STS_INACTIVE : ZendeskChatTag("app_ev_smartpay_card_tid_sts_inactive")

    @Parcelize
    data object APP_FAKE_GPS : ZendeskChatTag("app_fake_gps")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_DAILY_LIMIT_EXCEEDED : ZendeskChatTag("app_fleet_smartpay_card_daily_limit_exceeded")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_EXPIRED : ZendeskChatTag("app_fleet_smartpay_card_expired")

    /**
     * The expired and expiring banner tags differ from APP_FLEET_SMARTPAY_CARD_EXPIRED only by
     * suffix, yet each is its own type and its own case in a when over the sealed class.
     */
    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_EXPIRED_BANNER : ZendeskChatTag("app_fleet_smartpay_card_expired_banner")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_EXPIRING_BANNER : ZendeskChatTag("app_fleet_smartpay_card_expiring_banner")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_EXPIRY_MISMATCHED : ZendeskChatTag("app_fleet_smartpay_card_expiry_mismatched")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_MAX_PIN_ATTEMPTS : ZendeskChatTag("app_fleet_smartpay_card_max_pin_attempts")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_MONTHLY_LIMIT_EXCEEDED : ZendeskChatTag("app_fleet_smartpay_card_monthly_limit_exceeded")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_SUSPENDED : ZendeskChatTag("app_fleet_smartpay_card_suspended")

    @Parcelize
    data object APP_FLEET_SMARTPAY_CARD_TID_STS_INACTIVE : ZendeskChatTag("app_fleet_smartpay_card_tid_sts_inactive")

    /**
     * A fixed tag for the fuel receipt; FuelOrderTransaction carries the order id as its tag
     * instead.
     */
    @Parcelize
    data object APP_FUEL_RECEIPT : ZendeskChatTag("app_fuel_receipt")

    @Parcelize
    data object APP_FUEL_SUBSIDY : ZendeskChatTag("app_fuel_subsidy")

    @Parcelize
    data object APP_GAMIFICATION_BADGE_OPT_IN_BADGE_SUBMISSION : ZendeskChatTag("app_gamification_badge_opt_in_badge_submission")

    @Parcelize
    data object APP_HELP_MESRALINK : ZendeskChatTag("app_help_mesralink")

    @Parcelize
    data object APP_HELP_POLLING : ZendeskChatTag("app_help_polling")

    @Parcelize
    data object APP_MAINTENANCE_GLOBAL : ZendeskChatTag("app_maintenance_global")

    @Parcelize
    data object APP_ONBOARDING_SETUP_CARD : ZendeskChatTag("app_onboarding_setup_card")

    @Parcelize
    data object APP_PARKING_LANE_OUTAGE : ZendeskChatTag("app_parking_lane_outage")

    @Parcelize
    data object APP_PARKING_RECEIPT : ZendeskChatTag("app_parking_receipt")

    @Parcelize
    data object APP_PARKING_SETUP : ZendeskChatTag("app_parking_setup")

    @Parcelize
    data object APP_PARKING_SUCCESS : ZendeskChatTag("app_parking_success")

    @Parcelize
    data object APP_PARKING_SUMMARY : ZendeskChatTag("app_parking_summary")

    @Parcelize
    data object APP_PARKING_VEHICLE_ON_ANOTHER_ACCOUNT : ZendeskChatTag("app_parking_vehicle_on_another_account")

    @Parcelize
    data object APP_PAYMENT_FRAUD_PROFILE_TOPUP_RESTRICTION : ZendeskChatTag("app_payment_fraud_profile_topup_restriction")

    @Parcelize
    data object APP_PAYMENT_FRAUD_PROFILE_WALLET_RESTRICTION : ZendeskChatTag("app_payment_fraud_profile_wallet_restriction")

    @Parcelize
    data object APP_PAYMENT_GIFT_TOP_UP : ZendeskChatTag("app_payment_gift_top_up")

    @Parcelize
    data object APP_SCAN_MESRA_BARCODE_FAIL : ZendeskChatTag("app_scan_mesra_barcode_fail")

    @Parcelize
    data object APP_SCAN_MESRA_BARCODE_SUCCESS : ZendeskChatTag("app_scan_mesra_barcode_success")

    @Parcelize
    data object APP_SETTINGS_CHANGE_PHONE_OTP : ZendeskChatTag("app_settings_change_phone_otp")

    @Parcelize
    data object APP_SETTINGS_CHANGE_PIN_OTP : ZendeskChatTag("app_settings_change_pin_otp")

    @Parcelize
    data object APP_SETTINGS_DELETE_ACCOUNT : ZendeskChatTag("app_settings_delete_account")

    @Parcelize
    data object APP_SETTINGS_EDIT_PROFILE : ZendeskChatTag("app_settings_edit_profile")

    @Parcelize
    data object APP_SETTINGS_EDIT_PROFILE_VERIFY_EMAIL : ZendeskChatTag("app_settings_edit_profile_verify_email")

    @Parcelize
    data object APP_SETTINGS_ONE_TAP_REFUEL : ZendeskChatTag("app_settings_one_tap_refuel")

    @Parcelize
    data object APP_STREET_PARKING_HOW_IT_WORK : ZendeskChatTag("app_street_parking_how_it_work")

    @Parcelize
    data object APP_STREET_PARKING_PAYMENT_FAILED_ERROR : ZendeskChatTag("app_street_parking_payment_failed_error")

    @Parcelize
    data object APP_STREET_PARKING_RECEIPT : ZendeskChatTag("app_street_parking_receipt")

    /**
     * From here on the tags begin with loyalty_, payment_, registration_, rewards_ or store_
     * rather than app_, as does default, so a filter on the app_ prefix does not match them.
     */
    @Parcelize
    data object LOYALTY_CARD_ACTIVATION_FAIL : ZendeskChatTag("loyalty_card_activation_fail")

    @Parcelize
    data object LOYALTY_CARD_LINKED : ZendeskChatTag("loyalty_card_linked")

    @Parcelize
    data object LOYALTY_CARD_REQUEST_UNFREEZE : ZendeskChatTag("loyalty_card_request_unfreeze")

    @Parcelize
    data object LOYALTY_CARD_UNABLE_TO_ACTIVATE : ZendeskChatTag("loyalty_card_unable_to_activate")

    @Parcelize
    data object LOYALTY_NO_CARD_ADDED : ZendeskChatTag("loyalty_no_card_added")

    @Parcelize
    data object LOYALTY_REDEEM_FAIL : ZendeskChatTag("loyalty_redeem_fail")

    @Parcelize
    data object LOYALTY_REDEEM_PROCESSING : ZendeskChatTag("loyalty_redeem_processing")

    @Parcelize
    data object PAYMENT_VOUCHER_ENTER_CODE : ZendeskChatTag("payment_voucher_enter_code")

    @Parcelize
    data object PAYMENT_VOUCHER_TOPUP_FAIL : ZendeskChatTag("payment_voucher_topup_fail")

    @Parcelize
    data object PAYMENT_VOUCHER_TOPUP_SUCCESS : ZendeskChatTag("payment_voucher_topup_success")

    @Parcelize
    data object REGISTRATION_FAILED_RETRY : ZendeskChatTag("registration_failed_retry")

    @Parcelize
    data object REWARDS_HOME : ZendeskChatTag("rewards_home")

    @Parcelize
    data object STORE_PURCHASE_FAIL : ZendeskChatTag("store_purchase_fail")

    @Parcelize
    data object STORE_RECEIPT_SUCCESS : ZendeskChatTag("store_receipt_success")

    /**
     * Adding a subtype after this one makes every exhaustive when over ZendeskChatTag without an
     * else branch stop compiling until the new case is handled.
     */
    @Parcelize
    data object STORE_SETEL_CODE : ZendeskChatTag("store_setel_code")
}
