package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelComponent extends this and overrides getHiltViewModelMap() and b().
 */
public abstract class ViewModelComponentBase implements
    ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
