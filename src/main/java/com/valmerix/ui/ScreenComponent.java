package com.valmerix.ui;

/**
 * The component the application hands to the flash-card, test and fragment screens. None of these
 * screens has an injected field, so inject has nothing to set.
 */
public final class ScreenComponent implements FlashCardComponent, TestKotComponent, FragmentComponent {

    @Override
    public void inject() {
    }
}
