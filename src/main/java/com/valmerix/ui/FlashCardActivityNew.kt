/*
 * Shows the flash cards of the content id read from the "content_ID" extra. onCreate builds token,
 * apiKey and contentId params and asks FlashCardViewModel to load slides. Each slidesLiveData
 * emission sets the progress bar's max to the page count and puts a new FlashCardAdapter on the
 * ViewPager2. Every selected page passes its position to QuestionProgressUpdater. onStart records
 * a start time, and onStop sends the whole seconds since then, with the same three params, through
 * saveTimeSpentCoroutine.
 */
package com.valmerix.ui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.j0
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.activity.ClickDispatcher
import com.valmerix.activity.MultiClickListener
import com.valmerix.adapterk.FlashCardAdapter
import com.valmerix.databinding.FlashCardActivityBinding
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.FlashCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Flash cards of the content passed as "content_ID", one card per page, with the progress through
 * the deck. The time spent is sent when the screen stops.
 */
@AndroidEntryPoint
class FlashCardActivityNew : Hilt_FlashCardActivityNew() {
  @JvmField
  val tag = "FlashCardActivityNew"
  var defaultPreferences: SharedPreferences? = null
  var commonParamsString: String? = null
  private lateinit var analytics: FirebaseAnalytics
  private lateinit var viewModel: FlashCardViewModel
  private lateinit var userCacheManager: UserCacheManager
  /**
   * Null when the intent has no "content_ID" extra; it is still added to both requests.
   */
  private var contentId: String? = null
  /**
   * Wall-clock milliseconds taken in the latest onStart.
   */
  private var startedAt = 0L

  override fun createViewBinding(): ViewBinding = FlashCardActivityBinding.inflate(layoutInflater)

  fun analytics(): FirebaseAnalytics = analytics

  fun flashCardViewModel(): FlashCardViewModel = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    analytics = FirebaseAnalytics.getInstance(this)
    defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    userCacheManager = UserCacheManager(this)
    viewModel = ViewModelProvider(this).get(FlashCardViewModel::class.java)
    super.onCreate(savedInstanceState)
    val binding = binding() as FlashCardActivityBinding
    contentId = intent.getStringExtra("content_ID")
    binding.ivClose.setOnClickListener(MultiClickListener(this, 11))
    binding.rvUnlockBanner.setOnClickListener(ClickDispatcher(this, 10))
    val progress = QuestionProgressUpdater(this)
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Each selected page passes its zero-based position to the progress updater.
      override fun onPageSelected(position: Int) = progress(position)
    })
    viewModel.slidesLiveData.observe(this) { pages ->
      binding.progressBar.max = pages.size
      // Every emission builds a new adapter over the new list, so reloaded slides replace the old
      // deck.
      val adapter = FlashCardAdapter(pages, FlashCardActionListener(this))
      // A card's action moves the pager one page forward.
      adapter.listener = FlashCardAdapter.ItemListener {
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
      }
      binding.viewPager.adapter = adapter
      // Pushes progress for the page now showing, so the bar matches it right after the adapter
      // changes, without waiting for a swipe.
      progress(binding.viewPager.currentItem)
    }
    val builder = CommonParams.Builder()
    builder.add(userCacheManager.getToken(), "token")
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(contentId, "contentId")
    viewModel.loadSlides(builder.build().getMap())
  }

  override fun onStart() {
    super.onStart()
    // Reset on every start, so each onStop reports only the most recent visible stretch.
    startedAt = System.currentTimeMillis()
  }

  // Sends the seconds spent on the cards since the screen last started.
  override fun onStop() {
    super.onStop()
    val builder = CommonParams.Builder()
    builder.add(userCacheManager.getToken(), "token")
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(contentId, "contentId")
    // Integer division drops the remainder: 65,900 ms is sent as 65 seconds, and a stay under one
    // second as 0.
    builder.add((System.currentTimeMillis() - startedAt) / 1000, "timeSpent")
    val params = builder.build()
    // launch returns at once, so onStop does not wait for the request to finish.
    j0.O(this).launch { saveTimeSpentCoroutine(this@FlashCardActivityNew, params) }
  }

  // Starts the deck again from its opening page.
  fun restartFlashCards() {
    (binding() as FlashCardActivityBinding).viewPager.setCurrentItem(0, false)
    (binding() as FlashCardActivityBinding).viewPager.adapter?.notifyDataSetChanged()
  }
}
