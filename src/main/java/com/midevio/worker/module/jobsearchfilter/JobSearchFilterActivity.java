package com.midevio.worker.module.jobsearchfilter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u000e\u0018\0 @2\u00020\u00012\u00020\u0002:\u0001@B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u001cH\u0016J\b\u0010\u001e\u001a\u00020\u0013H\u0014J\b\u0010\u001f\u001a\u00020\u001cH\u0002J\b\u0010 \u001a\u00020\u001cH\u0002J\u0012\u0010!\u001a\u00020\u001c2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0014J\b\u0010$\u001a\u00020\u001cH\u0014J\b\u0010%\u001a\u00020\u001cH\u0014J\b\u0010&\u001a\u00020\u001cH\u0002J\u0010\u0010'\u001a\u00020\u001c2\u0006\u0010(\u001a\u00020\u000fH\u0002J\u0010\u0010)\u001a\u00020\u001c2\u0006\u0010(\u001a\u00020\u000fH\u0002J\u0010\u0010*\u001a\u00020\u001c2\u0006\u0010+\u001a\u00020,H\u0016J\u0010\u0010-\u001a\u00020\u001c2\u0006\u0010.\u001a\u00020/H\u0016J\b\u00100\u001a\u00020\u001cH\u0016J\u0010\u00101\u001a\u00020\u001c2\u0006\u00102\u001a\u000203H\u0016J\u0018\u00104\u001a\u00020\u001c2\u0006\u00102\u001a\u0002032\u0006\u00105\u001a\u00020,H\u0016J\u0018\u00106\u001a\u00020\u001c2\u0006\u00102\u001a\u0002032\u0006\u00105\u001a\u00020,H\u0016J\u0018\u00107\u001a\u00020\u001c2\u0006\u00108\u001a\u0002032\u0006\u00109\u001a\u000203H\u0016J\u0018\u0010:\u001a\u00020\u001c2\u0006\u00102\u001a\u0002032\u0006\u00105\u001a\u00020,H\u0016J\u0018\u0010;\u001a\u00020\u001c2\u0006\u00102\u001a\u0002032\u0006\u00105\u001a\u00020,H\u0016J8\u0010<\u001a\u00020\u001c2\u0006\u00102\u001a\u0002032\u0006\u0010=\u001a\u00020,2\u0006\u0010.\u001a\u00020\t2\u0006\u0010(\u001a\u00020\u00072\u0006\u0010>\u001a\u00020,2\u0006\u0010?\u001a\u00020,H\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006A"}, d2 = {"Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterView;", "()V", "container", "Landroid/view/View;", "departmentButton", "Landroid/widget/Button;", "departmentText", "Landroid/widget/TextView;", "employmentTypeButton", "employmentTypeText", "loading", "loadingView", "orderByDateBtn", "Landroidx/appcompat/widget/AppCompatRadioButton;", "orderByRelevanceBtn", "orderByText", "presenter", "Lcom/midevio/worker/module/jobsearchfilter/JobSearchFilterPresenter;", "retryButton", "retryView", "sectorButton", "sectorText", "subSectorButton", "subSectorText", "submitButton", "checkPublicationOrderType", "", "checkRelevantOrderType", "getPresenter", "initListeners", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onRightIconClick", "prepareView", "setRadioButtonCheckedStyle", "button", "setRadioButtonUncheckedStyle", "setSubmitButtonText", "offersCount", "", "setTitle", "title", "", "showErrorDialog", "toggleClearFilter", "show", "", "toggleDepartmentButton", "filterValuesCount", "toggleEmploymentTypeButton", "toggleLoading", "showLoading", "showRetry", "toggleSectorButton", "toggleSubSectorButton", "updateDropdownButton", "valuesCount", "selectedText", "placeholder", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class JobSearchFilterActivity extends BaseActivity implements JobSearchFilterView {
    private final JobSearchFilterPresenter presenter = new JobSearchFilterPresenter(this);
    private TextView departmentText;
    private TextView sectorText;
    private TextView subSectorText;
    private AppCompatRadioButton orderByRelevanceBtn;
    private AppCompatRadioButton orderByDateBtn;
    private Button employmentTypeButton;
    private Button departmentButton;
    private Button sectorButton;
    private Button subSectorButton;
    private Button submitButton;
    private View container;
    private View loading;
    private View retryView;
    private View loadingView;
    private Button retryButton;
    private HashMap viewCache;
    private TextView employmentTypeText;

    static {
        new Companion(null);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public JobSearchFilterActivity() {
        super(R.layout.activity_job_search_filter, false, true, R.string.job_search_filter_title, false, 18, null);
    }

    @Override
    protected JobSearchFilterPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.JOB_SEARCH_FILTERS);
        prepareView();
    }

    @Override
    protected void onRightIconClick() {
        super.onRightIconClick();
        toggleClearFilter(false);
        shouldShowIcRightBadge(false);
        this.presenter.onClearFilterClick();
    }

    private final void prepareView() {
        setIcon(ContextCompat.getDrawable(this, R.drawable.arrow_back));
        setRightIcon(R.drawable.ic_clear_filter);
    }

    @Override
    public void toggleEmploymentTypeButton(boolean show, int filterValuesCount) {
        TextView textView = this.employmentTypeText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("employmentTypeText");
            throw null;
        }
        Button button = this.employmentTypeButton;
        if (button != null) {
            updateDropdownButton(show, filterValuesCount, textView, button, R.plurals.job_search_filter_selected_employment_type, R.string.job_search_filter_contract_type_placeholder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("employmentTypeButton");
            throw null;
        }
    }

    @Override
    public void toggleDepartmentButton(boolean show, int filterValuesCount) {
        TextView textView = this.departmentText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departmentText");
            throw null;
        }
        Button button = this.departmentButton;
        if (button != null) {
            updateDropdownButton(show, filterValuesCount, textView, button, R.plurals.job_search_filter_selected_department, R.string.job_search_filter_department_placeholder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("departmentButton");
            throw null;
        }
    }

    @Override
    public void toggleSubSectorButton(boolean show, int filterValuesCount) {
        TextView textView = this.subSectorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subSectorText");
            throw null;
        }
        Button button = this.subSectorButton;
        if (button != null) {
            updateDropdownButton(show, filterValuesCount, textView, button, R.plurals.job_search_filter_selected_sub_sector, R.string.job_search_filter_subsector_placeholder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("subSectorButton");
            throw null;
        }
    }

    @Override
    public void toggleSectorButton(boolean show, int filterValuesCount) {
        TextView textView = this.sectorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectorText");
            throw null;
        }
        Button button = this.sectorButton;
        if (button != null) {
            updateDropdownButton(show, filterValuesCount, textView, button, R.plurals.job_search_filter_selected_sector, R.string.job_search_filter_sector_placeholder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sectorButton");
            throw null;
        }
    }

    @Override
    public void toggleLoading(boolean showLoading, boolean showRetry) {
        boolean showContent = false;
        View view = this.loading;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        } else if (showLoading || showRetry) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        View view2 = this.loadingView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        } else if (showLoading) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }
        View view3 = this.retryView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retryView");
            throw null;
        } else if (showRetry) {
            view3.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
        }
        if (!showLoading && !showRetry) {
            showContent = true;
        }
        Button button = this.submitButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submitButton");
            throw null;
        } else if (showContent) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        View view4 = this.container;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        } else if (showContent) {
            view4.setVisibility(View.VISIBLE);
        } else {
            view4.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleClearFilter(boolean show) {
        shouldShowIcRight(show);
    }

    @Override
    public void checkRelevantOrderType() {
        AppCompatRadioButton appCompatRadioButton = this.orderByRelevanceBtn;
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("orderByRelevanceBtn");
            throw null;
        }
    }

    @Override
    public void checkPublicationOrderType() {
        AppCompatRadioButton appCompatRadioButton = this.orderByDateBtn;
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("orderByDateBtn");
            throw null;
        }
    }

    @Override
    public void setTitle(String title) {
        // The screen keeps the title passed to the constructor.
        Intrinsics.checkParameterIsNotNull(title, "title");
    }

    @Override
    public void setSubmitButtonText(int offersCount) {
        Button button = this.submitButton;
        if (button != null) {
            button.setText(getResources().getQuantityString(R.plurals.job_search_filter_number_offers, offersCount, new Object[]{Integer.valueOf(offersCount)}));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("submitButton");
            throw null;
        }
    }

    private final void setRadioButtonCheckedStyle(AppCompatRadioButton button) {
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_charcoal_grey_fill));
        button.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private final void setRadioButtonUncheckedStyle(AppCompatRadioButton button) {
        button.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_stroke_charcoal_grey));
        button.setTextColor(ContextCompat.getColor(this, R.color.charcoal_grey));
    }

    private final void updateDropdownButton(boolean show, int valuesCount, TextView text, Button button, int pluralRes, int placeholder) {
        int backgroundRes;
        int visibility = show ? 0 : 8;
        text.setVisibility(visibility);
        button.setVisibility(visibility);
        boolean hasValues = true;
        if (valuesCount <= 0) {
            hasValues = false;
        }
        if (hasValues) {
            button.setText(getResources().getQuantityString(pluralRes, valuesCount, new Object[]{Integer.valueOf(valuesCount)}));
        } else {
            button.setText(getString(placeholder));
        }
        if (!hasValues) {
            backgroundRes = R.drawable.bg_round_stroke_charcoal_grey;
        } else {
            backgroundRes = R.drawable.bg_round_stroke_grass;
        }
        button.setBackground(ContextCompat.getDrawable(this, backgroundRes));
    }

    @Override
    public void showErrorDialog() {
        CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        CustomDialogFragment dialog = companion.create(supportFragmentManager);
        String string = getString(R.string.dialog_information_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.dialog_information_title)");
        dialog.title(string);
        String string2 = getString(R.string.common_error);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.common_error)");
        dialog.description(string2);
        String string3 = getString(R.string.ok);
        Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.ok)");
        CustomDialogFragment.firstButton$default(dialog, null, string3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.onErrorDialogConfirmClick();
                return Unit.INSTANCE;
            }
        }, 1, null);
        dialog.screenTag("job_search_filter_error_dialog_fragment");
        dialog.launch();
    }

    private final void initViews() {
        View findViewById = findViewById(R.id.job_search_filter_order_by_txt);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.job_search_filter_order_by_txt)");
        TextView orderByText = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.job_search_filter_employment_type_txt);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.job_se…lter_employment_type_txt)");
        this.employmentTypeText = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.job_search_filter_department_txt);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(R.id.job_se…ch_filter_department_txt)");
        this.departmentText = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.job_search_filter_sector_txt);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "findViewById(R.id.job_search_filter_sector_txt)");
        this.sectorText = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.job_search_filter_sub_sector_txt);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "findViewById(R.id.job_se…ch_filter_sub_sector_txt)");
        this.subSectorText = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.job_search_filter_order_by_relevance_btn);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "findViewById(R.id.job_se…r_order_by_relevance_btn)");
        this.orderByRelevanceBtn = (AppCompatRadioButton) findViewById6;
        View findViewById7 = findViewById(R.id.job_search_filter_order_by_date_btn);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "findViewById(R.id.job_se…filter_order_by_date_btn)");
        this.orderByDateBtn = (AppCompatRadioButton) findViewById7;
        View findViewById8 = findViewById(R.id.job_search_filter_employment_type_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "findViewById(R.id.job_se…r_employment_type_button)");
        this.employmentTypeButton = (Button) findViewById8;
        View findViewById9 = findViewById(R.id.job_search_filter_department_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById9, "findViewById(R.id.job_se…filter_department_button)");
        this.departmentButton = (Button) findViewById9;
        View findViewById10 = findViewById(R.id.job_search_filter_sector_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById10, "findViewById(R.id.job_search_filter_sector_button)");
        this.sectorButton = (Button) findViewById10;
        View findViewById11 = findViewById(R.id.job_search_filter_sub_sector_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById11, "findViewById(R.id.job_se…filter_sub_sector_button)");
        this.subSectorButton = (Button) findViewById11;
        View findViewById12 = findViewById(R.id.job_search_filter_submit);
        Intrinsics.checkExpressionValueIsNotNull(findViewById12, "findViewById(R.id.job_search_filter_submit)");
        this.submitButton = (Button) findViewById12;
        View findViewById13 = findViewById(R.id.job_search_filter_content);
        Intrinsics.checkExpressionValueIsNotNull(findViewById13, "findViewById(R.id.job_search_filter_content)");
        this.container = findViewById13;
        View findViewById14 = findViewById(R.id.loading);
        Intrinsics.checkExpressionValueIsNotNull(findViewById14, "findViewById(R.id.loading)");
        this.loading = findViewById14;
        View findViewById15 = findViewById(R.id.retry_container);
        Intrinsics.checkExpressionValueIsNotNull(findViewById15, "findViewById(R.id.retry_container)");
        this.retryView = findViewById15;
        View findViewById16 = findViewById(R.id.loading_progress_bar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById16, "findViewById(R.id.loading_progress_bar)");
        this.loadingView = findViewById16;
        View findViewById17 = findViewById(R.id.retry);
        Intrinsics.checkExpressionValueIsNotNull(findViewById17, "findViewById(R.id.retry)");
        this.retryButton = (Button) findViewById17;
    }

    private final void initListeners() {
        Button button = this.employmentTypeButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onFilterClick(FilterType.EMPLOYMENT_TYPE);
                }
            });
            Button button2 = this.departmentButton;
            if (button2 != null) {
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onFilterClick(FilterType.DEPARTMENT);
                    }
                });
                Button button3 = this.sectorButton;
                if (button3 != null) {
                    button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onFilterClick(FilterType.SECTOR);
                        }
                    });
                    Button button4 = this.subSectorButton;
                    if (button4 != null) {
                        button4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.onFilterClick(FilterType.SUB_SECTOR);
                            }
                        });
                        Button button5 = this.retryButton;
                        if (button5 != null) {
                            button5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.onRetryClick();
                                }
                            });
                            Button button6 = this.submitButton;
                            if (button6 != null) {
                                button6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        presenter.onSubmitClick();
                                    }
                                });
                                AppCompatRadioButton appCompatRadioButton = this.orderByRelevanceBtn;
                                if (appCompatRadioButton != null) {
                                    appCompatRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            if (isChecked) {
                                                setRadioButtonCheckedStyle(orderByRelevanceBtn);
                                                setRadioButtonUncheckedStyle(orderByDateBtn);
                                                presenter.onOrderByRelevanceChecked();
                                            }
                                        }
                                    });
                                    AppCompatRadioButton appCompatRadioButton2 = this.orderByDateBtn;
                                    if (appCompatRadioButton2 != null) {
                                        appCompatRadioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                if (isChecked) {
                                                    setRadioButtonCheckedStyle(orderByDateBtn);
                                                    setRadioButtonUncheckedStyle(orderByRelevanceBtn);
                                                    presenter.onOrderByDateChecked();
                                                }
                                            }
                                        });
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("orderByDateBtn");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("orderByRelevanceBtn");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("retryButton");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("subSectorButton");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sectorButton");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("departmentButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("employmentTypeButton");
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
