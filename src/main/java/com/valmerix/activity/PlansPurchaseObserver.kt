/*
 * Receives the plans response for PlansPurchaseFragment as an RxJava observer. onNext expects a
 * ViewMorePlansModel and hides the fragment's loading view and any LoadingDialog. A non-empty plan
 * list is then stored on the fragment and setupPlans is called. A null or empty list, or an error,
 * only clears the loading state. onSubscribe and onComplete do nothing.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.ViewMorePlansModel
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PlansPurchaseObserver(
    val hostActivity: PlansPurchaseFragment,
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        Log.e("couponOffAmouney6600", "hello", e)

        hostActivity.hideLoading()
        hostActivity.binding.loadingLayout.loadingView.visibility = View.GONE
    }

    override fun onNext(data: Any) {
        val get =
            data as ViewMorePlansModel
        hostActivity.binding.loadingLayout.loadingView.visibility = View.GONE
        val objectMapper = Gson()
        if (!hostActivity.isCurrency) {
            Log.d("PaymentBase_", "onNext: ....as--isCurre")
        } else {

            Log.d("PaymentBase_", "onNext: ajsshahashjashjsaelse -------isCurency")
        }
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss()
        }


        if (get.plans != null && get.plans!!.isNotEmpty()) {
            hostActivity.plans = get.plans
            hostActivity.setupPlans()

        } else {
            Log.e("couponOffAmy5500", "hello")
            hostActivity.hideLoading()
            hostActivity.binding.loadingLayout.loadingView.visibility = View.GONE
        }
    }

    override fun onComplete() {
    }
}
