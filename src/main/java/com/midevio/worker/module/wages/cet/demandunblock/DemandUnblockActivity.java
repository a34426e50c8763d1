package com.midevio.worker.module.wages.cet.demandunblock;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(d1="\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\u0010\u0010\u0018\u001a\u00020\u00152\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\u0010\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u001aH\u0016J\b\u0010\u001d\u001a\u00020\u0011H\u0014J\b\u0010\u001e\u001a\u00020\u0015H\u0002J\b\u0010\u001f\u001a\u00020\u0015H\u0002J\b\u0010 \u001a\u00020\u0015H\u0002J\u0012\u0010!\u001a\u00020\u00152\b\u0010\"\u001a\u0004\u0018\u00010#H\u0014J\b\u0010$\u001a\u00020\u0015H\u0014J\u0010\u0010%\u001a\u00020\u00152\u0006\u0010\u0013\u001a\u00020&H\u0016J\b\u0010'\u001a\u00020\u0015H\u0016J\b\u0010(\u001a\u00020\u0015H\u0016J\u0010\u0010)\u001a\u00020\u00152\u0006\u0010*\u001a\u00020\u0017H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2={"Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockView;", "()V", "amountMaxTextView", "Landroid/widget/TextView;", "amountTextView", "Landroid/widget/EditText;", "backButton", "Landroidx/appcompat/widget/AppCompatImageView;", "container", "Landroid/widget/LinearLayout;", "demandUnblockButton", "Landroid/widget/Button;", "loading", "Landroid/view/View;", "presenter", "Lcom/midevio/worker/module/wages/cet/demandunblock/DemandUnblockPresenter;", "replaceCurrentText", "title", "enableUnblockButton", "", "enabled", "", "fillAmountMax", "amountMax", "", "fillUnblockCurrentAmount", "currentAmount", "getPresenter", "initFilter", "initListeners", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "setTitle", "", "showErrorDialog", "showSuccessDialog", "toggleLoading", "showLoading", "app_prodRelease"}, mv={1, 1, 16})
public final class DemandUnblockActivity
  extends BaseActivity
  implements DemandUnblockView
{
  private TextView amountMaxTextView;
  
  private EditText amountTextView;
  
  private TextView replaceCurrentText;
  
  private Button demandUnblockButton;
  
  private AppCompatImageView backButton;
  
  private View loading;
  
  private HashMap viewCache;
  private LinearLayout container;
  
  private final DemandUnblockPresenter presenter = new DemandUnblockPresenter(this);
  
  public DemandUnblockActivity()
  {
    super(R.layout.activity_demand_unblock, false, false, 0, false, 30, null);
  }
  
  private final void initFilter()
  {
    EditText editText = amountTextView;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("amountTextView");
    }
    InputFilter inputFilter = new DecimalInputFilter(10, 2);
    editText.setFilters(new InputFilter[] { inputFilter });
  }
  
  private final void initListeners()
  {
    EditText editText = amountTextView;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("amountTextView");
    }
    TextWatcher textWatcher = new TextWatcher()
	{
      @Override
      public void afterTextChanged(Editable s)
      {
		  presenter.onAmountChanged(String.valueOf(s));
      }
      
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };
    editText.addTextChangedListener(textWatcher);
    AppCompatImageView appCompatImageView = backButton;
    if (appCompatImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backButton");
    }
    View.OnClickListener onClickListener = new View.OnClickListener()
	{
		@Override
		public final void onClick(View it)
		{
			presenter.goBack();
		}
	};
    appCompatImageView.setOnClickListener(onClickListener);
    Button button = demandUnblockButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("demandUnblockButton");
    }
    View.OnClickListener onClickListener1 = new View.OnClickListener()
	{
		@Override
		public final void onClick(View it)
		{
			presenter.onDemandClicked();
		}
	};
    button.setOnClickListener(onClickListener1);
  }
  
  private final void initViews() {
	  View view = findViewById(R.id.demand_unblock_container);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.demand_unblock_container)");
	  container = (LinearLayout)view;
	  view = findViewById(R.id.open_my_cet_economize);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.open_my_cet_economize)");
	  amountMaxTextView = (TextView)view;
	  view = findViewById(R.id.demand_unblock_amount_text);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.demand_unblock_amount_text)");
	  amountTextView = (EditText)view;
	  view = findViewById(R.id.my_cet_title);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.my_cet_title)");
	  TextView title = (TextView)view;
	  view = findViewById(R.id.demand_unblock_replace_current_text);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.demand\u2026ock_replace_current_text)");
	  replaceCurrentText = (TextView)view;
	  view = findViewById(R.id.demand_unblock_button);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.demand_unblock_button)");
	  demandUnblockButton = (Button)view;
	  view = findViewById(R.id.back_button);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.back_button)");
	  backButton = (AppCompatImageView)view;
	  view = findViewById(R.id.loading);
	  Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading)");
	  loading = view;
  }
  
  @Override
  public void enableUnblockButton(boolean enabled)
  {
    Button button = demandUnblockButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("demandUnblockButton");
    }
    button.setEnabled(enabled);
    button = demandUnblockButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("demandUnblockButton");
    }
    button.setAlpha(enabled ? 1.0F : 0.8F);
  }
  
  @Override
  protected DemandUnblockPresenter getPresenter()
  {
    return presenter;
  }
  
  @Override
  public void fillAmountMax(double amountMax)
  {
    TextView textView = amountMaxTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("amountMaxTextView");
    }
    textView.setText(getString(R.string.demand_unblock_margin, (new DecimalFormat("#.##")).format(amountMax).toString()));
  }
  
  @Override
  public void toggleLoading(boolean showLoading)
  {
    View view = loading;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loading");
    }
    view.setVisibility(showLoading ? 0 : 8);
    LinearLayout linearLayout = container;
    if (linearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("container");
    }
    linearLayout.setVisibility(showLoading ? 8 : 0);
    Button button = demandUnblockButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("demandUnblockButton");
    }
    button.setEnabled(!showLoading);
  }
  
  @Override
  public View _$_findCachedViewById(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view1 = (View)viewCache.get(Integer.valueOf(id));
    View view2 = view1;
    if (view1 == null)
    {
      view2 = findViewById(id);
      viewCache.put(Integer.valueOf(id), view2);
    }
    return view2;
  }
  
  @Override
  public void fillUnblockCurrentAmount(double currentAmount)
  {
    TextView textView = replaceCurrentText;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("replaceCurrentText");
    }
    textView.setText(getString(R.string.this_demand_replaces_current, (new DecimalFormat("#.##")).format(currentAmount).toString()));
  }
  
  @Override
  public void showErrorDialog()
  {
    CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    CustomDialogFragment dialog = companion.create(fragmentManager);
    String string = getString(R.string.dialog_info_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.dialog_info_title)");
    dialog.title(string);
    string = getString(R.string.common_on_error);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.common_on_error)");
    dialog.description(string);
    string = getString(R.string.retry);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.retry)");
    dialog.firstButton(ButtonStyle.INLINE, string, NoOpAction.instance);
    dialog.launch();
  }
  
  @Override
  public void setTitle(String title)
  {
    Intrinsics.checkParameterIsNotNull(title, "title");
  }
  
  @Override
  public void showSuccessDialog()
  {
    CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    CustomDialogFragment dialog = companion.create(fragmentManager);
    String string = getString(R.string.demand_unblock);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.demand_unblock)");
    dialog.title(string);
    string = getString(R.string.demand_unblock_success);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.demand_unblock_success)");
    dialog.description(string);
    string = getString(R.string.ok);
    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.ok)");
    class OkAction
      extends Lambda
      implements Function0
    {
      OkAction()
      {
        super(0);
      }
      
      @Override
      public Object invoke()
      {
        onOk();
        return Unit.INSTANCE;
      }
      
      public final void onOk()
      {
		  presenter.goBack();
      }
    }
    dialog.firstButton(ButtonStyle.INLINE, string, new OkAction());
    dialog.launch();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initViews();
    initListeners();
    initFilter();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    Analytics.logScreen(this, ScreenName.CET_UNBLOCK);
  }
}
