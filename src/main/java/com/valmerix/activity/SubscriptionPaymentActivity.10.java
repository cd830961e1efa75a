package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Slider;
import com.valmerix.util.AppUtils;
import com.valmerix.util.AppUtils2;
import com.valmerix.util.NonScrollExpandableListView;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;

@SuppressLint({"DefaultLocale", "ApplySharedPref"})
public class SubscriptionPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressWheel progressWheel;
    private NestedScrollView scrollView;
    private NonScrollExpandableListView faqList;
    private UserSession userSession;
    private CancelReasonsAdapter faqAdapter;
    private AlertDialog alertDialog, backPressDialog;
    private LinearLayout categoryCoursesLayout;
    private boolean isPaymentInProgress,applyEMoney;
    private String courseId, inviteCode, categoryId, categoryName, planId,darkMode, contactUs,couponCode;
    private Dialog couponDialog;
    private FirebaseAnalytics analytics;
    private ArrayList<Course> courseList;
    private LinearLayout coupon2Layout;
    private TextView couponApplied2,failureMessageText, successStatement,errorText2,expiredNoticeText,extendMessage;

    private LinearLayout emoneyBannerLayout;
    private LinearLayout timerLayout,layoutFeatureNine,layoutFeatureTen,layoutFeatureEleven;
    private CountDownTimer countDownTimer;
    private TextView minutes;
    private LinearLayout biYearlyPlanLabel;
    private int planIndex;
    // Index 3 has no hint text.
    final String[] reasonHints = {"What else do you need?","What amount are you able to afford?","Prices might rise soon! Any idea by when will you buy?","","Please specify your reason so that we can help you serve better\u2026"};
    private LinearLayout dotsLayout;
    private boolean stateFlag;
    private TextView biennialMessage;

    private TextView countDown;

    private boolean faqDismissHandled;

    double finalPrice=0.00;
    double discountAmount = 0.0;
    private TextView titleText,optionTextTwo,optionTextThree,bannerText;

    // -1 until a purchase type is chosen.
    int purchaseType = -1;
    // Static, so it is shared by every instance of this activity.
    private static long lastClickTime;

    @Override
    public void onDestroy() {
        // Stops the countdown so ticks do not update views after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Open dialogs are dismissed so their windows are not leaked past the activity.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (backPressDialog != null) {
            backPressDialog.dismiss();
        }
        AppUtils2.clear();
        // Undoes the fullscreen window flag before the activity is torn down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the scroll position before the page is reloaded for the new intent.
        if (scrollView != null)
            scrollView.N(0, 0);
        if (intent.getExtras() != null) {
            // Missing ids default to "0" and the invite code to "". When the intent has no extras
            // at all, the values from the previous intent are kept.
            categoryId = intent.getExtras().getString("catId", "0");
            categoryName = intent.getExtras().getString("catName", "0");
            courseId = intent.getExtras().getString("courseId", "0");
            isPaymentInProgress = intent.getExtras().getBoolean("scrollTo", false);
            inviteCode = intent.getExtras().getString("inviteCode", "");
            String url = intent.getExtras().getString("url", "");
            String source = intent.getExtras().getString("source", "");
            String medium = intent.getExtras().getString("medium", "");
            String campaign = intent.getExtras().getString("campaign", "");
            String referrer = intent.getExtras().getString("referrer", "");
            String adText = intent.getExtras().getString("ad_text", "");
            String id = intent.getExtras().getString("id", "");
            // The coupon code is read from the "loader" extra.
            couponCode = intent.getExtras().getString("loader", "");
            applyEMoney = intent.getExtras().getBoolean("apply_emoney");
            contactUs = intent.getExtras().getString("contactUs", "0");
            // Joins the non-empty tracking values, each followed by ';'. For example, url "a" and
            // campaign "c" with the rest empty give "a;c;", and all empty gives "".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(url))
                sb.append(url).append(";");
            if (!TextUtils.isEmpty(source))
                sb.append(source).append(";");
            if (!TextUtils.isEmpty(medium))
                sb.append(medium).append(";");
            if (!TextUtils.isEmpty(campaign))
                sb.append(campaign).append(";");
            if (!TextUtils.isEmpty(referrer))
                sb.append(referrer).append(";");
            if (!TextUtils.isEmpty(adText))
                sb.append(adText).append(";");
            if (!TextUtils.isEmpty(id))
                sb.append(id).append(";");
            planId = sb.toString();
        }
        // Reloads even when the new intent carries no extras.
        loadSubscriptionDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Public entry points that forward to the private handlers of the feedback dialog.
    public void refreshOptions(int[] facesIds, ListView listView, EditText reasonText, TextView skipLater, TextView submitReason, TextView optionText, TextView textCount, boolean isSelected, LinearLayout feedbackLayout, TextView thankYouText, String[] options, View dialogView) {
        updateFaceOptions(facesIds, listView, reasonText, skipLater, submitReason, optionText, textCount, isSelected, feedbackLayout, thankYouText, options, dialogView);
    }

    public void onOptionSelected(ListView optionsList, EditText reasonText, TextView skipLater, TextView submitReason, TextView optionText, TextView textCount, String[] options, AdapterView parent, View view, int selectedPosition, long id) {
        handleOptionSelected(optionsList, reasonText, skipLater, submitReason, optionText, textCount, options, parent, view, selectedPosition, id);
    }

    public void onFaqSectionChanged(NonScrollExpandableListView listView, EditText reasonText, TextView textCount, LinearLayout reasonLayout, ArrayList questions, ArrayList answers, ArrayList feedback, View dialogView) {
        setupFaqSection(listView, reasonText, textCount, reasonLayout, questions, answers, feedback, dialogView);
    }

    // Pages are created on demand. Each page view is its own key object, which is why
    // isViewFromObject compares by identity and destroyItem removes that same view.
    private class SliderPagerAdapter extends PagerAdapter {
        private final ArrayList<Slider> list;

        SliderPagerAdapter(ArrayList<Slider> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_about_slider, container, false);
            TextView tvAbout = layout.findViewById(R.id.tvAbout);
            ImageView ivAbout = layout.findViewById(R.id.ivAbout);
            Slider slider  = list.get(position);
            tvAbout.setText(slider.getMainText());
            // No image load is started while the activity is finishing, since Glide does not
            // accept a destroyed activity.
            if (!isFinishing()) {
                Glide.with(SubscriptionPaymentActivity.this).load(slider.getImageResource()).into(ivAbout);
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    // Lists FAQ questions, each with a single answer child. When not expanded, only the first
    // groupCount questions are shown.
    private class CancelReasonsAdapter extends BaseExpandableListAdapter {

        int groupCount;
        private ArrayList<String> questions,answers;
        private boolean expanded;

        CancelReasonsAdapter(ArrayList<String> questions, ArrayList<String> answers, boolean expanded) {
            this.questions = questions;
            this.answers = answers;
            this.expanded = expanded;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            // One answer per question: childPosition is ignored, and answers must stay
            // index-aligned with questions.
            return answers.get(groupPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Question 5 has no answer row when this condition holds. The same condition in
            // getGroupView dims and disables that row, so the two checks must stay identical or a
            // dimmed row could still expand.
            if (faqDismissHandled && groupPosition == 5 && !expanded && (darkMode.equalsIgnoreCase("dark_mode_no") || planIndex == 16)) {
                return 0;
            }
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            // The expanded list shows every question, and a null list gives 0. Otherwise the count
            // set through setGroupCount is used as is, so it must not exceed questions.size() or
            // getGroup will index past the end.
            if (expanded) {
                return questions == null ? 0 : questions.size();
            }
            return groupCount;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_faq_answer, parent, false);
            TextView tvFaqAnswer = convertView.findViewById(R.id.tvFaqAnswer);
            // Newlines become <br> because HTML parsing would collapse them. If parsing fails, the
            // raw text with the <br> tags is shown instead.
            String answer = getChild(groupPosition, childPosition).replaceAll("\n", "<br>");
            try {
                Spanned result;
                result = AppUtils.fromHtml(answer);
                tvFaqAnswer.setText(AppUtils.trimSpanned(result, 0, result.length()));
            } catch (Exception e) {
                tvFaqAnswer.setText(answer);
            }
            // Lets links inside the parsed answer respond to taps.
            tvFaqAnswer.setMovementMethod(LinkMovementMethod.getInstance());
            return convertView;
        }

        @Override
        public String getGroup(int groupPosition) {
            return questions.get(groupPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SubscriptionPaymentActivity.this).inflate(R.layout.item_view_faq_group, parent, false);
            }
            FrameLayout rlParent = convertView.findViewById(R.id.rlParent);
            CardView mCardView = convertView.findViewById(R.id.mCardView);
            if (expanded) {
                mCardView.setBackgroundColor(getResources().getColor(R.color.dialog_white));
            } else {
                mCardView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Must match the check in getChildrenCount; a disabled row with the gradient overlay
            // is shown in place of an expandable one.
            if (faqDismissHandled && groupPosition == 5 && !expanded && (darkMode.equalsIgnoreCase("dark_mode_no") || planIndex == 16)) {
                rlParent.setEnabled(false);
                rlParent.setForeground(ContextCompat.getDrawable(SubscriptionPaymentActivity.this, R.drawable.ic_white_gradient));
            } else {
                rlParent.setEnabled(true);
                rlParent.setForeground(null);
            }
            TextView tvFaqQuestion = convertView.findViewById(R.id.tvFaqQuestion);
            String question = getGroup(groupPosition);
            tvFaqQuestion.setText(question);
            ImageView ivArrow = convertView.findViewById(R.id.ivArrow);
            // The event is logged each time an expanded row is bound, not only when it is first
            // opened. Positions above 11 log an empty question key.
            if (isExpanded) {
                ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_20dp_orange);
                String faq = "";
                switch (groupPosition) {
                    case 0:
                        faq = "Sub_faq_what_is_valmerix_infinity";
                        break;
                    case 1:
                        faq = "Sub_faq_is_there_a_limit";
                        break;
                    case 2:
                        faq = "Sub_faq_what_is_level_of";
                        break;
                    case 3:
                        faq = "Sub_faq_does_valmerix_offer";
                        break;
                    case 4:
                        faq = "Sub_faq_will_all_of_the_courses";
                        break;
                    case 5:
                        faq = "Sub_faq_do_i_need_to_buy";
                        break;
                    case 6:
                        faq = "Sub_faq_should_i_join";
                        break;
                    case 7:
                        faq = "Sub_faq_which_all_payment";
                        break;
                    case 8:
                        faq = "Sub_faq_i_wasnt_able_to";
                        break;
                    case 9:
                        faq = "Sub_faq_can_valmerix_be_used";
                        break;
                    case 10:
                        faq = "Sub_faq_why_are_we_charging";
                        break;
                    case 11:
                        faq = "Sub_faq_what_all_is_included";
                        break;
                }
                Bundle params = new Bundle();
                params.putString("Question", faq);
                analytics.logEvent("Sub_faq", params);
                savePageEvent(question, faq);
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_down_orange);
            }
            return convertView;
        }
    }
    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

        private CourseClickListener clickCallback;
        private ArrayList<Course> items;
        private int itemCount;

        CourseAdapter(ArrayList<Course> items, CourseClickListener clickCallback) {
            this.items = items;
            this.clickCallback = clickCallback;
            // A null list is treated as empty. The count can later be changed with setItemCount,
            // which must stay within items.size() or onBindViewHolder will index past the end.
            this.itemCount = items == null ? 0 : items.size();
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {

            TextView tvTitle;
            TextView tvCourseCount;
            CardView cardView;
            ImageView ivCourseImage;

            CourseViewHolder(View v) {
                super(v);
                tvTitle = v.findViewById(R.id.tvTitle);
                tvCourseCount = v.findViewById(R.id.tvCourseCount);
                cardView = v.findViewById(R.id.mCardView);
                ivCourseImage = v.findViewById(R.id.ivCourseImage);
            }
        }

        private void onItemClicked(CourseViewHolder holder, View view) {
            clickCallback.onItemClick(view, holder.l());
        }

        @Override
        public void onBindViewHolder(CourseViewHolder holder, int position) {
            Course course = items.get(position);
            // The image load is skipped once the activity is finishing. Title and counts are still
            // bound.
            if (!isFinishing()) {
                Glide.with(SubscriptionPaymentActivity.this)
                        .load(course.getImage())
                        .g()
                        .b0(R.mipmap.no_image_icon)
                        .into(holder.ivCourseImage);
            }
            holder.tvTitle.setText(course.getTitle());
            // The "Includes: " prefix is stripped so only the counts show on the card.
            holder.tvCourseCount.setText(AppUtils.getCourseContentCountText(String.valueOf(course.getDocCount()),
                    String.valueOf(course.getQuizCount()), String.valueOf(course.getVidCount())).replace("Includes: ",""));
        }

        @Override
        public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_course_vertical, parent, false);
            CourseViewHolder vh = new CourseViewHolder(v);
            // One listener per holder. The clicked position is read from the holder at click time,
            // so it stays correct after items move.
            v.setOnClickListener(v1 -> onItemClicked(vh, v1));
            return vh;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }
    }
}
