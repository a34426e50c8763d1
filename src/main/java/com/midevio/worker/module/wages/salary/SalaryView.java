package com.midevio.worker.module.wages.salary;

import android.net.Uri;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

/**
 * Contract of the payslips tab, driven by SalariesPresenter. The names are those SalariesFragment
 * implements; what each one shows is told beside it.
 */
public interface SalaryView extends BaseView {

    /** Opens the downloaded PDF. */
    void shareDocument(Uri uri);

    /** enable: loading (list and filter locked); loadingError: the retry button instead of the progress. */
    void setButtonsEnabled(boolean enable, boolean loadingError);

    /** Download finished: dialog whose open button hands the uri back to the presenter. */
    void openDocument(Uri uri);

    /** Payslips may not be viewed: the message replaces the filter and the mail button. */
    void showSalaryMonth(String errorMessage);

    /** Download failed dialog. */
    void hideSalaryList();

    /** Mail sent dialog. */
    void showSalaryList();

    /** Shows or hides the empty-list message. */
    void setRefreshing(boolean active);

    /** Mail failed dialog. */
    void showEmptyState();

    void showSalaries(List<Document> documents);

    /** Whether the storage write permission is granted. */
    boolean isDownloadAllowed();

    /** Asks for the storage write permission. */
    void showDownloadProgress();

    /** Closes the download-started dialog. */
    void hideDownloadProgress();

    /** Download-started dialog, with a cancel button. */
    void showLoading();

    /** No document selected for the mail. */
    void hideLoading();
}
