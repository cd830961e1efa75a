/*
 * Once the stub inflates its layout, this shows the stub, hides the activity's main content and
 * binds the header, other-option and scrollable-content sections of the new view onto the
 * activity. Those bindings therefore exist only after inflation.
 */
package com.valmerix.activity

import android.view.View
import android.view.ViewStub

class ViewStubInflateListener(
    val stub: ViewStub,
    val activity: DocViewerActivity
) : ViewStub.OnInflateListener {
    override fun onInflate(viewStub: ViewStub?, view: View) {
        stub.setVisibility(View.VISIBLE)
        activity.getMainContentView().setVisibility(View.GONE)
        activity.contentScrollableBinding = com.valmerix.databinding.LayoutContentScrollableBinding.bind(view.findViewById(com.valmerix.R.id.contentScrollable))
        activity.otherOptionBinding = com.valmerix.databinding.LayoutOtherOptionBinding.bind(view.findViewById(com.valmerix.R.id.otherOption))
        activity.headerBinding = com.valmerix.databinding.LayoutHeaderBinding.bind(view.findViewById(com.valmerix.R.id.header))
    }
}
