package com.ixrerex.core.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixrerex.core.ServiceLocator
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManager

/**
 * Opens an HTTPS connection to [request] with the given connect and read timeout,
 * using the registered [TrustManagerInterface] for the request's host, and returns
 * the response code, content length and body stream.
 */
@Throws(Exception::class)
internal suspend fun DownloadService.connectCoroutine(request: String, timeout: Int): DownloadResponse {

    val url = URL(request)
    // Only https URLs are accepted, because the connection is cast to HttpsURLConnection and given
    // a custom socket factory.
    if (!url.protocol.equals("https")) {
        throw IllegalArgumentException("Only https DownloadTasks are supported!")
    }
    connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection

    val customTrustManager = ServiceLocator.getServiceImplementation(TrustManagerInterface::class.java)
    // The trust manager is told the host before the handshake so it checks the certificate against
    // this host.
    customTrustManager.setHostname(url.host)
    val customTrustManagers = arrayOf<TrustManager>(customTrustManager)
    connection.sslSocketFactory = Tls12SocketFactory(customTrustManagers)

    connection.doInput = true
    // The same value in milliseconds bounds both connecting and each read; zero means wait
    // indefinitely.
    connection.connectTimeout = timeout
    connection.readTimeout = timeout

    connection.connect()
    val responseCode = connection.responseCode

    val contentLength = connection.contentLength
    // For error responses inputStream throws, so the caller gets an exception instead of a
    // response.
    val inputStream = connection.inputStream
    return DownloadResponse(responseCode, contentLength, inputStream)
}
