/*
 * Builds a WebSocketClient for a URL from a ClientConfig. createWebSocketClient enters dispatch
 * with key sum 0, which builds an OkHttpClient with a connect timeout from the config and pairs it
 * with a Request for the URL. Each private step is reached back through dispatch by its key sum: 3
 * chooses the builder, 1 makes the pinned builder and 2 makes the request. A certificate pinner is
 * attached only when the config yields at least one pin.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.floating.ConfigHolder
import com.jallelor.sdk.pinning.CertificatePinning
import com.jallelor.sdk.boolean_websocket.WebSocketClient
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object HttpClientFactory {
    // Control-flow counters; their parity picks the branches below that throw.
    private var flowCounter = 1
    /**
     * Each write adds an odd constant to the other counter. Since flowCounter starts at 1 and init
     * sets flowState to 50, flowCounter stays odd and flowState even. The parity checks in init,
     * createBuilder and buildRequest therefore never throw; an even constant in any update would
     * change that.
     */
    private var flowState = 0

    init {
        // With the initial flowCounter 1, next is 50 (even), so init completes and flowState
        // starts at 50.
        val next = flowCounter + 49
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun createBuilder(s: String, config: ConfigHolder.ClientConfig): OkHttpClient.Builder {
        // This reads the config's item list (key sum 0) and maps each ConfigItem to a pin string
        // (key sum 3). Collecting into a Set collapses duplicate pins, so two items with the same
        // pin give one entry.
        val items = ConfigHolder.ClientConfig.dispatch(arrayOf(config), -433459506, 433459506, System.identityHashCode(config)) as List<*>
        flowCounter = (flowState + 101) % 128
        val pins = items.map { item ->
            flowCounter = (flowState + 119) % 128
            val entry = item as ConfigHolder.ConfigItem
            val pin = ConfigHolder.ConfigItem.dispatch(arrayOf(entry), 1217628195, -1217628192, System.identityHashCode(entry)) as String
            flowState = (flowCounter + 107) % 128
            pin
        }.toSet()
        // Any pin selects the pinned builder. With no items, a plain OkHttpClient.Builder without
        // a pinner is returned.
        if (pins.isNotEmpty()) {
            flowCounter = (flowState + 73) % 128
            flowCounter = (flowState + 21) % 128
            val builder = pinnedClientBuilder(s, pins)
            val next = flowState + 91
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return builder
        }
        flowCounter = (flowState + 61) % 128
        val builder = OkHttpClient.Builder()
        flowCounter = (flowState + 61) % 128
        return builder
    }

    private fun newClientBuilder(str: String, config: ConfigHolder.ClientConfig): OkHttpClient.Builder {
        return dispatch(arrayOf(str, config), -1437677521, 1437677524, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
    }

    private fun newClientBuilder(s: String, pins: Set<String>): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // The pinner comes from CertificatePinning.dispatch (key sum 0), given a PinConfig built
        // from the UrlParser result for s (key sum 0) and the whole pin set.
        val pinned = builder.certificatePinner(CertificatePinning.dispatch(arrayOf(CertificatePinning.PinConfig(UrlParser.dispatch(arrayOf(s), 2101618212, -2101618212, System.currentTimeMillis().toInt()) as String, pins)), -1322193330, 1322193330, System.currentTimeMillis().toInt()) as CertificatePinner)
        flowState = (flowCounter + 79) % 128
        return pinned
    }

    private fun pinnedClientBuilder(url: String, pins: Set<String>): OkHttpClient.Builder {
        return dispatch(arrayOf(url, pins), 2139257435, -2139257434, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
    }

    private fun buildRequest(url: String): Request {
        // OkHttp's Request.Builder.url throws IllegalArgumentException for a string it cannot
        // parse as a URL, before any counter is touched.
        val request = Request.Builder().url(url).build()
        val next = flowState + 57
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return request
    }

    private fun requestFor(url: String): Request {
        return dispatch(arrayOf(url), 1151808798, -1151808796, System.currentTimeMillis().toInt()) as Request
    }

    // The branch is chosen by the sum of the two keys; the last argument does not affect it.
    @Suppress("UNCHECKED_CAST")
    fun dispatch(args: Array<Any?>, base: Int, delta: Int, noise: Int): Any? {
        return when (base + delta) {
            1 -> newClientBuilder(s = args[0] as String, pins = args[1] as Set<String>)
            2 -> buildRequest(url = args[0] as String)
            3 -> createBuilder(s = args[0] as String, config = args[1] as ConfigHolder.ClientConfig)
            else -> {
                // This branch handles key sum 0, reached from createWebSocketClient, with args in
                // the order (factory, url, config).
                val factory = args[0] as HttpClientFactory
                val url = args[1] as String
                val config = args[2] as ConfigHolder.ClientConfig
                val client = newClientBuilder(url, config)
                    .connectTimeout((ConfigHolder.ClientConfig.dispatch(arrayOf(config), 1888672983, -1888672981, System.identityHashCode(config)) as Int).toLong(), TimeUnit.SECONDS)
                    .build()
                // The Request is built separately through requestFor, so the client and the
                // request share only the url string.
                val webSocketClient = WebSocketClient(client, requestFor(url))
                flowCounter = (flowState + 69) % 128
                webSocketClient
            }
        }
    }

    fun createWebSocketClient(url: String, config: ConfigHolder.ClientConfig): WebSocketClient {
        return dispatch(arrayOf(this, url, config), -293928099, 293928099, System.identityHashCode(this)) as WebSocketClient
    }
}
