/*
 * Declares the inject method that InjectableFragment calls on its generated component.
 */
package com.valmerix.ui;

public interface FragmentComponent {

    void inject();
}
