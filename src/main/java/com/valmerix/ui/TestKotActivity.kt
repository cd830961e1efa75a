/*
 * Activity that shows a looping banner pager filled from a banner request. onCreate sets the
 * content from the binding, builds request parameters from the cached token and an API key, starts
 * the request in a coroutine, attaches the adapter and an AutoScroller, then observes the view
 * model's banner LiveData and passes each response body to the adapter.
 */
package com.valmerix.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.j0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valmerix.LayoutIds
import com.valmerix.ViewIds
import com.valmerix.databinding.TestActivityBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewPagerLooping.LoopingViewPager
import com.valmerix.viewPagerLooping.NewBannersPagerAdapter
import com.valmerix.viewPagerLooping.scroller.AutoScroller
import com.valmerix.viewmodels.AnalysisViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TestKotActivity : Hilt_TestKotActivity() {
  /**
   * Also used by bannerListCoroutine, which issues the banner request through it.
   */
  val analysisViewModel by viewModels<AnalysisViewModel>()
  lateinit var userCacheManager: UserCacheManager
  lateinit var newBannersPagerAdapter: NewBannersPagerAdapter

  override fun createViewBinding(): ViewBinding {
    val root = layoutInflater.inflate(LayoutIds.test_layout, null,false)
    val imageView14 = com.facebook.internal.security.b.r(ViewIds.imageView14,
      root) as ImageView? ?: throw NullPointerException(
    "Missing required view with ID: ${root.resources.getResourceName(
      ViewIds.imageView14
    )}"
  )
    // Checked only for presence; the view is not stored in the binding.
    com.facebook.internal.security.b.r(ViewIds.tvUpgradeToInfinity, root) as TextView? ?: throw
    NullPointerException(
    "Missing required view with ID: ${root.resources.getResourceName(
      ViewIds.tvUpgradeToInfinity
    )}"
  )
    val vpPager = com.facebook.internal.security.b.r(ViewIds.vpPager, root) as LoopingViewPager? ?:
    throw NullPointerException(
    "Missing required view with ID: ${root.resources.getResourceName(
      ViewIds.vpPager
    )}"
  )
    return TestActivityBinding(root as ConstraintLayout, imageView14, vpPager)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView((binding() as TestActivityBinding).rootView)
    userCacheManager = UserCacheManager(this)
    newBannersPagerAdapter = NewBannersPagerAdapter(this)
    val builder = CommonParams.Builder()
    // add takes the value first and the key second.
    builder.add(userCacheManager.getToken(), "token")
    builder.add("API_KEY_PLACEHOLDER", "apiKey")
    val commonParams = CommonParams(builder)
    // The request runs in a coroutine, so onCreate goes on to set up the pager and observer
    // without waiting for it.
    j0.O(this).launch {
      bannerListCoroutine(this@TestKotActivity,commonParams)
    }
    (binding() as TestActivityBinding).vpPager.setAdapter(newBannersPagerAdapter)
    (binding() as TestActivityBinding).vpPager.let { autoScroller ->
      AutoScroller(autoScroller, lifecycle, 3000L)
    }
    // Observed with the activity as owner, so updates arrive only while it is started; a null
    // response or null body is skipped.
    analysisViewModel.getGetBannersListLiveData().observe(this) { response ->
      response?.let { safeResponse ->
      val temp = safeResponse.body()
      temp?.let { newBannersPagerAdapter.setBanners(temp) }
    }
    }
  }
}
