/*
 * Closes the FAQ search and restores the full list. It hides the results, the no-results text, the
 * search field and the close icon, clears the query, and shows the search bar. It then refills
 * faqList from backupFaqList before notifying the adapter.
 */
package com.valmerix.activity

import android.view.View
import android.widget.EditText
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.databinding.InfinityFaqBinding
import com.valmerix.util.NonScrollExpandableListView

class FaqResetClickListener(
    val faqAdapter: FaqExpandableAdapter,
    val getData: InfinityFaqBinding,
    val backupFaqList: ArrayList<Any>,
    faqList: ArrayList<Any>
) : View.OnClickListener {
    /**
     * Holds the same list object passed in, not a copy, so clear and addAll change the caller's
     * list in place.
     */
    val faqList: MutableList<Any> = faqList

    override fun onClick(v: View) {
        (getData.lvSearchFaq as NonScrollExpandableListView).visibility = View.GONE
        getData.tvNoResults.visibility = View.GONE
        val etSearch = getData.etSearch as EditText
        etSearch.setText("")
        etSearch.visibility = View.GONE
        getData.ivCloseSearch.visibility = View.GONE
        getData.llSearchBar.visibility = View.VISIBLE

        // Clears first so the backup entries replace the filtered results rather than being
        // appended to them.
        faqList.clear()
        faqList.addAll(backupFaqList)
        faqAdapter.notifyDataSetChanged()
    }
}
