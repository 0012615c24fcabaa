/*
 * Gathers unrelated behaviours in one class. parseSettings turns a settings JSON object into
 * SettingsData, filling in defaults for missing keys. Companion helpers turn action, button and
 * text messages into models and reject a colourless text or button. Other helpers decode hex into
 * Bytes, encode a string into Bytes and open an instrumented HTTP GET connection. The kind value,
 * fixed at construction, only steers getValue and toString, and nothing else holds state.
 */
package app.support

import android.media.CamcorderProfile
import android.text.TextUtils
import app.consumers.ValueConsumer
import app.data.Bytes
import app.data.HttpResult
import app.disposal.EventHandler
import app.encoding.HexDigits
import app.features.FeatureFlags
import app.firestore.ResultData
import app.messages.ActionMessage
import app.messages.ButtonMessage
import app.messages.TextMessage
import app.model.ActionModel
import app.model.ButtonModel
import app.model.TextModel
import app.pool.ItemFactory
import app.session.SessionSettings
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.strings.Encodings
import app.values.ValueSupplier
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpk
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Several small behaviours in one class; [kind] selects the one used by [getValue] and [toString].
 */
class SettingsModelFactory(val kind: Int) :
    ProfileSource, ItemFactory, com.bumptech.glide.manager.m_2, ValueConsumer,
    EventHandler, ValueSupplier, SettingsTransform {

    /**
     * Both arguments are discarded, and the object always has kind 11.
     */
    constructor(source: com.bumptech.glide.manager.j_2, host: androidx.fragment.app.I_2) : this(11)

    override fun getValue(): Any? {
        // Reading the list first makes sure its class is initialised before a flag is read.
        Flags.REGISTERED
        // Kinds 0 to 4 pick distinct calls, and every other kind uses zzau. Only the zzn and zzK
        // results go through toInt.
        return when (kind) {
            0 -> zzpb.zzn().toInt()
            1 -> zzpk.zzc()
            2 -> zzpb.zzan()
            3 -> zzpb.zzai()
            4 -> zzpb.zzK().toInt()
            else -> zzpb.zzau()
        }
    }

    override fun onEvent(result: ResultData) {}

    override fun toString(): String = when (kind) {
        18 -> "EmptyConsumer"
        else -> super.toString()
    };

    override fun accept(value: Any?) {}

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Creates a new list on each call, so callers never share one.
     */
    override fun createList(): Any {
        return ArrayList<Any>()
    }

    @Throws(JSONException::class)
    override fun parseSettings(factory: SettingsModelFactory, json: JSONObject): SettingsData {
        val expiresAtMs: Long
        val settingsVersion = json.optInt("settings_version", 0)
        // cache_duration is in seconds and defaults to one hour. It is used below only when
        // expires_at is absent.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRate: Double = json.optDouble("on_demand_upload_rate_per_minute", 10.toDouble())
        val onDemandBackoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, an empty JSONObject is queried, so both branches end with the
        // same default of 8.
        val sessionData = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            SessionSettings(
                sessionJson.optInt("max_custom_exception_events", 8)
            )
        } else {
            SessionSettings(
                JSONObject().optInt("max_custom_exception_events", 8)
            )
        }

        // Unlike session, features is required: getJSONObject throws JSONException if it is
        // missing or not an object. Each flag inside it has its own default.
        val featuresJson = json.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        val features = FeatureFlags(
            collectReports,
            collectAnrs,
            collectBuildIds
        )
        // With no expires_at, cache_duration 3600 and a clock at T ms, the result is T +
        // 3,600,000. Multiplying by 1000L keeps the product in Long, so it cannot overflow Int.
        expiresAtMs = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return SettingsData(
            expiresAtMs,
            sessionData,
            features,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    companion object {
        @JvmStatic
        fun newActionBuilder(action: ActionMessage): com.bumptech.glide.manager.j_2 {
            val builder = com.bumptech.glide.manager.j_2(9, false)
            // The URL goes into the builder's b field only when it is non-empty. Otherwise b keeps
            // its constructed value.
            if (!TextUtils.isEmpty(action.getActionUrl())) {
                val actionUrl = action.getActionUrl()
                if (!TextUtils.isEmpty(actionUrl)) {
                    builder.b = actionUrl
                }
            }
            return builder
        }

        @JvmStatic
        fun decodeAction(action: ActionMessage, button: ButtonMessage): ActionModel {
            val builder = newActionBuilder(action)
            // A default button instance counts as no button, so c keeps its constructed value.
            if (button != ButtonMessage.getDefaultInstance()) {
                // Empty strings become null before checking. The checks run in order: text colour,
                // then button colour, then text presence. For example, a coloured button without
                // text fails with "must have text".
                val buttonColor = if (!TextUtils.isEmpty(button.getButtonHexColor())) button.getButtonHexColor() else null
                var text: TextModel? = null
                if (button.hasText()) {
                    val textMessage = button.getText()
                    val content = if (!TextUtils.isEmpty(textMessage.getText())) textMessage.getText() else null
                    val textColor = if (!TextUtils.isEmpty(textMessage.getHexColor())) textMessage.getHexColor() else null
                    if (TextUtils.isEmpty(textColor)) {
                        throw IllegalArgumentException("Text model must have a color")
                    }
                    text = TextModel(content, textColor)
                }
                if (TextUtils.isEmpty(buttonColor)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                if (text == null) {
                    throw IllegalArgumentException("Button model must have text")
                }
                builder.c = ButtonModel(text, buttonColor)
            }
            return ActionModel(builder.b as String?, builder.c as ButtonModel?)
        }

        @JvmStatic
        fun decodeText(textMessage: TextMessage): TextModel {
            // Missing content is allowed and becomes null, but a missing colour throws.
            val color = if (!TextUtils.isEmpty(textMessage.getHexColor())) textMessage.getHexColor() else null
            val content = if (!TextUtils.isEmpty(textMessage.getText())) textMessage.getText() else null
            if (TextUtils.isEmpty(color)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            return TextModel(content, color)
        }

        @JvmStatic
        fun decodeHex(hex: String): Bytes {
            // An odd length throws, and an empty string gives empty Bytes. Whether each character
            // is valid is left to HexDigits.decode.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                val high = HexDigits.decode(hex[offset]) shl 4
                // The high digit is shifted four bits and added to the low digit. For "ff" that
                // gives 255, which toByte stores as -1.
                bytes[index] = (HexDigits.decode(hex[offset + 1]) + high).toByte()
            }
            return Bytes(bytes)
        }

        @JvmStatic
        fun encodeString(text: String): Bytes {
            // The Bytes keeps the source string next to its encoded form.
            val bytes = Bytes(text.toByteArray(Encodings.DEFAULT))
            bytes.text = text
            return bytes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGet(url: String): HttpResult {
            // The cast fails unless the instrumented connection is an HttpURLConnection.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            // connect may throw IOException. The open connection is handed to HttpResult, and
            // nothing here disconnects it.
            connection.connect()
            return HttpResult(connection)
        }
    }
}
