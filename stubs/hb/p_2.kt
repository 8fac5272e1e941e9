/*
 * Stand-in for the Facebook SDK's FacebookRequestError (not served) under the minified name the
 * app's copied app.contracts.GraphUserCallback reads: the error a Graph request answered with, and
 * its message.
 */
package hb

class p_2(val message: String?)
