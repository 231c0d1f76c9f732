package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Two pages: position 0 shows the barcode fragment, any other position the scanning fragment.
 */
class PayTabViewPagerAdapter(fragment: PayTabFragment) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.lifecycle,
) {
    companion object {
        /**
         * The request key is unused; only the "space_left" int matters, read as 0 when absent.
         */
        private fun handleSideButtonResult(fragment: PayTabFragment, requestKey: String, result: Bundle) {
            val spaceLeft = result.getInt("space_left")
            fragment.updateSpaceFromLayout(spaceLeft)
        }
    }

    /**
     * Both fragments are created once and returned from createFragment, so the hidden state
     * setters below reach the same instances the pager shows.
     */
    private val barcodeFragment: PayBarcodeQRCodeFragment = PayBarcodeQRCodeFragment.newInstance()
    private val scanningFragment: ScanningQRCodeFragment = ScanningQRCodeFragment.newInstance()

    /**
     * Registered with the parent fragment as lifecycle owner, so the listener is removed when that
     * fragment is destroyed.
     */
    init {
        // Forward the space left beside the side button to the fragment
        fragment.childFragmentManager.setFragmentResultListener(
            "side_button_drawn_action",
            fragment,
        ) { requestKey, result -> handleSideButtonResult(fragment, requestKey, result) }
    }

    /*
     * Allow for external circumstances to determine whether the barcode fragment
     * is currently added or not.
     */
    fun isBarcodeFragmentDetached(): Boolean {
        return !barcodeFragment.isAdded
    }

    /*
     * Passes the hidden state on to the barcode fragment.
     */
    fun setBarcodeHidden(hidden: Boolean) {
        barcodeFragment.applyHiddenState(hidden)
    }

    /*
     * Passes the hidden state on to the scanning fragment.
     */
    fun setScanningHidden(state: Boolean) {
        scanningFragment.handleVisibilityChange(state)
    }

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            barcodeFragment
        } else {
            scanningFragment
        }
    }
}
