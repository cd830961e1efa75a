/*
 * Activity whose layout holds one tab view; on first start it gets three tabs, and picking one
 * shows a short toast with its index. createViewBinding inflates the layout and wraps the root and
 * tab view in a binding, which onStart and the listener later read through binding().
 */
package com.valmerix.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valmerix.LayoutIds
import com.valmerix.ViewIds
import com.valmerix.databinding.TabLayoutBinding
import com.valmerix.ui.base.BaseActivityKot
import com.valmerix.viewmodels.AnalysisViewModel

class TabLayout : BaseActivityKot() {
  private val analysisViewModel by viewModels<AnalysisViewModel>()

  override fun createViewBinding(): ViewBinding {
    val root = layoutInflater.inflate(LayoutIds.tab_layout_diff, null,false)
    // A missing tab view ends in a NullPointerException naming its resource, so the binding never
    // holds null.
    val tabLayout = com.facebook.internal.security.b.r(ViewIds.tabLView, root)
      as com.google.android.material.tabs.TabLayout?
      ?: throw NullPointerException(
    "Missing required view with ID: ${root.resources.getResourceName(
      ViewIds.tabLView
    )}"
  )
    return TabLayoutBinding(root as ConstraintLayout, tabLayout)
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  /**
   * The first time the activity starts, three tabs and a selection listener are added to the tab view.
   */
  override fun onStart() {
    super.onStart()
    val tabLayout = (binding() as TabLayoutBinding).tabLayout
    // onStart runs on every return to the foreground; this check stops the tabs and the listener
    // from being added again.
    if (tabLayout.tabCount > 0) return
    tabLayout.addTab((binding() as TabLayoutBinding).tabLayout.newTab()
      .apply { setText("Tab 1") })
    tabLayout.addTab((binding() as TabLayoutBinding).tabLayout.newTab()
      .apply { setText("Tab 2") })
    tabLayout.addTab((binding() as TabLayoutBinding).tabLayout.newTab()
      .apply { setText("Tab 3") })
    (binding() as TabLayoutBinding).tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
  }

  companion object {
    val initialTab: Int = 0
  }

  private class TabSelectedListener(
    private val activity: BaseActivityKot
  ): com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
      // Reads the selected position from the tab view instead of the tab argument; positions other
      // than 0 to 2 show nothing.
      when ((activity.binding() as TabLayoutBinding).tabLayout.getSelectedTabPosition()) {
        0 -> {
          Toast.makeText(activity, "0", Toast.LENGTH_SHORT).show()
        }
        1 -> {
          Toast.makeText(activity, "1", Toast.LENGTH_SHORT).show()
        }
        2 -> {
          Toast.makeText(activity, "2", Toast.LENGTH_SHORT).show()
        }
      }
    }
    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
    }
    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
    }
  }
}
