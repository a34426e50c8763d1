/*
 * Talks to SalaryView and the repository. loadSalaries turns a filter position into a date range
 * and fetches the payslips. onSalaryClicked downloads one and saves it as a PDF before it is
 * opened, and sendByMail sends a selection. Loads and mail sends are tied to autoDispose.
 */
package com.midevio.worker.module.wages.salary;

import android.content.Context;
import android.net.Uri;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.utils.FileSaver;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Payslips by year: loads them, downloads one as a PDF and sends a selection by mail.
 */
public final class SalariesPresenter extends BasePresenter {

    private final SalaryView view;
    /**
     * The running download, kept apart from autoDispose so that cancelDownload can stop it alone.
     */
    private Disposable download;

    public SalariesPresenter(SalaryView view) {
        this.view = view;
    }

    /**
     * position is the year filter's index: 0 is its label and loads the last twelve months, 1 the
     * current year, down to 11 for ten years earlier.
     */
    public final void loadSalaries(int position) {
        WorkerRepository repository = getDataManagerAccessor();
        // When payslips are not allowed, the repository's message is shown and nothing is fetched.
        if (!repository.isSalaryAllowed()) {
            view.showSalaryMonth(repository.getSalariesViewMessage());
            return;
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = null;
        // Position 0 starts one year before now with no end date. Any other position covers one
        // whole calendar year: with current year Y, position 3 gives Y minus 2, from the 1st of
        // January at midnight to the 31st of December at 23:59:59.
        if (position == 0) {
            startDate.add(Calendar.YEAR, -1);
        } else {
            int year = startDate.get(Calendar.YEAR) - (position - 1);
            // clear resets every field, so the time of the date set below starts at zero,
            // milliseconds included.
            startDate.clear();
            startDate.set(year, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        view.setButtonsEnabled(true, false);
        autoDispose(repository.getSalaries(startDate, endDate),
                documents -> onSalariesLoaded(documents),
                throwable -> onSalariesError(throwable));
    }

    private void onSalariesLoaded(List<Document> documents) {
        view.setButtonsEnabled(false, false);
        view.showSalaries(documents);
        view.setRefreshing(documents.isEmpty());
    }

    private void onSalariesError(Throwable throwable) {
        Timber.e(throwable);
        view.setButtonsEnabled(true, true);
    }

    /**
     * Without the storage permission it is asked for first; the user taps the payslip again once
     * it is granted.
     */
    public final void onSalaryClicked(Context context, Document document) {
        if (!view.isDownloadAllowed()) {
            view.showDownloadProgress();
            return;
        }
        // Any earlier download is stopped first, so only one runs at a time.
        cancelDownload();
        view.showLoading();
        download = getDataManagerAccessor().downloadDocument(document).subscribe(
                downloaded -> FileSaver.savePdfFromBase64(context, downloaded, uri -> {
                    onDownloadSuccess(uri);
                    return Unit.INSTANCE;
                }, e -> {
                    onDownloadError(e);
                    return Unit.INSTANCE;
                }),
                throwable -> BasePresenter.forwardError(this, throwable, e -> onDownloadError((Throwable) e)));
    }

    private void onDownloadSuccess(Uri uri) {
        if (uri == null) {
            view.hideSalaryList();
        } else {
            view.openDocument(uri);
        }
    }

    private void onDownloadError(Throwable throwable) {
        Timber.e(throwable);
        view.hideSalaryList();
    }

    public final void openFile(Uri uri) {
        view.shareDocument(uri);
    }

    public final void cancelDownload() {
        // The progress is hidden only when a download was still running; the field is cleared
        // either way.
        if (download != null && !download.isDisposed()) {
            download.dispose();
            view.hideDownloadProgress();
        }
        download = null;
    }

    public final void sendByMail(List<Document> documents) {
        // An empty selection sends nothing and only hides the loading.
        if (documents.isEmpty()) {
            view.hideLoading();
            return;
        }
        autoDispose(getDataManagerAccessor().sendDocumentsByMail(documents),
                () -> view.showSalaryList(),
                throwable -> {
                    Timber.e(throwable);
                    view.showEmptyState();
                });
    }
}
