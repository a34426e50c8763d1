package com.midevio.worker.module.requestpayment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
import com.midevio.worker.data.model.RequestStatus;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   d1 = {"\u0000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0010 \n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0005¢\u0006\u0002\u0010\u0003J\b\u0010\u0015\u001a\u00020\u0016H\u0002J\b\u0010\u0017\u001a\u00020\u0016H\u0016J\b\u0010\u0018\u001a\u00020\u0016H\u0016J\u0018\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u00062\u0006\u0010\u001b\u001a\u00020\u0006H\u0016J\b\u0010\u001c\u001a\u00020\u0016H\u0016J\u0016\u0010\u001d\u001a\u00020\u00162\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00060\u001fH\u0016J\b\u0010 \u001a\u00020\u000eH\u0014J\b\u0010!\u001a\u00020\u0016H\u0002J\b\u0010\"\u001a\u00020\u0016H\u0002J\b\u0010#\u001a\u00020\u0016H\u0002J\u0012\u0010$\u001a\u00020\u00162\b\u0010%\u001a\u0004\u0018\u00010&H\u0014J\b\u0010'\u001a\u00020\u0016H\u0014J\u0010\u0010(\u001a\u00020\u00162\u0006\u0010)\u001a\u00020\u0006H\u0016J\b\u0010*\u001a\u00020\u0016H\u0016J\b\u0010+\u001a\u00020\u0016H\u0016J\b\u0010,\u001a\u00020\u0016H\u0016J0\u0010-\u001a\u00020\u00162\u0006\u0010.\u001a\u00020\u00062\u0006\u0010/\u001a\u00020\u00062\u0006\u00100\u001a\u00020\u00062\u0006\u00101\u001a\u00020\u00062\u0006\u00102\u001a\u000203H\u0016J0\u00104\u001a\u00020\u00162\u0006\u00105\u001a\u00020\u00062\u0006\u0010/\u001a\u00020\u00062\u0006\u0010.\u001a\u00020\u00062\u0006\u00106\u001a\u0002032\u0006\u00107\u001a\u000208H\u0016J\u0010\u00109\u001a\u00020\u00162\u0006\u0010:\u001a\u000208H\u0016R!\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\u000b\u001a\u00020\fX\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.¢\u0006\u0002\n\u0000¨\u0006;"},
   d2 = {"Lcom/midevio/worker/module/requestpayment/RequestPaymentActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/requestpayment/RequestPaymentView;", "()V", "adapter", "Landroid/widget/ArrayAdapter;", "", "getAdapter", "()Landroid/widget/ArrayAdapter;", "adapter$delegate", "Lkotlin/Lazy;", "loading", "Landroid/widget/FrameLayout;", "presenter", "Lcom/midevio/worker/module/requestpayment/RequestPaymentPresenter;", "requestPayment", "Landroid/widget/Button;", "spinnerAgency", "Landroid/widget/Spinner;", "value", "Landroid/widget/EditText;", "bindRequestPayment", "", "displayError", "displayErrorMessage", "displaySuccess", "amount", "datePayment", "displaySuccessWaiting", "fillUISpinner", "branchLabels", "", "getPresenter", "initListener", "initSpinner", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "setTitle", "title", "showAmountEmpty", "showAmountError2000", "showAmountError21", "showConfirmDialog", "rpValue", "agency", "monthLabel", "payYear", "requestAdvanceStatus", "Lcom/midevio/worker/data/model/RequestAdvanceStatus;", "showRequestExceedMax", "maxAmount", "pending", "isPaymentPeriod", "", "toggleLoading", "show", "app_prodRelease"},
   mv = {1, 1, 16}
)
public final class RequestPaymentActivity extends BaseActivity implements RequestPaymentView {
   private final RequestPaymentPresenter presenter;
   private Button requestPayment;
   private Spinner spinnerAgency;
   private EditText value;
   private FrameLayout loading;
   private HashMap _$_findViewCache;
   private final Lazy adapter$delegate;

   public RequestPaymentActivity() {
      super(R.layout.activity_request_payment, false, true, R.string.advance_payments_title, true, 2, null);
      this.presenter = new RequestPaymentPresenter(this);
      this.adapter$delegate = LazyKt.lazy(new Function0<ArrayAdapter<String>>() {
         @Override
         public final ArrayAdapter<String> invoke() {
            return new ArrayAdapter<>(RequestPaymentActivity.this, R.layout.item_filter_spinner, new ArrayList<String>());
         }
      });
   }

   private final void initViews() {
      View view = this.findViewById(R.id.loading);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading)");
      this.loading = (FrameLayout)view;
      view = this.findViewById(R.id.request_payment_btn);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.request_payment_btn)");
      this.requestPayment = (Button)view;
      view = this.findViewById(R.id.rp_agency_dropdown);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rp_agency_dropdown)");
      this.spinnerAgency = (Spinner)view;
      view = this.findViewById(R.id.rp_value);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.rp_value)");
      this.value = (EditText)view;
   }

   private final ArrayAdapter<String> getAdapter() {
      return (ArrayAdapter)this.adapter$delegate.getValue();
   }

   // Hands the selected agency and the typed amount to the presenter.
   private final void bindRequestPayment() {
      String agency = this.spinnerAgency.getSelectedItem().toString();
      String amount = this.value.getText().toString();
      this.presenter.handleRequest(agency, amount);
   }

   private final void initListener() {
      Button button = this.requestPayment;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("requestPayment");
      }

      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            RequestPaymentActivity.this.bindRequestPayment();
         }
      });
   }

   private final void initSpinner() {
      this.getAdapter().setDropDownViewResource(R.layout.spinner_dropdown_item);
      Spinner spinner = this.spinnerAgency;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spinnerAgency");
      }

      spinner.setAdapter(this.getAdapter());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViews();
      this.initListener();
      this.initSpinner();
      this.presenter.loadAgency();
   }

   @Override
   protected void onResume() {
      super.onResume();
      Analytics.logScreen(this, ScreenName.REQUEST_PAYMENTS);
   }

   @Override
   public void setTitle(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
   }

   @Override
   protected RequestPaymentPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void toggleLoading(boolean show) {
      FrameLayout loadingView = this.loading;
      if (loadingView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
      }

      loadingView.setVisibility(show ? 0 : 8);
      Button button = this.requestPayment;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("requestPayment");
      }

      button.setEnabled(show ^ true);
   }

   @Override
   public void fillUISpinner(List<String> branchLabels) {
      Intrinsics.checkParameterIsNotNull(branchLabels, "branchLabels");
      this.getAdapter().clear();
      this.getAdapter().addAll(branchLabels);
      this.getAdapter().notifyDataSetChanged();
   }

   @Override
   public void showConfirmDialog(final String rpValue, final String agency, String monthLabel, String payYear, final RequestStatus requestAdvanceStatus) {
      Intrinsics.checkParameterIsNotNull(rpValue, "rpValue");
      Intrinsics.checkParameterIsNotNull(agency, "agency");
      Intrinsics.checkParameterIsNotNull(monthLabel, "monthLabel");
      Intrinsics.checkParameterIsNotNull(payYear, "payYear");
      Intrinsics.checkParameterIsNotNull(requestAdvanceStatus, "requestAdvanceStatus");
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment confirmationDialog = factory.create(supportFragmentManager);
      confirmationDialog.horizontal(true);
      String text = this.getString(R.string.request_payment_confirm_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.request_payment_confirm_title)");
      confirmationDialog.title(text);
      text = this.getString(R.string.request_payment_confirm_description, new Object[]{rpValue, agency, monthLabel, payYear});
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.reque…ncy, monthLabel, payYear)");
      confirmationDialog.description(text);
      String buttonLabel = this.getString(R.string.validate);
      Intrinsics.checkExpressionValueIsNotNull(buttonLabel, "getString(R.string.validate)");
      confirmationDialog.firstButton(ButtonStyle.INLINE, buttonLabel, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            RequestPaymentActivity.this.presenter.sendRequestPayment(agency, rpValue, requestAdvanceStatus);
            return Unit.INSTANCE;
         }
      });
      buttonLabel = this.getString(R.string.cancel);
      Intrinsics.checkExpressionValueIsNotNull(buttonLabel, "getString(R.string.cancel)");
      confirmationDialog.thirdButton(ButtonStyle.INLINE_NEGATIVE, buttonLabel, ConfirmCancelAction.INSTANCE);
      confirmationDialog.screenTag("request_payment_confirm_dialog_fragment");
      confirmationDialog.launch();
   }

   @Override
   public void showRequestExceedMax(String maxAmount, final String agency, final String rpValue, final RequestStatus pending, boolean isPaymentPeriod) {
      Intrinsics.checkParameterIsNotNull(maxAmount, "maxAmount");
      Intrinsics.checkParameterIsNotNull(agency, "agency");
      Intrinsics.checkParameterIsNotNull(rpValue, "rpValue");
      Intrinsics.checkParameterIsNotNull(pending, "pending");
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = factory.create(supportFragmentManager);
      String text = this.getString(R.string.request_payment_confirm_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.request_payment_confirm_title)");
      dialog.title(text);
      text = this.getString(R.string.amount_error_exceed_max, new Object[]{maxAmount});
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.amoun…or_exceed_max, maxAmount)");
      dialog.description(text);
      String texto = this.getString(R.string.request_payment_new_amount);
      Intrinsics.checkExpressionValueIsNotNull(texto, "getString(R.string.request_payment_new_amount)");
      CustomDialogFragment.firstButton$default(dialog, null, texto, ExceedMaxDismissAction.INSTANCE, 1, null);
      if (isPaymentPeriod) {
         texto = new String();
      } else {
         text = this.getString(R.string.request_payment_continue);
         Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.request_payment_continue)");
         texto = text;
      }

      text = texto;
      CustomDialogFragment.thirdButton$default(dialog, null, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            RequestPaymentActivity.this.presenter.sendRequestPayment(agency, rpValue, pending);
            return Unit.INSTANCE;
         }
      }, 1, null);
      dialog.transparent(true);
      dialog.screenTag("request_payment_error_exceed_max_dialog_fragment");
      dialog.launch();
   }

   @Override
   public void displayError() {
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment error = factory.create(supportFragmentManager);
      String text = this.getString(R.string.dialog_information_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_information_title)");
      error.title(text);
      String description = this.getString(R.string.error_request_payment_branches);
      Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.error_request_payment_branches)");
      error.description(description);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(error, null, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            RequestPaymentActivity.this.presenter.onBackClick();
            return Unit.INSTANCE;
         }
      }, 1, null);
      error.screenTag("request_payment_error_21_dialog_fragment");
      error.launch();
   }

   @Override
   public void showAmountEmpty() {
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment amountIsEmpty = factory.create(supportFragmentManager);
      String text = this.getString(R.string.dialog_information_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_information_title)");
      amountIsEmpty.title(text);
      String description = this.getString(R.string.amount_error_empty);
      Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.amount_error_empty)");
      amountIsEmpty.description(description);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(amountIsEmpty, null, text, AmountEmptyDismissAction.INSTANCE, 1, null);
      amountIsEmpty.screenTag("request_payment_error_2000_dialog_fragment");
      amountIsEmpty.transparent(true);
      amountIsEmpty.launch();
   }

   @Override
   public void showAmountError2000() {
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment amountError = factory.create(supportFragmentManager);
      String text = this.getString(R.string.dialog_information_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_information_title)");
      amountError.title(text);
      String description = this.getString(R.string.amount_error_2000);
      Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.amount_error_2000)");
      amountError.description(description);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(amountError, null, text, Amount2000DismissAction.INSTANCE, 1, null);
      amountError.screenTag("request_payment_error_2000_dialog_fragment");
      amountError.launch();
   }

   @Override
   public void showAmountError21() {
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment amountError = factory.create(supportFragmentManager);
      String text = this.getString(R.string.dialog_information_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_information_title)");
      amountError.title(text);
      String description = this.getString(R.string.amount_error_21);
      Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.amount_error_21)");
      amountError.description(description);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(amountError, null, text, Amount21DismissAction.INSTANCE, 1, null);
      amountError.screenTag("request_payment_error_21_dialog_fragment");
      amountError.launch();
   }

   @Override
   public void displaySuccess(String amount, String datePayment) {
      Intrinsics.checkParameterIsNotNull(amount, "amount");
      Intrinsics.checkParameterIsNotNull(datePayment, "datePayment");
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment success = factory.create(supportFragmentManager);
      String text = this.getString(R.string.request_payment_success, new Object[]{amount, datePayment});
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.reque…ess, amount, datePayment)");
      success.description(text);
      success.picto(R.drawable.ic_advance_payments_validate);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(success, null, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            RequestPaymentActivity.this.presenter.onBackClick();
            return Unit.INSTANCE;
         }
      }, 1, null);
      success.screenTag("request_payment_success_dialog_fragment");
      success.launch();
   }

   @Override
   public void displaySuccessWaiting() {
      CustomDialogFragment.Companion factory = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment success = factory.create(supportFragmentManager);
      String text = this.getString(R.string.request_payment_success_waiting);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.reque…_payment_success_waiting)");
      success.description(text);
      success.picto(R.drawable.ic_advance_payments_timer);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(success, null, text, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            RequestPaymentActivity.this.presenter.onBackClick();
            return Unit.INSTANCE;
         }
      }, 1, null);
      success.screenTag("request_payment_success_dialog_fragment");
      success.launch();
   }

   // Looks views up by id once and keeps them in a cache.
   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(id);
      View view;
      if (cachedView == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      } else {
         view = cachedView;
      }

      return view;
   }
}
