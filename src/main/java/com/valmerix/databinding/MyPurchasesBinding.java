package com.valmerix.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * What the my-purchases screen's handlers read of its binding, whatever layout fills it: the
 * ValmeRix money row.
 */
public abstract class MyPurchasesBinding implements ViewBinding {
    @NonNull
    public final EmoneyRowBinding emoneyRow;

    protected MyPurchasesBinding(@NonNull EmoneyRowBinding emoneyRow) {
        this.emoneyRow = emoneyRow;
    }
}
