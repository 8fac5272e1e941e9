package app.ui.util

/** Lengths of time in milliseconds, for the relative times formatRelativeTime writes. */
const val MILLIS_OF_SECOND = 1000L
const val MILLIS_OF_HOUR = 60 * 60 * MILLIS_OF_SECOND
const val MILLIS_OF_DAY = 24 * MILLIS_OF_HOUR
