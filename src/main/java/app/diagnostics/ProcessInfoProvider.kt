/*
 * Produces per-process records for the current app from ActivityManager, or a fallback record for
 * the calling process. Each record is made by calling e, d, c and b on a fresh t_2.a_2() with a
 * name, pid, importance and flag, then taking a().
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import hh.f0_2
import hh.t_2

object ProcessInfoProvider {
  fun createProcessInfo(processName: String, pid: Int): f0_2.e_2.d_2.a_2.c_2 {
    return t_2.a_2()
      .apply {
        e(processName)
        d(pid)
        // Importance 0 and flag false are fixed here, unlike records built from live process data.
        c(0)
        b(false)
      }
      .a()
  }

  fun getRunningProcesses(context: Context): List<f0_2.e_2.d_2.a_2.c_2> {
    // Keeping only entries with this UID restricts the list to this app's own processes.
    val appUid = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName
    val processInfos = context.getSystemService(Context.ACTIVITY_SERVICE)
      .let { it as? ActivityManager }
      ?.runningAppProcesses
      .orEmpty()
      .filterNotNull()
      .filter { it.uid == appUid }

    return processInfos.map {
      t_2.a_2()
        .apply {
          e(it.processName)
          d(it.pid)
          c(it.importance)
          // The flag is true only for the process whose name equals the app's default process
          // name.
          b(it.processName == packageName)
        }
        .a()
    }
  }

  fun getCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 {
    val myPid = Process.myPid()
    val processes = getRunningProcesses(context)
    // If no record's b() equals this pid, a fallback is built whose name depends on the API level,
    // empty below API 28.
    return processes.find { it.b() == myPid }
      ?: return createProcessInfo(
        when {
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
          else -> ""
        },
        myPid
      )
  }
}
