/*
 * Fetches a URL with OkHttp and turns its callback into a suspending Result. The call is enqueued
 * through Firebase Performance's OkHttp wrapper, and the callback resumes the coroutine. PDF
 * responses become a script carrying the Base64 body. Other responses become UrlSuccess. Network
 * or body-read failures become an IOException.
 */
package com.ixsafen.hosted.web.module.externallink

import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume

internal class HostedWebModuleExternalLinkRepositoryImpl(
    private val okHttpClient: OkHttpClient,
) : HostedWebModuleExternalLinkRepository {

    /**
     * Suspends until the OkHttp callback resumes the continuation, so the caller receives a Result
     * rather than a thrown exception.
     */
    override suspend fun fetchExternalLink(url: URL): Result<HostedWebModuleExternalLinkResult> =
        suspendCancellableCoroutine { continuation: CancellableContinuation<Result<HostedWebModuleExternalLinkResult>> ->
            val request = Request.Builder().url(url).build()

            val call = okHttpClient.newCall(request)
            FirebasePerfOkHttpClient.enqueue(
                call,
                object : Callback {
                    // The network exception is replaced by a new IOException with a fixed message.
                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resume(
                            Result.failure(IOException("Failed to retrieve PDF bytes")),
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing header reads as empty and falls through to UrlSuccess.
                        // "application/pdf" matches because only the substring pdf is checked.
                        if (response.header("Content-Type").orEmpty().contains("pdf")) {
                            // A null body, or an exception while reading it, yields null here and
                            // routes to the failure branch below.
                            runCatching { response.body?.bytes() }.getOrNull()?.let { pdfBytes ->
                                val encodedFile = Base64.encodeToString(pdfBytes, Base64.NO_WRAP)
                                // Script that hands the base64-encoded PDF to the web viewer
                                val script =
                                    "var pdfBase64 = '$encodedFile';loadPDF('cors');"
                                continuation.resume(Result.success(PdfSuccess(script)))
                            } ?: run {
                                continuation.resume(
                                    Result.failure(IOException("Failed to retrieve PDF bytes")),
                                )
                            }
                        } else {
                            // Only the headers are used on this path, so the response is closed
                            // without reading its body.
                            response.close()
                            continuation.resume(Result.success(UrlSuccess))
                        }
                    }
                },
            )
            // Cancelling the coroutine cancels only this request.
            continuation.invokeOnCancellation { call.cancel() }
        }
}
