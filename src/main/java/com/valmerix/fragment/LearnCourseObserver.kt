/*
 * Handles one page of course results by writing it straight into CourseListFragment's list,
 * adapter and placeholder views. onNext tags items with view types, inserts one search row the
 * first time, appends to dataList, refreshes the adapter and advances pageNumber. onError only
 * hides the loaders and picks the placeholder text. Both paths share the fragment's fields, so
 * dataList and adapter must exist before a page arrives.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.valmerix.datamodels.ContentItem3
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.R
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LearnCourseObserver(private val fragment: CourseListFragment) : Observer<Any> {

    override fun onError(e: Throwable) {
        e.message
        fragment.getBinding().progressBar.visibility = View.GONE
        fragment.getBinding().layoutProgress.rlProgress.visibility = View.GONE
        (fragment.getBinding().placeholder.progressWheel as ProgressWheel).stopSpinning()
        (fragment.getBinding().placeholder.progressWheel as ProgressWheel).visibility = View.GONE

        // With nothing to show, the placeholder stays up: a try-again link when online, or the
        // no-internet message without that link when offline.
        if (fragment.dataList == null || fragment.dataList!!.isEmpty()) {
            if (CommonUtil.isNetworkAvailable(fragment.requireContext())) {
                fragment.getBinding().placeholder.tvTryAgain.visibility = View.VISIBLE
            } else {
                fragment.getBinding().placeholder.tvPlaceholder.text =
                    fragment.getString(R.string.no_internet_message)
                fragment.getBinding().placeholder.tvTryAgain.visibility = View.GONE
            }
        } else {
            (fragment.getBinding().placeholder.rlPlaceholder as RelativeLayout).visibility = View.GONE
        }
    }

    override fun onNext(o: Any) {
        val commonResponse = o as CommonResponse
        fragment.getBinding().progressBar.visibility = View.GONE
        // The loading overlay that setupViews shows
        fragment.getBinding().layoutProgress.rlProgress.visibility = View.GONE
        val renderList = ArrayList<ContentItem3>()
        val isLoadMore = commonResponse.isLoadMore
        renderList.addAll(commonResponse.list)

        for (`object` in renderList) {
            // Only type 0 items are retagged, depending on whether they carry an image. Other
            // items keep their view type.
            if (`object`.type == 0) {
                if (TextUtils.isEmpty(`object`.image)) {
                    `object`.setViewType(18)
                } else {
                    `object`.setViewType(20)
                }
            }
        }
        // ADDEDSEARCH keeps the search row to once per fragment, not once per page. It goes at
        // index 5 when the page has more than five items, else at the end: 8 items put it sixth, 3
        // items put it fourth.
        if (!fragment.ADDEDSEARCH) {
            fragment.ADDEDSEARCH = true
            val addSearch = ContentItem3()
            addSearch.setViewType(1001)
            if (renderList.size > 5) renderList.add(5, addSearch) else renderList.add(
                renderList.size,
                addSearch
            )
        }
        // dataList and adapter are read with !!, so if either is null this line throws.
        fragment.dataList!!.addAll(renderList)
        fragment.adapter!!.notifyDataSetChanged()
        (fragment.getBinding().placeholder.rlPlaceholder as RelativeLayout).visibility = View.GONE
        (fragment.getBinding().placeholder.progressWheel as ProgressWheel).stopSpinning()
        (fragment.getBinding().placeholder.progressWheel as ProgressWheel).visibility = View.GONE
        fragment.pageNumber++
    }

    override fun onComplete() {
        fragment.getBinding().progressBar.visibility = View.GONE
    }

    override fun onSubscribe(d: Disposable) {}
}
