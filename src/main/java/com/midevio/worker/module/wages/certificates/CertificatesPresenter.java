/*
 * Holds the certificate-request screen's chosen document type and time range, and pushes them to
 * the view. The constructor picks the first type and that type's first range. initLists builds the
 * type options and renders them. Clicks on a type or a period update the selection and re-render
 * through refreshView. onValidateClicked sends the chosen months and type id as a request when the
 * data manager allows certificate requests. onResume re-reads the rights flags, so the view's
 * texts follow any change made while the screen was away.
 */
package com.midevio.worker.module.wages.certificates;

import androidx.annotation.StringRes;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;

import java.util.ArrayList;

import timber.log.Timber;

public final class CertificatesPresenter extends BasePresenter {

    private final CertificatesView view;
    private DocumentType currentType;
    private DocumentTimeRange currentTimeRange;
    private final ArrayList<DocumentType> optionsType;

    /**
     * Periods a certificate can cover: months is the value sent with the request and logged to
     * analytics, and titleRes is the label shown.
     */
    public enum DocumentTimeRange {
        LAST_TWELVE_MONTH(R.string.last_twelve_months, 12),
        LAST_EIGHTEEN_MONTH(R.string.last_eighteen_months, 18),
        LAST_TWENTY_FOUR_MONTH(R.string.last_twentyfour_months, 24);

        @StringRes
        private final int titleRes;
        private final int months;

        DocumentTimeRange(@StringRes int titleRes, int months) {
            this.titleRes = titleRes;
            this.months = months;
        }

        @StringRes
        public final int getTitleRes() {
            return titleRes;
        }

        public final int getMonths() {
            return months;
        }
    }

    /**
     * Document kinds that can be requested: id goes into the request and code into the analytics
     * event. timeRanges lists the periods the type allows, and its first entry is the default.
     * Every constant passes at least one range, so indexing [0] never fails.
     */
    public enum DocumentType {
        EMPLOYMENT_POLE_CERTIFICATION(1, R.string.pole_emploi_certification, "POLE_EMPLOI_CERTIFICATION", DocumentTimeRange.LAST_TWELVE_MONTH, DocumentTimeRange.LAST_EIGHTEEN_MONTH, DocumentTimeRange.LAST_TWENTY_FOUR_MONTH),
        SALARY_HEALTH_CERTIFICATION(2, R.string.salary_health_certificate, "SALARY_HEALTH_CERTIFICATION", DocumentTimeRange.LAST_TWELVE_MONTH),
        JOB_CERTIFICATE(3, R.string.job_certificate, "JOB_CERTIFICATE", DocumentTimeRange.LAST_TWELVE_MONTH),
        SALARY_CERTIFICATE(4, R.string.salary_certificate, "SALARY_CERTIFICATE", DocumentTimeRange.LAST_TWELVE_MONTH, DocumentTimeRange.LAST_EIGHTEEN_MONTH, DocumentTimeRange.LAST_TWENTY_FOUR_MONTH);

        private final int id;
        @StringRes
        private final int titleRes;
        private final String code;
        private final DocumentTimeRange[] timeRanges;

        DocumentType(int id, @StringRes int titleRes, String code, DocumentTimeRange... timeRanges) {
            this.id = id;
            this.titleRes = titleRes;
            this.code = code;
            this.timeRanges = timeRanges;
        }

        public final String getCode() {
            return code;
        }

        public final int getId() {
            return id;
        }

        @StringRes
        public final int getTitleRes() {
            return titleRes;
        }

        public final DocumentTimeRange[] getTimeRanges() {
            return timeRanges;
        }
    }

    public CertificatesPresenter(CertificatesView view) {
        this.view = view;
        this.optionsType = new ArrayList<>();
        // Starts on the first type, whose first range is LAST_TWELVE_MONTH.
        this.currentType = DocumentType.EMPLOYMENT_POLE_CERTIFICATION;
        this.currentTimeRange = currentType.getTimeRanges()[0];
    }

    public final void initLists() {
        initOptionsType();
        refreshView();
    }

    /**
     * Appends without clearing, in the order shown on screen; each call adds four more entries.
     */
    private void initOptionsType() {
        optionsType.add(DocumentType.EMPLOYMENT_POLE_CERTIFICATION);
        optionsType.add(DocumentType.SALARY_HEALTH_CERTIFICATION);
        optionsType.add(DocumentType.JOB_CERTIFICATE);
        optionsType.add(DocumentType.SALARY_CERTIFICATE);
    }

    /**
     * The no-rights text follows the period restriction flag, and the digital-config text follows
     * whether requests are allowed.
     */
    public final void initRights() {
        view.toggleNoRightsText(getDataManagerAccessor().isCertificatesPeriodRestricted());
        view.toggleDigitalConfigText(getDataManagerAccessor().canRequestCertificates());
    }

    public final void onValidateClicked() {
        // When requests are not allowed, nothing is sent and the restriction message is shown
        // instead.
        if (getDataManagerAccessor().canRequestCertificates()) {
            Analytics.logEvent(AnalyticsEvent.CERTIFICATES_VALIDATE_REQUEST, currentType.getCode(), currentTimeRange.getMonths());

            // Loading is switched on before subscribing, and both callbacks below switch it off,
            // so it ends on success and on failure.
            view.toggleLoading(true);
            autoDispose(getDataManagerAccessor().requestCertificate(currentTimeRange.getMonths(), currentType.getId()),
                    () -> handleRequestDocumentSuccess(),
                    (e) -> handleRequestDocumentError(e));
        } else {
            view.showMessageDigitalConfig(getDataManagerAccessor().getCertificatesRestrictionMessage());
        }
    }

    private void handleRequestDocumentSuccess() {
        view.toggleLoading(false);
        view.displaySuccess();
    }

    private void handleRequestDocumentError(Throwable t) {
        Timber.e(t);
        view.toggleLoading(false);
        view.displayError();
    }

    @Override
    public void onResume() {
        super.onResume();
        initRights();
    }

    /**
     * Example: with LAST_EIGHTEEN_MONTH selected, choosing JOB_CERTIFICATE (twelve months only)
     * resets the range to LAST_TWELVE_MONTH, while choosing SALARY_CERTIFICATE keeps eighteen.
     */
    public final void onDocumentTypeClicked(DocumentType type) {
        currentType = type;
        // Fall back to the first time range when the new type does not offer the current one
        if (!currentTypeContainsCurrentTimeRange()) {
            currentTimeRange = currentType.getTimeRanges()[0];
        }
        refreshView();
    }

    /**
     * Compares by identity, which is exact for enum constants.
     */
    private boolean currentTypeContainsCurrentTimeRange() {
        for (DocumentTimeRange documentTimeRange : currentType.getTimeRanges()) {
            if (documentTimeRange == currentTimeRange) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the range without checking that the current type offers it.
     */
    public final void onOptionPeriodClicked(DocumentTimeRange timeRange) {
        currentTimeRange = timeRange;
        refreshView();
    }

    /**
     * Passes the full option list with the current selection, so the view redraws both lists on
     * every change.
     */
    private void refreshView() {
        view.fillLists(optionsType, currentType, currentTimeRange);
    }
}
