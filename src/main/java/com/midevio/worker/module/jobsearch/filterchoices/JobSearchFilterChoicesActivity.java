/*
 * Screen listing the values of one filter type named by the "jobSearchFilterType" intent extra.
 * onCreate looks up views, wires the validate button and the adapter callback, then passes the
 * extra to the presenter. The presenter answers through the view methods: it fills the adapter,
 * sets the title and toggles the validate button and clear icon. Each selection change goes from
 * the adapter back to presenter.onItemClick. The clear icon hides the badge and asks the presenter
 * to clear, and errors open a dialog whose OK button reports back to the presenter.
 */
package com.midevio.worker.module.jobsearch.filterchoices;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.CustomDialogFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JobSearchFilterChoicesActivity extends BaseActivity implements JobSearchFilterChoicesView {

    /**
     * Receives this activity as its view at construction, before onCreate has set up any views.
     */
    private final JobSearchFilterChoicesPresenter presenter = new JobSearchFilterChoicesPresenter(this);

    /**
     * The adapter is built by the factory on the first getAdapter call, and that one instance is
     * reused afterwards, so the listener and the RecyclerView share it.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(JobSearchFilterChoicesAdapterFactory.instance);

    private JobSearchFilterChoicesAdapter getAdapter() {
        // The delegate is a raw Lazy, so its value needs an unchecked cast.
        return (JobSearchFilterChoicesAdapter) adapterDelegate.getValue();
    }

    private Button validateButton;
    private RecyclerView recyclerView;

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
    }


    public JobSearchFilterChoicesActivity() {
        super(R.layout.activity_job_search_filter_choices, false, true, 0, false, 26, null);
    }

    @Override
    protected JobSearchFilterChoicesPresenter getPresenter() {
        return presenter;
    }

    private void initListener() {
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                presenter.onValidateClick();
            }
        });
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set before the adapter is attached; each selection change hands the
        // adapter's list of selected strings to the presenter.
        getAdapter().setItemClickListener(new FilterSelectionCallback());
        recyclerView.setAdapter(getAdapter());
    }

    private void initViews() {
        View validateView = findViewById(R.id.job_search_filter_choices_validate);
        validateButton = (Button) validateView;
        View listView = findViewById(R.id.job_search_filter_choices_list);
        recyclerView = (RecyclerView) listView;
    }

    @Override
    protected void onRightIconClick() {
        super.onRightIconClick();
        // The badge is hidden locally before the presenter clears the selection.
        shouldShowIcRightBadge(false);
        presenter.onClearClick();
    }

    @Override
    public void toggleClearFilter(boolean show) {
        shouldShowIcRight(show);
    }

    @Override
    public void deselectAll() {
        getAdapter().deselectAll();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // finish() does not return from onCreate, so the setup below still runs when the extra is
        // absent.
        if (!getIntent().hasExtra("jobSearchFilterType")) {
            finish();
        }
        // Views must be found first because initListener and initRecyclerView use the fields set
        // here.
        initViews();
        initListener();
        shouldShowIcLeft();
        setRightIcon(R.drawable.ic_clear_filter);
        initRecyclerView();
        JobSearchFilterChoicesPresenter jobSearchFilterChoicesPresenter = this.presenter;
        String stringExtra = getIntent().getStringExtra("jobSearchFilterType");
        // Guarantees handleExtra receives a non-null String even when the extra is missing.
        if (stringExtra == null) {
            stringExtra = new String();
        }
        jobSearchFilterChoicesPresenter.handleExtra(stringExtra);
    }

    @Override
    public void setTitle(String title) {
        setTitleToolbar(title);
    }

    @Override
    public void setCustomTitle(FilterType filterType) {
        String title = getString(filterType.getTitleRes());
        // Goes through this class's setTitle override, which writes to the toolbar.
        setTitle(title);
    }

    @Override
    public void toggleValidateButton(boolean show, FilterType filterType, int selectedItemsCount) {
        validateButton.setVisibility(show ? View.VISIBLE : View.GONE);
        // A positive count uses the filter type's plural resource with the count as its format
        // argument; for example, 3 selects the quantity string for 3 with 3 substituted. A count
        // of zero or less shows the fixed zero label instead.
        validateButton.setText(selectedItemsCount > 0 ? getResources().getQuantityString(filterType.getPluralRes(), selectedItemsCount, new Object[]{Integer.valueOf(selectedItemsCount)}) : getString(R.string.job_search_filter_choices_validate_button_zero));
    }

    @Override
    public void fillListOfFilterValue(FilterType filterType, List<FilterValue> filterValues, List<String> selectedFilterValues) {
        getAdapter().fill(filterType, filterValues, selectedFilterValues);
    }

    @Override
    public void showError() {
        CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
        FragmentManager fragmentManager = getSupportFragmentManager();
        CustomDialogFragment dialog = companion.create(fragmentManager);
        String title = getString(R.string.dialog_information_title);
        dialog.title(title);
        String message = getString(R.string.common_error);
        dialog.description(message);
        String okLabel = getString(R.string.ok);
        // Wraps the OK action as a Kotlin Function0 returning Unit, the shape the dialog's button
        // API accepts.
        class ConfirmAction extends Lambda implements Function0 {
            ConfirmAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onConfirm();
                return Unit.INSTANCE;
            }

            public final void onConfirm() {
                presenter.onErrorConfirmClick();
            }
        }
        // Binds okLabel and ConfirmAction to the first button, leaving the other arguments at
        // their defaults; launch runs only after title, description and button are set.
        CustomDialogFragment.firstButton$default(dialog, null, okLabel, new ConfirmAction(), 1, null);
        dialog.launch();
    }

    /**
     * Adapter callback of arity one; the Object it receives is cast to the list of selected value
     * strings.
     */
    private final class FilterSelectionCallback extends Lambda implements Function1 {
        FilterSelectionCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onFilterSelected((List) obj);
            return Unit.INSTANCE;
        }

        public final void onFilterSelected(List<String> list) {
            presenter.onItemClick(list);
        }
    }

}
