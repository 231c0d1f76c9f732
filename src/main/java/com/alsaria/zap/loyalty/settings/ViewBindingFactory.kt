/*
 * Singleton function that binds an already inflated view to FragmentMesraSettingsBinding, wherever
 * a view-to-binding factory is expected.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import com.alsaria.zap.databinding.FragmentMesraSettingsBinding

internal object ViewBindingFactory : (View) -> FragmentMesraSettingsBinding {
    override fun invoke(view: View) = FragmentMesraSettingsBinding.bind(view)
}
