package appcontext

import android.content.Context

/**
 * Hands AppComponent the application context its preferences and HTTP client are built from.
 */
class ContextModule(val context: Context)
