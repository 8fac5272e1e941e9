package app.config

import ii.h_2

/**
 * A stateless object, so one shared instance can configure any number of builders.
 */
object FetchIntervalSettings : (h_2.a_2) -> Unit {
    override fun invoke(remote: h_2.a_2) {
        // No minimum fetch interval
        remote.a = 0L
    }
}
