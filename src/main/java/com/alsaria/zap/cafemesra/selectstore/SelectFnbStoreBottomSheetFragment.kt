/*
 * Shows a bottom sheet that lists stores from SelectStoreViewModel in a Compose screen. When a
 * store is tapped, the sheet reports the store's id and pickup subcategory to the caller through
 * the fragment result API, then closes itself. The title and subtitle text reach the base class
 * through the two overrides.
 */
package com.alsaria.zap.cafemesra.selectstore

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.utils.onBackPressed

class SelectFnbStoreBottomSheetFragment :
    SelectStoreFragmentBase() {

    private val viewModel: SelectStoreViewModel by viewModels()

    @Composable
    override fun Content() {
        SelectFnbStoreScreen(
            stores = viewModel.stores,
            onStoreClick = { store ->
                setFragmentResult(REQUEST_KEY_SELECT_FNB_STORE, bundleOf(
                    BUNDLE_KEY_SELECTED_STORE_ID to store.id,
                    BUNDLE_KEY_SELECTED_STORE_SUB_CATEGORY to store.mesraCafePickupSubcategory
                ))
                dismissAllowingStateLoss()
            },
        )
    }

    override fun getTitleResId(): Int = R.string.select_fnb_store_store_modal_availability_title

    override fun getSubtitleResId(): Int = R.string.select_fnb_store_store_modal_availability_body

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close the sheet instead of showing it again after recreation
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Going back closes the sheet without setting a result, so the caller receives nothing.
        onBackPressed {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        const val REQUEST_KEY_SELECT_FNB_STORE = "request_key_select_fnb_store"
        const val BUNDLE_KEY_SELECTED_STORE_ID = "bundle_key_selected_store_id"
        const val BUNDLE_KEY_SELECTED_STORE_SUB_CATEGORY = "bundle_key_selected_store_sub_category"
    }
}
