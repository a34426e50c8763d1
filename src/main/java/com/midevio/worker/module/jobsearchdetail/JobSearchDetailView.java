/*
 * Display contract the presenter drives for the job offer detail screen: a page-wide loading and
 * error state, separate agency and apply indicators, one show method per offer section, paired
 * show and show-no methods for salary, end date and shift, and triggers for navigation and
 * dialogs.
 */
package com.midevio.worker.module.jobsearchdetail;

import com.midevio.worker.data.model.AgencyDetails;
import com.midevio.worker.data.model.ContractTimeType;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.Location;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public interface JobSearchDetailView extends BaseView {

    /**
     * The presenter passes (true, false), (false, false) or (false, true), never both true; the
     * last is the failed state that the retry action serves.
     */
    void setLoadingState(boolean loading, boolean error);

    void setAgencyLoading(boolean loading);

    void setApplyForOfferLoading(boolean loading);

    void showAgencyDetails(AgencyDetails agencyDetails);

    void showFullOffer(FullOffer fullOffer);

    void showContractTimeType(ContractTimeType contractTimeType);

    void showLocation(Location location);

    void showSkills(List<String> skills);

    void showTools(List<String> tools);

    void showSoftwares(List<String> software);

    void showLanguages(List<String> languages);

    void showSalary(String salary);

    void showNoSalary();

    void showEndDate(String endDate);

    void showNoEndDate();

    void showShift(String shift);

    void showNoShift();

    void showUpdateRequired(String linkToMarket);

    void navigateToLogin();

    void showApplyToOfferError();

    void hideApplyButton();

    void showApplicationConfirmation();
}
