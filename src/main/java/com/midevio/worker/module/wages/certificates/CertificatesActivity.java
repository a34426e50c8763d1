package com.midevio.worker.module.wages.certificates;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   d1 = {"\0z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u001dH\u0016J&\u0010\u001f\u001a\u00020\u001d2\f\u0010 \u001a\b\u0012\u0004\u0012\u00020\"0!2\u0006\u0010#\u001a\u00020\"2\u0006\u0010$\u001a\u00020%H\u0016J\b\u0010&\u001a\u00020\u0019H\u0014J\b\u0010'\u001a\u00020\u001dH\u0002J\b\u0010(\u001a\u00020\u001dH\u0002J\b\u0010)\u001a\u00020\u001dH\u0002J\b\u0010*\u001a\u00020\u001dH\u0002J\u0012\u0010+\u001a\u00020\u001d2\b\u0010,\u001a\u0004\u0018\u00010-H\u0014J\b\u0010.\u001a\u00020\u001dH\u0014J\b\u0010/\u001a\u00020\u001dH\u0014J\u0010\u00100\u001a\u00020\u001d2\u0006\u00101\u001a\u000202H\u0016J\u0010\u00103\u001a\u00020\u001d2\u0006\u00104\u001a\u000202H\u0016J\u0010\u00105\u001a\u00020\u001d2\u0006\u00106\u001a\u000207H\u0016J\u0010\u00108\u001a\u00020\u001d2\u0006\u00109\u001a\u000207H\u0016J\u0010\u0010:\u001a\u00020\u001d2\u0006\u00109\u001a\u000207H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\b\u001a\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0013\u001a\u00020\u00148BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\r\u001a\u0004\b\u0015\u0010\u0016R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006;"},
   d2 = {"Lcom/midevio/worker/module/wages/certificates/CertificatesActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/wages/certificates/CertificatesView;", "()V", "certificateNoRightsTextView", "Landroid/widget/TextView;", "container", "Landroidx/core/widget/NestedScrollView;", "documentsTypeAdapter", "Lcom/midevio/worker/module/wages/certificates/DocumentsTypeAdapter;", "getDocumentsTypeAdapter", "()Lcom/midevio/worker/module/wages/certificates/DocumentsTypeAdapter;", "documentsTypeAdapter$delegate", "Lkotlin/Lazy;", "listDocumentsType", "Landroidx/recyclerview/widget/RecyclerView;", "listPeriod", "loading", "Landroid/view/View;", "periodAdapter", "Lcom/midevio/worker/module/wages/certificates/DocumentsPeriodAdapter;", "getPeriodAdapter", "()Lcom/midevio/worker/module/wages/certificates/DocumentsPeriodAdapter;", "periodAdapter$delegate", "presenter", "Lcom/midevio/worker/module/wages/certificates/CertificatesPresenter;", "validate", "Landroid/widget/Button;", "displayError", "", "displaySuccess", "fillLists", "typesOptions", "Ljava/util/ArrayList;", "Lcom/midevio/worker/module/wages/certificates/CertificatesPresenter$DocumentType;", "currentType", "currentTimeRange", "Lcom/midevio/worker/module/wages/certificates/CertificatesPresenter$DocumentTimeRange;", "getPresenter", "initAdapter", "initListeners", "initRecyclerView", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "setTitle", "title", "", "showMessageDigitalConfig", "message", "toggleDigitalConfigText", "enable", "", "toggleLoading", "show", "toggleNoRightsText", "app_prodRelease"},
   mv = {1, 1, 16}
)
public final class CertificatesActivity extends BaseActivity implements CertificatesView {
   private RecyclerView listDocumentsType;
   private RecyclerView listPeriod;
   private Button validate;
   private NestedScrollView container;
   private View loading;
   private HashMap _$_findViewCache;
   private TextView certificateNoRightsTextView;
   private final CertificatesPresenter presenter = new CertificatesPresenter(this);
   private final Lazy documentsTypeAdapter$delegate = LazyKt.lazy(DocumentsTypeAdapterFactory.INSTANCE);
   private final Lazy periodAdapter$delegate = LazyKt.lazy(DocumentsPeriodAdapterFactory.INSTANCE);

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

   public CertificatesActivity() {
      super(R.layout.activity_certificates, true, false, R.string.home_certificates, false, 20, null);
   }

   @Override
   protected CertificatesPresenter getPresenter() {
      return this.presenter;
   }

   public static final CertificatesPresenter access$getPresenter$p(CertificatesActivity activity) {
      return activity.presenter;
   }

   private final DocumentsTypeAdapter getDocumentsTypeAdapter() {
      Lazy delegate = this.documentsTypeAdapter$delegate;
      return (DocumentsTypeAdapter)delegate.getValue();
   }

   private final DocumentsPeriodAdapter getPeriodAdapter() {
      Lazy delegate = this.periodAdapter$delegate;
      return (DocumentsPeriodAdapter)delegate.getValue();
   }

   private final void initView() {
      View view = this.findViewById(R.id.certificate_no_rights_textview);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.certificate_no_rights_textview)");
      this.certificateNoRightsTextView = (TextView)view;
      view = this.findViewById(R.id.document_type_list);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.document_type_list)");
      this.listDocumentsType = (RecyclerView)view;
      view = this.findViewById(R.id.period_list);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.period_list)");
      this.listPeriod = (RecyclerView)view;
      view = this.findViewById(R.id.validate);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.validate)");
      this.validate = (Button)view;
      view = this.findViewById(R.id.container);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.container)");
      this.container = (NestedScrollView)view;
      view = this.findViewById(R.id.loading);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading)");
      this.loading = view;
   }

   private final void initAdapter() {
      RecyclerView recyclerView = this.listDocumentsType;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listDocumentsType");
      }

      recyclerView.setAdapter(this.getDocumentsTypeAdapter());
      recyclerView = this.listPeriod;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listPeriod");
      }

      recyclerView.setAdapter(this.getPeriodAdapter());
   }

   private final void initRecyclerView() {
      LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
      LinearLayoutManager periodLayoutManager = new LinearLayoutManager(this);
      RecyclerView recyclerView = this.listDocumentsType;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listDocumentsType");
      }

      recyclerView.setLayoutManager(typeLayoutManager);
      recyclerView = this.listPeriod;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listPeriod");
      }

      recyclerView.setLayoutManager(periodLayoutManager);
   }

   private final void initListeners() {
      Button validateButton = this.validate;
      if (validateButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("validate");
      }

      validateButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CertificatesActivity.access$getPresenter$p(CertificatesActivity.this).onValidateClicked();
         }
      });
      this.getDocumentsTypeAdapter().setOnRadioBtnClick(new DocumentTypeClickHandler(this.presenter));
      this.getPeriodAdapter().setOnOptionPeriodClick(new PeriodClickHandler(this.presenter));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initView();
      this.initAdapter();
      this.initRecyclerView();
      this.initListeners();
      this.presenter.initLists();
   }

   @Override
   protected void onPause() {
      MenuAdapter menuAdapter = this.getMenuAdapter();
      if (menuAdapter != null) {
         this.updateItemMenu(menuAdapter.getCertificates());
      }

      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      Analytics.logScreen(this, ScreenName.CERTIFICATES);
      MenuAdapter menuAdapter = this.getMenuAdapter();
      if (menuAdapter != null) {
         this.resetItemMenuColorFilter(menuAdapter.getCertificates());
      }

   }

   @Override
   public void toggleLoading(boolean show) {
      View loadingView = this.loading;
      if (loadingView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loading");
      }

      byte validateVisibility;
      loadingView.setVisibility(show ? 0 : 8);
      NestedScrollView containerView = this.container;
      if (containerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("container");
      }

      containerView.setVisibility(show ? 8 : 0);
      Button validateButton = this.validate;
      if (validateButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("validate");
      }

      if (show) {
         validateVisibility = 8;
      } else {
         validateVisibility = 0;
      }

      validateButton.setVisibility(validateVisibility);
      validateButton = this.validate;
      if (validateButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("validate");
      }

      validateButton.setEnabled(!show);
   }

   @Override
   public void toggleNoRightsText(boolean enable) {
      TextView noRightsTextView = this.certificateNoRightsTextView;
      if (noRightsTextView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("certificateNoRightsTextView");
      }

      byte validateVisibility;
      noRightsTextView.setVisibility(enable ? 0 : 8);
      NestedScrollView containerView = this.container;
      if (containerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("container");
      }

      containerView.setVisibility(enable ? 8 : 0);
      Button validateButton = this.validate;
      if (validateButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("validate");
      }

      if (enable) {
         validateVisibility = 8;
      } else {
         validateVisibility = 0;
      }

      validateButton.setVisibility(validateVisibility);
   }

   @Override
   public void toggleDigitalConfigText(boolean enable) {
      Button validateButton = this.validate;
      if (validateButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("validate");
      }

      validateButton.setActivated(enable);
   }

   @Override
   public void showMessageDigitalConfig(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = companion.create(supportFragmentManager);
      String text = this.getString(R.string.common_info);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.common_info)");
      dialog.title(text);
      dialog.description(message);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      // The first argument is left to its default value (mask 1)
      CustomDialogFragment.firstButton$default(dialog, null, text, MessageDialogDismissAction.INSTANCE, 1, null);
      dialog.screenTag("show_message_digital_config_dialog_fragment");
      dialog.transparent(true);
      dialog.launch();
   }

   @Override
   public void fillLists(ArrayList<CertificatesPresenter.DocumentType> typesOptions, CertificatesPresenter.DocumentType currentType, CertificatesPresenter.DocumentTimeRange currentTimeRange) {
      Intrinsics.checkParameterIsNotNull(typesOptions, "typesOptions");
      Intrinsics.checkParameterIsNotNull(currentType, "currentType");
      Intrinsics.checkParameterIsNotNull(currentTimeRange, "currentTimeRange");
      this.getDocumentsTypeAdapter().fill(typesOptions, currentType);
      DocumentsPeriodAdapter periodAdapter = this.getPeriodAdapter();
      CertificatesPresenter.DocumentTimeRange[] allTimeRanges = CertificatesPresenter.DocumentTimeRange.values();
      CertificatesPresenter.DocumentTimeRange[] timeRanges = currentType.getTimeRanges();
      periodAdapter.fill(allTimeRanges, Arrays.copyOf(timeRanges, timeRanges.length), currentTimeRange);
   }

   @Override
   public void displayError() {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = companion.create(supportFragmentManager);
      String text = this.getString(R.string.dialog_information_title);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.dialog_information_title)");
      dialog.title(text);
      text = this.getString(R.string.common_on_error);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.common_on_error)");
      dialog.description(text);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(dialog, null, text, ErrorDialogDismissAction.INSTANCE, 1, null);
      dialog.screenTag("documents_on_error_dialog_fragment");
      dialog.launch();
   }

   @Override
   public void displaySuccess() {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      CustomDialogFragment dialog = companion.create(supportFragmentManager);
      String text = this.getString(R.string.attestations);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.attestations)");
      dialog.title(text);
      text = this.getString(R.string.attestation_confirmation);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.attestation_confirmation)");
      dialog.description(text);
      text = this.getString(R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.ok)");
      CustomDialogFragment.firstButton$default(dialog, null, text, SuccessDialogDismissAction.INSTANCE, 1, null);
      dialog.screenTag("documents_success_dialog_fragment");
      dialog.launch();
   }

   @Override
   public void setTitle(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
   }
}
