/*
 * Exposes feature-flag values kept by the repository in two ways: flows that re-read the
 * repository on each emission, and synchronous getters backed by an in-memory cache. The instance
 * registers itself with the process lifecycle. Each start launches a coroutine that mirrors stored
 * variables into the cache, and each stop cancels it while leaving the last values in place. Flows
 * convert raw values by a JSON round trip, narrowing or localizing them, and substitute the
 * fallback when a value is missing, unconvertible or invalid. Getters read only the cache, so they
 * return the fallback until a mirror pass has stored the key.
 */
package com.alsaria.zap.manager

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alsaria.zap.model.launchdarkly.FeatureComponent
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import app.featureflags.FeatureFlag
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class FeatureManager(
    private val application: Application,
    private val jsonConverter: ErrorBodyParser,
    private val variablesRepo: CartRepo,
) : DefaultLifecycleObserver {

    fun getVariablesRepo() = variablesRepo

    /**
     * Written by the mirroring coroutine on the default dispatcher and read by the getters on the
     * caller's thread, hence the concurrent map.
     */
    private val flagCache = ConcurrentHashMap<String, Any?>()

    override fun onStart(owner: LifecycleOwner) {
        // onStop cancels the job, and a cancelled job cannot run new children, so a fresh one is
        // made before launching.
        if (job.isCancelled) {
            job = SupervisorJob()
        }

        // distinctUntilChanged skips a list equal to the previous one, and collectLatest abandons
        // an unfinished pass when the table emits again.
        createScope().launch {
            // Mirror the stored variables into the in-memory cache
            variablesRepo.getAppVariablesDao().observeAll().distinctUntilChanged().collectLatest { variables ->
                for (variable in variables) {
                    val value = variable.appVariableContent.value
                    // ConcurrentHashMap rejects null values, so a null value removes the key and
                    // the getters then fall back.
                    if (value == null) {
                        flagCache.remove(variable.key)
                    } else {
                        flagCache[variable.key] = value
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cached values are kept, so getters still answer with the last mirrored values while the
        // app is stopped.
        job.cancel()
    }

    private var job = SupervisorJob()

    /**
     * Runs after flagCache and job are initialized. addObserver can call onStart at once when the
     * process is already started, and onStart needs job.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun createScope(): CoroutineScope {
        // Every scope built here shares the current job, so cancelling it ends every coroutine
        // launched from them.
        return CoroutineScope(Dispatchers.Default + job)
    }

    /**
     * Serializes to JSON and parses back as clazz, so a loosely typed value such as a map can
     * become an instance of clazz. Any exception is printed and yields null, leaving callers to
     * apply their fallback.
     */
    fun <T> convertValue(any: Any, clazz: Class<T>): T? {
        return try {
            val string = jsonConverter.toJson(any)
            jsonConverter.fromJson(string, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun observeStringState(featureFlag: FeatureFlag<String>, fallback: String? = null): Flow<String> {
        // With a null fallback, nothing is emitted while the value is missing or cannot be
        // localized.
        return observeString(featureFlag, fallback).filterNotNull()
    }

    // Doubles are narrowed to Int; strings and missing values fall back
    private fun <T> flowWithFallback(featureFlag: FeatureFlag<T>, fallback: T): Flow<T> = flow {
        variablesRepo.observeFeatureFlag(featureFlag)
            .collect {
                val content = it?.appVariableContent?.value
                // Example: a stored 3.0 emits 3, and a stored true passes through the else branch;
                // one value is emitted per repository emission.
                val value = when (content) {
                    is String -> fallback
                    is Double -> content.toInt()
                    null -> fallback
                    else -> content
                } as? T ?: fallback
                emit(value)
            }
    }

    fun observeString(featureFlag: FeatureFlag<String>, fallback: String? = null): Flow<String?> = flow {
        variablesRepo.observeFeatureFlag(featureFlag)
            .collect {
                // Text containing a brace is read as a map from language tag to text; if that
                // conversion fails, the fallback is filed under the English tag.
                val config = it?.appVariableContent?.value?.let { value ->
                    if (value.toString().contains("{")) {
                        convertValue(value, HashMap::class.java) as? Map<String, String?>
                            ?: mapOf(AppLanguage.English.apiTag to fallback)
                    } else {
                        // Plain text such as Hello becomes a one-entry map under the English tag,
                        // so the localized lookup still runs on it.
                        mapOf(AppLanguage.English.apiTag to value.toString())
                    }
                }
                // The app language is read on every emission; a missing record or a missing entry
                // for that language gives the fallback.
                val localized = config?.let { map ->
                    val language = application.applicationContext.appLanguage
                    map.getLocalizedString(language) ?: fallback
                } ?: fallback
                emit(localized)
            }
    }

    /**
     * [observeValue] with the value's class taken from the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> observeValue(featureFlag: FeatureFlag<T>, fallback: T? = null): Flow<T?> =
        observeValue(featureFlag, fallback, (typeOf<T>().classifier as KClass<*>).javaObjectType as Class<T & Any>)

    /**
     * A failed conversion, a missing record, or a FeatureComponent whose isValid() is false all
     * emit the fallback.
     */
    fun <T> observeValue(featureFlag: FeatureFlag<T>, fallback: T? = null, javaClazz: Class<T & Any>): Flow<T?> = flow {
        variablesRepo.observeFeatureFlag(featureFlag)
            .collect {
                val value = it?.appVariableContent?.value?.let { value: Any ->
                    (convertValue(value, javaClazz) ?: fallback)
                        ?.let { config ->
                            if (config is FeatureComponent && !config.isValid()) null else config
                        } ?: fallback
                } ?: fallback
                emit(value)
            }
    }

    fun observeInt(featureFlag: FeatureFlag<Int>, fallback: Int) = flowWithFallback(featureFlag = featureFlag, fallback)

    fun observeBoolean(featureFlag: FeatureFlag<Boolean>, fallback: Boolean = false) = flowWithFallback(featureFlag = featureFlag, fallback)

    fun getString(featureFlag: FeatureFlag<String>, fallback: String): String {
        return try {
            // The cast throws for a non-String cached value, which is reported with the flag key
            // and answered with the fallback.
            flagCache[featureFlag.key] as String? ?: fallback
        } catch (e: Exception) {
            CrashReporter.configure { key("feature_flag", featureFlag.key) }
            CrashReporter.logException(e)
            fallback
        }
    }

    fun <T> getValue(featureFlag: FeatureFlag<T>, fallback: T? = null, clazz: Class<T & Any>): T? {
        return try {
            // The JSON round trip runs on every call; conversion errors are caught inside
            // convertValue, so they yield the fallback without a report.
            flagCache[featureFlag.key]?.let { convertValue(it, clazz) } ?: fallback
        } catch (e: Exception) {
            CrashReporter.configure { key("feature_flag", featureFlag.key) }
            CrashReporter.logException(e)
            fallback
        }
    }

    /**
     * The return inside let exits getInt with the truncated number, e.g. a cached 2.7 gives 2. A
     * non-Number throws and is reported, and a missing key reaches the fallback.
     */
    fun getInt(featureFlag: FeatureFlag<Int>, fallback: Int): Int {
        return try {
            (flagCache[featureFlag.key]?.let { return (it as Number).toInt() }) ?: fallback
        } catch (e: Exception) {
            CrashReporter.configure { key("feature_flag", featureFlag.key) }
            CrashReporter.logException(e)
            fallback
        }
    }

    fun isEnabled(featureFlag: FeatureFlag<Boolean>, fallback: Boolean = false): Boolean =
        getBoolean(featureFlag, fallback)

    /**
     * Same pattern as getInt, with any cached Number converted to Float.
     */
    fun getFloat(featureFlag: FeatureFlag<Float>, fallback: Float = 0f): Float {
        return try {
            (flagCache[featureFlag.key]?.let { return (it as Number).toFloat() }) ?: fallback
        } catch (e: Exception) {
            CrashReporter.configure { key("feature_flag", featureFlag.key) }
            CrashReporter.logException(e)
            fallback
        }
    }

    /**
     * A missing key casts the fallback itself; a cached value of another type throws
     * ClassCastException and is reported.
     */
    fun getBoolean(featureFlag: FeatureFlag<Boolean>, fallback: Boolean = false): Boolean {
        return try {
            (flagCache[featureFlag.key] ?: fallback) as Boolean
        } catch (e: Exception) {
            CrashReporter.configure { key("feature_flag", featureFlag.key) }
            CrashReporter.logException(e)
            fallback
        }
    }

    companion object
}
