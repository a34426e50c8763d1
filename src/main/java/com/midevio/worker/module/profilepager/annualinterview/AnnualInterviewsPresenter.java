/*
 * Loads the annual interview documents of the last year into the view and saves a tapped document
 * as a PDF. The list load goes through autoDispose, while a download is kept in a field so that
 * cancelDownload can stop it. A downloaded document is handed to FileSaver, whose success and
 * error callbacks show the finished dialog or the error.
 */
package com.midevio.worker.module.profilepager.annualinterview;

import android.content.Context;

import com.midevio.worker.data.model.Document;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.utils.FileSaver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Lists the annual interview documents and downloads the one tapped into a PDF file.
 */
public final class AnnualInterviewsPresenter extends BasePresenter {
    private final AnnualInterviewsView view;
    /** The running download, kept so that it can be cancelled. */
    private Disposable download;

    public AnnualInterviewsPresenter(AnnualInterviewsView view) {
        super();
        this.view = view;
    }

    public final void loadAnnualInterviews() {
        view.toggleLoading(true, false);
        // Documents are asked for from one year before the current date.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -1);
        autoDispose(getDataManagerAccessor().getInterviewsForDate(startDate),
                this::handleAnnualInterviewsSuccess,
                this::handleAnnualInterviewsError);
    }

    /**
     * Without the storage permission it is asked for first; the download starts on the next tap.
     */
    public final void onAnnualInterviewClick(Context context, Document document) {
        if (!view.isStoragePermissionGranted()) {
            view.requestStoragePermission();
            return;
        }
        // Any earlier download is disposed before a new one starts, so at most one is kept;
        // cancelDownload also hides the start dialog, which is then shown again.
        cancelDownload();
        view.showDownloadStartDialog();
        // This subscription is stored only in download, not passed to autoDispose; the lambdas
        // return Unit.INSTANCE because they are Kotlin function types called from Java. A failed
        // download goes through forwardError to handleDownloadError, while a failed save only logs
        // and shows the error.
        download = getDataManagerAccessor().downloadDocument(document).subscribe(
                downloaded -> FileSaver.savePdfFromBase64(context, downloaded,
                        uri -> {
                            view.showDownloadFinishedDialog(uri);
                            return Unit.INSTANCE;
                        },
                        error -> {
                            Timber.e(error);
                            view.showErrorClickOnAnnualInterview();
                            return Unit.INSTANCE;
                        }),
                error -> BasePresenter.forwardError(this, error, (Consumer<Throwable>) this::handleDownloadError));
    }

    /**
     * Leaves the subscription alone when none is stored, but hides the start dialog in every case.
     */
    public final void cancelDownload() {
        if (download != null) {
            download.dispose();
            download = null;
        }
        view.hideDownloadStartDialog();
    }

    private void handleAnnualInterviewsSuccess(List<Document> documents) {
        view.toggleLoading(false, false);
        view.fillAnnualInterviews(documents);
        // An empty result still fills the list and then turns on the empty message.
        view.displayEmptyListMessage(documents.isEmpty());
    }

    private void handleAnnualInterviewsError(Throwable error) {
        Timber.e(error);
        view.toggleLoading(true, true);
    }

    private void handleDownloadError(Throwable error) {
        Timber.e(error);
        view.showErrorClickOnAnnualInterview();
    }
}
