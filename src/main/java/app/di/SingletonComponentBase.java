/*
 * Abstract interface set that SingletonComponent extends: the retained-component marker plus entry
 * points for an activity component builder and the retained lifecycle, which SingletonComponent's
 * two overrides supply.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase
    implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}
