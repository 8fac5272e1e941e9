/*
 * The datatransport Transformer under the minified name (jc.g_2) the app's merged callbacks
 * implement: apply() turns an event payload into the bytes that are sent.
 */
package jc

import com.google.android.datatransport.Transformer

interface g_2 : Transformer<Any?, Any?> {
    override fun apply(input: Any?): Any?
}
