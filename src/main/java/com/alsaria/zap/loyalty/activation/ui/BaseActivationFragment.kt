package com.alsaria.zap.loyalty.activation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.loyalty.activation.MesraActivationFlowFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed

/**
 * Base for activation result screens: system back and toolbar navigation both leave the whole
 * activation flow instead of stepping back one screen.
 */
abstract class BaseActivationFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    // The screens route through the host's navigation listener.
    protected val navigator get() = navigationListener

    // Pops the back stack down to and including the activation flow entry
    protected fun backToHome(activity: FragmentActivity = requireActivity()) {
        activity.supportFragmentManager.popBackStack(MesraActivationFlowFragment::class.java.canonicalName, 1)
    }

    // The result screens' back action leaves the whole flow too.
    protected fun navigateBack() = backToHome()

    /**
     * Back handling is registered per view, so every subclass must call super to keep it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            backToHome()
        }

        // An empty title leaves only the navigation icon visible.
        setupToolbar("").setNavigationOnClickListener {
            backToHome()
        }
    }
}
