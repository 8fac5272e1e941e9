package dalradex

/**
 * The button title's watcher does what the number's does: it re-checks whether the phone block can
 * be saved.
 */
typealias TitleTextWatcher = PhoneTextWatcher
