package com.valmerix.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models a data binding observes.
 */
public abstract class BaseViewModel extends ViewModel {
}
