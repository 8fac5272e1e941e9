/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (an alpha artifact not
 * served here): marks the constructor a ViewModel is built with. No annotation processor reads it
 * in this build (the app's DI is hand-written).
 */
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
