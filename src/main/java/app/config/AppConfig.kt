/*
 * Reads typed remote config values through a mutable remoteConfig field, with a companion that
 * supplies a shared instance built by AppConfigFactory. Strings and number and boolean types map
 * to the matching remote config getters. Any other class is parsed from the string value with
 * Gson. The onboarding and paywall helpers build on this lookup. Until remoteConfig is assigned,
 * every getter yields null.
 */
package app.config

import app.model.OnBoardingItem
import app.model.PaywallConfig
import app.ui.LazyValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AppConfig {
    companion object : LazyValue<AppConfig>(AppConfigFactory)

    var remoteConfig: FirebaseRemoteConfig? = null

    fun <T> getConfigValue(key: ConfigKey, clazz: Class<T>): T? {
        // The match is on the exact Class object, and Kotlin's Boolean::class.java is the
        // primitive boolean class, so a caller passing Java's boxed Boolean class falls through to
        // the Gson branch.
        val value = when (clazz) {
            String::class.java -> {
                remoteConfig?.getString(key.key)
            }

            Boolean::class.java -> {
                // The activated value is checked before the default one; a value that reads as
                // neither true nor false, or none at all, gives false.
                remoteConfig?.getBoolean(key.key)
            }

            Long::class.java -> {
                remoteConfig?.getLong(key.key)
            }

            Int::class.java -> {
                // The value is read as a long and narrowed, so it wraps outside the Int range
                // instead of failing; for example, 4294967297 becomes 1.
                remoteConfig?.getLong(key.key)?.toInt()
            }

            Double::class.java -> {
                remoteConfig?.getDouble(key.key)
            }

            Float::class.java -> {
                remoteConfig?.getDouble(key.key)?.toFloat()
            }

            else -> {
                val serializedValue = remoteConfig?.getString(key.key)

                // A null or blank string skips parsing and gives null.
                if (serializedValue.isNullOrBlank().not()) {
                    val gson = Gson()

                    try {
                        // A parse failure is caught in this branch, so malformed JSON also gives
                        // null.
                        gson.fromJson(serializedValue, clazz)
                    } catch (e: Exception) {
                        e.message
                        null
                    }
                } else {
                    null
                }
            }
        }

        // The cast to T is unchecked, so the caller must pass a clazz that matches T.
        return value as? T
    }

    fun getOnboardingConfig(): List<OnBoardingItem>? {
        val json =
            remoteConfig?.getString(ConfigKey.ONBOARDING_CONFIG.key)
        val gson = Gson()

        val type = object : TypeToken<List<OnBoardingItem>>() {}.type
        // Unlike getConfigValue, this does not catch parse errors, so malformed JSON throws to the
        // caller.
        return gson.fromJson(json, type)
    }

    fun getPaywallConfig(): PaywallConfig? = getConfigValue(
        ConfigKey.PAYWALL_CONFIG, PaywallConfig::class.java
    )

    /**
     * Creates the fresh AppConfig that the companion's LazyValue is built with.
     */
    object AppConfigFactory : (() -> AppConfig) {
        override fun invoke() = AppConfig()
    }
}
