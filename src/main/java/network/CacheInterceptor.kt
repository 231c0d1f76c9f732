package network

import app.codec.StringDecoder
import logging.Logger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.text.Charsets
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * An OkHttp interceptor that caches API responses based on predefined paths and time periods
 * It generates a key based on the request URL, method, and body, and retrieves the cache period
 * using the cachePeriods map. If a valid cached response exists within the specified period,
 * it returns the cached response. Otherwise, it fetches the response from the network,
 * caches it, and returns it to the caller.
 *
 * The predefined cached paths and their cache periods:
 * @see cachePeriods
 */

class CacheInterceptor : Interceptor {
    /**
     * Entries are never evicted, only overwritten; expiry is checked on read against the period
     * configured for the route.
     */
    private val cache = ConcurrentHashMap<String, CachedResponse>()
    /**
     * Holds one lock per request key so concurrent identical requests make a single network call,
     * while different keys never block each other.
     */
    private val locks = ConcurrentHashMap<String, ReentrantLock>()

    private val cachePeriods = hashMapOf(
        StringDecoder.decode(396597841835496817L) to 5.seconds,
        StringDecoder.decode(396597708691510641L) to 5.seconds,
        StringDecoder.decode(396597562662622577L) to 30.seconds,
        StringDecoder.decode(396597416633734513L) to 1.seconds,
    )

    /**
     * The key covers route and body, so two POSTs to one cached path with different bodies are
     * stored separately.
     */
    private fun requestKey(request: Request): String {
        val routeKey = routeKey(request)
        val bodyString = request.body
            ?.let {
                Buffer().apply { it.writeTo(this) }
                    .readString(Charset.forName(StringDecoder.decode(396596802453411185L)))
            }
            ?: StringDecoder.decode(396596720849032561L)
        // Hashing keeps keys a fixed length regardless of how large the request body is.
        return digestHex("$routeKey:$bodyString")
    }

    /**
     * The route key holds method, path and query, and it must match a cachePeriods key exactly; a
     * different query string means no caching.
     */
    private fun routeKey(request: Request): String {
        val encodedPath = request.url.encodedPath
        val query = request.url.encodedQuery?.let { "?$it" } ?: StringDecoder.decode(396596716554065265L)
        return "${request.method} $encodedPath$query"
    }

    /**
     * With a 5 second period, an entry written at t=1000 ms is still served at t=6000 and expires
     * from t=6001.
     */
    private fun isExpired(cachePeriod: Duration, timestamp: Long): Boolean =
        System.currentTimeMillis() - timestamp > cachePeriod.inWholeMilliseconds

    private fun digestHex(input: String): String = MessageDigest.getInstance(StringDecoder.decode(396596712259097969L))
        .digest(input.toByteArray(Charsets.UTF_8))
        .joinToString(separator = StringDecoder.decode(396596634949686641L)) { b ->
            StringDecoder.decode(396596484625831281L).format(b)
        }

    private fun buildCachedResponse(
        cached: CachedResponse,
        request: Request,
        cachePeriod: Duration,
    ) = Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(cached.statusCode)
        .message(StringDecoder.decode(396596630654719345L))
        .body(cached.body.toResponseBody(cached.contentType))
        .header(
            StringDecoder.decode(396596617769817457L),
            "${StringDecoder.decode(396596557640275313L)}${cachePeriod.inWholeSeconds}",
        )
        .build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Check if request is to a predefined path
        val routeKey = routeKey(originalRequest)
        val cachePeriod = cachePeriods[routeKey]

        if (cachePeriod == null) {
            // Do not cache this response as it is not a predefined path
            return chain.proceed(originalRequest)
        } else {
            val requestKey = requestKey(originalRequest)
            // Check if cached response exists and is still valid
            val cachedResponse = cache[requestKey]
            // This age is only used for logging; with no cached entry it evaluates to zero.
            val time = System.currentTimeMillis() - (cachedResponse?.timestamp ?: System.currentTimeMillis())
            Logger.log("$routeKey${StringDecoder.decode(396597219065238897L)}${
                if (cachedResponse == null) {
                    StringDecoder.decode(396597154640729457L)
                } else {
                    "${StringDecoder.decode(396597206180337009L)}$time${StringDecoder.decode(396597167525631345L)}"
                }
            }")
            // This first check runs without the lock, so cache hits never wait on a request that
            // is in flight.
            cachedResponse
                ?.takeUnless { isExpired(cachePeriod, it.timestamp) }
                ?.let {
                    Logger.log("${StringDecoder.decode(396597137460860273L)}$routeKey")
                    return buildCachedResponse(it, originalRequest, cachePeriod)
                }
            // per-request lock
            val lock = locks.getOrPut(requestKey) { ReentrantLock() }
            lock.lock()
            try {
                // Re-check after acquiring lock
                cache[requestKey]
                    ?.takeUnless { isExpired(cachePeriod, it.timestamp) }
                    ?.let {
                        Logger.log("${StringDecoder.decode(396597073036350833L)}$routeKey")
                        return buildCachedResponse(it, originalRequest, cachePeriod)
                    }
                // Fetch from network and cache a successful response
                val response = try {
                    chain.proceed(originalRequest)
                } finally {
                    // Drop the lock entry once no other request waits on it
                    if (!lock.hasQueuedThreads()) {
                        locks.remove(requestKey)
                    }
                }
                if (response.isSuccessful) {
                    // peekBody leaves the original body unread, so the caller can still consume
                    // the returned response.
                    val bodyString = response.peekBody(Long.MAX_VALUE).string()
                    val mediaType = response.body?.contentType()
                        ?: StringDecoder.decode(396596957072233841L).toMediaType()
                    // Only successful responses are stored, so errors are always fetched again;
                    // the timestamp is taken when the entry is stored.
                    cache[requestKey] = CachedResponse(
                        body = bodyString,
                        statusCode = response.code,
                        contentType = mediaType
                    )
                    Logger.log(
                        "${StringDecoder.decode(396596909827593585L)}$routeKey" +
                            "${StringDecoder.decode(396596815338313073L)}$requestKey)"
                    )
                }
                return response
            } finally {
                lock.unlock()
            }
        }
    }

    private data class CachedResponse(
        val body: String,
        val statusCode: Int,
        val contentType: MediaType,
        val timestamp: Long = System.currentTimeMillis(),
    )
}
