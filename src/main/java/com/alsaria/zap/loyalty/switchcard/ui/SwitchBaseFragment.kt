/*
 * Base for the result screens of the card switch flow. Both the system back action and the
 * toolbar's navigation icon leave the whole flow through navigateBack, so subclasses only add
 * their own content.
 */
package com.alsaria.zap.loyalty.switchcard.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.loyalty.switchcard.MesraSwitchFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed

abstract class SwitchBaseFragment(@LayoutRes contentLayoutId: Int) : BaseScreenFragment(contentLayoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed { navigateBack() }
        setupToolbar("").setNavigationOnClickListener {
            navigateBack()
        }
    }

    // Returns to the screen before the Mesra switch flow
    protected fun navigateBack() {
        // Pops the activity's back stack down to and including the entry recorded under
        // MesraSwitchFragment's canonical class name, so every screen pushed after it is removed
        // too.
        requireActivity().supportFragmentManager.popBackStack(
            MesraSwitchFragment::class.java.canonicalName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }
}
