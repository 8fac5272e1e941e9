/*
 * Stand-in for the Facebook SDK's Utility.convertJSONObjectToStringMap (not served): a JSON
 * object's top-level entries as strings.
 */
package config

import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.optString(key)
            if (value != null) map[key] = value
        }
        return map
    }
}
