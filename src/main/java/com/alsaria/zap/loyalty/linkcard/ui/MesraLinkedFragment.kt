/*
 * Shows a fixed layout that takes no arguments and holds no state; on top of the inherited back
 * and toolbar handling, tapping the title view also pops the back stack.
 */
package com.alsaria.zap.loyalty.linkcard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraLinkedBinding

class MesraLinkedFragment : LinkCardBaseFragment() {

    companion object {
        fun newInstance(): MesraLinkedFragment {
            return MesraLinkedFragment()
        }
    }

    /**
     * Built from the existing view through bind, so it depends on onCreateView returning the
     * inflated root; the binding made there is not kept.
     */
    private val binding by viewBinding(FragmentMesraLinkedBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentMesraLinkedBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setOnClickListener {
            popBackStack()
        }
    }
}
