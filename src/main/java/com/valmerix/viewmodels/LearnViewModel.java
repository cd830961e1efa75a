package com.valmerix.viewmodels;

import com.valmerix.base.BaseViewModel;

/**
 * The Learn tab's view model, the variable of its data binding. It keeps no state of its own.
 */
public class LearnViewModel extends BaseViewModel {
}
