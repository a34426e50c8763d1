/*
 * Lists the screens that Analytics.logScreen can report, each paired with the title string sent as
 * the screen name. Titles are mostly the camel-case form of the constant, but not always: some
 * keep an acronym in capitals or add extra words. The title, not the constant name, is what gets
 * reported. Renaming a constant leaves reports unchanged, while editing a title changes the string
 * recorded for that screen. The grouping and blank lines are only layout.
 */
package com.midevio.worker.analytics;

public enum ScreenName {
    ADVANCED_PAYMENTS("AdvancedPayments"),
    AGENCIES("Agencies"),
    AGENCY_DETAILS("AgencyDetails"),
    ANNUAL_INTERVIEW("AnnualInterview"),

    ASSIGNMENTS("Assignments"),
    ASSIGNMENT_DETAILS("AssignmentDetails"),

    BAR_CODE("BarCode"),

    CERTIFICATES("Certificates"),
    CET("Cet"),
    CET_CHOICES("CetChoices"),
    CET_SUSPEND("CetSuspend"),
    CET_UNBLOCK("CetUnblock"),
    CET_CANCEL_SUSPENSION("CetCancelSuspension"),
    CHANGE_PASSWORD("ChangePassword"),
    CHANGE_PASSWORD_SUCCESS("ChangePasswordSuccess"),
    CREATE_ACCOUNT_STEP_1("CreateAccountStep1"),
    CREATE_ACCOUNT_STEP_2("CreateAccountStep2"),
    CREATE_ACCOUNT_STEP_3("CreateAccountStep3"),
    CREATE_ACCOUNT_STEP_4("CreateAccountStep4"),
    CREATE_ACCOUNT_CONFIRMATION("CreateAccountConfirmation"),

    CONTRACTS_TO_SIGN("ContractsToSign"),
    CONTRACTS_HISTORY("ContractsHistory"),

    HOME("Home"),

    LOGIN("Login"),

    MAINTENANCE("Maintenance"),

    PERKS_CATEGORIES("PerksCategories"),
    PERKS_DETAILS("PerksDetails"),
    UNAVAILABILITY("Unavailability"),
    PROFILE("Profile"),

    /**
     * The acronym stays uppercase in the title, giving "QRCode" rather than "QrCode".
     */
    QR_CODE("QRCode"),

    REQUEST_PAYMENTS("RequestPayments"),

    SPLASH("Splash"),

    TIME_RECORD_SUMMARY("TimeRecordSummary"),
    TIME_RECORD_TO_SUBMIT_DETAILS("TimeRecordToSubmitDetails"),
    TIME_RECORD_TO_SUBMIT_LIST("TimeRecordToSubmitList"),
    TIME_RECORD_VALIDATED_DETAILS("TimeRecordValidatedDetails"),
    TIME_RECORD_VALIDATED_LIST("TimeRecordValidatedList"),
    UPLOAD_DOCUMENT("UploadDocument"),
    /**
     * The title here does not follow the constant name: it is "UploadDocumentImportDocument", and
     * UPLOAD_DOCUMENT_SELECT likewise ends in "SelectDocument".
     */
    UPLOAD_DOCUMENT_IMPORT("UploadDocumentImportDocument"),
    UPLOAD_DOCUMENT_SELECT("UploadDocumentSelectDocument"),

    WAGES("Wages"),

    /* Job Search */
    JOB_SEARCH("JobSearch"),
    JOB_SEARCH_DETAIL("JobSearchDetail"),
    JOB_SEARCH_DETAIL_MAP("JobSearchDetailMap"),

    JOB_SEARCH_FILTERS("JobSearchFilters"),
    JOB_SEARCH_CONGRATS("JobSearchCongrats"),
    JOB_SEARCH_NON_CONNECTED_APPLICATION("JobSearchNonConnectedApplication"),
    JOB_SEARCH_CONFIRMATION("JobSearchConfirmation"),
    JOB_SEARCH_ERROR("JobSearchError"),
    JOB_SEARCH_NO_SERVICE("JobSearchNoService"),
    JOB_SEARCH_CREATE_ACCOUNT_STEP_1("JobSearchCreateAccountStep1"),
    JOB_SEARCH_CREATE_ACCOUNT_STEP_2("JobSearchCreateAccountStep2"),
    JOB_SEARCH_CREATE_ACCOUNT_STEP_3("JobSearchCreateAccountStep3"),
    JOB_SEARCH_CREATE_ACCOUNT_STEP_4("JobSearchCreateAccountStep4"),
    JOB_SEARCH_CREATE_ACCOUNT_CONGRATS("JobSearchCreateAccountCongrats"),

    TALENT_SUMMARY("TalentSummary"),

    PAID_LEAVE_LIST("PaidLeaveList"),
    PAID_LEAVE_DETAILS("PaidLeaveDetails"),
    PAID_LEAVE_REQUEST("PaidLeaveRequest"),

    PREFERENCES("Preferences"),
    LEGAL_INFORMATION("LegalInformation"),

    PAYMENT_METHOD("PaymentMethod"),
    PAYMENT_METHOD_SUMMARY("PaymentMethodSummary")
    ;

    /**
     * The string reported for this screen, fixed per constant.
     */
    private final String title;

    ScreenName(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
