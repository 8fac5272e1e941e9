/*
 * The Facebook SDK's GraphResponse under the minified name app.tasks.BatchRunnable uses; its
 * stand-in is app.network2.e0_2 (the same SDK class under the other minified name).
 */
package hb

typealias e0_2 = app.network2.e0_2
