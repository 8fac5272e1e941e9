package security.trustall

import kotlinx.serialization.json.JsonBuilder

/**
 * The app's Json configuration, applied on top of the default one (Json(Json.Default, JsonSettings)).
 * The backend sends more keys than the models declare (a card's user, a contact's owner, ...), so
 * unknown keys are skipped rather than failing the whole answer.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
