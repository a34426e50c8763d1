package com.midevio.worker.module.wages.cet.editcet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetOptions;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.seekbar.SeekBarComponent;
import com.midevio.worker.module.common.spinner.SpinnerComponent;
import com.midevio.worker.module.wages.cet.DayChoiceAdapter;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

@Metadata(
   d1 = "\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\b\u0010 \u001a\u00020\u0013H\u0014J\b\u0010!\u001a\u00020\u001dH\u0016J\b\u0010\"\u001a\u00020\u001dH\u0016J\u000e\u0010#\u001a\b\u0012\u0004\u0012\u00020%0$H\u0002J\b\u0010&\u001a\u00020\u001dH\u0002J\b\u0010'\u001a\u00020\u001dH\u0002J\b\u0010(\u001a\u00020\u001dH\u0002J\u0012\u0010)\u001a\u00020\u001d2\b\u0010*\u001a\u0004\u0018\u00010+H\u0014J\b\u0010,\u001a\u00020\u001dH\u0014J\b\u0010-\u001a\u00020\u001dH\u0016J\u0010\u0010.\u001a\u00020\u001d2\u0006\u0010/\u001a\u00020%H\u0016J\u0010\u00100\u001a\u00020\u001d2\u0006\u00101\u001a\u000202H\u0016J\u0010\u00103\u001a\u00020\u001d2\u0006\u00104\u001a\u000202H\u0016J\b\u00105\u001a\u00020\u001dH\u0016J\b\u00106\u001a\u00020\u001dH\u0016J\u0010\u00107\u001a\u00020\u001d2\u0006\u00108\u001a\u000202H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u00069",
   d2 = {"Lcom/midevio/worker/module/wages/cet/editcet/EditCetActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/wages/cet/editcet/EditCetView;", "()V", "backButton", "Landroidx/appcompat/widget/AppCompatImageView;", "cetButton", "Landroid/widget/Button;", "cetDaysDividerView", "Landroid/view/View;", "cetDaysTextView", "Landroid/widget/TextView;", "compensatoryLeaveCheckBox", "Landroid/widget/CheckBox;", "flexibleWorkCheckBox", "loading", "missionCheckBox", "missionTxv", "presenter", "Lcom/midevio/worker/module/wages/cet/editcet/EditCetPresenter;", "primeCheckBox", "scroll", "Landroidx/core/widget/NestedScrollView;", "seekBarComponent", "Lcom/midevio/worker/module/common/seekbar/SeekBarComponent;", "spinnerComponent", "Lcom/midevio/worker/module/common/spinner/SpinnerComponent;", "titleTextView", "fillViews", "", "cet", "Lcom/midevio/worker/data/model/Cet;", "getPresenter", "goBack", "hideCETMission", "initDayChoices", "Ljava/util/ArrayList;", "", "initListeners", "initSpinner", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "openErrorMessage", "setTitle", "title", "showCetDaysOption", "isCDIInterim", "", "showConfirmDialog", "isCetSuspended", "showErrorDialog", "showSuccessDialog", "toggleLoading", "showLoading", "app_prodRelease"},
   mv = {1, 1, 16}
)
public final class EditCetActivity extends BaseActivity implements EditCetView {
   private TextView titleTextView;
   private Button cetButton;
   private AppCompatImageView backButton;
   private TextView cetDaysTextView;
   private SpinnerComponent spinnerComponent;
   private View cetDaysDividerView;
   private CheckBox primeCheckBox;
   private CheckBox missionCheckBox;
   private TextView missionTxv;
   private CheckBox compensatoryLeaveCheckBox;
   private CheckBox flexibleWorkCheckBox;
   private NestedScrollView scroll;
   private View loading;
   private HashMap _$_findViewCache;
   private final EditCetPresenter presenter = new EditCetPresenter(this);
   private SeekBarComponent seekBarComponent;

   // Labels for 0 to 5 days.
   private final ArrayList<String> initDayChoices() {
      ArrayList<String> choiceList = new ArrayList<>();

      for (int i = 0; i <= 5; ++i) {
         choiceList.add(this.getString(R.string.number_day, i));
      }

      return choiceList;
   }

   private final void initListeners() {
      this.cetButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            EditCetActivity.this.presenter.handleRights();
         }
      });
      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            EditCetActivity.this.goBack();
         }
      });
      this.primeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            EditCetActivity.this.presenter.setFlexibleWorkChecked(isChecked);
         }
      });
      this.missionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            EditCetActivity.this.presenter.setMissionChecked(isChecked);
         }
      });
      this.compensatoryLeaveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            EditCetActivity.this.presenter.setCDIInterim(isChecked);
         }
      });
      this.flexibleWorkCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            EditCetActivity.this.presenter.setHasPaidLeave(isChecked);
         }
      });
   }

   private final void initSpinner() {
      DayChoiceAdapter adapter = new DayChoiceAdapter();
      adapter.setItems(this.initDayChoices());
      this.spinnerComponent.setAdapter(adapter);
      this.spinnerComponent.setOnItemSelectedListener(new Function4<SpinnerComponent, Integer, Long, Object, Unit>() {
         @Override
         public Unit invoke(SpinnerComponent spinner, Integer position, Long id, Object item) {
            EditCetActivity.this.presenter.onSpinnerItemSelected(position);
            return Unit.INSTANCE;
         }
      });
      this.seekBarComponent.setOnProgressChangeListener(new Function1<Integer, Unit>() {
         @Override
         public Unit invoke(Integer it) {
            EditCetActivity.this.presenter.onProgressChanged(it);
            return Unit.INSTANCE;
         }
      });
   }

   private final void initViews() {
      this.seekBarComponent = (SeekBarComponent) this.findViewById(R.id.edit_my_cet_seekbar);
      this.titleTextView = (TextView) this.findViewById(R.id.edit_my_cet_title);
      this.cetButton = (Button) this.findViewById(R.id.edit_my_cet_button);
      this.backButton = (AppCompatImageView) this.findViewById(R.id.back_button);
      this.cetDaysTextView = (TextView) this.findViewById(R.id.edit_my_cet_days_text);
      this.spinnerComponent = (SpinnerComponent) this.findViewById(R.id.edit_my_cet_days_spinner);
      this.cetDaysDividerView = this.findViewById(R.id.edit_my_cet_days_divider);
      this.primeCheckBox = (CheckBox) this.findViewById(R.id.edit_my_cet_prime_checkbox);
      this.missionCheckBox = (CheckBox) this.findViewById(R.id.edit_my_cet_mission_checkbox);
      this.missionTxv = (TextView) this.findViewById(R.id.edit_my_cet_mission_text);
      this.compensatoryLeaveCheckBox = (CheckBox) this.findViewById(R.id.edit_my_cet_compensatory_leave_checkbox);
      this.flexibleWorkCheckBox = (CheckBox) this.findViewById(R.id.edit_my_cet_flexible_work_checkbox);
      this.scroll = (NestedScrollView) this.findViewById(R.id.edit_cet_scroll);
      this.loading = this.findViewById(R.id.loading);
   }

   @Override
   public void fillViews(Cet cet) {
      this.titleTextView.setText(this.getString(R.string.update_my_cet_choices));
      this.cetButton.setText(this.getString(R.string.update_my_cet_choices));
      CetOptions cetOption = cet.getOptions();
      if (cetOption != null) {
         this.primeCheckBox.setChecked(cetOption.isPrime());
         this.flexibleWorkCheckBox.setChecked(cetOption.isFlexibleWork());
         this.compensatoryLeaveCheckBox.setChecked(cetOption.isCompensatoryLeave());
         this.missionCheckBox.setChecked(cetOption.isMissionEndIndemnity());
         this.seekBarComponent.setProgress(cetOption.getPercent());
         this.spinnerComponent.setText(this.initDayChoices().get(cetOption.getPaidLeave()));
      }
   }

   @Override
   public void showSuccessDialog() {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      final CustomDialogFragment customDialog = companion.create(supportFragmentManager);
      String text = this.getString(R.string.my_cet_choices);
      customDialog.title(text);
      text = this.getString(R.string.update_my_cet_choices_success);
      customDialog.description(text);
      text = this.getString(R.string.ok);
      customDialog.firstButton(ButtonStyle.INLINE, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            EditCetActivity.this.presenter.successButtonClicked();
            return Unit.INSTANCE;
         }
      });
      customDialog.launch();
   }

   @Override
   public void showErrorDialog() {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      final CustomDialogFragment customDialog = companion.create(supportFragmentManager);
      customDialog.horizontal(true);
      String text = this.getString(R.string.dialog_oups_title);
      customDialog.title(text);
      text = this.getString(R.string.common_on_error);
      customDialog.description(text);
      text = this.getString(R.string.retry);
      customDialog.firstButton(ButtonStyle.INLINE, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            EditCetActivity.this.presenter.handleMaintenanceCheck();
            return Unit.INSTANCE;
         }
      });
      text = this.getString(R.string.cancel);
      customDialog.thirdButton(ButtonStyle.INLINE_NEGATIVE, text, DismissErrorAction.INSTANCE);
      customDialog.launch();
   }

   @Override
   public void showCetDaysOption(boolean isCDIInterim) {
      this.cetDaysTextView.setVisibility(isCDIInterim ? 0 : 8);
      this.spinnerComponent.setVisibility(isCDIInterim ? 0 : 8);
      this.cetDaysDividerView.setVisibility(isCDIInterim ? 0 : 8);
   }

   @Override
   public void goBack() {
      this.onBackPressed();
   }

   @Override
   public void openErrorMessage() {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      final CustomDialogFragment customDialog = companion.create(supportFragmentManager);
      String text = this.getString(R.string.my_cet_choices);
      customDialog.title(text);
      text = this.getString(R.string.my_cet_choices_error_message);
      customDialog.description(text);
      text = this.getString(R.string.ok);
      customDialog.firstButton(ButtonStyle.INLINE, text, DismissOpenErrorAction.INSTANCE);
      customDialog.launch();
   }

   @Override
   public void hideCETMission() {
      this.missionCheckBox.setVisibility(View.GONE);
      this.missionTxv.setVisibility(View.GONE);
   }

   @Override
   public void showConfirmDialog(boolean isCetSuspended) {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      final CustomDialogFragment customDialog = companion.create(supportFragmentManager);
      customDialog.horizontal(true);
      String text = this.getString(R.string.my_cet_choices);
      customDialog.title(text);
      text = this.getString(isCetSuspended ? R.string.update_my_cet_suspended_choices_question
            : R.string.update_my_cet_choices_question);
      customDialog.description(text);
      text = this.getString(R.string.confirm);
      customDialog.firstButton(ButtonStyle.INLINE, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            EditCetActivity.this.presenter.handleMaintenanceCheck();
            return Unit.INSTANCE;
         }
      });
      text = this.getString(R.string.cancel);
      customDialog.thirdButton(ButtonStyle.INLINE_NEGATIVE, text, DismissConfirmAction.INSTANCE);
      customDialog.launch();
   }

   @Override
   public void setTitle(String title) {
   }

   @Override
   public void toggleLoading(boolean showLoading) {
      this.loading.setVisibility(showLoading ? 0 : 8);
      this.scroll.setVisibility(showLoading ? 8 : 0);
      this.cetButton.setEnabled(!showLoading);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViews();
      this.initListeners();
      this.initSpinner();
      this.presenter.clearAuthorization();
      this.presenter.handleFeatureConfiguration();
   }

   @Override
   protected void onResume() {
      super.onResume();
      Analytics.logScreen(this, ScreenName.CET_CHOICES);
   }

   @Override
   protected EditCetPresenter getPresenter() {
      return this.presenter;
   }

   // Looks a view up once and caches it by id.
   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public EditCetActivity() {
      super(R.layout.activity_edit_cet, false, false, 0, false, 30, null);
   }
}
