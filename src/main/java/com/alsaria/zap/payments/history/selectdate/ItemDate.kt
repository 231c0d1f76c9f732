/*
 * Models one choice in a date picker as a preset or custom range type, optional from and to dates,
 * and a selected flag. resolveDate turns the type into a start date. Presets count back from the
 * current clock, and a custom range uses its fromDate. The validity checks and getTitleResId
 * compare dates against a 180-day window measured from now. The class writes itself to a Parcel
 * field by field, so it can travel in a Bundle as a fragment result.
 */
package com.alsaria.zap.payments.history.selectdate

import com.alsaria.zap.utils.formatDate
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.utils.DateUtils2
import java.util.Date
import java.util.concurrent.TimeUnit

data class ItemDate(
    val dateType: DateType,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val isSelected: Boolean = false,
) : Parcelable {

    /**
     * Each constant carries a string resource id used as its label.
     */
    enum class DateType(
        val value: Int,
    ) {
        TODAY(R.string.date_item_today),
        LAST_7_DAYS(R.string.date_item_last_7_days),
        LAST_30_DAYS(R.string.date_item_last_30_days),
        LAST_180_DAYS(R.string.date_item_last_180_days),
        CUSTOM_DATE(R.string.date_item_custom_date),
    }

    /**
     * The screen opens on the last 180 days, the range that needs no choice.
     */
    val isDefault: Boolean
        get() = dateType == DateType.LAST_180_DAYS

    /**
     * Only a custom range narrows the list to dates the user picked.
     */
    val isFiltered: Boolean
        get() = dateType == DateType.CUSTOM_DATE

    /**
     * isFromDateValid is true for every non-custom type, so presets always get the "from" title.
     * The later branches run only for a custom range whose fromDate is null or more than 180 days
     * back. There, a valid toDate picks the "to" title only when haveData is true.
     */
    @StringRes
    fun getTitleResId(haveData: Boolean): Int =
        when {
            isFromDateValid() -> R.string.common_select_date_sort_drawer_choose_date_title_from
            isToDateValid() -> {
                if (haveData) {
                    R.string.common_select_date_sort_drawer_choose_date_title_to
                } else {
                    R.string.common_select_date_sort_drawer_choose_date_title_from
                }
            }
            else -> R.string.common_select_date_sort_drawer_choose_date_title_to
        }

    fun getDateRangeText(): String? {
        return "${fromDate?.let { it.formatDate("dd MMM yyyy") }} - ${toDate?.let { it.formatDate("dd MMM yyyy") }}"
    }

    /**
     * Only a custom range yields a date here, and it is the range's end, not its start.
     */
    fun getCustomDate(): Date? = when (dateType) {
        DateType.CUSTOM_DATE -> toDate
        else -> null
    }

    /**
     * Presets are computed at call time, so the result moves with the clock. TODAY is the current
     * moment, not the start of the day.
     */
    fun resolveDate(): Date? {
        return when (dateType) {
            DateType.TODAY -> Date()
            DateType.LAST_7_DAYS -> DateUtils2.daysAgo(7)
            DateType.LAST_30_DAYS -> DateUtils2.daysAgo(30)
            DateType.LAST_180_DAYS -> DateUtils2.daysAgo(180)
            DateType.CUSTOM_DATE -> fromDate
        }
    }

    fun isFromDateValid(): Boolean = when (dateType) {
        DateType.CUSTOM_DATE -> daysBetween(fromDate, Date()) <= 180
        else -> true
    }

    fun isToDateValid() = daysBetween(toDate, Date()) <= 180

    /**
     * A null date counts as time 0. TimeUnit.convert truncates, so 180 days and 23 hours gives
     * 180. A fromDate 200 days ago gives 200 and fails the 180 check. A future date gives a
     * negative count and passes.
     */
    private fun daysBetween(fromDate: Date?, toDate: Date?): Long {
        return TimeUnit.DAYS.convert((toDate?.time ?: 0L) - (fromDate?.time ?: 0L), TimeUnit.MILLISECONDS)
    }

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel. The type travels by
     * name, so renaming a constant breaks restoring older parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateType.name)
        dest.writeSerializable(fromDate)
        dest.writeSerializable(toDate)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemDate> = object : Parcelable.Creator<ItemDate> {
            // valueOf throws on an unknown name, and the !! throws if the string is null.
            override fun createFromParcel(parcel: Parcel) = ItemDate(
                dateType = DateType.valueOf(parcel.readString()!!),
                fromDate = parcel.readSerializable() as Date?,
                toDate = parcel.readSerializable() as Date?,
                isSelected = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ItemDate?> = arrayOfNulls(size)
        }
    }
}
