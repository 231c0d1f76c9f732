package com.alsaria.zap.payments.topup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class TopupSelectAmountFragment : Fragment() {

    /**
     * The view model is scoped to this fragment, so it is created on first access and cleared when
     * the fragment is finally destroyed.
     */
    private val viewModel: TopupSelectAmountViewModel by viewModels()
}
