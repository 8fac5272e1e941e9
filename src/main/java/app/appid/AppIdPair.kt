/*
 * Holds an optional token with an application id as a value object, storing a token that
 * Utility.isNullOrEmpty reports as empty as null. Java serialization writes a SerializedForm
 * instead, and reading one rebuilds the pair through the constructor.
 */
package app.appid

import util.Utility
import java.io.ObjectStreamException
import java.io.Serializable

class AppIdPair(token: String?, applicationId: String) : Serializable {
    val token: String?

    val applicationId: String

    init {
        this.token =
            if (Utility.isNullOrEmpty(token)) null
            else token
        this.applicationId = applicationId
    }

    class SerializedForm(
        val token: String?,
        val appId: String,
    ) : Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            // Going through the constructor applies the token normalisation again on
            // deserialization.
            return AppIdPair(token, appId)
        }
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return SerializedForm(token, applicationId)
    }

    override fun equals(other: Any?): Boolean {
       if(other !is AppIdPair){
           return false
       }
        return (Utility.areObjectsEqual(other.token, this.token) && Utility.areObjectsEqual(
            other.applicationId,
            this.applicationId
        ))
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so the hash is then just applicationId.hashCode().
        return (if (this.token == null) 0 else this.token.hashCode()) xor this.applicationId.hashCode()
    }
}
