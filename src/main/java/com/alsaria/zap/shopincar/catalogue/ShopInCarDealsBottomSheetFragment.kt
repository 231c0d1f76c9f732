/*
 * Bottom sheet with a drag handle that lists applicable discounts under a header that depends on
 * whether it was opened for checkout. newInstance stores the discounts and the flag through the
 * argument delegate, and onViewCreated reads them back to pick the header text and fill a
 * ShopInCarDealsAdapter.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetShopInCarDealsBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.stores.CatalogueItemDiscount

class ShopInCarDealsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType = HeaderType.DRAG_HANDLE
    override val contentLayoutId = R.layout.list_with_header

    private val binding by viewBinding(BottomSheetShopInCarDealsBinding::bind) { rootView }

    /**
     * Set only by newInstance, so the fragment is meant to be created through it rather than the
     * bare constructor.
     */
    private var discounts: List<CatalogueItemDiscount> by argument()
    private var isCheckout: Boolean by argument()
    private val adapter: ShopInCarDealsAdapter = ShopInCarDealsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True picks the checkout header, false the general promotions header.
        binding.headerText.text = resources.getString(if (isCheckout) R.string.checkout_applicable_promorions else R.string.applicable_promotions)
        binding.recyclerList.adapter = adapter
        adapter.submitList(discounts)
    }

    companion object {
        /**
         * isCheckout defaults to false, which gives the general promotions header.
         */
        fun newInstance(discounts: List<CatalogueItemDiscount>, isCheckout: Boolean = false) =
            ShopInCarDealsBottomSheetFragment().also { fragment ->
                fragment.discounts = discounts
                fragment.isCheckout = isCheckout
            }
    }
}
