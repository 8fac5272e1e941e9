package security.trustall

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings AppComponent applies on top of Json.Default: keys the backend sends that a response
 * class does not declare are skipped instead of failing the parse.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
