package app.models

import okhttp3.ResponseBody

/**
 * The answer of POST device-tokens, which CardApi leaves unparsed; nothing reads it beyond its
 * status.
 */
typealias DeviceUserResponse = ResponseBody
