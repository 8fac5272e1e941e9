/*
 * Takes a CallingAppInfo when built but neither stores nor exposes it.
 */
package credential.request

class CallingAppHolder(
  callingAppInfo: CallingAppInfo
)
