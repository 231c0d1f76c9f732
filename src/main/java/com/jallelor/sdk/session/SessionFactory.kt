/*
 * Builds a ConfigProvider for one capture session from a JSON options object, reading each field
 * with a fallback when its key is missing. createSession reads the top-level values itself, hands
 * the "lvn_parameters" block to parseSettingsJson, and then passes that result through
 * applyDefaults, where each field is replaced by what the matching Checker method returns. The
 * same Checker, built from the caller's Context, is also given the gpa and motion settings and is
 * then stored in the returned ConfigProvider. The counters guardPackage and guardState are shared
 * by all three methods and change as each one runs.
 */
package com.jallelor.sdk.session

import android.content.Context
import com.jallelor.sdk.checks.Checker
import com.jallelor.sdk.config.CaptureConfig
import com.jallelor.sdk.config.CodecType
import com.jallelor.sdk.core.LivenessSettings
import com.jallelor.sdk.doubles.CluxSettings
import com.jallelor.sdk.model.AssuranceLevel
import com.jallelor.sdk.model.ConfigProvider
import com.jallelor.sdk.model.SessionType
import com.jallelor.sdk.params.FlashPattern
import com.jallelor.sdk.params.GpaConfig
import com.jallelor.sdk.sensor.MotionConfig
import com.jallelor.sdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * As a Kotlin object this is a single instance, so the two counters persist across every
 * createSession call rather than being reset per session.
 */
object SessionFactory {
    // Counters updated alongside the control flow; an even value in some places aborts with an NPE.
    private var guardPackage = 0
    private var guardState = 1

    init {
        guardState = (guardPackage + 15) % 128
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun createSession(context: Context, options: JSONObject): ConfigProvider {
        val checker = Checker(context)
        // optString yields an empty string when "token" is absent, so token is never null; type
        // likewise defaults to the string form of SessionType.ENROL.
        val token = options.optString("token")
        val type = SessionType.fromString(options.optString("type", SessionType.ENROL.toString()))
        val flashPattern: FlashPattern
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // falls through to the "flash_code" string; a present value that is not an array makes
        // getJSONArray throw JSONException.
        if (!options.isNull("flash_pattern")) {
            val flashPatternArray = options.getJSONArray("flash_pattern")
            flashPattern = FlashPattern(flashPatternArray)
            guardState = (guardPackage + 81) % 128
        } else {
            val flashPatternValue = options.optString("flash_code")
            flashPattern = FlashPattern(flashPatternValue)
            guardPackage = (guardState + 105) % 128
        }
        val userName = JsonUtils.getStringOrNull(options, "user_name")
        val spName = options.optString("sp_name")
        val cluxSettings = CluxSettings.fromJSON(context, options.optJSONObject("clux_parameters"))
        val deprecationWarning = JsonUtils.optStringOrNull(options, "deprecation_warning")
        // Each of these three flags is false unless the options set it explicitly.
        val sim = options.optBoolean("sim", false)
        val rtf = options.optBoolean("rtf", false)
        val slg = options.optBoolean("slg", false)
        var assuranceType = AssuranceLevel.fromString(JsonUtils.optStringOrNull(options, "assurance_type"))
        // Any value AssuranceLevel.fromString cannot map, including an absent key, ends up as
        // GENUINE_PRESENCE_ASSURANCE.
        if (assuranceType == null) {
            guardPackage = (guardState + 117) % 128
            assuranceType = AssuranceLevel.GENUINE_PRESENCE_ASSURANCE
            guardState = (guardPackage + 1) % 128
        } else {
            guardPackage = (guardState + 17) % 128
        }
        // Parsing runs before checking, so the Checker always receives fully populated settings,
        // with literal defaults filling any missing keys.
        val settings = applyDefaults(parseSettingsJson(options), checker)
        val codec = options.optString("codec", CodecType.AVC.value)
        // The "factors" object may be null and is passed to CaptureConfig unchanged together with
        // the codec, which defaults to the AVC value.
        val avcConstraints = options.optJSONObject("factors")
        val codecType = CodecType.fromString(codec)
        val factors = CaptureConfig(codecType, avcConstraints)
        val gpaParams = options.optJSONObject("gpa_parameters")
        val motionParams = options.optJSONObject("motion_parameters")
        val gpaSettings = GpaConfig.applyDefaults(GpaConfig(gpaParams), checker)
        val motionConfig = MotionConfig.MotionConfigFactory.applyDefaults(
            MotionConfig.MotionConfigFactory.fromJSON(motionParams),
            checker,
        )
        val config = ConfigProvider(
            token,
            type,
            flashPattern,
            userName,
            spName,
            cluxSettings,
            assuranceType,
            factors,
            gpaSettings,
            settings,
            motionConfig,
            deprecationWarning,
            rtf,
            sim,
            slg,
            checker,
        )
        guardPackage = (guardState + 69) % 128
        return config
    }

    /**
     * Returns the same values whether "lvn_parameters" is missing or is an empty object, because
     * the literal fallbacks below match the all-default instance built at the end.
     */
    private fun parseSettingsJson(json: JSONObject): LivenessSettings {
        val i = guardPackage + 107
        guardState = i % 128
        var settings: LivenessSettings? = null
        if (i % 2 == 0) {
            json.optJSONObject("lvn_parameters")
            throw NullPointerException()
        }
        val lvnSettings = json.optJSONObject("lvn_parameters")
        if (lvnSettings == null) {
            guardPackage = (guardState + 101) % 128
        } else {
            val wgvArray = lvnSettings.optJSONArray("wgv")
            val wgv: DoubleArray
            if (wgvArray == null) {
                guardState = (guardPackage + 21) % 128
                wgv = LivenessSettings.DEFAULT_WGV
                guardState = (guardPackage + 99) % 128
            } else {
                // Missing entries fall back to the default weights one by one
                wgv = DoubleArray(3)
                val defaultWgv = LivenessSettings.DEFAULT_WGV
                // Each slot falls back on its own: for example, [0.5] gives [0.5, DEFAULT_WGV[1],
                // DEFAULT_WGV[2]]; entries past index 2 are ignored, and a non-numeric entry also
                // takes the default.
                wgv[0] = wgvArray.optDouble(0, defaultWgv[0])
                wgv[1] = wgvArray.optDouble(1, defaultWgv[1])
                wgv[2] = wgvArray.optDouble(2, defaultWgv[2])
                guardState = (guardPackage + 121) % 128
            }

            // "flags" comes from the top-level options, not from lvn_parameters, and it is read
            // only when an lvn_parameters block exists.
            val flags = json.optJSONObject("flags")
            val enableLongerPause: Boolean
            if (flags == null) {
                guardState = (guardPackage + 43) % 128
                enableLongerPause = false
            } else {
                enableLongerPause = flags.optBoolean("enable_longer_pause", false)
                guardPackage = (guardState + 97) % 128
            }

            // optInt truncates fractional input, so "frc": 7.9 becomes 7; "fof" is read as a
            // double and narrowed to Float.
            settings = LivenessSettings(
                lvnSettings.optDouble("lui", 0.05),
                lvnSettings.optInt("frc", 10),
                lvnSettings.optDouble("fdt", 0.1),
                lvnSettings.optDouble("fsr", 1.25),
                wgv,
                lvnSettings.optDouble("vps", 0.8),
                lvnSettings.optDouble("set", 0.15),
                lvnSettings.optDouble("lft", 0.77),
                lvnSettings.optInt("frw", 5),
                lvnSettings.optInt("mmx", 50),
                lvnSettings.optDouble("fof", 0.2).toFloat(),
                lvnSettings.optDouble("mlt", 0.6),
                lvnSettings.optDouble("mst", 0.9),
                lvnSettings.optDouble("crs", 0.9),
                enableLongerPause,
                lvnSettings.optInt("dop", 1000),
            )
            guardPackage = (guardState + 5) % 128
        }
        // settings is null only when there was no lvn_parameters block at all.
        if (settings == null) {
            return LivenessSettings(
                0.05,
                10,
                0.1,
                1.25,
                LivenessSettings.DEFAULT_WGV,
                0.8,
                0.15,
                0.77,
                5,
                50,
                0.2f,
                0.6,
                0.9,
                0.9,
                false,
                1000
            )
        }
        guardState = (guardPackage + 87) % 128
        return settings
    }

    /**
     * Rebuilds the settings one field at a time, passing each value to the matching Checker
     * method. Most fields go through Float and back to Double, so even an unchanged value can
     * shift slightly: 0.1 comes back as 0.10000000149011612. lui is passed as a Double, and fof
     * stays a Float throughout.
     */
    private fun applyDefaults(settings: LivenessSettings, checker: Checker): LivenessSettings {
        val checked = LivenessSettings(
            checker.checkLui(settings.lui).toDouble(),
            checker.checkFrc(settings.frc),
            checker.checkFdt(settings.fdt.toFloat()).toDouble(),
            checker.checkFsr(settings.fsr.toFloat()).toDouble(),
            checker.checkWgv(settings.wgv),
            checker.checkVps(settings.vps.toFloat()).toDouble(),
            checker.checkSet(settings.set.toFloat()).toDouble(),
            checker.checkLft(settings.lft.toFloat()).toDouble(),
            checker.checkFrw(settings.frw),
            checker.checkMmx(settings.mmx),
            checker.checkFof(settings.fof.toFloat()),
            checker.checkMlt(settings.mlt.toFloat()).toDouble(),
            checker.checkMst(settings.mst.toFloat()).toDouble(),
            checker.checkCrs(settings.crs.toFloat()).toDouble(),
            checker.checkEnableLongerPause(settings.enableLongerPause),
            checker.checkDop(settings.dop),
        )
        val i = guardPackage + 85
        guardState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return checked
    }
}
