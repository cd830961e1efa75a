/*
 * Declares the single inject method that FlashCardContextListener calls on the activity's
 * generated component.
 */
package com.valmerix.ui;

public interface FlashCardComponent {

    void inject();
}
