/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor's
 * selector picks a branch of onClick, and the untyped payloads first and second are cast to
 * whatever that branch expects. Nothing is kept between clicks except what the payloads themselves
 * hold, such as a shared day set or a Ref cell, so any state lives in the callers' objects.
 * Whoever builds the listener must pair each selector with payloads of the matching types in the
 * right slots. A mismatch fails with ClassCastException only when the view is clicked.
 */
package com.android.wonderslate.appinapp.views

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.j0
import androidx.compose.runtime.s1
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.wonderslate.appinapp.data.remote.WonderslateApiInApp
import com.valmerix.Course.CourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.adapter.BundleAdapter
import com.valmerix.adapter.SearchContentAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogBinding
import com.valmerix.databinding.DialogFeedbackNewBinding
import com.valmerix.databinding.TimePickerBottomSheetBinding
import com.valmerix.datamodels.BundlePlan
import com.valmerix.datamodels.RecommendedListModel
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.model.MyPurchaseNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.HashSet

/** Click listener shared by several screens; [selector] chooses which action runs. */
class DialogActionClickListener(
    val selector: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * Selectors 0 through 13 each have their own branch; any other value, negative ones included,
     * falls to the permission-request branch at the end.
     */
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                val dialogBinding = first as AIAActivity.DialogClickAction
                val dialog = second as Dialog
                // `this$0` is the activity that owns the DialogClickAction; the toast, the web
                // view load and finish all act on that activity.
                val activity = dialogBinding.`this$0`

                Toast.makeText(activity, "Redirecting to Ebooks Library...", Toast.LENGTH_SHORT).show()
                // The library page is loaded first, then the dialog is dismissed before finish()
                // so its window does not outlive the activity.
                activity.webView.loadUrl(WonderslateApiInApp.baseUrl + "wsLibrary/myLibrary")
                dialog.dismiss()
                activity.finish()
            }
            1 -> {
                val dateSelectionDialog = second as BottomSheetDialog
                val dialog = first as CourseActivity

                // The sheet is dismissed only while the host activity is not finishing; otherwise
                // the click leaves it alone.
                if (dialog.hostActivity.isFinishing.not())
                    dateSelectionDialog.dismiss()
            }

            2 -> {
                val binding = first as TimePickerBottomSheetBinding
                val selectedDays = second as HashSet<Int>

                // Thursday checkbox: checking it while otherDay is set clears every day collected
                // so far and unchecks otherDay, so specific weekdays and otherDay are never
                // combined by this path. Example: {MONDAY} with otherDay checked becomes
                // {THURSDAY}.
                if (binding.day5.isChecked) {
                    if (binding.otherDay.isChecked) {
                        selectedDays.clear()
                        binding.otherDay.isChecked = false
                    }
                    selectedDays.add(Calendar.THURSDAY)
                } else {
                    // Unchecking removes Thursday; removing a day that is not in the set changes
                    // nothing.
                    selectedDays.remove(Calendar.THURSDAY)
                }
            }
            3 -> {
                val dialog = first as DocViewerActivity
                val tmplayout = second as DialogBinding

                // Zoom shrinks by 25 only while it is above 50, so 75 becomes 50 and every later
                // click is ignored.
                if (dialog.textZoom > 50) {
                    dialog.textZoom -= 25
                    val seekBar = tmplayout.textSizeSeekBar as SeekBar
                    // The seek bar moves one notch per 25-point step so the slider keeps pace with
                    // textZoom.
                    seekBar.setProgress(seekBar.getProgress() - 1)
                    dialog.mContVModel.firebaseAnalytics.logEvent("DocScr_txt_size_dec", null)
                    dialog.applyTextZoom()
                }
            }
            4 -> {
                val dateSelectionDialog = second as BottomSheetDialog
                val dialog = first as HomeActivity

                if (dialog.isFinishing.not())
                    dateSelectionDialog.dismiss()
            }

            5 -> {
                val mData = first as BundlePlan
                val plansPurchaseFragment = second as PlansPurchaseFragment

                // A bundleId of 0 makes the click do nothing. Otherwise the payment screen gets
                // catId and catName from preferences (each defaulting to "0"), the bundle id, and
                // a courseId of "0".
                if (mData.bundleId != 0) {
                    val bundle = s1.b(
                        "catId", plansPurchaseFragment.viewModel.defaultPreferences.getString("catId", "0"),
                        "catName", plansPurchaseFragment.viewModel.defaultPreferences.getString("catName", "0")
                    )
                    bundle.putInt("bundleId", mData.bundleId)
                    bundle.putString("courseId", "0")
                    val intent = Intent(plansPurchaseFragment.requireActivity(), PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    // Reorder-to-front is set only when REORDER_TASKS is granted; without it the
                    // intent starts with default flags.
                    if (ContextCompat.checkSelfPermission(plansPurchaseFragment.requireActivity(), Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    plansPurchaseFragment.startActivity(intent)
                    // The event is logged after the payment screen is launched, and only for
                    // nonzero bundle ids.
                    plansPurchaseFragment.firebaseAnalytics!!.logEvent("PackageScr_BuyPackage", null)
                }

            }

            6 -> {
                val popupResponse = second as BottomSheetDialog
                val plansPurchaseFragment = first as PlansPurchaseFragment

                // Any other dialog the fragment holds is closed first if it is showing, then the
                // popup itself is dismissed.
                plansPurchaseFragment.currentDialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }

                popupResponse.dismiss()
                plansPurchaseFragment.logContactEvent("WhatsApp", "Sub_contact_us_whatsapp")
                val intent = Intent("android.intent.action.VIEW")
                val url: String?
                val whatsappPhNumber: String?
                val data: SubscriptionPaymentData? = plansPurchaseFragment.viewModel.subscriptionPaymentData

                // TextUtils.isEmpty treats null and empty alike, so missing payment data or a
                // missing number falls through to the fixed number in the else branch.
                if (!TextUtils.isEmpty(data?.whatsappNumber)) {
                    whatsappPhNumber = plansPurchaseFragment.viewModel.subscriptionPaymentData?.whatsappNumber
                    url = "https://api.whatsapp.com/send?phone=$whatsappPhNumber"
                } else {
                    whatsappPhNumber = "910000000000"
                    url = "https://api.whatsapp.com/send?phone=910000000000"
                }

                // resolveActivity checks for a handler before starting, so a device without one
                // gets a toast instead of ActivityNotFoundException.
                intent.data = Uri.parse(url)
                if (intent.resolveActivity(plansPurchaseFragment.requireActivity().packageManager) != null) {
                    plansPurchaseFragment.startActivity(intent)
                } else {
                    Toast.makeText(
                        plansPurchaseFragment.requireActivity(),
                        "Please install WhatsApp to use this",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            7 -> {
                val activity = first as RecommendedDocActivity
                val link = second as String

                // setPackage limits the share to that single package. A missing app is caught as
                // ActivityNotFoundException here rather than checked in advance.
                val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    setPackage("com.whatsapp")
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                try {
                    activity.startActivity(whatsappIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }

            8 -> {
                val adapter = first as BundleAdapter
                val holder = second as BundleAdapter.BundleViewHolder
                with(holder.binding) {
                    // Clicking anywhere on the row selects its radio button; a button that is
                    // already checked is left as it is.
                    if ((bundleRb as RadioButton).isChecked.not())
                        (bundleRb as RadioButton).isChecked = true
                }

                // The listener is notified only after the radio button is checked, and it receives
                // the holder's position together with the clicked view.
                val pos = holder.i()
                adapter.itemClickListener.onItemClick(pos, view)
            }

            9 -> {
                // The model sits in a Ref cell, so the click reads whatever element the cell holds
                // at click time.
                val currentItem = first as Ref.ObjectRef<RecommendedListModel>
                val adapter = second as SearchContentAdapter

                val b = Bundle()
                // conId is widened to Long and bundled with the content type, the search click
                // labels and a fixed sourceType of 6.
                val cId: Long = currentItem.element.conId.toLong()

                b.putLong("conId", cId)
                b.putString("contentType", currentItem.element.contentType)
                b.putString("click_src", "Search Content")
                b.putString("click_src_name", "Search")
                b.putInt("sourceType", 6)

                var intent = Intent(adapter.context, DocViewerActivity::class.java)

                // Content types "v" and "c" open ContentDisplayActivity; every other type, null
                // included, keeps DocViewerActivity.
                if ((currentItem.element.contentType == "v") || (currentItem.element.contentType == "c")) {
                    intent = Intent(adapter.context, ContentDisplayActivity::class.java)
                }

                intent.putExtras(b)

                // context is nullable here, and a null context skips the launch without any
                // message.
                adapter.context?.startActivity(intent)

            }

            10 -> {
                val activity = first as GroupDetailActivity
                val dialog = second as Dialog

                // The dialog is dismissed before onDialogConfirmed runs.
                dialog.run {
                    dismiss()
                    activity.onDialogConfirmed()
                }
            }

            11 -> {
                val activity = first as MyPurchasesActivityK
                val bundle = second as MyPurchaseNew

                // Passes 0 where the same call in SecondaryActionClickListener passes 1, along
                // with the purchase's id and name.
                MyPurchasesActivityK.openPurchase(
                    activity,
                    0,
                    bundle.purchaseId,
                    bundle.purchaseName,
                    "Multiple Courses"
                )
            }

            12 -> {
                val click = first as Ref.BooleanRef
                val activity = second as NewCompProfileActivity

                // The shared BooleanRef decides the direction of the toggle. true shows more and
                // flips the flag to false; false shows less and flips it to true. The flip happens
                // synchronously before the coroutine runs, so a quick second click goes the other
                // way.
                if (click.element) {
                    click.element = false
                    LoadingDialog.show(activity, "Loading...")

                    // The list update runs in a coroutine on the main dispatcher, after the
                    // loading dialog has been shown.
                    j0.O(activity).launch(Dispatchers.Main) {
                        activity.showMoreERated5()
                    }

                } else {
                    click.element = true
                    LoadingDialog.show(activity, "Loading...")
                    j0.O(activity).launch(Dispatchers.Main) {
                        activity.showLessERated5()
                    }
                }
            }

            13 -> {
                val binding = first as DialogFeedbackNewBinding
                val activity = second as Activity

                // Hands the binding and activity to the helper with 1; the fallback branch of
                // SecondaryActionClickListener makes the same call with 2.
                androidx.compose.foundation.lazy.j0.k(1, activity, binding)
            }

            else -> {
                val dialog = first as BottomSheetDialog
                val popupResponse = second as PermissionHelper
                // The sheet is dismissed before the system permission prompt is requested.
                dialog.dismiss()

                val nSdkVersion = Build.VERSION.SDK_INT
                // The permission set is chosen by API level: 34 and up, then 33, then anything
                // older. All three use request code 1900, so the result callback cannot tell them
                // apart by code.
                if (nSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityCompat.requestPermissions(
                        popupResponse.activity,
                        PermissionHelper.permissionsApi34,
                        1900
                    )
                } else if (nSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        popupResponse.activity,
                        PermissionHelper.permissionsApi33,
                        1900
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        popupResponse.activity,
                        PermissionHelper.permissionsLegacy,
                        1900
                    )
                }
            }
        }
    }
}
