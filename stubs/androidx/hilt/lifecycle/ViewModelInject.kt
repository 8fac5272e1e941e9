// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (removed from AndroidX
// Hilt after 1.0.0-alpha03, not served). It only marks the constructor the view model factory
// calls; no annotation processor reads it.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
