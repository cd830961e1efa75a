package com.valmerix.Course;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valmerix.ui.gifting.ui.SelectPlanFragment;
import com.valmerix.ui.gifting.ui.SelectPlanViewModel;

/**
 * Apply button of a coupon dialog. kind 10: the gift plans page; the typed code (input) becomes
 * the plan's coupon and the dialog closes. An empty code is refused on the field.
 */
public class ActionClickListener implements View.OnClickListener {
    private final int kind;
    private final EditText input;
    private final Object target;

    public ActionClickListener(int kind, EditText input, Object target) {
        this.kind = kind;
        this.input = input;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 10) {
            SelectPlanFragment fragment = (SelectPlanFragment) target;
            String code = input.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                input.setError("Please enter a coupon code");
                return;
            }
            SelectPlanViewModel viewModel = fragment.viewModel;
            viewModel.couponCode.setValue(code);
            fragment.updatePlanView(viewModel.selectedPlan);
            if (fragment.couponDialog != null) {
                fragment.couponDialog.dismiss();
            }
        }
    }
}
