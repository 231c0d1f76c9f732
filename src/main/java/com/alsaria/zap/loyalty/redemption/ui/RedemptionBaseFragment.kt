/*
 * Gives every redemption result screen the same exit: the system back press and the toolbar
 * navigation icon both lead to navigateBack. Subclasses only pass a layout and may override
 * navigateBack to choose a different back-stack target. Because the lambda and the listener both
 * go through the open method, one override changes all exits together.
 */
package com.alsaria.zap.loyalty.redemption.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.loyalty.redemption.MesraRedemptionFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed

abstract class RedemptionBaseFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super.onViewCreated so the base setup runs first. The callback argument
        // handed to handleBackPressed is not used.
        onBackPressed { handleBackPressed(this) }
        setupToolbar("").setNavigationOnClickListener { handleNavigateUp(it) }
    }

    private fun handleBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        navigateBack()
    }

    private fun handleNavigateUp(view: View) {
        navigateBack()
    }

    open fun navigateBack() {
        val fm = requireActivity().supportFragmentManager
        // The inclusive flag pops every entry above the one named with the redemption fragment's
        // canonical name, plus that entry. If no entry has that name, nothing is popped.
        fm.popBackStack(MesraRedemptionFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
