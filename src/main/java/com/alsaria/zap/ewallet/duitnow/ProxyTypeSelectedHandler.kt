package com.alsaria.zap.ewallet.duitnow

/**
 * Forwards a chosen proxy type item to the fragment's selectProxyType.
 */
internal class ProxyTypeSelectedHandler(
    private val fragment: ProxyCashTransferFragment,
) : (ProxyTypeItem) -> Unit {

    override fun invoke(item: ProxyTypeItem) =
        fragment.selectProxyType(item)
}
