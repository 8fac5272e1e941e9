package app.config

import app.model.OnBoardingItem
import app.model.PaywallConfig
import app.ui.LazyValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ii.c_2
import ji.j_2

/**
 * Shared access goes through the companion, a LazyValue built by AppConfigFactory.
 */
class AppConfig {
    companion object : LazyValue<AppConfig>(AppConfigFactory)

    /**
     * While null, getConfigValue, getPaywallConfig and getOnboardingConfig all return null.
     */
    var remoteConfig: c_2? = null

    /**
     * Picks a reader by clazz; any class not listed is parsed from a JSON string with Gson.
     */
    fun <T> getConfigValue(key: ConfigKey, clazz: Class<T>): T? {
        val value = when (clazz) {
            String::class.java -> {
                remoteConfig?.c(key.key)
            }

            Boolean::class.java -> {
                remoteConfig?.let { config ->
                    val name = key.key
                    val handler = config.h
                    // The activated value is checked before the default one
                    val activated = j_2.b(handler.c, name)
                    // A match on j_2.e gives true and a match on j_2.f gives false; any other or
                    // missing value falls back to the defaults.
                    if (activated != null && j_2.e.matcher(activated).matches()) {
                        handler.a(name, handler.c.c())
                        true
                    } else if (activated != null && j_2.f.matcher(activated).matches()) {
                        handler.a(name, handler.c.c())
                        false
                    } else {
                        val fallback = j_2.b(handler.d, name)
                        // With no default either, j_2.c is called and the result is false, as when
                        // the default matches neither pattern.
                        if (fallback == null) {
                            j_2.c(name, "Boolean")
                            false
                        } else if (j_2.e.matcher(fallback).matches()) {
                            true
                        } else {
                            if (!j_2.f.matcher(fallback).matches()) {
                                j_2.c(name, "Boolean")
                            }
                            false
                        }
                    }
                }
            }

            Long::class.java -> {
                remoteConfig?.b(key.key)
            }

            Int::class.java -> {
                // toInt keeps the low 32 bits, so 4294967297 becomes 1.
                remoteConfig?.b(key.key)?.toInt()
            }

            Double::class.java -> {
                remoteConfig?.a(key.key)
            }

            Float::class.java -> {
                remoteConfig?.a(key.key)?.toFloat()
            }

            else -> {
                val serializedValue = remoteConfig?.c(key.key)

                // Absent or blank strings skip Gson and give null; a parse failure also gives
                // null.
                if (serializedValue.isNullOrBlank().not()) {
                    val gson = Gson()

                    try {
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

        return value as? T
    }

    fun getOnboardingConfig(): List<OnBoardingItem>? {
        val json =
            remoteConfig?.c(ConfigKey.ONBOARDING_CONFIG.key)
        val gson = Gson()

        // TypeToken keeps the List element type that erasure would otherwise drop.
        val type = object : TypeToken<List<OnBoardingItem>>() {}.type
        return gson.fromJson(json, type)
    }

    fun getPaywallConfig(): PaywallConfig? = getConfigValue(
        ConfigKey.PAYWALL_CONFIG, PaywallConfig::class.java
    )

    object AppConfigFactory : (() -> AppConfig) {
        override fun invoke() = AppConfig()
    }
}
