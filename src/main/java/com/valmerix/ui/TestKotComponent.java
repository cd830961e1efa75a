/*
 * Declares the inject method that TestKotContextListener calls on the activity's generated
 * component.
 */
package com.valmerix.ui;

public interface TestKotComponent {

    void inject();
}
