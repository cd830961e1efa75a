/*
 * Dialog callbacks for the sub-category error prompt: the positive button re-runs the fetch with
 * the name the failed resolver kept, and the negative button does nothing.
 */
package com.valmerix.fragment;

import com.valmerix.commondialog.CommonDialog2.CommonDialogListener;

public final class RetryDialogListener implements CommonDialogListener {

    public final SubCategoriesResolver resolver;

    public RetryDialogListener(SubCategoriesResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void onPositive() {
        CourseListFragment fragment = this.resolver.fragment;
        final String str = this.resolver.subCategoryName;
        int i2 = CourseListFragment.initMarker;
        fragment.fetchSubCategories(str);
    }

    @Override
    public final void onNegative() {
    }
}
