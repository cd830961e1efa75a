/*
 * Shows a learner's streak screen: a seven-day week grid, current and longest streak, learning
 * totals, badges, a leaderboard and recommendations. onCreate reads the cached day and its
 * duration from pref_streak_cache and loads the previous day's row from the StreakContract
 * provider. It then extends or resets streakCount against a 600 threshold, upserts the day's row
 * and posts it through saveStreakData2. When that row holds no total, fetchLastStreakAndSave first
 * seeds totalDays from the server. loadLearningStats merges provider durations with server stats,
 * keeping the larger figures, and then calls updateStreakUi, which draws the screen from the
 * shared counter fields.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.StreakCalendarAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ActivityStreakDetailsBinding
import com.valmerix.databinding.DialogStreakCongratsBinding
import com.valmerix.datamodels.LastStreakData
import com.valmerix.datamodels.LearningStats
import com.valmerix.datamodels.ProfileBasicCounts
import com.valmerix.datamodels.StreakDay
import com.valmerix.datamodels.StreakLeaderboardUser
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.StreakContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The streak counters and badge counts are plain mutable fields. onCreate, the response callbacks
 * and updateStreakUi all read and write them, so the order in which the requests finish decides
 * what updateStreakUi ends up drawing.
 */
@SuppressLint("ApplySharedPref")
class StreakDetailActivityNew : BaseActivity() {

    /**
     * App-wide default preferences; this screen reads catName, SignUpForStreak and
     * SAVESHAREDPREF_API_CALL_DATE from them and writes the learningTime cache into them.
     */
    lateinit var defaultPrefs: SharedPreferences

    lateinit var gridLayoutManager: GridLayoutManager
    var selectedIndex = DEFAULT_INDEX

    lateinit var binding: ActivityStreakDetailsBinding
    lateinit var userCache: UserCacheManager
    /**
     * Docs and tests totals come only from the server in loadLearningStats; a value of zero hides
     * the matching counters and badges in updateStreakUi.
     */
    var totalDocs = 0
    var totalTests = 0
    /**
     * Counts learning days: seeded from the previous day's provider row or the server, then raised
     * by one for a qualifying day.
     */
    var totalDays = 0

    /**
     * Defaults to "0" when nothing is stored, which is not empty, so the study-calendar heading
     * branch is taken.
     */
    var categoryName: String? = ""

    lateinit var boldTypeface: Typeface
    lateinit var regularTypeface: Typeface
    lateinit var analytics: com.google.firebase.analytics.FirebaseAnalytics

    /**
     * Both start from the previous day's provider row; longestStreak is kept as a running maximum
     * of streakCount.
     */
    var streakCount = 0
    var longestStreak = 0
    /**
     * Badge counts for 3x, 5x and 7x streaks, copied from the server stats and forwarded to
     * BadgesActivity.
     */
    var count3x = 0
    var count5x = 0
    var count7x = 0

    // Track if events are already logged
    var docsViewLogged = false
    var testsViewLogged = false
    var leaderboardViewLogged = false

    /**
     * Whole minutes summed from the provider rows, then raised to the server's figure if that is
     * larger.
     */
    var totalLearningMinutes: Long = 0
    /**
     * Private cache holding streak_date as dd_MM_yyyy and streak_duration as a long, which
     * onCreate compares with 600.
     */
    lateinit var streakPrefs: SharedPreferences

    /**
     * Runs when the previous day's row gives no learning total. It asks the server for the total
     * learning days, applies the same 600 threshold as onCreate and upserts the cached day under
     * row id intData. It then posts the result through saveStreakData2, all inside the
     * asynchronous success callback.
     */
    fun fetchLastStreakAndSave(
        intData: Int,
        projAr: Array<String>,
        dateVal: Date
    ) {
        val builder = CommonParams.Builder()
        builder.add(userCache.getToken(), "token")
        builder.add(API_KEY, "apiKey")
        val commonParams = CommonParams(builder)

        RestClient.getApiService().getLastStreakData(commonParams.getMap())
            .enqueue(object :
                ResponseResolver<LastStreakData?>(
                    this@StreakDetailActivityNew, false, "LastStreakdata",
                    commonParams.toString()
                ) {
                override fun success(d: LastStreakData?) {
                    Gson().toJson(d).toString()
                    val days = d!!.getTotalLearningDays()
                    if (!TextUtils.isEmpty(days)) {
                        // The server's count replaces totalDays outright. streakCount and
                        // longestStreak keep whatever onCreate read from the previous day's row,
                        // which is zero when no row was found.
                        val lastStreak = days!!.toInt()
                        totalDays = lastStreak

                        val date = streakPrefs.getString("streak_date", "")
                        val duration = streakPrefs.getLong("streak_duration", 0L)

                        // Worked example: with streakCount 4 and a duration of 720, the streak
                        // becomes 5 and totalDays grows by one. With a duration of 300, the streak
                        // drops to 0 and totalDays is left unchanged.
                        if (duration >= 600L) {
                            streakCount++
                            totalDays++
                        } else {
                            streakCount = 0
                        }

                        // This keeps the record from ever falling, so a reset streak leaves
                        // longestStreak as it was.
                        if (streakCount > longestStreak) longestStreak = streakCount

                        val values = ContentValues().apply {
                            put("_id", intData)
                            put("date", date)
                            put("duration", duration)
                            put("streak_count", streakCount)
                            put("longest_streak", longestStreak)
                            put("total_learning_days", totalDays)
                        }

                        // The row is addressed by appending the cached date string to the content
                        // URI. The existence query chooses between update and insert, and in both
                        // branches the cursor is closed before the write.
                        val dbUri = StreakContract.DailyStreakEntry.CONTENT_URI
                        val uri = Uri.withAppendedPath(dbUri, date)
                        val cursor2 = contentResolver.query(
                            uri, projAr, null, null, null
                        )
                        if (cursor2 != null && cursor2.count != 0) {
                            cursor2.close()
                            contentResolver.update(uri, values, null, null)
                        } else {
                            cursor2?.close()
                            contentResolver.insert(dbUri, values)
                        }

                        // This runs after the counters are updated, so the request carries the new
                        // streakCount and totalDays.
                        saveStreakData2(dateVal, duration)
                    }
                }

                override fun failure(e: APIError?) {}
            })
    }

    /**
     * Holds StreakDay entries keyed by yyyy-MM-dd date strings, built once in onCreate for the
     * displayed week and handed to calendarAdapter.
     */
    lateinit var calendar: Calendar
    lateinit var calendarAdapter: StreakCalendarAdapter
    lateinit var items: ArrayList<StreakDay>
    lateinit var dayMap: LinkedHashMap<String, StreakDay>
    /**
     * Created without an explicit locale, so it formats with the device default; it is used both
     * for the week keys and for the request's date range.
     */
    lateinit var dateFormat: SimpleDateFormat

    /**
     * The order of steps matters. Views and the week grid are set up before the dates request is
     * sent. The cached day is then processed, loading the previous row, updating the counters and
     * upserting, before the first-day card decision reads streakCount. If that processing throws,
     * recommendations, stats and the leaderboard are loaded instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Adds the light-status-bar flag so status icons draw dark. The scroll listener later
        // clears it in dark mode.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding = ActivityStreakDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        if (extras != null) {
            // Only launches tagged with this exact source, compared case-insensitively, pass the
            // notification extras on to CommonUtil.handleInAppNotification.
            if (extras["source"] != null && extras["source"].toString()
                    .equals("Infinity In-App Notifications", ignoreCase = true)
            ) {
                val title = extras.getString("notiTitle")
                val message = extras.getString("notiDes")
                val fragment = extras.getString("notificationType")
                val fragment2 = extras.getString("notificationTypeName")

                CommonUtil.handleInAppNotification(this, title, message, fragment, fragment2)
            }
        }
        userCache = UserCacheManager(this)
        streakPrefs = getSharedPreferences("pref_streak_cache", MODE_PRIVATE)

        analytics = FirebaseAnalytics.getInstance(this)
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        userCache = UserCacheManager(this)
        userCache.getUserData()

        // For example, "Class 10" switches to the attendance titles, while the default "0" falls
        // through to the study-calendar titles.
        categoryName = defaultPrefs.getString("catName", "0")
        analytics.logEvent("StreakScr_view", null)
        dayMap = LinkedHashMap()
        calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()


        regularTypeface = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
        boldTypeface = Typeface.createFromAsset(assets, "fonts/lato_black.ttf")
        // Seven columns, so each row of the grid holds one week.
        gridLayoutManager = GridLayoutManager(this, 7)
        binding.rvAttendenceDays.setLayoutManager(gridLayoutManager)
        dateFormat = SimpleDateFormat("yyyy-MM-dd")

        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so each branch underlines and
        // bolds the header of today's weekday.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> {
                binding.vSun.setVisibility(View.VISIBLE)
                binding.tvSun.setTypeface(boldTypeface)
                binding.tvSun.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            2 -> {
                binding.vMon.setVisibility(View.VISIBLE)
                binding.tvMon.setTypeface(boldTypeface)
                binding.tvMon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            3 -> {
                binding.vTue.setVisibility(View.VISIBLE)
                binding.tvTue.setTypeface(boldTypeface)
                binding.tvTue.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            4 -> {
                binding.vWed.setVisibility(View.VISIBLE)
                binding.tvWed.setTypeface(boldTypeface)
                binding.tvWed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            5 -> {
                binding.vThus.setVisibility(View.VISIBLE)
                binding.tvThu.setTypeface(boldTypeface)
                binding.tvThu.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            6 -> {
                binding.vFri.setVisibility(View.VISIBLE)
                binding.tvFri.setTypeface(boldTypeface)
                binding.tvFri.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            7 -> {
                binding.vSat.setVisibility(View.VISIBLE)
                binding.tvSat.setTypeface(boldTypeface)
                binding.tvSat.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
        binding.tvTitle.text = getString(R.string.my_streaks)
        if (TextUtils.isEmpty(categoryName)) {
            // use default

        } else if (categoryName!!.contains("Class") || categoryName!!.contains("class")) {
            binding.tvHeading.setText(R.string.attendence)
            binding.tvTitle.text = getString(R.string.my_attendence)
        } else {
            binding.tvHeading.setText(R.string.study_calender)
            binding.tvTitle.text = getString(R.string.my_streaks)
        }

        binding.ivInfo.setVisibility(View.VISIBLE)
        binding.ivInfo.setOnClickListener(StreakInfoClickListener(this))
        binding.ivBackButton.setVisibility(View.VISIBLE)
        binding.ivBackButton.setOnClickListener(StreakBackClickListener(this))

        binding.latstAchievments.testsBadge.setOnClickListener(DefaultBadgeClickListener())

        binding.latstAchievments.testsBadge.setOnClickListener(TestsBadgeClickListener(this))
        binding.latstAchievments.docsBadge.setOnClickListener(DocsBadgeClickListener(this))


        items = ArrayList()
        // The adapter receives dayMap and items before they are filled; the loop below adds the
        // week's days to dayMap afterwards.
        calendarAdapter = StreakCalendarAdapter(this, dayMap, items, analytics)
        binding.rvAttendenceDays.setAdapter(calendarAdapter)
        val info = StreakDay()
        val todayDate: Date = Date()

        calendar.time = todayDate
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // This is 8 minus the weekday number. For a Wednesday (4) it adds 4 days and lands on the
        // following Sunday; for a Sunday (1) it adds 7 days, one week ahead.
        val daysToAdd = 7 - (currentDayOfWeek - Calendar.SUNDAY)
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
        val weekEndDate = calendar.time
        var dateObj = calendar.time
        var dateString = dateFormat.format(dateObj)
        info.setDate(dateString)
        // The end Sunday goes in first, so dayMap's insertion order runs backwards from Sunday to
        // Monday.
        dayMap.put(info.getDate(), info)
        // Six steps back from the end Sunday add Saturday through Monday. For a Wednesday, these
        // are the Saturday, Friday and Thursday ahead, then Wednesday itself (flagged isToday),
        // then Tuesday and Monday.
        for (i in 0..5) {
            calendar.add(Calendar.DATE, -1)
            dateObj = calendar.time

            val dayInfo = StreakDay()
            // Compares month, day and year through the deprecated Date getters, so the time of day
            // does not matter. The end Sunday added before the loop is never flagged.
            if ((dateObj.month == todayDate.month) &&
                (dateObj.date == todayDate.date) &&
                (dateObj.year == todayDate.year)
            ) {
                dayInfo.isToday = true
            }

            dateString = dateFormat.format(dateObj)
            dayInfo.setDate(dateString)

            dayMap.put(dayInfo.getDate(), dayInfo)
            Log.d("streak_date_time", "getDateForStreaks: " + dayInfo.getDate())

        }
        // After the loop dateObj holds the Monday, so the request covers Monday to Sunday of the
        // displayed week.
        val startDate = dateFormat.format(dateObj)
        val endDate = dateFormat.format(weekEndDate)

        val builder = CommonParams.Builder()
        builder.add(userCache.getToken(), "token")
        builder.add(API_KEY, "apiKey")
        builder.add(startDate, "startDate")
        builder.add(endDate, "endDate")
        val commonParams = CommonParams(builder)

        Objects.toString(calendar.time)
        commonParams.getMap().toString()
        // Asks the server for the per-day streak data in that range; the response goes to
        // StreakDatesResolver together with this activity.
        RestClient.getApiService().getStreakDataForDates(commonParams.getMap())
            .enqueue(StreakDatesResolver(this, this, commonParams.toString()))

        // The counts are read when the button is tapped, so the badges screen receives whatever
        // the latest stats response has set. They travel in a nested Bundle under the "dd" extra.
        binding.latstAchievments.tvViewAllBadges.setOnClickListener {
            analytics.logEvent("StreakScr_badge_viewAll_click", null)
            val intent = Intent(this, BadgesActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("3x", count3x)
            bundle.putInt("5x", count5x)
            bundle.putInt("7x", count7x)
            bundle.putInt("totalTests", totalTests)
            bundle.putInt("totalDocs", totalDocs)
            intent.putExtra("dd", bundle)
            startActivity(intent)
        }

        // With nested scrolling off, these lists scroll as part of mScroll, which lets the
        // listener below see every offset.
        binding.rvRecommendedContent.setNestedScrollingEnabled(false)
        binding.rvRecommendedTests.setNestedScrollingEnabled(false)
        binding.rvStreakLeaderBoard.setNestedScrollingEnabled(false)



        val statusWindow: Window = window
        val colorFrom = resources.getColor(R.color.status_bar_color)
        val colorTo = resources.getColor(R.color.status_bar_color1)
        val colorToWhite = resources.getColor(R.color.screen_bg_white)


        // On each scroll event, the listener logs each section's first appearance and moves the
        // status-bar colour toward white over the first 600 pixels.
        binding.mScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollOffset: Int, oldScrollX: Int, secondOffset: Int) {
                val bounds = Rect()

                // Docs
                binding.mScroll.getHitRect(bounds)
                // getLocalVisibleRect returns true when any part of the view is on screen. Each
                // flag limits its event to one log per activity instance.
                if (binding.llRecommendedContent.getLocalVisibleRect(bounds)) {
                    if (!docsViewLogged) {
                        docsViewLogged = true
                        analytics.logEvent("StreakScr_rec_docs_view", null)
                    }
                }

                // Tests
                if (binding.llRecommendedTests.getLocalVisibleRect(bounds)) {
                    if (!testsViewLogged) {
                        testsViewLogged = true
                        analytics.logEvent("StreakScr_rec_tests_view", null)
                    }
                }

                // Leaderboard
                if (binding.rvStreakLeaderBoard.getLocalVisibleRect(bounds)) {
                    if (!leaderboardViewLogged) {
                        leaderboardViewLogged = true
                        analytics.logEvent("StreakScr_leaderboard_view", null)
                    }
                }

                // For example, an offset of 0 keeps status_bar_color, an offset of 300 gives a
                // factor of 0.5 (halfway to screen_bg_white), and an offset of 600 reaches white.
                val transitionFactor = scrollOffset.toFloat() / 600
                val newColor = androidx.core.graphics.ColorUtils.blendARGB(
                    colorFrom,
                    colorToWhite,
                    transitionFactor
                )
                statusWindow.statusBarColor = newColor
                scrollOffset.toString()
                // Past 600 pixels, CommonUtil.updateStatusBar runs on every scroll event. In dark
                // mode the system UI flags are also cleared, dropping the light-status-bar flag
                // set at startup.
                if (scrollOffset > 600){
                    CommonUtil.updateStatusBar(this@StreakDetailActivityNew)

                    val darkMode = CommonUtil.getDarkModeSetting(this@StreakDetailActivityNew)
                    if (darkMode == "DARK_MODE_YES") {
                        window.decorView.systemUiVisibility = 0
                    }

                }

            }
        })



        val date =
            streakPrefs.getString("streak_date", "")
        try {

            // The cached day is stored as dd_MM_yyyy. Parsing with an English locale keeps the
            // digits and format independent of the device locale.
            val sdf = SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH)
            val d = sdf.parse(date)
            val calender = Calendar.getInstance()
            calender.timeInMillis = d!!.time

            // fetch the entry of the previous day
            // The row id of the day is its year and day of the year (e.g. 2026351), one per date.
            val day = calender[Calendar.YEAR] * 1000 + calender[Calendar.DAY_OF_YEAR]
            // Subtracts 86,400,000 milliseconds, one day, from the parsed midnight. Formatting the
            // result the same way gives the key of the previous day's row.
            val lastDayMillis = d.time - (1000 * 60 * 60 * 24) // one day
            val lastDate = Date(lastDayMillis)
            val lastDateString = sdf.format(lastDate)

            val dbUri1 = StreakContract.DailyStreakEntry.CONTENT_URI
            val uriLast = Uri.withAppendedPath(dbUri1, lastDateString)

            // The getInt calls below read by position, so index 1 is streak_count, 2 is
            // longest_streak and 3 is total_learning_days; reordering this array changes what they
            // read.
            val projection = arrayOf(
                "date",
                "streak_count",
                "longest_streak",
                "total_learning_days",
            )

            val cursorLast = contentResolver.query(uriLast, projection, null, null, null)
            // When there is no previous row, the fields keep their initial zeros, so totalDays
            // stays 0 and the server-seeding path is taken.
            if (cursorLast != null && cursorLast.moveToFirst()) {
                streakCount = cursorLast.getInt(1)
                longestStreak = cursorLast.getInt(2)
                totalDays = cursorLast.getInt(3)
            }
            cursorLast?.close()
            // Sent off before the streak update and independent of it; it only fills
            // tvTotalMinutes.
            loadLearningTime()
            if (totalDays == 0) {
                fetchLastStreakAndSave(day, projection, d)
            } else {

                val duration =
                    streakPrefs.getLong("streak_duration", 0L)

                Log.d("readduration", "onCreate: $duration")


                // This is the same 600 threshold and counter update as in fetchLastStreakAndSave;
                // both paths must stay in step for the stored rows to agree.
                if (duration >= 600L) {
                    streakCount++
                    totalDays++
                } else {
                    streakCount = 0
                }
                if (streakCount > longestStreak) longestStreak = streakCount

                val values = ContentValues()
                values.put("_id", day)
                values.put("date", date)
                values.put("duration", duration)
                values.put("streak_count", streakCount)
                values.put("longest_streak", longestStreak)
                values.put("total_learning_days", totalDays)

                val dbUri = dbUri1
                // The existence check and the write use the cached day's own date, while the read
                // above used the previous day's key.
                val uri = Uri.withAppendedPath(dbUri, date)
                val cursor2 = contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )
                if (cursor2 != null && cursor2.count != 0) {
                    cursor2.close()
                    contentResolver.update(uri, values, null, null)
                } else {
                    cursor2?.close()
                    contentResolver.insert(dbUri, values)
                }

                saveStreakData2(d, duration)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // In onCreate, recommendations, stats and the leaderboard are requested only from this
            // catch path.
            loadRecommendations()
            loadLearningStats()
            loadStreakLeaderboard()

        }

        binding.firstDay.cvStartLarning.setOnClickListener {
            val thanksIntent =
                Intent(this, RecommendedCourseActivity::class.java)
            startActivity(thanksIntent)
        }

        binding.reactivateStreak.cvStartLarning.setOnClickListener {
            analytics.logEvent("StreakScr_startLearn_click", null)
            val thanksIntent =
                Intent(this, RecommendedCourseActivity::class.java)
            startActivity(thanksIntent)
        }


        // The first-day card needs the SignUpForStreak flag. It shows only while streakCount is 0
        // and the last recorded API call is under six hours old or absent. A call two hours ago
        // shows it; one seven hours ago hides it.
        if (defaultPrefs.getBoolean("SignUpForStreak", false)) {
            val apiFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val content = defaultPrefs.getString("SAVESHAREDPREF_API_CALL_DATE", "")!!

            // The flag is true once at least six whole hours have passed since the stored
            // yyyy-MM-dd HH:mm timestamp.
            val hours: Boolean = if (content.isNotEmpty()) {
                val date = apiFormat.parse(content)
                val diffInMillis = Date().time - date!!.time
                val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)

                hours >= 6
            } else false

            if (!hours && streakCount == 0) {
                binding.firstDay.root.setVisibility(View.VISIBLE)
            } else {
                binding.firstDay.root.setVisibility(View.GONE)
            }
        } else {
            binding.firstDay.root.setVisibility(View.GONE)
            androidx.activity.o.i(defaultPrefs, "SignUpForStreak", false)
        }

        val defaultMins = defaultPrefs.getInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", 10)

    }

    /**
     * Fills a bottom-sheet dialog with a title, a count line and a congratulation text built from
     * the user's name and the message, then shows it.
     */
    fun showCongratsDialog(title: String, message: String) {


        val binding = DialogStreakCongratsBinding.inflate(layoutInflater)
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = title
        // The match is case-sensitive: a message containing "Docs" gets the docs label and
        // "viewed" wording, and any other message gets the tests-attempted wording.
        if (message.contains("Docs")) {
            binding.tvCountLabel.text = "Docs"
            binding.tvCount.text = "$message ${getString(R.string.viewed)}"

        } else {
            binding.tvCount.text = "$message ${getString(R.string.tests_attempted_1)}"

        }

        // Build body text
        val name = "${getString(R.string.congratulations_only)} ${CommonUtil.getUserName(this)}! ${getString(R.string.you_have_completed)} $message"

        binding.tvMessage.text = name


        // The Okay button closes the dialog through a listener that holds a reference to it.
        val onClickListener = DismissDialogListener(dialog)

        binding.tvOkay.setOnClickListener(onClickListener)
        dialog.show()

    }


    /**
     * Fetches the user's profile counts and shows the total learning time in whole minutes.
     */
    fun loadLearningTime() {
        val builder = CommonParams.Builder()
        builder.add(API_KEY, "apiKey")
        androidx.activity.o.j(userCache, builder, "userId")
        builder.add(userCache.getToken(), "token")
        val commonParams = CommonParams(builder)

        RestClient.getApiService().getOtherProfileBasicCounts(commonParams.getMap())
            .enqueue(object :
                ResponseResolver<ProfileBasicCounts?>(
                    this@StreakDetailActivityNew,
                    false,
                    "GetOtherProfileBasicCounts",
                    commonParams.toString()
                ) {
                override fun success(profileCountsModel: ProfileBasicCounts?) {
                    profileCountsModel!!.getTotalLearningTime()
                    if (profileCountsModel.getTotalLearningTime() != null) {
                        // The server value is divided by 60 with integer division, so "750" shows
                        // as "12m", which is also cached in defaultPrefs as learningTime. A value
                        // of "0" shows "0m" and is not cached.
                        val timetakenmin = profileCountsModel.getTotalLearningTime().toLong() / 60
                        if (profileCountsModel.getTotalLearningTime()
                                .equals("0", ignoreCase = true)
                        ) binding.tvTotalMinutes.text = "0m" else {
                            defaultPrefs.edit().putString("learningTime", "${timetakenmin}m")
                                .apply()
                            binding.tvTotalMinutes.text =
                                String.format("%sm", timetakenmin)
                        }
                    }
                }

                override fun failure(e: APIError?) {
                    e!!.getMessage()
                }
            })
    }

    /**
     * Declared inner so that binding can use the activity's context and getString. Ranks come from
     * list position, so the server's ordering is the ranking.
     */
    inner class LeaderboardAdapter(val users: ArrayList<StreakLeaderboardUser>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_streak_leaderboard,
                parent,
                false
            )
            return LeaderboardViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as LeaderboardViewHolder
            val user = users[position]

            // Positions are zero-based, so the first user gets rank 1.
            viewHolder.rankText.text = (position + 1).toString()

            CommonUtil.setProfileImage(
                this@StreakDetailActivityNew,
                viewHolder.userImage,
                user.getUserImage(),
                user.getUserImage(),
                "u", true
            )
            val name = user.getUserName()
            viewHolder.userName.text = name
            viewHolder.totalMinutesText.text = user.getTotalMinutes()
            // Only the exact value "1" gets the singular day label; any other value, empty
            // included, gets the plural label.
            if (TextUtils.isEmpty(user.getStreakDays())) viewHolder.streakCountText.text =
                String.format(
                    "%s ${getString(R.string.days)}",
                    user.getStreakDays()
                )
            else if (user.getStreakDays().equals("1")) viewHolder.streakCountText.text =
                String.format(
                    "%s ${getString(R.string.day)}",
                    user.getStreakDays()
                )
            else viewHolder.streakCountText.text =
                String.format(
                    "%s ${getString(R.string.days)}",
                    user.getStreakDays()
                )
        }

        override fun getItemCount(): Int {
            return users.size
        }

        /**
         * Looks up each row view once per holder, so binding only sets text and images.
         */
        inner class LeaderboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val rlMainLayout: RelativeLayout = view.findViewById(R.id.rlMainLayout)
            val userImage: ImageView = view.findViewById(R.id.ivUserImage)
            val rankText: TextView = view.findViewById(R.id.tvRank)
            val userName: TextView = view.findViewById(R.id.tvUserName)
            val totalMinutesText: TextView = view.findViewById(R.id.tvTotalMinutes)
            val streakCountText: TextView = view.findViewById(R.id.tvStreakCount)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val API_KEY = "YOUR_API_KEY"

    }

    /**
     * Builds the token and key parameters and leaves the response to
     * StreakRecommendationsResolver. That resolver holds the activity, which TestClickListener
     * later reads for analytics.
     */
    fun loadRecommendations() {
        val builder = CommonParams.Builder()
        builder.add(userCache.getToken(), "token")
        builder.add(API_KEY, "apiKey")
        val recParams = CommonParams(builder)
        RestClient.getApiService().getRecommendations(recParams.getMap())
            .enqueue(StreakRecommendationsResolver(this, this, recParams.toString()))
    }

    /**
     * Loads the leaderboard and hides its card when the list is null or empty. Otherwise it
     * attaches a new vertical layout manager and adapter on each call and shows the card; a failed
     * call leaves the card unchanged.
     */
    fun loadStreakLeaderboard() {
        val builder = CommonParams.Builder()
        builder.add(userCache.getToken(), "token")
        builder.add(API_KEY, "apiKey")
        val lbParams = CommonParams(builder)
        RestClient.getApiService().getStreakLeaderBoard(lbParams.getMap())
            .enqueue(object :
                ResponseResolver<ArrayList<StreakLeaderboardUser>?>(
                    this@StreakDetailActivityNew,
                    false,
                    "StreakLeaderBoard",
                    lbParams.toString()
                ) {
                override fun success(leaders: ArrayList<StreakLeaderboardUser>?) {
                    if (leaders == null || leaders.size == 0) {
                        binding.cvStreakLeaderBoard.setVisibility(View.GONE)
                    } else {
                        binding.rvStreakLeaderBoard.setLayoutManager(
                            LinearLayoutManager(
                                this@StreakDetailActivityNew,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        val mAdapter = LeaderboardAdapter(leaders)
                        binding.rvStreakLeaderBoard.setAdapter(mAdapter)
                        binding.cvStreakLeaderBoard.setVisibility(View.VISIBLE)
                    }
                }

                override fun failure(e: APIError?) {}
            })
    }

    /**
     * Posts the day's result to the server. streakCount and totalDays are read when the request is
     * built, so callers update them first, as both upsert paths do.
     */
    fun saveStreakData2(date: Date, readtime: Long) {

        val builder = CommonParams.Builder()
        builder.add(userCache.getToken(), "token")
        builder.add(API_KEY, "apiKey")
        // The date is formatted with AppConstants.SERVER_DATE_FORMAT rather than the dd_MM_yyyy
        // cache format.
        builder.add(AppConstants.SERVER_DATE_FORMAT.format(date), "date")
        builder.add(readtime, "readtime")
        builder.add(streakCount, "streakcount")
        builder.add(totalDays, "totaldays")
        val commonParams = CommonParams(builder)

        RestClient.getApiService().saveStreakData(commonParams.getMap())
            .enqueue(SaveStreakDataResolver(this, this, commonParams.toString()))
    }

    fun loadLearningStats() {


        // Step 1: Cursor data - sum durations
        val projection = arrayOf(
            "duration",
        )
        totalLearningMinutes = 0L
        // totalDays is cleared here and refilled only from a non-zero server total below. If the
        // call fails or omits it, updateStreakUi shows 0 days.
        totalDays = 0
        val cursor = contentResolver.query(
            StreakContract.DailyStreakEntry.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {

                val durationSeconds = cursor.getLong(0)
                // Each row is truncated on its own: two rows of 90 seconds give 1 + 1 = 2 minutes,
                // not 3.
                totalLearningMinutes += durationSeconds / 60 // convert seconds → minutes
            }
            cursor.close()
        }

        // Step 2: API call for learning stats
        val builder = CommonParams.Builder()
        builder.add(API_KEY, "apiKey")
        builder.add(userCache.getToken(), "token")
        val commonParams = CommonParams(builder)

        commonParams.toString()

        // The request runs on the io scheduler and is observed on the main thread, so onNext and
        // onError run there and can update views.
        RestClient.getRxApiService().getLearningStatsNew(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                // On failure the screen is still drawn from the local counters.
                override fun onError(e: Throwable) {
                    updateStreakUi()

                    e.message
                }

                override fun onNext(response: Any) {
                    val stats = response as LearningStats?
                    if (stats != null) {
                        // Each stat is skipped when it is empty or "0", keeping the local value.
                        // Time, streaks and days are only raised: with a local longestStreak of 4,
                        // a maxStreak of "6" sets 6 and updates tvLongestStreak, while "3" changes
                        // nothing.
                        if (!TextUtils.isEmpty(stats.getTotalTime()) && !stats.getTotalTime()
                                .equals("0", true)
                        ) {
                            val apiMinutes = stats.getTotalTime().toLong() / 60
                            totalLearningMinutes = maxOf(totalLearningMinutes, apiMinutes)
                        }

                        // Step 2b: Other stats

                        if (!TextUtils.isEmpty(stats.getMaxStreak()) && !stats.getMaxStreak().equals("0", true)) {
                            val current = stats.getMaxStreak().toInt()
                            Log.d("currentstreak", "onNext: $current")

                            if (current > longestStreak) {
                                longestStreak = current
                                binding.tvLongestStreak.text = stats.getMaxStreak()
                            }
                        }
                        if (!TextUtils.isEmpty(stats.getTotalDays()) && !stats.getTotalDays()
                                .equals("0", ignoreCase = true)
                        ) {
                            val lastStreak = stats.getTotalDays().toInt()
                            if (lastStreak > totalDays) {
                                totalDays = lastStreak
                            }
                        }
                        if (!TextUtils.isEmpty(stats.getTotalDocs()) && !stats.getTotalDocs()
                                .equals("0", ignoreCase = true)
                        ) {
                            // Unlike the streak values, docs and tests totals replace the local
                            // figure instead of taking a maximum.
                            totalDocs = stats.getTotalDocs().toInt()
                        }
                        if (!TextUtils.isEmpty(stats.getTotalTests()) && !stats.getTotalTests()
                                .equals("0", ignoreCase = true)
                        ) {
                            val total = stats.getTotalTests().toInt()
                            totalTests = total
                            binding.latstAchievments.testsBadge.setVisibility(
                                View.VISIBLE
                            )
                        }
                        if (!TextUtils.isEmpty(stats.getTotalAttempts()) && !stats.getTotalAttempts()
                                .equals("0", ignoreCase = true)
                        ) {
                            stats.getTotalAttempts().toInt()
                        }
                        if (!TextUtils.isEmpty(stats.getCurrentStreak()) && !stats.getCurrentStreak()
                                .equals("0", ignoreCase = true)
                        ) {
                            // The current streak is raised, never lowered: a local 2 and a server
                            // "5" give 5, while a server "1" keeps 2.
                            val cs = stats.getCurrentStreak().toInt()
                            if (cs > streakCount) streakCount = cs
                        }
                        // Taken as given, with no guard, so a zero here locks the matching badge
                        // in updateStreakUi.
                        count3x = stats.getStreak3xCount()
                        count5x = stats.getStreak5xCount()
                        count7x = stats.getStreak7xCount()

                        updateStreakUi()
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Redraws all streak widgets from the fields. The progress bar, totals, achievement and
     * docs/tests badges, the applause or reactivate card, the flame animation and the 3x/5x/7x
     * badges are each set in turn.
     */
    fun updateStreakUi() {
        var progress = 0
        // Maps the streak to a bar percent: 0→2, 1→20, 2→32, 3→47, 4→57, 5→71, 6→82, 7→100.
        // Milestones fill at 1, 3, 5 and 7. Counts above 7 are drawn as a full week.
        when (streakCount) {
            0 -> {
                progress = 2
            }

            1 -> {
                progress = 20
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            2 -> {
                progress = 32
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            3 -> {
                progress = 47
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            4 -> {
                progress = 57
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            5 -> {
                progress = 71
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            6 -> {
                progress = 82
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }

            else -> {
                progress = 100
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone4.setBackgroundResource(R.drawable.background_filled_number)
                binding.latstAchievments.streakWeekProgress.tvMilestone1.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone2.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone3.setTextColor(ContextCompat.getColor(this, R.color.white_only))
                binding.latstAchievments.streakWeekProgress.tvMilestone4.setTextColor(ContextCompat.getColor(this, R.color.white_only))
            }
        }
        binding.latstAchievments.streakWeekProgress.pbWeekProgress.setProgress(progress)
        // The label caps the day at 7, so a 9-day streak reads "Day 7 out of 7".
        binding.latstAchievments.streakWeekProgress.tvDayProgress.text = String.format("Day ${minOf(streakCount, 7)} out of 7")

        // With both totals zero, the stats card and every docs/tests badge are hidden. The checks
        // below never show the stats card again.
        if (totalDocs == 0 && totalTests == 0) {
            binding.cvLearningStats.setVisibility(View.GONE)
            binding.latstAchievments.llDocsTestsBadges.setVisibility(View.GONE)
            binding.latstAchievments.testsBadge.setVisibility(View.GONE)
            binding.latstAchievments.docsBadge.setVisibility(View.GONE)
        }


        if (totalDocs == 0) {
            binding.tvTotalDocs.setVisibility(View.GONE)
            binding.tvTotalDocs.text = "0"
            binding.tvLabelDocuments.setVisibility(View.GONE)
        } else {
            binding.tvTotalDocs.text = totalDocs.toString()
            binding.tvTotalDocs.setVisibility(View.VISIBLE)
            binding.tvLabelDocuments.setVisibility(View.VISIBLE)

            // A docs badge needs at least 10 docs, so 9 shows the counter but no badge.
            if (totalDocs >= 10) {
                binding.latstAchievments.llDocsTestsBadges.setVisibility(View.VISIBLE)
                binding.latstAchievments.docsBadge.setVisibility(View.VISIBLE)
            } else {
                binding.latstAchievments.docsBadge.setVisibility(View.GONE)
            }
        }

        if (totalTests == 0) {
            binding.tvTotalTests.setText("0")
            binding.tvTotalTests.setVisibility(View.GONE)
            binding.tvLabelTests.setVisibility(View.GONE)
        } else {

            binding.tvTotalTests.setText(totalTests.toString())
            binding.tvTotalTests.setVisibility(View.VISIBLE)
            binding.tvLabelTests.setVisibility(View.VISIBLE)
            if (totalTests >= 10) {
                binding.latstAchievments.llDocsTestsBadges.setVisibility(View.VISIBLE)
                binding.latstAchievments.testsBadge.setVisibility(View.VISIBLE)
            } else {
                binding.latstAchievments.testsBadge.setVisibility(View.GONE)
            }
        }
        if (totalDays == 0) {

            binding.tvTotalDays.setText("0")
        } else {
            binding.tvTotalDays.text = totalDays.toString()
            binding.tvTotalDays.setVisibility(View.VISIBLE)
        }
        if (longestStreak == 0) {
            binding.tvLongestStreak.text = "0"
        } else {
            binding.tvLongestStreak.text = longestStreak.toString()
            binding.tvLongestStreak.setVisibility(View.VISIBLE)

            // The applause card shows only when a non-zero current streak equals the record. For
            // example, a streak of 5 with a record of 5 gets applause, while 2 against 5 shows the
            // reactivate card instead.
            if (streakCount != 0 && streakCount == longestStreak) {
                binding.applause.root.setVisibility(View.VISIBLE)
                binding.llLearningTime.setVisibility(View.VISIBLE)
                binding.llTestAttempted.setVisibility(View.VISIBLE)
                binding.llDocVideoViewed.setVisibility(View.GONE)
                binding.reactivateStreak.root.visibility = View.GONE
            } else {
                binding.applause.root.setVisibility(View.GONE)
                binding.reactivateStreak.root.visibility = View.VISIBLE

                binding.llLearningTime.setVisibility(View.GONE)
                binding.llTestAttempted.setVisibility(View.VISIBLE)
                binding.llDocVideoViewed.setVisibility(View.VISIBLE)

            }
        }


        val profileCounts = totalDocs
        // Picks the highest tier reached, so 73 docs show the 50 badge and 9 docs leave the badge
        // text untouched.
        if (profileCounts >= 100) {
            binding.latstAchievments.tvDocsBadgeCount.text = "100"
            binding.latstAchievments.tvDocsBadgeTitle.setText(R.string.hundred_docs)
        } else if (profileCounts >= 50) {
            binding.latstAchievments.tvDocsBadgeCount.text = "50"
            binding.latstAchievments.tvDocsBadgeTitle.setText(R.string.fifty_docs)
        } else if (profileCounts >= 10) {
            binding.latstAchievments.tvDocsBadgeCount.text = "10"
            binding.latstAchievments.tvDocsBadgeTitle.setText(R.string.ten_docs)
        }

        val testAttempt = totalTests
        if (testAttempt >= 100) {
            binding.latstAchievments.tvTestsBadgeCount.text = "100"
            binding.latstAchievments.tvTestsBadgeTitle.setText(R.string.hundred_tests)
        } else if (testAttempt >= 50) {
            binding.latstAchievments.tvTestsBadgeCount.text = "50"
            binding.latstAchievments.tvTestsBadgeTitle.setText(R.string.fifty_tests)
        } else if (testAttempt >= 10) {
            binding.latstAchievments.tvTestsBadgeCount.text = "10"
            binding.latstAchievments.tvTestsBadgeTitle.setText(R.string.ten_tests)
        }


        // This runs after the block above, so any non-zero streak hides the reactivate card even
        // where that block showed it.
        if (streakCount != 0) {
            binding.reactivateStreak.root.visibility = View.GONE
            binding.tvnDays.visibility = View.VISIBLE
            binding.fireAnimation.setAnimation(R.raw.streak_icon)
            binding.fireAnimation.setVisibility(View.VISIBLE)

            binding.tvStreakCount.setTypeface(boldTypeface)
            binding.tvStreakCount.setTextColor(ContextCompat.getColor(this, R.color.almost_black))
            // The singular day label is used only for a streak of exactly 1.
            if (streakCount == 1) {
                binding.tvnDays.text = streakCount.toString()

                binding.tvStreakCount.text = "$streakCount ${getString(R.string.day)}"
            } else {
                binding.tvnDays.text = streakCount.toString()

                binding.tvStreakCount.text = "$streakCount ${getString(R.string.days)}"
            }
            binding.streakProgress.llStreakProgress.visibility = View.GONE
            binding.firstDay.root.visibility = View.GONE


            binding.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_flame_red_24dp, 0, 0, 0
            )
        } else {
            // A zero streak plays the off flame and hides the count text, leaving tvnDays to show
            // the 0.
            binding.tvnDays.text = streakCount.toString()
            binding.tvnDays.visibility = View.VISIBLE
            binding.fireAnimation.setAnimation(R.raw.streak_icon_off)
            binding.fireAnimation.setVisibility(View.VISIBLE)
            binding.fireAnimation.playAnimation()
            binding.tvStreakCount.visibility = View.GONE
            binding.tvStreakCount.setTypeface(regularTypeface)
            binding.tvStreakCount.setTextColor(ContextCompat.getColor(this, R.color.default_textview))
            binding.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_flame_gray_24dp, 0, 0, 0
            )
        }


        // Any earned 3x badge also reveals the achievements row. A count of 2 reads with times1,
        // while 1 and 0 read with time1.
        if (count3x > 0) {
            binding.latstAchievments.llAchievements.setVisibility(View.VISIBLE)

            binding.latstAchievments.locked3x.visibility = View.GONE
            binding.latstAchievments.badge3x.setVisibility(View.VISIBLE)
            if (count3x > 1) {
                binding.latstAchievments.tv3xCount.text = "$count3x ${getString(R.string.times1)}"
            } else binding.latstAchievments.tv3xCount.text = "$count3x ${getString(R.string.time1)}"
        } else {
            binding.latstAchievments.tv3xCount.text = "0 ${getString(R.string.time1)}"
            binding.latstAchievments.locked3x.visibility = View.VISIBLE
        }

        if (count5x > 0) {
            binding.latstAchievments.llAchievements.setVisibility(View.VISIBLE)

            binding.latstAchievments.locked5x.visibility = View.GONE
            binding.latstAchievments.badge5x.setVisibility(View.VISIBLE)
            if (count5x > 1) {
                binding.latstAchievments.tv5xCount.text = "$count5x ${getString(R.string.times1)}"
            } else binding.latstAchievments.tv5xCount.text = "$count5x ${getString(R.string.time1)}"
        } else {
            binding.latstAchievments.tv5xCount.text = "0 ${getString(R.string.time1)}"
            binding.latstAchievments.locked5x.visibility = View.VISIBLE
        }

        if (count7x > 0) {
            binding.latstAchievments.llAchievements.setVisibility(View.VISIBLE)

            binding.latstAchievments.locked7x.visibility = View.GONE
            binding.latstAchievments.badge7x.setVisibility(View.VISIBLE)
            if (count7x > 1) {
                binding.latstAchievments.tv7xCount.text = "$count7x ${getString(R.string.times1)}"
            } else binding.latstAchievments.tv7xCount.text = "$count7x ${getString(R.string.time1)}"
        } else {
            binding.latstAchievments.tv7xCount.text = "0 ${getString(R.string.time1)}"
            binding.latstAchievments.locked7x.visibility = View.VISIBLE
        }
    }

    /**
     * Turns a seconds string into whole minutes capped at 10. For example, "300" gives 5, "900"
     * gives 15 and is capped to 10, and an empty string gives 0.
     */
    fun parseMinutesCapped(start: String): Int {
        var min =  if (!TextUtils.isEmpty(start)) start.toInt() / 60
        else 0
        if (min > 10) min = 10
        return min
    }



}
