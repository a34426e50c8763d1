/*
 * Defines the display callbacks that a contract list screen offers to its controller. They cover
 * loading and pull-to-refresh state, range and page position, filter tabs and counts, error and
 * result messages, and the contract list itself.
 */
package com.midevio.worker.module.contracts;

import com.midevio.worker.data.model.Contract;
import com.midevio.worker.data.model.DataModel;
import com.midevio.worker.misc.exception.ErrorCode;
import com.midevio.worker.module.common.base.BaseView;

import java.util.HashSet;
import java.util.List;

public interface ContractListView extends BaseView {
    void showLoading();
    void hideLoading();
    void setRefreshing(boolean isRefreshing);
    void setSwipeEnabled(boolean isEnabled);
    void showRange(int currentRange, int availableRange);
    void showError(String description, ErrorCode code);
    void showMessage(String description, boolean success);
    /**
     * The list can hold any DataModel subtype, while the accompanying set holds Contract values
     * only.
     */
    void showContracts(List<? extends DataModel> contracts, HashSet<Contract> contractSet);
    void updateFilters(boolean showCount, boolean showFilter, int selectedTab);
    void refreshContent();
    void setControlsVisible(boolean loadable, boolean contractsExist);
    void showContractCount(int count);
    void showPage(int page);
    void showTab(int tab);
    void closeScreen();
}
