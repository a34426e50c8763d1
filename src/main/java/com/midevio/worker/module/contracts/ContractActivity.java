/*
 * Acts as a passive view for the contracts screen: it connects the tabs, list, download button,
 * refresh and retry controls to ContractPresenter and shows only what the presenter asks for. The
 * presenter is built with this activity as both its view and its Context. The inner adapter draws
 * the items and the selection set the presenter passes in, and sends row taps back to it. The page
 * field keeps the tab that was last shown, so the empty message fits that tab. On resume and on
 * pause, the screen also updates the drawer's Documents item.
 */
package com.midevio.worker.module.contracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.ContractStatus;
import com.midevio.worker.data.model.DataModel;
import com.midevio.worker.data.model.FormattedDate;
import com.midevio.worker.misc.exception.ErrorCode;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The worker's e-contracts: the tab of contracts to sign (a tap opens the signing page) and the
 * tab of signed contracts (taps select them, the button downloads their PDF files).
 */
public final class ContractActivity extends BaseActivity implements ContractListView {

    /**
     * Built once per activity instance. This activity serves as both the ContractListView and the
     * Context used to read strings.
     */
    private final ContractPresenter presenter = new ContractPresenter(this, this);
    private final ContractsAdapter adapter = new ContractsAdapter();

    private View loading;
    private View loadingProgressBar;
    private View retryContainer;
    private TabLayout tabLayout;
    private TextView count;
    private TextView emptyMessage;
    private TextView errorMessage;
    private RecyclerView list;
    private Button download;
    private View refresh;
    /**
     * Set by showPage and read by showContracts. showPage must therefore run first, as the
     * presenter's showSelectedTab does, or the empty message would describe the previous tab.
     */
    private int page = ContractPresenter.TAB_TO_SIGN;

    public ContractActivity() {
        super(R.layout.activity_contracts, true, false, R.string.contracts_title, false);
    }

    @Override
    protected ContractPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = findViewById(R.id.loading);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        retryContainer = findViewById(R.id.retry_container);
        tabLayout = findViewById(R.id.contracts_tab_layout);
        count = findViewById(R.id.contracts_count);
        emptyMessage = findViewById(R.id.contracts_empty);
        errorMessage = findViewById(R.id.contracts_error);
        list = findViewById(R.id.contracts_list);
        download = findViewById(R.id.contracts_download);
        refresh = findViewById(R.id.contracts_refresh);

        // Tabs are added in the order of the presenter's constants, position 0 being TAB_TO_SIGN
        // and 1 being TAB_HISTORY, because onTabSelected passes the position straight through.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.contracts_tab_to_sign));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.contracts_tab_history));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing here; the presenter also ignores a tab
            // equal to its current one.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        download.setOnClickListener(v -> presenter.onDownloadClick());
        refresh.setOnClickListener(v -> presenter.onRefresh());
        findViewById(R.id.retry).setOnClickListener(v -> presenter.onRetryClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer menu may be absent, hence the null checks. The Documents item is reset while
        // this screen is shown and updated again when the screen pauses.
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            resetItemMenuColorFilter(menuAdapter.getDocuments());
        }
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            updateItemMenu(menuAdapter.getDocuments());
        }
        super.onPause();
    }

    @Override
    public void showLoading() {
        // The list, retry area and error text are hidden while the progress bar shows. hideLoading
        // brings the list back but leaves the retry and error views as they are.
        loading.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        retryContainer.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        toggleToolbarLoader(isRefreshing);
    }

    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        refresh.setEnabled(isEnabled);
    }

    @Override
    public void showRange(int currentRange, int availableRange) {
        // With 2 of 5 contracts selected, the text is built from the format with 2 and 5 and the
        // button is enabled. With 0 selected, the button is disabled, so a download needs at least
        // one selection.
        download.setText(getString(R.string.contracts_download_selected, currentRange, availableRange));
        download.setEnabled(currentRange > 0);
    }

    @Override
    public void showError(String description, ErrorCode code) {
        // Reuses the loading container to show the error: the progress bar is hidden, the retry
        // area and message are shown, and the list is hidden.
        loading.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        retryContainer.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(description);
        list.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String description, boolean success) {
        // Failures stay on screen longer than successes.
        Toast.makeText(this, description, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    @Override
    public void showContracts(List<? extends DataModel> contracts, HashSet<Contract> contractSet) {
        // The adapter keeps the presenter's own selection set. Later toggles therefore show after
        // refreshContent, without another call to this method.
        adapter.setItems(contracts, contractSet);
        emptyMessage.setText(page == ContractPresenter.TAB_TO_SIGN ? R.string.contracts_empty_to_sign : R.string.contracts_empty_history);
        emptyMessage.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFilters(boolean showCount, boolean showFilter, int selectedTab) {
        // The count row is hidden when the presenter passes false, which it does when nothing is
        // left to sign. showTab also logs the screen, so every filter update logs it.
        count.setVisibility(showCount ? View.VISIBLE : View.GONE);
        tabLayout.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        showTab(selectedTab);
    }

    @Override
    public void refreshContent() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setControlsVisible(boolean loadable, boolean contractsExist) {
        // The presenter passes loadable only on the history tab, so the button appears only there,
        // and only if that tab holds at least one contract.
        download.setVisibility(loadable && contractsExist ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContractCount(int contractCount) {
        // The count both picks the plural form and fills in the number, so 1 and 3 can give
        // different strings.
        count.setText(getResources().getQuantityString(R.plurals.contracts_to_sign_count, contractCount, contractCount));
    }

    @Override
    public void showPage(int page) {
        // Keeps the tab for the empty message and scrolls the list back to the top whenever a page
        // is shown.
        this.page = page;
        list.scrollToPosition(0);
    }

    @Override
    public void showTab(int tab) {
        // The tab is selected only when it is not already selected, so a call from the presenter
        // does not start a second onTabSelected for the tab it already holds. The screen name is
        // logged either way.
        TabLayout.Tab selected = tabLayout.getTabAt(tab);
        if (selected != null && !selected.isSelected()) {
            selected.select();
        }
        Analytics.logScreen(this, tab == ContractPresenter.TAB_TO_SIGN ? ScreenName.CONTRACTS_TO_SIGN : ScreenName.CONTRACTS_HISTORY);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        // The screen keeps the title given to the base activity.
    }

    /**
     * Month headers (FormattedDate) and contract rows; a selected contract shows a check mark.
     */
    private final class ContractsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Header rows are the FormattedDate items. Every other item is cast to Contract in
         * onBindViewHolder, so the lists must hold only these two kinds.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_CONTRACT = 1;

        /**
         * The items are copied into a new list, so later changes to the caller's list leave the
         * rows alone. The selection set is shared, not copied.
         */
        private List<DataModel> items = new ArrayList<>();
        private HashSet<Contract> selected = new HashSet<>();

        void setItems(List<? extends DataModel> contracts, HashSet<Contract> selection) {
            items = new ArrayList<>(contracts);
            selected = selection;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof FormattedDate ? TYPE_HEADER : TYPE_CONTRACT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                // RecyclerView.ViewHolder is abstract, so empty anonymous subclasses are made, and
                // the views are looked up again on each bind.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_contract_header, parent, false)) {
                };
            }
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_contract, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            DataModel item = items.get(position);
            if (item instanceof FormattedDate) {
                ((TextView) itemView.findViewById(R.id.item_contract_header_text)).setText(((FormattedDate) item).getHeader());
                // Header rows get no click listener.
                return;
            }
            Contract contract = (Contract) item;
            ((TextView) itemView.findViewById(R.id.item_contract_title)).setText(contract.getTitle());
            ((TextView) itemView.findViewById(R.id.item_contract_number)).setText(contract.getContractNumber());
            // A missing start or end date becomes an empty string in the dates text instead of
            // failing.
            String start = contract.getStartDate() != null ? Utils.getDateWithFormat(contract.getStartDate(), Utils.FormatDate.DATE_5) : "";
            String end = contract.getEndDate() != null ? Utils.getDateWithFormat(contract.getEndDate(), Utils.FormatDate.DATE_5) : "";
            ((TextView) itemView.findViewById(R.id.item_contract_dates)).setText(getString(R.string.contracts_dates, start, end));
            TextView status = itemView.findViewById(R.id.item_contract_status);
            // Unsigned contracts show the fixed to-sign text; every other status shows the
            // contract's own label.
            status.setText(contract.getStatus() == ContractStatus.NOT_SIGNED ? getString(R.string.contracts_status_to_sign) : contract.getLabel());
            ImageView check = itemView.findViewById(R.id.item_contract_check);
            // The check mark is set on every bind, so a recycled row never keeps an old mark.
            check.setVisibility(selected.contains(contract) ? View.VISIBLE : View.GONE);
            // The presenter decides from its current tab whether a tap opens the signing page or
            // toggles the selection.
            itemView.setOnClickListener(v -> presenter.onContractClick(contract));
        }
    }
}
