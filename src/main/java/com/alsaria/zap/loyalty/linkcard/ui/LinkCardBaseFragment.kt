/*
 * Base for the card-linking screens: once the view is created, both system back and the toolbar
 * navigation icon pop the activity's fragment back stack.
 */
package com.alsaria.zap.loyalty.linkcard.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed

abstract class LinkCardBaseFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back and the toolbar's navigation icon both leave the flow
        onBackPressed {
            popBackStack()
        }

        setupToolbar("").apply {
            setNavigationOnClickListener {
                popBackStack()
            }
        }
    }

    /**
     * Uses the activity's fragment manager, so requireActivity throws if this is called while the
     * fragment is detached.
     */
    protected fun popBackStack() {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
