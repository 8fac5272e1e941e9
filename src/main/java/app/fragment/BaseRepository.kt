package app.fragment

/**
 * The base of the app's repositories. It holds nothing yet: each repository keeps its own data
 * source and turns every call into a flow of Result itself.
 */
abstract class BaseRepository
