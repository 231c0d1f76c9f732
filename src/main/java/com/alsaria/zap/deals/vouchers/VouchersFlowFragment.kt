/*
 * Hosts the voucher screens in a child container and serves as their navigator. On first creation
 * it shows the details of one voucher when an id was passed, otherwise the voucher list;
 * openVoucherDetails, openSelectStation and openSelectOutlet push further screens onto the child
 * back stack. Back presses pop that stack first and leave the flow only when it is empty.
 * newInstance maps an analytics EventValue to a parcelable Source kept in the arguments, and
 * reading source throws if that argument is absent.
 */
package com.alsaria.zap.deals.vouchers

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.deals.outlet.SelectOutletFragment
import com.alsaria.zap.deals.station.SelectStationFragment
import com.alsaria.zap.deals.vouchers.details.VoucherDetailsFragment
import com.alsaria.zap.deals.vouchers.list.VouchersListFragment
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.deals.vouchers.VouchersFlowNavigator

class VouchersFlowFragment :
    BaseFragment(R.layout.fragment_voucher_flow),
    VouchersFlowNavigator {
    /**
     * Id of the voucher being shown; set when details open and cleared on every child pop.
     */
    private var voucherId: String? = null
    /**
     * NONE skips locking, so the first read must happen on one thread. A failed read gives null
     * and then IllegalStateException, as does a source that toSource could not map, because
     * newInstance then stores null.
     */
    private val source: Source by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().run {
            try {
                // API 33 and above use the typed getter; older versions fall back to the
                // deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(ARG_VOUCHER_SOURCE, Source::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(ARG_VOUCHER_SOURCE)
                }
            } catch (e: Exception) {
                null
            }
        } ?: throw IllegalStateException("$ARG_VOUCHER_SOURCE param not passed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the child stack is empty, remove() runs before dispatching again, so this handler
        // does not catch the re-dispatched press.
        onBackPressed {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                voucherId = null
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the first child only on a fresh start; after recreation the child fragment
        // manager restores its own fragments.
        savedInstanceState ?: run {
            var firstFragment: Fragment? = null

            // A voucher id opens details directly; source is read here, so a missing source throws
            // in onCreate.
            arguments?.getString(ARG_VOUCHER_ID)?.run {
                voucherId = this

                firstFragment = VoucherDetailsFragment.newInstance(
                    eventSource = source,
                    initialInfo = VoucherDetailsFragment.Companion.InitialInfo(voucherId = this),
                )
            }

            with(childFragmentManager.beginTransaction()) {
                setCustomAnimations(
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_bottom,
                    R.anim.slide_in_from_top,
                    R.anim.slide_out_to_top,
                )
                // The first screen is not added to the back stack, so back from it leaves the
                // flow.
                replace(
                    R.id.childContainer,
                    firstFragment ?: VouchersListFragment.newInstance(source),
                    firstFragment?.javaClass?.canonicalName ?: VouchersListFragment::class.java.canonicalName,
                )
                commit()
            }
        }
    }

    /**
     * Replaces the current screen and records it on the back stack, so back returns to the list;
     * the details screen always gets VOUCHER_LIST_PAGE as its source.
     */
    override fun openVoucherDetails(voucherInitialInfo: VoucherDetailsFragment.Companion.InitialInfo) {
        voucherId = voucherInitialInfo.voucherId

        with(childFragmentManager.beginTransaction()) {
            setCustomAnimations(
                R.anim.slide_in_from_bottom,
                R.anim.slide_out_to_bottom,
                R.anim.slide_in_from_top,
                R.anim.slide_out_to_top,
            )
            replace(
                R.id.childContainer,
                VoucherDetailsFragment.newInstance(Source.VOUCHER_LIST_PAGE, voucherInitialInfo),
                VoucherDetailsFragment::class.java.canonicalName,
            )
            addToBackStack(VoucherDetailsFragment::class.java.canonicalName)
            commit()
        }
    }

    override fun openSelectStation() {
        with(childFragmentManager.beginTransaction()) {
            // Only enter and pop-exit animate; 0 means no animation for exit and pop-enter.
            setCustomAnimations(
                com.alsaria.zap.ui.R.anim.slide_in_left,
                0,
                0,
                com.alsaria.zap.ui.R.anim.slide_out_right,
            )

            // add rather than replace keeps the screen beneath alive, so popping reveals it
            // without rebuilding it.
            SelectStationFragment.newInstance().let { selectStationFragment ->
                add(R.id.childContainer, selectStationFragment, selectStationFragment.javaClass.canonicalName)
                addToBackStack(SelectStationFragment::class.java.canonicalName)
            }

            commit()
        }
    }

    override fun openSelectOutlet(batchId: String, voucherId: String, forViewMode: Boolean) {
        with(childFragmentManager.beginTransaction()) {
            setCustomAnimations(
                com.alsaria.zap.ui.R.anim.slide_in_left,
                0,
                0,
                com.alsaria.zap.ui.R.anim.slide_out_right,
            )

            // Same overlay pattern as station selection, passing the batch, voucher and view-mode
            // flag through.
            SelectOutletFragment.newInstance(batchId, voucherId, forViewMode).let { selectOutletFragment ->
                add(R.id.childContainer, selectOutletFragment, selectOutletFragment.javaClass.canonicalName)
                addToBackStack(SelectOutletFragment::class.java.canonicalName)
            }

            commit()
        }
    }

    /**
     * Same rule as the back handler; goBack dispatches through the activity, so handlers
     * registered there, including the one from onViewCreated, receive the press.
     */
    override fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            voucherId = null
        } else {
            goBack()
        }
    }

    override fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A member extension, so it needs the fragment as receiver; unmapped values are logged to
     * CrashReporter and give null.
     */
    fun EventValue.toSource(): Source? {
        return when (this) {
            EventValue.SOURCE_DEALS_HOME -> Source.DEALS
            EventValue.SOURCE_VOUCHER_LIST_PAGE -> Source.VOUCHER_LIST_PAGE
            EventValue.SOURCE_MORE_PAGE -> Source.SETTINGS
            EventValue.SOURCE_DEEPLINK -> Source.DEEPLINK
            EventValue.SOURCE_SUCCESS_TOAST -> Source.SUCCESS_TOAST
            EventValue.SOURCE_RECEIPT_DETAIL -> Source.RECEIPT_DETAIL
            EventValue.SOURCE_QUICKLAUNCH_REWARD -> Source.VALUE_SOURCE_QUICKLAUNCH_REWARD
            else -> {
                CrashReporter.logError("Illegal event source")
                null
            }
        }
    }

    /**
     * Parcels as its constant name and is rebuilt with valueOf, so renaming a constant breaks
     * restoring saved arguments.
     */
    enum class Source(val value: String) : Parcelable {
        DEALS("deals"),
        VOUCHER_LIST_PAGE("voucher_list_page"),
        SETTINGS("settings"),
        DEEPLINK("deeplink"),
        SUCCESS_TOAST("success_toast"),
        RECEIPT_DETAIL("receipt_detail"),
        VALUE_SOURCE_QUICKLAUNCH_REWARD("quicklaunch_reward"),
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Inverse of toSource for the seven mapped values.
         */
        fun toEventValue(): EventValue {
            return when (this) {
                DEALS -> EventValue.SOURCE_DEALS_HOME
                VOUCHER_LIST_PAGE -> EventValue.SOURCE_VOUCHER_LIST_PAGE
                SETTINGS -> EventValue.SOURCE_MORE_PAGE
                DEEPLINK -> EventValue.SOURCE_DEEPLINK
                SUCCESS_TOAST -> EventValue.SOURCE_SUCCESS_TOAST
                RECEIPT_DETAIL -> EventValue.SOURCE_RECEIPT_DETAIL
                VALUE_SOURCE_QUICKLAUNCH_REWARD -> EventValue.SOURCE_QUICKLAUNCH_REWARD
            }
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds the static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<Source> {
            override fun createFromParcel(parcel: Parcel): Source {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ARG_VOUCHER_ID = "arg_voucher_id"
        private const val ARG_VOUCHER_SOURCE = "arg_source"

        /**
         * A null voucherCode leaves the id argument null, so the flow opens on the list.
         */
        fun newInstance(source: EventValue, voucherCode: String? = null): VouchersFlowFragment {
            return VouchersFlowFragment().also {
                it.arguments = bundleOf(
                    ARG_VOUCHER_ID to voucherCode,
                    ARG_VOUCHER_SOURCE to with(it) { source.toSource() },
                )
            }
        }
    }
}
