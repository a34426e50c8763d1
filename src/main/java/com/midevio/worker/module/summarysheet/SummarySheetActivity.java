/*
 * Shows a talent's summary sheet: certification, up to three business expertise ratings, agency
 * and client behaviour scores, a growth potential score, and agency and client opinions. onCreate
 * binds every view into fields through initViews, and fillInformation then takes one
 * TalentSummarySheet and hands each part to its own fill method. Each fill method hides its
 * widgets and shows an "unavailable" label when its data is null or empty. Opinions get a mood
 * picture chosen by score and a styled text built by prepareCustomSpannable. The presenter is
 * created together with the activity and given to BaseActivity through getPresenter.
 */
package com.midevio.worker.module.summarysheet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.midevio.worker.data.model.BusinessExpertise;
import com.midevio.worker.data.model.Opinion;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.customview.ProgressWheel;
import com.midevio.worker.ui.style.AppFonts;
import com.midevio.worker.util.TypefaceSpan;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class SummarySheetActivity extends BaseActivity implements SummarySheetView {
   /**
    * Created with this activity as its view, so it exists before onCreate runs; getPresenter
    * returns this same instance every time.
    */
   private final SummarySheetPresenter presenter = new SummarySheetPresenter(this);
   private Group talentGroup;
   private TextView certificationDate;
   private TextView businessExpertiseInformation;
   private RatingBar firstExpertiseRating;
   private RatingBar secondExpertiseRating;
   private RatingBar thirdExpertiseRating;
   private TextView firstExpertiseJobTitle;
   private TextView secondExpertiseJobTitle;
   private TextView thirdExpertiseJobTitle;
   private TextView businessExpertiseUnavailable;
   private ProgressWheel agencyEvaluationProgressWheel;
   private ProgressWheel clientEvaluationProgressWheel;
   private RatingBar developmentCapacityRatingBar;
   private TextView developmentCapacityRate;
   private TextView growthPotentialScoreUnavailable;
   private ImageView agencyMood;
   private ImageView clientMood;
   private TextView agencyOpinion;
   private TextView clientOpinion;
   private TextView agencyOpinionUnavailable;
   private TextView clientOpinionUnavailable;
   /**
    * Lazy id-to-view map used only by _$_findCachedViewById; it stays null until the first lookup.
    */
   private HashMap _$_findViewCache;

   public SummarySheetActivity() {
      // Passes the layout and the title string resource, along with flags whose meaning is set by
      // BaseActivity, to the base constructor.
      super(com.midevio.worker.R.layout.activity_summary_sheet, false, true, com.midevio.worker.R.string.talent_summary_sheet_title, true, 2, null);
   }

   /**
    * Fills every view field by id; the fill methods use these fields without null checks, so this
    * must run before fillInformation.
    */
   private final void initViews() {
      this.talentGroup = (Group)this.findViewById(com.midevio.worker.R.id.talent_group);
      this.certificationDate = (TextView)this.findViewById(com.midevio.worker.R.id.summary_certification_date_txv);
      this.businessExpertiseInformation = (TextView)this.findViewById(com.midevio.worker.R.id.summary_business_expertise_information_txv);
      this.firstExpertiseRating = (RatingBar)this.findViewById(com.midevio.worker.R.id.summary_first_expertise);
      this.secondExpertiseRating = (RatingBar)this.findViewById(com.midevio.worker.R.id.summary_second_expertise);
      this.thirdExpertiseRating = (RatingBar)this.findViewById(com.midevio.worker.R.id.summary_third_expertise);
      this.firstExpertiseJobTitle = (TextView)this.findViewById(com.midevio.worker.R.id.summary_first_expertise_txv);
      this.secondExpertiseJobTitle = (TextView)this.findViewById(com.midevio.worker.R.id.summary_second_expertise_txv);
      this.thirdExpertiseJobTitle = (TextView)this.findViewById(com.midevio.worker.R.id.summary_third_expertise_txv);
      this.businessExpertiseUnavailable = (TextView)this.findViewById(com.midevio.worker.R.id.summary_business_expertise_unavailable);
      this.agencyEvaluationProgressWheel = (ProgressWheel)this.findViewById(com.midevio.worker.R.id.summary_agency_evaluation_progress_bar);
      this.clientEvaluationProgressWheel = (ProgressWheel)this.findViewById(com.midevio.worker.R.id.summary_client_evaluation_progress_bar);
      this.developmentCapacityRatingBar = (RatingBar)this.findViewById(com.midevio.worker.R.id.summary_development_capacity_rating_bar);
      this.developmentCapacityRate = (TextView)this.findViewById(com.midevio.worker.R.id.summary_development_capacity_rate);
      this.growthPotentialScoreUnavailable = (TextView)this.findViewById(com.midevio.worker.R.id.summary_growth_potential_score_unavailable);
      this.agencyMood = (ImageView)this.findViewById(com.midevio.worker.R.id.summary_agency_mood);
      this.clientMood = (ImageView)this.findViewById(com.midevio.worker.R.id.summary_client_mood);
      this.agencyOpinion = (TextView)this.findViewById(com.midevio.worker.R.id.summary_agency_opinion_txv);
      this.clientOpinion = (TextView)this.findViewById(com.midevio.worker.R.id.summary_client_opinion_txv);
      this.agencyOpinionUnavailable = (TextView)this.findViewById(com.midevio.worker.R.id.summary_agency_opinion_unavailable);
      this.clientOpinionUnavailable = (TextView)this.findViewById(com.midevio.worker.R.id.summary_client_opinion_unavailable);
      TextView certificationText = (TextView)this.findViewById(com.midevio.worker.R.id.summary_certification_txv);
      TextView businessExpertiseText = (TextView)this.findViewById(com.midevio.worker.R.id.summary_business_expertise_txv);
      TextView professionalBehaviourText = (TextView)this.findViewById(com.midevio.worker.R.id.summary_professional_behaviour_txv);
      TextView developmentCapacityText = (TextView)this.findViewById(com.midevio.worker.R.id.summary_development_capacity_txv);
      TextView recommendationsText = (TextView)this.findViewById(com.midevio.worker.R.id.summary_recommendations_txv);
   }

   /**
    * A null score hides the rating bar and the rate text and shows the unavailable label instead;
    * a non-null score leaves visibility as the layout sets it.
    */
   private final void fillGrowthPotentialScore(Integer growthPotentialScore) {
      if (growthPotentialScore == null) {
         this.developmentCapacityRatingBar.setVisibility(View.GONE);
         this.developmentCapacityRate.setVisibility(View.GONE);
         this.growthPotentialScoreUnavailable.setVisibility(View.VISIBLE);
      } else {
         // The integer score becomes the star count, e.g. 3 gives three stars, and the same value
         // is formatted into the rate text.
         this.developmentCapacityRatingBar.setRating((float)growthPotentialScore.intValue());
         this.developmentCapacityRate.setText((CharSequence)this.getString(com.midevio.worker.R.string.talent_development_capacity_rate, new Object[]{String.valueOf(growthPotentialScore.intValue())}));
      }
   }

   // Shows up to three expertises; the rows are hidden by default in the layout
   private final void fillBusinessExpertise(List<BusinessExpertise> businessExpertise) {
      // An empty list only reveals the unavailable label; the three rows stay hidden as the layout
      // sets them.
      if (businessExpertise.isEmpty()) {
         this.businessExpertiseUnavailable.setVisibility(View.VISIBLE);
         return;
      }

      this.firstExpertiseRating.setVisibility(View.VISIBLE);
      this.firstExpertiseJobTitle.setVisibility(View.VISIBLE);
      this.firstExpertiseRating.setRating((float)businessExpertise.get(0).getScore());
      // A null job title is replaced by an empty string so the row shows no text rather than
      // failing.
      String jobTitle = businessExpertise.get(0).getJobTitle();
      if (jobTitle == null) {
         jobTitle = new String();
      }

      this.firstExpertiseJobTitle.setText((CharSequence)jobTitle);
      // The second row is filled only when a second entry exists; entries past the third are never
      // shown.
      if (businessExpertise.size() > 1) {
         this.secondExpertiseRating.setVisibility(View.VISIBLE);
         this.secondExpertiseJobTitle.setVisibility(View.VISIBLE);
         this.secondExpertiseRating.setRating((float)businessExpertise.get(1).getScore());
         jobTitle = businessExpertise.get(1).getJobTitle();
         if (jobTitle == null) {
            jobTitle = new String();
         }

         this.secondExpertiseJobTitle.setText((CharSequence)jobTitle);
      }

      // The third row is filled for a list of three or more entries.
      if (businessExpertise.size() > 2) {
         this.thirdExpertiseRating.setVisibility(View.VISIBLE);
         this.thirdExpertiseJobTitle.setVisibility(View.VISIBLE);
         this.thirdExpertiseRating.setRating((float)businessExpertise.get(2).getScore());
         this.thirdExpertiseJobTitle.setText((CharSequence)businessExpertise.get(2).getJobTitle());
      }
   }

   /**
    * Reads the sheet from top to bottom. The expertise count defaults to 3 and takes the list size
    * only when the list is non-null and non-empty, e.g. two entries give count 2, which picks the
    * plural form and is also the format argument.
    */
   @Override
   public void fillInformation(TalentSummarySheet talentSummarySheet) {
      List<BusinessExpertise> businessExpertise = talentSummarySheet.getBusinessExpertise();
      int expertiseCount = 3;
      if (businessExpertise != null && !businessExpertise.isEmpty()) {
         expertiseCount = businessExpertise.size();
      }

      String labeledDate = talentSummarySheet.getLabeledDate();
      // 0 and 8 are View.VISIBLE and View.GONE, so the certification group shows only for a
      // labelled talent.
      this.talentGroup.setVisibility(talentSummarySheet.isLabeledTalent() ? 0 : 8);
      // A missing certification date is shown as the generic unavailable text.
      if (labeledDate == null) {
         labeledDate = this.getString(com.midevio.worker.R.string.talent_unavailable_data);
      }

      this.certificationDate.setText((CharSequence)labeledDate);
      this.businessExpertiseInformation.setText((CharSequence)this.getResources().getQuantityString(com.midevio.worker.R.plurals.talent_business_expertise_information, expertiseCount, new Object[]{expertiseCount}));
      List<BusinessExpertise> expertiseList = talentSummarySheet.getBusinessExpertise();
      // A null list skips the expertise rows entirely, so neither the rows nor the unavailable
      // label change.
      if (expertiseList != null) {
         this.fillBusinessExpertise(expertiseList);
      }

      this.agencyEvaluationProgressWheel.setProgress(talentSummarySheet.getProfessionalBehaviorAgencyScore());
      this.clientEvaluationProgressWheel.setProgress(talentSummarySheet.getProfessionalBehaviorClientScore());
      this.fillGrowthPotentialScore(talentSummarySheet.getGrowthPotentialScore());
      this.fillAgencyOpinion(talentSummarySheet.getBranchOpinion());
      this.fillClientOpinion(talentSummarySheet.getClientOpinion());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The views are bound only after super.onCreate has run, so the fields stay null until then.
      super.onCreate(savedInstanceState);
      this.initViews();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Runs on every start, so returning to the screen logs it again.
      Analytics.logScreen(this, ScreenName.TALENT_SUMMARY);
   }

   @Override
   protected SummarySheetPresenter getPresenter() {
      return this.presenter;
   }

   /**
    * Agency opinion: null hides the mood picture and text and shows the unavailable label.
    * Otherwise the mood follows the score, e.g. 3 is angry, 4 to 7 neutral, 8 or more happy.
    */
   private final void fillAgencyOpinion(Opinion branchOpinion) {
      if (branchOpinion == null) {
         this.agencyMood.setVisibility(View.GONE);
         this.agencyOpinion.setVisibility(View.GONE);
         this.agencyOpinionUnavailable.setVisibility(View.VISIBLE);
         return;
      }

      // Mood picture by score: below 4 angry, below 8 neutral, else happy
      int score = branchOpinion.getScore();
      if (score < 4) {
         this.agencyMood.setImageResource(com.midevio.worker.R.drawable.picto_angry);
      } else if (score < 8) {
         this.agencyMood.setImageResource(com.midevio.worker.R.drawable.picto_neutral);
      } else {
         this.agencyMood.setImageResource(com.midevio.worker.R.drawable.picto_happy);
      }

      this.agencyOpinion.setText((CharSequence)this.prepareCustomSpannable(branchOpinion, com.midevio.worker.R.plurals.talent_agency_opinion));
   }

   /**
    * Same rules as fillAgencyOpinion, applied to the client views and the client plural string.
    */
   private final void fillClientOpinion(Opinion customerOpinion) {
      if (customerOpinion == null) {
         this.clientMood.setVisibility(View.GONE);
         this.clientOpinion.setVisibility(View.GONE);
         this.clientOpinionUnavailable.setVisibility(View.VISIBLE);
         return;
      }

      int score = customerOpinion.getScore();
      if (score < 4) {
         this.clientMood.setImageResource(com.midevio.worker.R.drawable.picto_angry);
      } else if (score < 8) {
         this.clientMood.setImageResource(com.midevio.worker.R.drawable.picto_neutral);
      } else {
         this.clientMood.setImageResource(com.midevio.worker.R.drawable.picto_happy);
      }

      this.clientOpinion.setText((CharSequence)this.prepareCustomSpannable(customerOpinion, com.midevio.worker.R.plurals.talent_client_opinion));
   }

   // Styles the first line of the opinion text and enlarges both numbers in it
   private final SpannableStringBuilder prepareCustomSpannable(Opinion opinion, int res) {
      // Both counts are formatted into the message; the styling below assumes the first line
      // starts with the recommendation count and ends with the total count.
      int recommendationNumber = opinion.getRecommendationNumber();
      int totalAnswerNumber = opinion.getTotalAnswerNumber();
      // A zero count is passed to the plural lookup as quantity 1, so zero uses the same wording
      // as one while the text still shows 0.
      String message = this.getResources().getQuantityString(res, recommendationNumber == 0 ? 1 : recommendationNumber, new Object[]{recommendationNumber, totalAnswerNumber});
      // Every span ends at the first line break, so only the first line is styled; the message
      // must contain a line break for these ranges to be valid.
      int separatorPosition = StringsKt.indexOf((CharSequence)message, "\n", 0, false);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)message);
      Typeface demiBoldFont = AppFonts.getDemiBoldFont(this);
      if (demiBoldFont != null) {
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a span
         // does not take its style. The demi-bold font is applied only when AppFonts returns one.
         spannableStringBuilder.setSpan(new TypefaceSpan(demiBoldFont), 0, separatorPosition, 33);
      }

      spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, separatorPosition, 33);
      spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.midevio.worker.R.color.charcoal_grey)), 0, separatorPosition, 33);
      // Enlarges the leading digits to 20sp, e.g. recommendation count 12 gives the range 0 to 2.
      spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, String.valueOf(recommendationNumber).length(), 33);
      // Counts back from the line break by the length of the total, e.g. total 15 with the break
      // at index 20 gives the range 18 to 20, overriding the 16sp size there.
      int startPosition = separatorPosition - String.valueOf(totalAnswerNumber).length();
      spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), startPosition, separatorPosition, 33);
      return spannableStringBuilder;
   }

   /**
    * Returns a view by id and caches it in the lazily created map. A null result is stored too,
    * but because get then returns null, the lookup is simply repeated next time.
    */
   @Override
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   // Intentionally empty
   @Override
   public void setTitle(String title) {
   }
}
