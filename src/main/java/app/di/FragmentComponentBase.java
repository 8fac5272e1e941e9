/*
 * Abstract interface set combining ConfirmActionHandler with Hilt entry points for the fragment
 * context flag, retained-component building and service-component building; a concrete subclass
 * must implement all their abstract methods.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
        ConfirmActionHandler,
        FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
