/*
 * Stand-in for A/B Testing's AbtException (firebase-abt is not in the build): an experiment list
 * that cannot be applied.
 */
package app.experiments

class ExperimentException(message: String) : Exception(message)
