package com.midevio.worker.module.wages.cet.opencet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(
   d1 = {"\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\r\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\b\u0010 \u001a\u00020\u0015H\u0014J\b\u0010!\u001a\u00020\u001dH\u0016J\u000e\u0010\"\u001a\b\u0012\u0004\u0012\u00020$0#H\u0002J\b\u0010%\u001a\u00020\u001dH\u0002J\b\u0010&\u001a\u00020\u001dH\u0002J\b\u0010'\u001a\u00020\u001dH\u0002J\u0012\u0010(\u001a\u00020\u001d2\b\u0010)\u001a\u0004\u0018\u00010*H\u0014J\b\u0010+\u001a\u00020\u001dH\u0016J\u0010\u0010,\u001a\u00020\u001d2\u0006\u0010-\u001a\u00020$H\u0016J\u0010\u0010.\u001a\u00020\u001d2\u0006\u0010/\u001a\u00020\u001fH\u0016J\b\u00100\u001a\u00020\u001dH\u0016J\b\u00101\u001a\u00020\u001dH\u0016J\u0010\u00102\u001a\u00020\u001d2\u0006\u00103\u001a\u00020$H\u0016J\b\u00104\u001a\u00020\u001dH\u0016J\u0010\u00105\u001a\u00020\u001d2\u0006\u00106\u001a\u00020\u001fH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u00067"},
   d2 = {"Lcom/midevio/worker/module/wages/cet/opencet/OpenCetActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/wages/cet/opencet/OpenCetView;", "()V", "backButton", "Landroid/widget/ImageView;", "cetButton", "Landroid/widget/Button;", "cetDaysDividerView", "Landroid/view/View;", "cetDaysTextView", "Landroid/widget/TextView;", "compensatoryLeaveCheckBox", "Landroid/widget/CheckBox;", "flexibleWorkCheckBox", "loading", "missionCheckBox", "missionTxv", "openCetScroll", "Landroidx/core/widget/NestedScrollView;", "presenter", "Lcom/midevio/worker/module/wages/cet/opencet/OpenCetPresenter;", "primeCheckBox", "seekBarComponent", "Lcom/midevio/worker/module/common/seekbar/SeekBarComponent;", "spinnerComponent", "Lcom/midevio/worker/module/common/spinner/SpinnerComponent;", "titleTextView", "enableOpenCet", "", "isCetUpdateEnabled", "", "getPresenter", "hideCETMission", "initDayChoices", "Ljava/util/ArrayList;", "", "initListeners", "initSpinner", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "openErrorMessage", "setTitle", "title", "showCetDaysOption", "isCDIInterim", "showConfirmDialog", "showErrorDialog", "showMessageDigitalConfig", "message", "showSuccessDialog", "toggleLoading", "showLoading", "app_prodRelease"},
   mv = {1, 1, 16}
)
public final class OpenCetActivity extends BaseActivity implements OpenCetView {
   private final OpenCetPresenter presenter;
   private NestedScrollView openCetScroll;
   private TextView cetDaysTextView;
   private SpinnerComponent spinnerComponent;
   private View cetDaysDividerView;
   private CheckBox primeCheckBox;
   private CheckBox missionCheckBox;
   private TextView missionTxv;
   private CheckBox compensatoryLeaveCheckBox;
   private CheckBox flexibleWorkCheckBox;
   private SeekBarComponent seekBarComponent;
   private Button cetButton;
   private ImageView backButton;
   private View loading;
   private HashMap _$_findViewCache;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViews();
      this.initListeners();
      this.presenter.prepareData();
      this.initSpinner();
      this.presenter.clearAuthorization();
   }

   @Override
   protected OpenCetPresenter getPresenter() {
      return this.presenter;
   }

   private final ArrayList<String> initDayChoices() {
      ArrayList amountList = new ArrayList();

      for(int i = 0; i <= 5; ++i) {
         amountList.add(this.getString(R.string.number_day, new Object[]{i}));
      }

      return amountList;
   }

   private final void initViews() {
      View view = this.findViewById(R.id.open_my_cet_seekbar);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_seekbar)");
      this.seekBarComponent = (SeekBarComponent)view;
      view = this.findViewById(R.id.open_my_cet_title);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_title)");
      TextView titleTextView = (TextView)view;
      view = this.findViewById(R.id.open_my_cet_button);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_button)");
      this.cetButton = (Button)view;
      view = this.findViewById(R.id.back_button);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.back_button)");
      this.backButton = (ImageView)view;
      view = this.findViewById(R.id.open_my_cet_days_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_days_text)");
      this.cetDaysTextView = (TextView)view;
      view = this.findViewById(R.id.open_my_cet_days_spinner);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_days_spinner)");
      this.spinnerComponent = (SpinnerComponent)view;
      view = this.findViewById(R.id.open_my_cet_days_divider);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_days_divider)");
      this.cetDaysDividerView = view;
      view = this.findViewById(R.id.open_my_cet_prime_checkbox);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_prime_checkbox)");
      this.primeCheckBox = (CheckBox)view;
      view = this.findViewById(R.id.open_my_cet_mission_checkbox);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_mission_checkbox)");
      this.missionCheckBox = (CheckBox)view;
      view = this.findViewById(R.id.open_my_cet_mission_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_mission_text)");
      this.missionTxv = (TextView)view;
      view = this.findViewById(R.id.open_my_cet_compensatory_leave_checkbox);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_m\u2026pensatory_leave_checkbox)");
      this.compensatoryLeaveCheckBox = (CheckBox)view;
      view = this.findViewById(R.id.open_my_cet_flexible_work_checkbox);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_m\u2026t_flexible_work_checkbox)");
      this.flexibleWorkCheckBox = (CheckBox)view;
      view = this.findViewById(R.id.open_cet_scroll);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_cet_scroll)");
      this.openCetScroll = (NestedScrollView)view;
      view = this.findViewById(R.id.loading);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading)");
      this.loading = view;
   }

   private final void initListeners() {
      Button button = this.cetButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cetButton");
      }

      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            OpenCetActivity.this.presenter.handleRights();
         }
      }));
      ImageView backView = this.backButton;
      if (backView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("backButton");
      }

      backView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            OpenCetActivity.this.onBackPressed();
         }
      }));
      CheckBox checkBox = this.primeCheckBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException("primeCheckBox");
      }

      checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            OpenCetActivity.this.presenter.setFlexibleWorkChecked(isChecked);
         }
      }));
      checkBox = this.missionCheckBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException("missionCheckBox");
      }

      checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            OpenCetActivity.this.presenter.setMissionChecked(isChecked);
         }
      }));
      checkBox = this.compensatoryLeaveCheckBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException("compensatoryLeaveCheckBox");
      }

      checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            OpenCetActivity.this.presenter.setCDIInterim(isChecked);
         }
      }));
      checkBox = this.flexibleWorkCheckBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flexibleWorkCheckBox");
      }

      checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            OpenCetActivity.this.presenter.setHasPaidLeave(isChecked);
         }
      }));
   }

   private final void initSpinner() {
      DayChoiceAdapter adapter = new DayChoiceAdapter();
      adapter.setItems(this.initDayChoices());
      SpinnerComponent spinner = this.spinnerComponent;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spinnerComponent");
      }

      spinner.setAdapter(adapter);
      spinner = this.spinnerComponent;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spinnerComponent");
      }

      spinner.setSelectedIndex(0);
      SeekBarComponent seekBar = this.seekBarComponent;
      if (seekBar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBarComponent");
      }

      final class ProgressChangeAction extends Lambda implements Function1 {
         public final void onSeekChanged(int normalisedProgress) {
            OpenCetActivity.this.presenter.onProgressChanged(normalisedProgress);
         }

         @Override
         public Object invoke(Object progress) {
            this.onSeekChanged(((Number)progress).intValue());
            return Unit.INSTANCE;
         }

         ProgressChangeAction() {
            super(1);
         }
      }
      seekBar.setOnProgressChangeListener(new ProgressChangeAction());
      spinner = this.spinnerComponent;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spinnerComponent");
      }

      final class ItemSelectedAction extends Lambda implements Function4 {
         @Override
         public Object invoke(Object component, Object position, Object id, Object item) {
            this.onSpinnerItemSelected((SpinnerComponent)component, ((Number)position).intValue(), ((Number)id).longValue(), item);
            return Unit.INSTANCE;
         }

         public final void onSpinnerItemSelected(SpinnerComponent spinnerComponent, int position, long id, Object o) {
            Intrinsics.checkParameterIsNotNull(spinnerComponent, "spinnerComponent");
            Intrinsics.checkParameterIsNotNull(o, "o");
            OpenCetActivity.this.presenter.onSpinnerItemSelected(spinnerComponent, position, id, o);
         }

         ItemSelectedAction() {
            super(4);
         }
      }
      spinner.setOnItemSelectedListener(new ItemSelectedAction());
      seekBar = this.seekBarComponent;
      if (seekBar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("seekBarComponent");
      }

      seekBar.setProgress(100);
   }

   @Override
   public void toggleLoading(boolean showLoading) {
      View loadingView = this.loading;
      if (loadingView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
      }

      loadingView.setVisibility(showLoading ? 0 : 8);
      FrameLayout scroll = this.openCetScroll;
      if (scroll == null) {
         Intrinsics.throwUninitializedPropertyAccessException("openCetScroll");
      }

      int visibility = showLoading ? 8 : 0;
      scroll.setVisibility(visibility);
   }

   @Override
   public void showErrorDialog() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment error = CustomDialogFragment.Companion.create(supportFragmentManager);
      error.horizontal(true);
      String text = this.getString(R.string.dialog_oups_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_oups_title)");
      error.title(text);
      text = this.getString(R.string.common_on_error);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.common_on_error)");
      error.description(text);
      text = this.getString(R.string.retry);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.retry)");
      final class RetryAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.runAction();
            return Unit.INSTANCE;
         }

         public final void runAction() {
            OpenCetActivity.this.presenter.handleFeatureConfiguration();
         }

         RetryAction() {
            super(0);
         }
      }
      error.firstButton(ButtonStyle.INLINE, text, new RetryAction());
      text = this.getString(R.string.cancel);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.cancel)");
      error.thirdButton(ButtonStyle.INLINE_NEGATIVE, text, ErrorCancelAction.INSTANCE);
      error.launch();
   }

   @Override
   public void showConfirmDialog() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment confirm = CustomDialogFragment.Companion.create(supportFragmentManager);
      confirm.horizontal(true);
      String text = this.getString(R.string.open_my_cet);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.open_my_cet)");
      confirm.title(text);
      text = this.getString(R.string.open_my_cet_question);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.open_my_cet_question)");
      confirm.description(text);
      text = this.getString(R.string.confirm);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.confirm)");
      final class ConfirmAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.runAction();
            return Unit.INSTANCE;
         }

         public final void runAction() {
            OpenCetActivity.this.presenter.handleFeatureConfiguration();
         }

         ConfirmAction() {
            super(0);
         }
      }
      confirm.firstButton(ButtonStyle.INLINE, text, new ConfirmAction());
      text = this.getString(R.string.cancel);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.cancel)");
      confirm.thirdButton(ButtonStyle.INLINE_NEGATIVE, text, ConfirmCancelAction.INSTANCE);
      confirm.launch();
   }

   @Override
   public void enableOpenCet(boolean isCetUpdateEnabled) {
      Button button = this.cetButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cetButton");
      }

      button.setActivated(isCetUpdateEnabled);
   }

   @Override
   public void showSuccessDialog() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
      String text = this.getString(R.string.open_my_cet);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.open_my_cet)");
      dialog.title(text);
      text = this.getString(R.string.open_my_cet_success_description);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.open_\u2026_cet_success_description)");
      dialog.description(text);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      final class SuccessOkAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            this.runAction();
            return Unit.INSTANCE;
         }

         public final void runAction() {
            OpenCetActivity.this.presenter.onConfirmDialogClicked();
         }

         SuccessOkAction() {
            super(0);
         }
      }
      dialog.firstButton(ButtonStyle.INLINE, text, new SuccessOkAction());
      dialog.transparent(true);
      dialog.launch();
   }

   @Override
   public void openErrorMessage() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
      String text = this.getString(R.string.open_my_cet);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.open_my_cet)");
      dialog.title(text);
      text = this.getString(R.string.my_cet_choices_error_message);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.my_cet_choices_error_message)");
      dialog.description(text);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      dialog.firstButton(ButtonStyle.INLINE, text, ChoicesErrorOkAction.INSTANCE);
      dialog.transparent(true);
      dialog.launch();
   }

   @Override
   public void hideCETMission() {
      CheckBox checkBox = this.missionCheckBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException("missionCheckBox");
      }

      checkBox.setVisibility(View.GONE);
      TextView missionText = this.missionTxv;
      if (missionText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("missionTxv");
      }

      missionText.setVisibility(View.GONE);
   }

   @Override
   public void setTitle(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
   }

   @Override
   public void showMessageDigitalConfig(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
      String text = this.getString(R.string.common_info);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.common_info)");
      dialog.title(text);
      dialog.description(message);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      // The style argument is left to its default value
      CustomDialogFragment.firstButton$default(dialog, (ButtonStyle)null, text, MessageOkAction.INSTANCE, 1, (Object)null);
      dialog.launch();
   }

   @Override
   public void showCetDaysOption(boolean isCDIInterim) {
      TextView daysText = this.cetDaysTextView;
      if (daysText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cetDaysTextView");
      }

      int visibility = isCDIInterim ? 0 : 8;
      daysText.setVisibility(visibility);
      SpinnerComponent spinner = this.spinnerComponent;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spinnerComponent");
      }

      visibility = isCDIInterim ? 0 : 8;
      spinner.setVisibility(visibility);
      View divider = this.cetDaysDividerView;
      if (divider == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cetDaysDividerView");
      }

      int dividerVisibility = isCDIInterim ? 0 : 8;
      divider.setVisibility(dividerVisibility);
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public OpenCetActivity() {
      // Only the layout is given; the other base options keep their default values
      super(R.layout.activity_open_cet, false, false, 0, false, 30, null);
      this.presenter = new OpenCetPresenter(this);
   }
}
