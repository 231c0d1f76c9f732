package com.alsaria.zap.ewallet.duitnow

import com.alsaria.zap.db.model.DuitNowProxy

/**
 * Forwards a chosen frequent proxy to the fragment's applyProxy.
 */
internal class FrequentProxySelectedHandler(
    private val fragment: ProxyCashTransferFragment,
) : (DuitNowProxy) -> Unit {

    override fun invoke(proxy: DuitNowProxy) =
        fragment.applyProxy(proxy)
}
