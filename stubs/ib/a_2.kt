/*
 * The Facebook SDK's AccessTokenAppIdPair under the minified name the app's merged
 * app.tasks.AsyncActionRunnable uses; the app's copy of that class is app.appid.AppIdPair.
 */
package ib

typealias a_2 = app.appid.AppIdPair
