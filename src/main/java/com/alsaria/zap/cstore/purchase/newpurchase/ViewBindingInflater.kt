package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import com.alsaria.zap.databinding.FragmentScanningQrcodeBinding

/**
 * Binds the fragment's root view to its view binding.
 */
val QrScannerViewBindingInflater = { view: View ->
	FragmentScanningQrcodeBinding.bind(view)
}
