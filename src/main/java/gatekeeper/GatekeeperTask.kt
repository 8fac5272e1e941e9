/*
 * Runnable whose kind picks one of two jobs, each casting the untyped constructor arguments it
 * needs. Kind 0 passes the second and third arguments to first's b.r. Any other kind reads a JSON
 * object and handles it as described below, then always clears a shared flag.
 */
package gatekeeper

import android.content.Context
import gatekeeper.w_2
import k3.p_2
import datastore.c0_2
import org.json.JSONObject
import app.callbacks3.d_2
import wb.m_2

/** Runs one of two deferred jobs, selected by [kind]. */
class GatekeeperTask(
  val first: Any,
  val second: Any,
  val third: Any,
  val kind: Int,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        // Arguments of the wrong type for the chosen kind throw ClassCastException here.
        val callback = first as w_2.a_2
        val result = second as p_2
        val error = third as d_2
        val staticValue = c0_2.a_5
        callback.b.r(result, error)
      }
      else -> {
        val applicationId = first as String
        val context = second as Context
        val gateKeepersKey = third as String
        val manager = m_2.a
        val settings: JSONObject = manager.a()
        // Only a non-empty object is passed on, stored in shared preferences under gateKeepersKey,
        // and given a timestamp.
        if (settings.length() != 0) {
          m_2.d(applicationId, settings)
          context
            .getSharedPreferences(
              "com.facebook.internal.preferences.APP_GATEKEEPERS",
              Context.MODE_PRIVATE,
            )
            .edit()
            .putString(gateKeepersKey, settings.toString())
            .apply()
          m_2.e = System.currentTimeMillis()
        }
        manager.e()
        // Runs after the save whether or not anything was saved.
        m_2.b.set(false)
      }
    }
  }
}
