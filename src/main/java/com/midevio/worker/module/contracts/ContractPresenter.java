/*
 * Loads both contract lists in one call, keeps them together with the current tab and selection,
 * and tells ContractListView what to show. Loading, row taps and downloads each run through
 * autoDispose until the ON_PAUSE event, and their callbacks update the view. The selection set is
 * shared with the view's adapter. It is emptied after each load, each tab switch and each
 * successful download. selectedTab starts at TAB_TO_SIGN and drives every choice of list and
 * controls.
 */
package com.midevio.worker.module.contracts;

import android.content.Context;
import android.util.Pair;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.ContractStatus;
import com.midevio.worker.data.model.DataModel;
import com.midevio.worker.misc.exception.ContractsUrlException;
import com.midevio.worker.misc.exception.ErrorCode;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.DisposeEvent;
import com.midevio.worker.utils.FileSaver;

import io.reactivex.rxjava3.internal.functions.Functions;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * The e-contracts in two tabs: those to sign, which open their signing page, and the signed
 * history, whose contracts can be selected and downloaded as PDF files. When the contracts are
 * only offered on a web page, that page opens instead of the screen.
 */
public final class ContractPresenter extends BasePresenter {

    /**
     * These values equal the tab positions the activity adds.
     */
    public static final int TAB_TO_SIGN = 0;
    public static final int TAB_HISTORY = 1;

    private final ContractListView view;
    private final Context context;

    private List<DataModel> toSign = Collections.emptyList();
    private List<DataModel> history = Collections.emptyList();
    private final HashSet<Contract> selectedContracts = new HashSet<>();
    private int selectedTab = TAB_TO_SIGN;
    /**
     * False until the first successful load. After that, onResume uses the toolbar refresh instead
     * of the full loading state.
     */
    private boolean isLoaded;

    public ContractPresenter(ContractListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a signing page: the lists are read again.
        loadContracts(isLoaded);
    }

    public void onRefresh() {
        loadContracts(true);
    }

    public void onRetryClick() {
        loadContracts(false);
    }

    private void loadContracts(boolean isRefresh) {
        if (isRefresh) {
            view.setRefreshing(true);
        } else {
            view.showLoading();
        }
        // Swipe stays off until the success or error callback turns it back on, so the refresh
        // control cannot start another load while this one runs.
        view.setSwipeEnabled(false);
        autoDispose(getDataManagerAccessor().getSchedules(), this::onContractsLoaded, this::onContractsError,
                Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    private void onContractsLoaded(Pair<List<DataModel>, List<DataModel>> contracts) {
        isLoaded = true;
        view.hideLoading();
        view.setRefreshing(false);
        view.setSwipeEnabled(true);
        // first is the to-sign list and second is the history; both are handed to the view as they
        // are.
        toSign = contracts.first;
        history = contracts.second;
        selectedContracts.clear();
        // Counts only contracts that are still NOT_SIGNED and skips any other item. For example, 2
        // headers plus 3 contracts, one of them signed, gives 2. A count of 0 hides the count row.
        int unsignedCount = 0;
        for (DataModel item : toSign) {
            if (item instanceof Contract && ((Contract) item).getStatus() == ContractStatus.NOT_SIGNED) {
                unsignedCount++;
            }
        }
        view.showContractCount(unsignedCount);
        // The tabs are always shown after a load, and the tab chosen before the reload is selected
        // again.
        view.updateFilters(unsignedCount > 0, true, selectedTab);
        showSelectedTab();
    }

    private void onContractsError(Throwable throwable) {
        Timber.e(throwable);
        view.hideLoading();
        view.setRefreshing(false);
        view.setSwipeEnabled(true);
        // Opens the URL carried by the exception and closes this screen instead of showing the
        // retry state.
        if (throwable instanceof ContractsUrlException) {
            // The contracts are handled on a web page.
            getNavigator().openUrl(((ContractsUrlException) throwable).getUrl());
            view.closeScreen();
        } else {
            view.showError(context.getString(R.string.contracts_list_error), ErrorCode.CONTRACTS_LIST_ERROR);
        }
    }

    public void onTabSelected(int tab) {
        // Picking the current tab again keeps the selection. A real switch empties it, since only
        // taps on the history tab ever add to it.
        if (tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        selectedContracts.clear();
        showSelectedTab();
    }

    private void showSelectedTab() {
        // showPage runs before showContracts so that the view picks the right empty message.
        List<DataModel> contracts = selectedTab == TAB_TO_SIGN ? toSign : history;
        view.showTab(selectedTab);
        view.showPage(selectedTab);
        view.showContracts(contracts, selectedContracts);
        showControls();
    }

    private void showControls() {
        List<DataModel> contracts = selectedTab == TAB_TO_SIGN ? toSign : history;
        // Counts contracts but not other items for the download range; for example, 3 selected out
        // of 7 gives a 3-of-7 label.
        int available = 0;
        for (DataModel item : contracts) {
            if (item instanceof Contract) {
                available++;
            }
        }
        view.setControlsVisible(selectedTab == TAB_HISTORY, available > 0);
        view.showRange(selectedContracts.size(), available);
    }

    /**
     * A contract to sign opens its signing page; a signed one is selected or unselected for
     * download.
     */
    public void onContractClick(Contract contract) {
        // On the to-sign tab, a tap never changes the selection. A one-item id list is sent, and
        // the value returned is opened as a URL.
        if (selectedTab == TAB_TO_SIGN) {
            // The contracts service gives the signing page of the document.
            autoDispose(getDataManagerAccessor().uploadDocuments(Collections.singletonList(contract.getId())), getNavigator()::openUrl,
                    throwable -> {
                        Timber.e(throwable);
                        view.showMessage(context.getString(R.string.contracts_no_signing_link), false);
                    }, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
            return;
        }
        // remove returns false when the contract was not selected, so one tap toggles it.
        // Contract's equals and hashCode decide which contracts count as the same one.
        if (!selectedContracts.remove(contract)) {
            selectedContracts.add(contract);
        }
        view.refreshContent();
        showControls();
    }

    public void onDownloadClick() {
        if (selectedContracts.isEmpty()) {
            view.showMessage(context.getString(R.string.contracts_download_nothing_selected), false);
            return;
        }
        view.showLoading();
        // A copy of the selection is sent, so a toggle made during the download does not change
        // the request.
        autoDispose(getDataManagerAccessor().downloadContracts(new ArrayList<>(selectedContracts)), this::onContractsDownloaded,
                throwable -> {
                    Timber.e(throwable);
                    view.hideLoading();
                    view.showMessage(context.getString(R.string.contracts_download_error), false);
                }, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    private void onContractsDownloaded(List<Pair<Contract, ResponseBody>> files) {
        view.hideLoading();
        try {
            for (Pair<Contract, ResponseBody> file : files) {
                Contract contract = file.first;
                // The file is named by contract number, or by id when the contract has no number.
                String name = contract.getContractNumber() != null ? contract.getContractNumber() : contract.getId();
                try {
                    FileSaver.savePdfToDownloads(context, file.second, name);
                } finally {
                    file.second.close();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            for (Pair<Contract, ResponseBody> file : files) {
                file.second.close();
            }
            view.showMessage(context.getString(R.string.contracts_download_error), false);
            return;
        }
        selectedContracts.clear();
        view.refreshContent();
        showControls();
        // The message counts the files returned; for example, 2 gives the plural text with 2.
        view.showMessage(context.getResources().getQuantityString(R.plurals.contracts_downloaded, files.size(), files.size()), true);
    }
}
