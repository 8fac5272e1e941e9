package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelComponent extends this and overrides getHiltViewModelMap() and getHiltViewModelAssistedMap().
 */
public abstract class ViewModelComponentBase implements
    ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent {
}
