/*
 * Handles three click actions with four untyped constructor slots whose meaning depends on kind.
 * Kind 0 sends a join-class-group request and closes a bottom sheet. Kind 1 opens the subscription
 * payment screen from the learn tab ad. Any other kind opens the pricing payment screen and
 * notifies a callback. Each branch casts its slots, so a mismatched pairing fails with
 * ClassCastException on click.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.callback.ItemClickCallback
import com.valmerix.datamodels.JoinGroupData
import com.valmerix.fragment.LearnFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil

// Click listener for group-join and subscription prompts, selected by kind.
class DialogClickDispatcher(
    val kind: Int,
    val activity: Any,
    val item: Any,
    val dialog: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = activity as HomeActivity
                val item = item as JoinGroupData
                val dialog = dialog as com.google.android.material.bottomsheet.BottomSheetDialog
                // The request is built and enqueued only when the network is connected. The sheet
                // is dismissed in both cases, so an offline click closes it silently. Each
                // builder.add call takes the value first and the key second, and
                // JoinClassGroupCallback receives the params' string form.
                if (CommonUtil.isNetworkConnected(activity)) {
                    val builder = CommonParams.Builder()
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(activity.userCacheManager.getToken(), "token")
                    builder.add(activity.inviteToken, "inviteToken")
                    val params = CommonParams(builder)
                    val clientID = RestClient.getApiService().joinClassGroup(params.map)
                    clientID.enqueue(JoinClassGroupCallback(activity, activity, params.toString(), item))
                }
                dialog.dismiss()
            }
            1 -> {
                val fragment = activity as LearnFragment
                val componentName = item as String
                // Here item supplies the value sent as catId, and the dialog slot supplies
                // catName; both are cast to String.
                val categoryId = dialog as String

                CommonUtil.saveClickSource(fragment.activity, "Learn Tab old Ad")
                val bundle = Bundle()
                bundle.putString("catId", componentName)
                bundle.putString("catName", categoryId)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab old Ad")
                // The ad text is read from the view at click time, once for the extras and again
                // for the analytics bundle.
                bundle.putString("ad_text", fragment.binding.layoutOldAd.tvAdText.text.toString())
                val intent = Intent(fragment.activity, SubscriptionPaymentActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                val bundle2 = Bundle()
                bundle2.putString("Ad_Text_old", fragment.binding.layoutOldAd.tvAdText.text.toString())
                fragment.firebaseAnalytics.logEvent("Learn_Tab_Infinity_old_Ad_Click", bundle2)
            }
            else -> {
                val requireActivity = activity as Activity
                val listener = item as ItemClickCallback
                val dailogNotificationParticipated = dialog as com.google.android.material.bottomsheet.BottomSheetDialog
                // Offline, only j0.e0 is called on the activity: no payment screen starts, the
                // listener is not told and the sheet stays open. Online, the screen starts with
                // CommonUtil.catId and catName, then onItemClick(0, v) runs before the dismiss.
                if (!CommonUtil.isNetworkConnected(requireActivity)) {
                    androidx.appcompat.app.j0.e0(requireActivity)
                } else {
                    val bundle = Bundle()
                    bundle.putString("catId", CommonUtil.catId)
                    bundle.putString("catName", CommonUtil.catName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "ValmeRix Pricing Content Tab")
                    requireActivity.startActivity(Intent(requireActivity, PaymentBaseActivity::class.java).putExtras(bundle))
                    listener.onItemClick(0, v)
                    dailogNotificationParticipated.dismiss()
                }
            }
        }
    }
}
