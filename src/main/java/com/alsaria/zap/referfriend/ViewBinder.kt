/*
 * Stateless function object that builds the refer-friend screen's view binding from an already
 * inflated root view.
 */
package com.alsaria.zap.referfriend

import android.view.View
import com.alsaria.zap.databinding.FragmentReferFriendBinding

internal object ViewBinder : Function1<View, FragmentReferFriendBinding> {

    override fun invoke(view: View) =
        FragmentReferFriendBinding.bind(view)
}
