package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.adapter.ReferralAdapter;
import com.valmerix.adapter.SelectableListAdapter;
import com.valmerix.class10.R;
import com.valmerix.databinding.PaymentLinkDialogBinding;
import com.valmerix.datamodels.Reason;
import com.valmerix.datamodels.Slider;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.FailureStatusReceiver;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.UserSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {
	private static long lastClickTime;
	private SubscriptionPaymentData subscriptionData;
	private double actualAmount;
	private AlertDialog alertDialog;
	private AlertDialog backPressDialog;
	private String transactionId;
	private Dialog couponDialog;
	private String courseId;
	private CancelReasonsAdapter cancelReasonsAdapter;
	private String categoryId;
	private ArrayList<String> reasonList;
	private String categoryName;
	private String inviteCode;
	private TextView priceText;
	private TextView discountText;
	private String appliedCoupon;
	private String couponMessage;
	private String biyearlyEndDate;
	private RecyclerView recyclerCourses;
	private RecyclerView recyclerSlider;
	private View failurePanel;
	private TextView validityText;
	private TextView proceedText;
	private TextView savingsText;
	private FirebaseAnalytics firebaseAnalytics;
	private UserSession userSession;
	private TextView durationText;
	private boolean isLoading;
	private boolean isGift;
	private TextView finalPriceView;
	private TextView offerText;
	private boolean isPaymentInitiated;
	private NestedScrollView scrollView;
	private ArrayList<Slider> sliderList;
	private TextView messageText;
	private TextView inviteText;
	private TextView firstPlanText;
	private LinearLayout dotsLayout;
	private TextView secondPlanText;
	final String[] reasonHints = {"What else do you need?", "What amount are you able to afford?",
			"Prices might rise soon! Any idea by when will you buy?", "",
			"Please specify your reason so that we can help you serve better\u2026"};
	private double finalAmount = 0.0;
	private int purchaseType = -1;
	private DecimalFormat priceFormat = new DecimalFormat("#.#");
	private boolean isValmeRixMoneyApplied = false;
	private boolean isCouponApplied = false;

	/**
	 * Shows a "contact us" dialog for problems related to the payment.
	 *
	 * @param isInfinity the subscription is infinity subscription or not
	 */
	@SuppressLint("SetTextI18n")
	private void showProblemDialog(boolean isInfinity) {
		final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_us, null);
		final LinearLayout llBankDetails = dialogView.findViewById(R.id.llBankDetails);
		final EditText etComment = dialogView.findViewById(R.id.etComment);
		final TextView tvSubmitProblem = dialogView.findViewById(R.id.tvSubmitProblem);
		final TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
		final TextView tvSubHeader = dialogView.findViewById(R.id.tvSubHeader);
		final TextView tvExtraCharges = dialogView.findViewById(R.id.tvExtraCharges);
		final TextView tvCallWhatsApp = dialogView.findViewById(R.id.tvCallWhatsApp);
		final TextView tvCheckFaq = dialogView.findViewById(R.id.tvCheckFaq);
		final ListView lvOptions = dialogView.findViewById(R.id.lvOptions);
		tvSubHeader.setText("Please select a problem:");

		final String[] infinityProblems;
		if (isInfinity) {
			tvHeader.setText("Not able to Purchase Infinity");
			infinityProblems = getResources().getStringArray(R.array.infinity_problems);
		} else {
			tvHeader.setText("Facing problem with Payment Options");
			infinityProblems = getResources().getStringArray(R.array.payment_option_problems);
		}
		// A one-element array lets the item-click lambda record the choice, since a captured local
		// must stay effectively final.
		final int[] selectedOption = {0};
		final SelectableListAdapter adapter = new SelectableListAdapter(this, new ArrayList<>(Arrays.asList(infinityProblems)), true);
		lvOptions.setAdapter(adapter);
		lvOptions.setOnItemClickListener((parent, view, position, id) -> {
			selectedOption[0] = position;
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();
			tvSubmitProblem.setVisibility(View.VISIBLE);
			// Positions 0, 2 and 3 share the generic submit label; any position above 3 leaves the
			// label as it was.
			switch (position) {
				case 0:
				case 2:
				case 3:
					tvSubmitProblem.setText(R.string.submit_problem);
					tvExtraCharges.setVisibility(View.GONE);
					break;
				case 1:
					tvSubmitProblem.setText("Get Bank Details");
					tvExtraCharges.setVisibility(View.GONE);
					break;

			}
		});

		tvSubmitProblem.setOnClickListener(v -> {
			// The action is chosen by the button's displayed text, so this case must match the
			// text set for position 1 exactly; other labels do nothing here.
			switch (tvSubmitProblem.getText().toString()) {
				case "Get Bank Details":
					tvSubmitProblem.setVisibility(View.GONE);
					llBankDetails.setVisibility(View.VISIBLE);
					lvOptions.setVisibility(View.GONE);
					etComment.setVisibility(View.GONE);
					tvCheckFaq.setVisibility(View.GONE);
					tvSubHeader.setVisibility(View.GONE);
					tvCallWhatsApp.setVisibility(View.GONE);
					tvHeader.setText("Bank Account Details");
					break;
			}
		});

		tvCheckFaq.setOnClickListener(this::dismissFeedbackDialog);

		backPressDialog = new AlertDialog.Builder(this)
				.setView(dialogView)
				.setCancelable(true).create();
		backPressDialog.setOnCancelListener(this::onCancelDialogDismissed);

		try {
			// Showing a dialog on a finishing or destroyed activity throws, so it is skipped then,
			// and any remaining exception is only logged.
			if (!isFinishing() && !isDestroyed()) {
				backPressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onCloseProgressClick(View view) {
		failurePanel.setVisibility(View.GONE);
		loadSubscriptionDetails();
	}

	private void openPaymentOptions(String name, String email, String phone) {
		Intent paymentOptIntent = new Intent(this, PaymentOptionActivity.class);
		paymentOptIntent.putExtra("catId", categoryId);
		paymentOptIntent.putExtra("catName", categoryName);
		paymentOptIntent.putExtra("courseId", courseId);
		paymentOptIntent.putExtra("purchaseType", purchaseType);
		paymentOptIntent.putExtra("inviteCode", inviteCode);
		paymentOptIntent.putExtra("finalAmount", finalAmount);
		paymentOptIntent.putExtra("actualAmount", actualAmount);
		paymentOptIntent.putExtra("GiftEmail", email);
		paymentOptIntent.putExtra("GiftName", name);
		paymentOptIntent.putExtra("GiftPhn", phone);

		// subscription end date depends on the purchase type
		AppLogger.log("purchaseType>", purchaseType + "");
		// purchaseType picks which field carries the end date: 1 uses appliedCoupon, 2 uses
		// couponMessage, and anything else, including the initial -1, uses biyearlyEndDate.
		if (purchaseType == 1) {
			paymentOptIntent.putExtra("subscriptionValidDate", appliedCoupon);
			AppLogger.log("EndDate>", appliedCoupon + "");
		} else if (purchaseType == 2) {
			paymentOptIntent.putExtra("subscriptionValidDate", couponMessage);
			AppLogger.log("EndDate>", couponMessage + "");
		} else {
			paymentOptIntent.putExtra("subscriptionValidDate", biyearlyEndDate);
			AppLogger.log("EndDate>", biyearlyEndDate + "");
		}
		// Request code 100 identifies this launch when the payment-option result comes back.
		startActivityForResult(paymentOptIntent, 100);

		// reminds the user in 15 minutes to complete the purchase
		try {
			Calendar cal = Calendar.getInstance();
			// 15 × 60,000 ms = 900,000 ms from now.
			cal.setTimeInMillis(System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS * 15);
			// The fixed request code 1140 makes every call resolve to the same PendingIntent, so
			// cancel-then-set keeps a single pending reminder. FLAG_UPDATE_CURRENT refreshes its
			// extras with the latest category.
			int notifyId = 1140;
			Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
			Intent inDoc = new Intent(this, MyNotificationPublisher.class);
			inDoc.putExtra("catId", categoryId);
			inDoc.putExtra("catName", categoryName);
			inDoc.putExtra("intent", intent);
			inDoc.putExtra("title", "Smarter Learning = Smarter You \uD83D\uDE0E");
			inDoc.putExtra("text", "Don't let the offer go. Tap to complete your purchase now.");
			inDoc.putExtra("icon", R.drawable.notification_large_new);
			inDoc.putExtra(MyNotificationPublisher.NOTIFICATION_ID, notifyId);
			PendingIntent pIntentDoc = PendingIntent.getBroadcast(this, notifyId, inDoc, PendingIntent.FLAG_UPDATE_CURRENT);
			final AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			if (alarms != null) {
				alarms.cancel(pIntentDoc);
				alarms.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntentDoc);
			}
		} catch (Exception ignored) {
		}
	}

	private void cancelPaymentByUser(final String message) {
		final CommonParams params = new CommonParams.Builder()
				.add("token", userSession.getToken())
				.add("apiKey", "YOUR_API_KEY")
				.add("OrderId", transactionId)
				.add("Message", message)
				.build();
		// Both outcomes are ignored; the cancellation is reported without waiting for or reacting
		// to the reply.
		RestClient.getNewApiInterface().paymentCancelledByUser(params.getMap())
				.enqueue(new ResponseResolver<StatusMessage>(this, "CancelledPaymentByUser", params.toString()) {
					@Override
					public void success(final StatusMessage response) {
					}

					@Override
					public void failure(final APIError error) {
					}
				});
	}

	// Details are reloaded even when data is null, so the screen still refreshes after an empty
	// response.
	private void parseSubscriptionResponse(SubscriptionPaymentData data) {
		if (data != null) {
			this.subscriptionData = data;
			applySubscriptionData(this.subscriptionData);
		}
		loadSubscriptionDetails();
	}

	private void notifyContentPurchased() {
		Intent in = new Intent("content_purchased");
		LocalBroadcastManager.getInstance(this).sendBroadcast(in);
	}

	// runs FailureStatusReceiver in an hour
	private void scheduleStatusAlarm() {
		Calendar cal = Calendar.getInstance();
		// One hour is 3,600,000 ms.
		cal.setTimeInMillis(System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS);
		// Same scheme as the purchase reminder: this fixed request code keeps one pending status
		// alarm, replaced on each call.
		int notifyId = -273;
		Intent inDoc = new Intent(this, FailureStatusReceiver.class);
		PendingIntent pIntentDoc = PendingIntent.getBroadcast(this, notifyId, inDoc, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarms != null) {
			alarms.cancel(pIntentDoc);
			alarms.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pIntentDoc);
		}
	}

	private void onApplyCouponClick(PaymentLinkDialogBinding binding, View view) {
		copyToClipboard(binding.tvPaymentLink.getText().toString());
		couponDialog.dismiss();
	}

	private void showReferralInfo(SubscriptionPaymentData data) {
		inviteText.setText(AppUtils.fromHtml("Share your invite code <b>" + data.getReferralCode() + "</b><br>Earn Rs " + data.getInviteAmount() + " for every friend you invite"));
		String[] strings = (getResources().getStringArray(R.array.referral_string));
		TypedArray imgs = getResources().obtainTypedArray(R.array.referral_icons);
		int[] imgRes = new int[imgs.length()];
		for (int i = 0; i < imgs.length(); i++) {
			imgRes[i] = imgs.getResourceId(i, 0);
		}
		ArrayList<Reason> reasonsList = new ArrayList<>();

		// Every "20" in the second and third strings is replaced with the invite amount. This
		// needs at least three strings and no more strings than icons, or the indexing fails.
		strings[1] = strings[1].replace("20", data.getInviteAmount());
		strings[2] = strings[2].replace("20", data.getInviteAmount());
		for (int i = 0; i < strings.length; i++) {
			reasonsList.add(new Reason(imgRes[i], strings[i]));
		}

		// The TypedArray is released once the resource ids are copied; imgs must not be read after
		// this.
		imgs.recycle();

		recyclerCourses.setLayoutManager(new LinearLayoutManager(this));
		recyclerCourses.setAdapter(new ReferralAdapter(this, reasonsList));
	}

	private void sharePaymentLink(String link) {
		String shareBody = "Payment Link: " + link;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Payment Link"));
	}

	private void onSharePaymentLinkClick(PaymentLinkDialogBinding binding, View view) {
		sharePaymentLink(binding.tvPaymentLink.getText().toString());
		couponDialog.dismiss();
	}

	private void showCouponApplied(double discount) {
		@SuppressLint("InflateParams") final View dialogView = View.inflate(this, R.layout.dialog_coupon_applied, null);
		final TextView tvCouponName = dialogView.findViewById(R.id.tvCouponName);
		final TextView tvCouponDiscount = dialogView.findViewById(R.id.tvCouponDiscount);
		final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
		final TextView tvSavings = dialogView.findViewById(R.id.tvSavings);
		final TextView tvOkay = dialogView.findViewById(R.id.tvOkay);
		tvMessage.setVisibility(View.GONE);
		tvCouponName.setText("ValmeRix Money applied!");
		// "#.#" keeps at most one decimal, e.g. 120.0 shows as "120" and 12.34 as "12.3".
		tvCouponDiscount.setText(String.format("%s%s", subscriptionData.getShowCurrencySymbol(), priceFormat.format(discount)));
		tvSavings.setText("Saved by applying ValmeRix Money");
		tvOkay.setText(priceText.getText() + " " + finalPriceView.getText());
		tvOkay.setOnClickListener(this::onExitDialogConfirm);
		// An open coupon dialog is closed before being replaced, so couponDialog always refers to
		// the one on screen.
		if (couponDialog != null && couponDialog.isShowing()) {
			couponDialog.dismiss();
			couponDialog = null;
		}
		couponDialog = new Dialog(this);
		couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		couponDialog.setContentView(dialogView);
		couponDialog.setCancelable(true);
		if (couponDialog.getWindow() != null) {
			couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		try {
			if (!isFinishing() && !isDestroyed()) {
				couponDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showAnswerDialog(int page) {
		final View v = LayoutInflater.from(this).inflate(R.layout.dialog_answer, null);
		final EditText input = v.findViewById(R.id.etUserInput);
		// page indexes reasonHints and must be 0 to 4.
		final String subtitle = reasonHints[page];
		// Not cancelable, so only Skip or a successful submit closes it.
		alertDialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_valmerix_50dp)
				.setTitle(R.string.valmerix)
				.setCancelable(false)
				.setMessage(subtitle)
				.setView(v)
				.setPositiveButton(R.string.submit, null)
				.setNegativeButton(R.string.skip, this::onExitAndFinish)
				.create();

		// Submit has no listener at build time; its handling is attached once the dialog is shown
		// and its buttons exist.
		alertDialog.setOnShowListener(dialog -> setupFeedbackSubmit(input, page, dialog));

		try {
			if (!isFinishing() && !isDestroyed()) {
				alertDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onDismissCouponClick(View view) {
		couponDialog.dismiss();
	}

	// The dialog is closed first so the plan's own click handler runs with no dialog over the
	// screen.
	private void onFirstPlanFromDialogClick(View view) {
		backPressDialog.dismiss();
		firstPlanText.performClick();
	}

	private void onSecondPlanFromDialogClick(View view) {
		backPressDialog.dismiss();
		secondPlanText.performClick();
	}

	// Dismissing this dialog continues the flow as if Proceed were tapped.
	private void onProceedDialogDismissed(DialogInterface dialog) {
		proceedText.performClick();
	}

	// draws one dot per slide and highlights the current one
	private void updateSliderDots(int position) {
		// position must be below the slide count; with no slides the dots row is left empty.
		int size = sliderList.size();
		TextView[] dots = new TextView[size];
		// The old dots are removed first so repeated calls don't stack them.
		dotsLayout.removeAllViews();
		for (int i = 0; i < size; i++) {
			dots[i] = new TextView(this);
			dots[i].setText(AppUtils.fromHtml("&#9675;"));
			dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
			dots[i].setTextColor(ContextCompat.getColor(this, R.color.gray));
			dots[i].setPadding(0, 0, 7, 0);
			dotsLayout.addView(dots[i]);
		}
		if (size > 0) {
			dots[position].setTextColor(ContextCompat.getColor(this, R.color.red));
		}
	}

	// hides the reason input and shows the reason options again
	private void restoreReasonOptions(NonScrollExpandableListView listView, EditText etReason, TextView tvSubmit,
			LinearLayout optionsLayout, ArrayList options, ArrayList questions, ArrayList allQuestions, View view) {
		listView.setVisibility(View.GONE);
		etReason.setVisibility(View.GONE);
		tvSubmit.setVisibility(View.GONE);
		optionsLayout.setVisibility(View.VISIBLE);
		etReason.setText("");
		// The reason and question lists are refilled from the full sets before the adapter is
		// notified, undoing any filtering.
		reasonList.clear();
		reasonList.addAll(options);
		questions.clear();
		questions.addAll(allQuestions);
		cancelReasonsAdapter.notifyDataSetChanged();
	}
}
