/*
 * Holds one mutable snapshot of feature switches: 26 booleans that each enable viewing or entering
 * some kind of data, 14 message strings, and a server date. Values arrive through the 41-argument
 * constructor and can be overwritten later through setters, so any holder of the reference sees
 * later changes. A second constructor takes two bit masks that replace selected arguments with
 * defaults and then delegates to the first constructor. The no-argument constructor sets every
 * mask bit, so a default instance starts with every switch false. equals, hashCode and toString
 * each walk all 41 fields in declaration order.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Setters change the same state that equals and hashCode read, so an instance stored in a HashSet
 * or used as a HashMap key must be removed before it is changed and re-added afterwards, or later
 * lookups miss it.
 */
public final class FeaturesConfiguration {
    /**
     * The three time-record switches are stored independently; nothing here ties input or
     * challenge to view, so any combination of the three can occur.
     */
    private boolean timeRecordViewEnabled;
    private boolean timeRecordInputEnabled;
    private boolean timeRecordChallengeEnabled;
    /**
     * Unlike every other message field, the defaulting constructor leaves this one null rather
     * than empty, so readers must expect null here even on a default instance.
     */
    private String  timeRecordViewMessage;
    /**
     * The apply switch and its error text are set separately; the text defaults to an empty
     * string, not null.
     */
    private boolean jobSearchApplyEnabled;
    private String jobSearchApplyErrorMessage;

    /**
     * Held by reference: the setter stores the caller's Calendar and the getter hands back this
     * same object, so a change made through either reference shows here and shifts equals and
     * hashCode; the default is the current moment at construction.
     */
    private Calendar serverDate;
    
    /**
     * The paid-leave switches form a two-by-two grid, view or input for TempWorker or CDI, and
     * each of the four cells is stored, set and compared on its own.
     */
    private boolean paidLeaveViewTempWorkerEnabled;
    private boolean paidLeaveViewCDIEnabled;
    private boolean paidLeaveInputTempWorkerEnabled;
    private boolean paidLeaveInputCDIEnabled;
    /**
     * The two e-contract permissions are independent, so sign can be true while view is false;
     * they share one message.
     */
    private boolean canViewEContract;
    private boolean canSignEContract;
    private String  viewEContractMessage;
    /**
     * The cet view and update switches each have their own message; both messages default to empty
     * strings.
     */
    private boolean cetViewEnabled;
    private boolean cetUpdateEnabled;
    private String  cetViewMessage;
    private String  cetUpdateMessage;
    /**
     * One switch with one message; the message defaults to an empty string when its mask bit is
     * set.
     */
    private boolean certificationRequestEnabled;
    private String certificationRequestMessage;

    /**
     * Advance payments have separate view and input switches, each paired with its own message.
     */
    private boolean advancePaymentsViewEnabled;
    private String advancePaymentsViewMessage;
    private boolean advancePaymentsInputEnabled;
    private String advancePaymentsInputMessage;

    /**
     * Salaries have only a view switch and its message, with no input counterpart.
     */
    private boolean salariesViewEnabled;
    private String salariesViewMessage;

    /**
     * Documents have view and upload switches, each with its own message.
     */
    private boolean documentViewEnabled;
    private String documentViewMessage;
    private boolean documentUploadEnabled;
    private String documentUploadMessage;

    /**
     * Payment method has one view switch with no message, plus candidate and associate input
     * switches that each carry a message.
     */
    private boolean paymentMethodViewEnabled;
    private boolean paymentMethodInputCandidateEnabled;
    private String paymentMethodInputCandidateMessage;
    private boolean paymentMethodInputAssociateEnabled;
    private String paymentMethodInputAssociateMessage;

    /**
     * The three quickMatch switches have no message fields at all.
     */
    private boolean quickMatchInterstitialEnabled;
    private boolean quickMatchJobSearchEnabled;
    private boolean quickMatchJobDetailEnabled;

    /**
     * The two ciam switches share a group with a single onboarding message.
     */
    private boolean ciamInterstitialEnabled;
    private boolean ciamOnBoardingEnabled;
    private String ciamOnBoardingMessage;

    /**
     * Each getter reads the field at call time, so a boolean a caller read earlier is not updated
     * by a later setter call; read again after any change.
     */
    public final boolean isPaidLeaveInputCDIEnabled() {
        return this.paidLeaveInputCDIEnabled;
    }

    public final boolean isPaidLeaveInputTempWorkerEnabled() {
        return this.paidLeaveInputTempWorkerEnabled;
    }

    public final boolean isPaidLeaveViewCDIEnabled() {
        return this.paidLeaveViewCDIEnabled;
    }

    public final boolean isPaidLeaveViewTempWorkerEnabled() {
        return this.paidLeaveViewTempWorkerEnabled;
    }

    /**
     * The associate and candidate input switches are separate from the payment-method view switch;
     * input may be true while view is false.
     */
    public final boolean isPaymentMethodInputAssociateEnabled() {
        return this.paymentMethodInputAssociateEnabled;
    }

    public final boolean isPaymentMethodInputCandidateEnabled() {
        return this.paymentMethodInputCandidateEnabled;
    }

    public final boolean isPaymentMethodViewEnabled() {
        return this.paymentMethodViewEnabled;
    }

    public final boolean isQuickMatchInterstitialEnabled() {
        return this.quickMatchInterstitialEnabled;
    }

    public final boolean isQuickMatchJobDetailEnabled() {
        return this.quickMatchJobDetailEnabled;
    }

    public final boolean isQuickMatchJobSearchEnabled() {
        return this.quickMatchJobSearchEnabled;
    }

    public final boolean isSalariesViewEnabled() {
        return this.salariesViewEnabled;
    }

    public final boolean isTimeRecordChallengeEnabled() {
        return this.timeRecordChallengeEnabled;
    }

    public final boolean isTimeRecordInputEnabled() {
        return this.timeRecordInputEnabled;
    }

    public final boolean isTimeRecordViewEnabled() {
        return this.timeRecordViewEnabled;
    }

    /**
     * Stores the reference with no null check; after null, getServerDate returns null, and equals,
     * hashCode and toString all handle that case.
     */
    public final void setServerDate(Calendar serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * Changing a switch leaves its paired message untouched, so a caller that also wants new text
     * must call the message setter as well.
     */
    public final void setAdvancePaymentsViewEnabled(boolean advancePaymentsViewEnabled) {
        this.advancePaymentsViewEnabled = advancePaymentsViewEnabled;
    }

    public final void setAdvancePaymentsInputEnabled(boolean advancePaymentsInputEnabled) {
        this.advancePaymentsInputEnabled = advancePaymentsInputEnabled;
    }

    public final boolean isCanSignEContract() {
        return this.canSignEContract;
    }

    public final boolean isCanViewEContract() {
        return this.canViewEContract;
    }

    /**
     * Any string is kept as given, null included, even though the defaulting constructor would
     * have supplied an empty string.
     */
    public final void setCetViewMessage(String cetViewMessage) {
        this.cetViewMessage = cetViewMessage;
    }

    public final void setCetUpdateEnabled(boolean cetUpdateEnabled) {
        this.cetUpdateEnabled = cetUpdateEnabled;
    }

    public final void setCetViewEnabled(boolean cetViewEnabled) {
        this.cetViewEnabled = cetViewEnabled;
    }

    public final void setDocumentViewMessage(String documentViewMessage) {
        this.documentViewMessage = documentViewMessage;
    }

    /**
     * Overwrites whatever text was there, including the default empty string; a null argument is
     * stored and later prints as null in toString.
     */
    public final void setJobSearchApplyErrorMessage(String jobSearchApplyErrorMessage) {
        this.jobSearchApplyErrorMessage = jobSearchApplyErrorMessage;
    }

    public final void setDocumentUploadEnabled(boolean documentUploadEnabled) {
        this.documentUploadEnabled = documentUploadEnabled;
    }

    public final void setDocumentViewEnabled(boolean documentViewEnabled) {
        this.documentViewEnabled = documentViewEnabled;
    }

    public final void setJobSearchApplyEnabled(boolean jobSearchApplyEnabled) {
        this.jobSearchApplyEnabled = jobSearchApplyEnabled;
    }

    public final void setTimeRecordViewMessage(String timeRecordViewMessage) {
        this.timeRecordViewMessage = timeRecordViewMessage;
    }

    public final void setPaidLeaveInputTempWorkerEnabled(boolean paidLeaveInputTempWorkerEnabled) {
        this.paidLeaveInputTempWorkerEnabled = paidLeaveInputTempWorkerEnabled;
    }

    public final void setPaidLeaveViewCDIEnabled(boolean paidLeaveViewCDIEnabled) {
        this.paidLeaveViewCDIEnabled = paidLeaveViewCDIEnabled;
    }

    public final void setPaidLeaveViewTempWorkerEnabled(boolean paidLeaveViewTempWorkerEnabled) {
        this.paidLeaveViewTempWorkerEnabled = paidLeaveViewTempWorkerEnabled;
    }

    /**
     * Returns the stored Calendar itself, so calling add or set on the result changes this
     * configuration and its hash.
     */
    public final Calendar getServerDate() {
        return this.serverDate;
    }

    /**
     * Returns null whenever the full constructor or the setter was given null; only the defaulting
     * path guarantees an empty string.
     */
    public final String getViewEContractMessage() {
        return this.viewEContractMessage;
    }

    public final boolean isAdvancePaymentsInputEnabled() {
        return this.advancePaymentsInputEnabled;
    }

    public final boolean isAdvancePaymentsViewEnabled() {
        return this.advancePaymentsViewEnabled;
    }

    public final boolean isCertificationRequestEnabled() {
        return this.certificationRequestEnabled;
    }

    public final boolean isCetUpdateEnabled() {
        return this.cetUpdateEnabled;
    }

    public final boolean isCetViewEnabled() {
        return this.cetViewEnabled;
    }

    public final void setTimeRecordChallengeEnabled(boolean timeRecordChallengeEnabled) {
        this.timeRecordChallengeEnabled = timeRecordChallengeEnabled;
    }

    public final void setTimeRecordInputEnabled(boolean timeRecordInputEnabled) {
        this.timeRecordInputEnabled = timeRecordInputEnabled;
    }

    public final void setTimeRecordViewEnabled(boolean timeRecordViewEnabled) {
        this.timeRecordViewEnabled = timeRecordViewEnabled;
    }

    /**
     * Strings are immutable, so unlike serverDate this result cannot be used to alter the object's
     * state.
     */
    public final String getAdvancePaymentsViewMessage() {
        return this.advancePaymentsViewMessage;
    }

    public final String getCertificationRequestMessage() {
        return this.certificationRequestMessage;
    }

    public final String getCetUpdateMessage() {
        return this.cetUpdateMessage;
    }

    public final String getCetViewMessage() {
        return this.cetViewMessage;
    }

    public final boolean isDocumentUploadEnabled() {
        return this.documentUploadEnabled;
    }

    public final boolean isDocumentViewEnabled() {
        return this.documentViewEnabled;
    }

    public final boolean isJobSearchApplyEnabled() {
        return this.jobSearchApplyEnabled;
    }

    public final String getAdvancePaymentsInputMessage() {
        return this.advancePaymentsInputMessage;
    }

    public final void setAdvancePaymentsViewMessage(String advancePaymentsViewMessage) {
        this.advancePaymentsViewMessage = advancePaymentsViewMessage;
    }

    public final void setCertificationRequestMessage(String certificationRequestMessage) {
        this.certificationRequestMessage = certificationRequestMessage;
    }

    public final void setCetUpdateMessage(String cetUpdateMessage) {
        this.cetUpdateMessage = cetUpdateMessage;
    }

    public final void setCiamOnBoardingMessage(String ciamOnBoardingMessage) {
        this.ciamOnBoardingMessage = ciamOnBoardingMessage;
    }

    public final void setDocumentUploadMessage(String documentUploadMessage) {
        this.documentUploadMessage = documentUploadMessage;
    }

    public final boolean isCiamInterstitialEnabled() {
        return this.ciamInterstitialEnabled;
    }

    public final boolean isCiamOnBoardingEnabled() {
        return this.ciamOnBoardingEnabled;
    }

    /**
     * This is the only message in the ciam group; the interstitial switch has no text of its own.
     */
    public final String getCiamOnBoardingMessage() {
        return this.ciamOnBoardingMessage;
    }

    public final void setCiamInterstitialEnabled(boolean ciamInterstitialEnabled) {
        this.ciamInterstitialEnabled = ciamInterstitialEnabled;
    }

    public final void setCiamOnBoardingEnabled(boolean ciamOnBoardingEnabled) {
        this.ciamOnBoardingEnabled = ciamOnBoardingEnabled;
    }

    public final void setPaymentMethodInputAssociateMessage(String paymentMethodInputAssociateMessage) {
        this.paymentMethodInputAssociateMessage = paymentMethodInputAssociateMessage;
    }

    public final String getPaymentMethodInputAssociateMessage() {
        return this.paymentMethodInputAssociateMessage;
    }

    public final void setAdvancePaymentsInputMessage(String advancePaymentsInputMessage) {
        this.advancePaymentsInputMessage = advancePaymentsInputMessage;
    }

    /**
     * Independent of setCanViewEContract: setting sign to true leaves the view permission as it
     * was.
     */
    public final void setCanSignEContract(boolean canSignEContract) {
        this.canSignEContract = canSignEContract;
    }

    public final void setCanViewEContract(boolean canViewEContract) {
        this.canViewEContract = canViewEContract;
    }

    public final void setCertificationRequestEnabled(boolean certificationRequestEnabled) {
        this.certificationRequestEnabled = certificationRequestEnabled;
    }

    public final String getDocumentUploadMessage() {
        return this.documentUploadMessage;
    }

    public final String getJobSearchApplyErrorMessage() {
        return this.jobSearchApplyErrorMessage;
    }

    /**
     * Each of the four paid-leave setters touches only its own cell; enabling CDI input leaves the
     * CDI view switch unchanged.
     */
    public final void setPaidLeaveInputCDIEnabled(boolean paidLeaveInputCDIEnabled) {
        this.paidLeaveInputCDIEnabled = paidLeaveInputCDIEnabled;
    }

    public final void setPaymentMethodInputCandidateMessage(String paymentMethodInputCandidateMessage) {
        this.paymentMethodInputCandidateMessage = paymentMethodInputCandidateMessage;
    }

    public final String getPaymentMethodInputCandidateMessage() {
        return this.paymentMethodInputCandidateMessage;
    }

    public final void setViewEContractMessage(String viewEContractMessage) {
        this.viewEContractMessage = viewEContractMessage;
    }

    public final String getSalariesViewMessage() {
        return this.salariesViewMessage;
    }

    public final void setSalariesViewMessage(String salariesViewMessage) {
        this.salariesViewMessage = salariesViewMessage;
    }

    public final String getDocumentViewMessage() {
        return this.documentViewMessage;
    }

    public final void setPaymentMethodInputAssociateEnabled(boolean paymentMethodInputAssociateEnabled) {
        this.paymentMethodInputAssociateEnabled = paymentMethodInputAssociateEnabled;
    }

    public final void setPaymentMethodInputCandidateEnabled(boolean paymentMethodInputCandidateEnabled) {
        this.paymentMethodInputCandidateEnabled = paymentMethodInputCandidateEnabled;
    }

    public final void setPaymentMethodViewEnabled(boolean paymentMethodViewEnabled) {
        this.paymentMethodViewEnabled = paymentMethodViewEnabled;
    }

    public final void setQuickMatchInterstitialEnabled(boolean quickMatchInterstitialEnabled) {
        this.quickMatchInterstitialEnabled = quickMatchInterstitialEnabled;
    }

    public final void setQuickMatchJobDetailEnabled(boolean quickMatchJobDetailEnabled) {
        this.quickMatchJobDetailEnabled = quickMatchJobDetailEnabled;
    }

    public final void setQuickMatchJobSearchEnabled(boolean quickMatchJobSearchEnabled) {
        this.quickMatchJobSearchEnabled = quickMatchJobSearchEnabled;
    }

    public final void setSalariesViewEnabled(boolean salariesViewEnabled) {
        this.salariesViewEnabled = salariesViewEnabled;
    }

    /**
     * Copies each argument into the field of the same name with no validation, so null strings and
     * a null serverDate are accepted as given.
     */
    public FeaturesConfiguration(boolean timeRecordViewEnabled,
                                 boolean timeRecordInputEnabled,
                                 boolean timeRecordChallengeEnabled,
                                 String timeRecordViewMessage,
                                 boolean jobSearchApplyEnabled,
                                 String jobSearchApplyErrorMessage,
                                 Calendar serverDate,
                                 boolean paidLeaveViewTempWorkerEnabled,
                                 boolean paidLeaveViewCDIEnabled,
                                 boolean paidLeaveInputTempWorkerEnabled,
                                 boolean paidLeaveInputCDIEnabled,
                                 boolean canViewEContract,
                                 boolean canSignEContract,
                                 String viewEContractMessage,
                                 boolean cetViewEnabled,
                                 boolean cetUpdateEnabled,
                                 String cetViewMessage,
                                 String cetUpdateMessage,
                                 boolean certificationRequestEnabled,
                                 String certificationRequestMessage,
                                 boolean advancePaymentsViewEnabled,
                                 String advancePaymentsViewMessage,
                                 boolean advancePaymentsInputEnabled,
                                 String advancePaymentsInputMessage,
                                 boolean salariesViewEnabled,
                                 String salariesViewMessage,
                                 boolean documentViewEnabled,
                                 String documentViewMessage,
                                 boolean documentUploadEnabled,
                                 String documentUploadMessage,
                                 boolean paymentMethodViewEnabled,
                                 boolean paymentMethodInputCandidateEnabled,
                                 String paymentMethodInputCandidateMessage,
                                 boolean paymentMethodInputAssociateEnabled,
                                 String paymentMethodInputAssociateMessage,
                                 boolean quickMatchInterstitialEnabled,
                                 boolean quickMatchJobSearchEnabled,
                                 boolean quickMatchJobDetailEnabled,
                                 boolean ciamInterstitialEnabled,
                                 boolean ciamOnBoardingEnabled,
                                 String ciamOnBoardingMessage) {
        // Parameter order here is the order the mask constructor follows: its nth bit refers to
        // the nth parameter of this constructor.
        this.timeRecordViewEnabled = timeRecordViewEnabled;
        this.timeRecordInputEnabled = timeRecordInputEnabled;
        this.timeRecordChallengeEnabled = timeRecordChallengeEnabled;
        this.timeRecordViewMessage = timeRecordViewMessage;
        this.jobSearchApplyEnabled = jobSearchApplyEnabled;
        this.jobSearchApplyErrorMessage = jobSearchApplyErrorMessage;
        this.serverDate = serverDate;
        this.paidLeaveViewTempWorkerEnabled = paidLeaveViewTempWorkerEnabled;
        this.paidLeaveViewCDIEnabled = paidLeaveViewCDIEnabled;
        this.paidLeaveInputTempWorkerEnabled = paidLeaveInputTempWorkerEnabled;
        this.paidLeaveInputCDIEnabled = paidLeaveInputCDIEnabled;
        this.canViewEContract = canViewEContract;
        this.canSignEContract = canSignEContract;
        this.viewEContractMessage = viewEContractMessage;
        this.cetViewEnabled = cetViewEnabled;
        this.cetUpdateEnabled = cetUpdateEnabled;
        this.cetViewMessage = cetViewMessage;
        this.cetUpdateMessage = cetUpdateMessage;
        this.certificationRequestEnabled = certificationRequestEnabled;
        this.certificationRequestMessage = certificationRequestMessage;
        this.advancePaymentsViewEnabled = advancePaymentsViewEnabled;
        this.advancePaymentsViewMessage = advancePaymentsViewMessage;
        this.advancePaymentsInputEnabled = advancePaymentsInputEnabled;
        this.advancePaymentsInputMessage = advancePaymentsInputMessage;
        this.salariesViewEnabled = salariesViewEnabled;
        this.salariesViewMessage = salariesViewMessage;
        this.documentViewEnabled = documentViewEnabled;
        this.documentViewMessage = documentViewMessage;
        this.documentUploadEnabled = documentUploadEnabled;
        this.documentUploadMessage = documentUploadMessage;
        this.paymentMethodViewEnabled = paymentMethodViewEnabled;
        this.paymentMethodInputCandidateEnabled = paymentMethodInputCandidateEnabled;
        this.paymentMethodInputCandidateMessage = paymentMethodInputCandidateMessage;
        this.paymentMethodInputAssociateEnabled = paymentMethodInputAssociateEnabled;
        this.paymentMethodInputAssociateMessage = paymentMethodInputAssociateMessage;
        this.quickMatchInterstitialEnabled = quickMatchInterstitialEnabled;
        this.quickMatchJobSearchEnabled = quickMatchJobSearchEnabled;
        this.quickMatchJobDetailEnabled = quickMatchJobDetailEnabled;
        this.ciamInterstitialEnabled = ciamInterstitialEnabled;
        this.ciamOnBoardingEnabled = ciamOnBoardingEnabled;
        this.ciamOnBoardingMessage = ciamOnBoardingMessage;
    }

    // Each set bit in the masks replaces the matching parameter (in declaration order) with its default value.
    public FeaturesConfiguration(boolean timeRecordViewEnabled,
                                 boolean timeRecordInputEnabled,
                                 boolean timeRecordChallengeEnabled,
                                 String timeRecordViewMessage,
                                 boolean jobSearchApplyEnabled,
                                 String jobSearchApplyErrorMessage,
                                 Calendar serverDate,
                                 boolean paidLeaveViewTempWorkerEnabled,
                                 boolean paidLeaveViewCDIEnabled,
                                 boolean paidLeaveInputTempWorkerEnabled,
                                 boolean paidLeaveInputCDIEnabled,
                                 boolean canViewEContract,
                                 boolean canSignEContract,
                                 String viewEContractMessage,
                                 boolean cetViewEnabled,
                                 boolean cetUpdateEnabled,
                                 String cetViewMessage,
                                 String cetUpdateMessage,
                                 boolean certificationRequestEnabled,
                                 String certificationRequestMessage,
                                 boolean advancePaymentsViewEnabled,
                                 String advancePaymentsViewMessage,
                                 boolean advancePaymentsInputEnabled,
                                 String advancePaymentsInputMessage,
                                 boolean salariesViewEnabled,
                                 String salariesViewMessage,
                                 boolean documentViewEnabled,
                                 String documentViewMessage,
                                 boolean documentUploadEnabled,
                                 String documentUploadMessage,
                                 boolean paymentMethodViewEnabled,
                                 boolean paymentMethodInputCandidateEnabled,
                                 String paymentMethodInputCandidateMessage,
                                 boolean paymentMethodInputAssociateEnabled,
                                 String paymentMethodInputAssociateMessage,
                                 boolean quickMatchInterstitialEnabled,
                                 boolean quickMatchJobSearchEnabled,
                                 boolean quickMatchJobDetailEnabled,
                                 boolean ciamInterstitialEnabled,
                                 boolean ciamOnBoardingEnabled,
                                 String ciamOnBoardingMessage,
                                 int defaultsMask,
                                 int defaultsMask2,
                                 DefaultConstructorMarker marker) {
        // The first 32 parameters map in order to defaultsMask bits 0 to 31, from
        // timeRecordViewEnabled to paymentMethodInputCandidateEnabled, and the last nine map to
        // defaultsMask2 bits 0 to 8, ending at ciamOnBoardingMessage. Bit 31 is the int sign bit,
        // so the 0x80000000 test is true for any negative mask. Example: defaultsMask 0x41 with
        // defaultsMask2 0 replaces only timeRecordViewEnabled with false and serverDate with the
        // current time, and passes the other 39 arguments through. The marker argument is never
        // read.
        this((defaultsMask & 1) != 0 ? false : timeRecordViewEnabled,
                (defaultsMask & 2) != 0 ? false : timeRecordInputEnabled,
                (defaultsMask & 4) != 0 ? false : timeRecordChallengeEnabled,
                (defaultsMask & 8) != 0 ? null : timeRecordViewMessage,
                (defaultsMask & 0x10) != 0 ? false : jobSearchApplyEnabled,
                (defaultsMask & 0x20) != 0 ? new String() : jobSearchApplyErrorMessage,
                (defaultsMask & 0x40) != 0 ? Calendar.getInstance() : serverDate,
                (defaultsMask & 0x80) != 0 ? false : paidLeaveViewTempWorkerEnabled,
                (defaultsMask & 0x100) != 0 ? false : paidLeaveViewCDIEnabled,
                (defaultsMask & 0x200) != 0 ? false : paidLeaveInputTempWorkerEnabled,
                (defaultsMask & 0x400) != 0 ? false : paidLeaveInputCDIEnabled,
                (defaultsMask & 0x800) != 0 ? false : canViewEContract,
                (defaultsMask & 0x1000) != 0 ? false : canSignEContract,
                (defaultsMask & 0x2000) != 0 ? new String() : viewEContractMessage,
                (defaultsMask & 0x4000) != 0 ? false : cetViewEnabled,
                (defaultsMask & 0x8000) != 0 ? false : cetUpdateEnabled,
                (defaultsMask & 0x10000) != 0 ? new String() : cetViewMessage,
                (defaultsMask & 0x20000) != 0 ? new String() : cetUpdateMessage,
                (defaultsMask & 0x40000) != 0 ? false : certificationRequestEnabled,
                (defaultsMask & 0x80000) != 0 ? new String() : certificationRequestMessage,
                (defaultsMask & 0x100000) != 0 ? false : advancePaymentsViewEnabled,
                (defaultsMask & 0x200000) != 0 ? new String() : advancePaymentsViewMessage,
                (defaultsMask & 0x400000) != 0 ? false : advancePaymentsInputEnabled,
                (defaultsMask & 0x800000) != 0 ? new String() : advancePaymentsInputMessage,
                (defaultsMask & 0x1000000) != 0 ? false : salariesViewEnabled,
                (defaultsMask & 0x2000000) != 0 ? new String() : salariesViewMessage,
                (defaultsMask & 0x4000000) != 0 ? false : documentViewEnabled,
                (defaultsMask & 0x8000000) != 0 ? new String() : documentViewMessage,
                (defaultsMask & 0x10000000) != 0 ? false : documentUploadEnabled,
                (defaultsMask & 0x20000000) != 0 ? new String() : documentUploadMessage,
                (defaultsMask & 0x40000000) != 0 ? false : paymentMethodViewEnabled,
                (defaultsMask & 0x80000000) != 0 ? false : paymentMethodInputCandidateEnabled,
                (defaultsMask2 & 1) != 0 ? new String() : paymentMethodInputCandidateMessage,
                (defaultsMask2 & 2) != 0 ? false : paymentMethodInputAssociateEnabled,
                (defaultsMask2 & 4) != 0 ? new String() : paymentMethodInputAssociateMessage,
                (defaultsMask2 & 8) != 0 ? false : quickMatchInterstitialEnabled,
                (defaultsMask2 & 0x10) != 0 ? false : quickMatchJobSearchEnabled,
                (defaultsMask2 & 0x20) != 0 ? false : quickMatchJobDetailEnabled,
                (defaultsMask2 & 0x40) != 0 ? false : ciamInterstitialEnabled,
                (defaultsMask2 & 0x80) != 0 ? false : ciamOnBoardingEnabled,
                (defaultsMask2 & 0x100) != 0 ? new String() : ciamOnBoardingMessage);
    }

    /**
     * Passes -1, which has all 32 bits set, and 511 (0x1FF), which sets the nine low bits, so
     * every literal argument is discarded. Each field then takes its default: all 26 booleans
     * false, timeRecordViewMessage null, the other 13 strings new empty strings, and serverDate a
     * fresh Calendar.getInstance() for the current moment in the default time zone.
     */
    public FeaturesConfiguration() {
        // Because serverDate records construction time, two default instances created in different
        // milliseconds do not compare equal.
        this(false, false, false, (String)null, false, null, null, false, false, false, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, false, null, false, null, false, false, null, false, null, false, false, false, false, false, null, -1, 511, null);
    }

    /**
     * Compares all 41 fields: booleans with ==, and strings and serverDate with
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on the left
     * value.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once without comparing any field.
        if (this != other) {
            // instanceof is false for null and for any other type, so those cases return false;
            // the class is final, so no subclass can make the comparison one-sided.
            if (other instanceof FeaturesConfiguration) {
                FeaturesConfiguration that = (FeaturesConfiguration)other;
                // The chain stops at the first differing field in declaration order. serverDate
                // uses Calendar.equals, which compares the instant and the calendar's settings
                // such as time zone, so the same instant held in two zones is unequal.
                if (this.timeRecordViewEnabled == that.timeRecordViewEnabled && this.timeRecordInputEnabled == that.timeRecordInputEnabled && this.timeRecordChallengeEnabled == that.timeRecordChallengeEnabled && Intrinsics.areEqual(this.timeRecordViewMessage, that.timeRecordViewMessage) && this.jobSearchApplyEnabled == that.jobSearchApplyEnabled && Intrinsics.areEqual(this.jobSearchApplyErrorMessage, that.jobSearchApplyErrorMessage) && Intrinsics.areEqual(this.serverDate, that.serverDate) && this.paidLeaveViewTempWorkerEnabled == that.paidLeaveViewTempWorkerEnabled && this.paidLeaveViewCDIEnabled == that.paidLeaveViewCDIEnabled && this.paidLeaveInputTempWorkerEnabled == that.paidLeaveInputTempWorkerEnabled && this.paidLeaveInputCDIEnabled == that.paidLeaveInputCDIEnabled && this.canViewEContract == that.canViewEContract && this.canSignEContract == that.canSignEContract && Intrinsics.areEqual(this.viewEContractMessage, that.viewEContractMessage) && this.cetViewEnabled == that.cetViewEnabled && this.cetUpdateEnabled == that.cetUpdateEnabled && Intrinsics.areEqual(this.cetViewMessage, that.cetViewMessage) && Intrinsics.areEqual(this.cetUpdateMessage, that.cetUpdateMessage) && this.certificationRequestEnabled == that.certificationRequestEnabled && Intrinsics.areEqual(this.certificationRequestMessage, that.certificationRequestMessage) && this.advancePaymentsViewEnabled == that.advancePaymentsViewEnabled && Intrinsics.areEqual(this.advancePaymentsViewMessage, that.advancePaymentsViewMessage) && this.advancePaymentsInputEnabled == that.advancePaymentsInputEnabled && Intrinsics.areEqual(this.advancePaymentsInputMessage, that.advancePaymentsInputMessage) && this.salariesViewEnabled == that.salariesViewEnabled && Intrinsics.areEqual(this.salariesViewMessage, that.salariesViewMessage) && this.documentViewEnabled == that.documentViewEnabled && Intrinsics.areEqual(this.documentViewMessage, that.documentViewMessage) && this.documentUploadEnabled == that.documentUploadEnabled && Intrinsics.areEqual(this.documentUploadMessage, that.documentUploadMessage) && this.paymentMethodViewEnabled == that.paymentMethodViewEnabled && this.paymentMethodInputCandidateEnabled == that.paymentMethodInputCandidateEnabled && Intrinsics.areEqual(this.paymentMethodInputCandidateMessage, that.paymentMethodInputCandidateMessage) && this.paymentMethodInputAssociateEnabled == that.paymentMethodInputAssociateEnabled && Intrinsics.areEqual(this.paymentMethodInputAssociateMessage, that.paymentMethodInputAssociateMessage) && this.quickMatchInterstitialEnabled == that.quickMatchInterstitialEnabled && this.quickMatchJobSearchEnabled == that.quickMatchJobSearchEnabled && this.quickMatchJobDetailEnabled == that.quickMatchJobDetailEnabled && this.ciamInterstitialEnabled == that.ciamInterstitialEnabled && this.ciamOnBoardingEnabled == that.ciamOnBoardingEnabled && Intrinsics.areEqual(this.ciamOnBoardingMessage, that.ciamOnBoardingMessage)) {
                    return true;
                }
    
                return false;
            }
    
            return false;
        }
    
        return true;
    }

    /**
     * Folds the same 41 fields in the same order as equals with a multiplier of 31, so equal
     * instances always hash alike; each boolean adds 1 or 0 and each null reference adds 0.
     */
    @Override
    public int hashCode() {
        // Example for the first three switches true, false, true: 1, then 1*31+0 = 31, then
        // 31*31+1 = 962, before the next field is mixed in.
        int result = this.timeRecordViewEnabled ? 1 : 0;
        result = result * 31 + (this.timeRecordInputEnabled ? 1 : 0);
        result = result * 31 + (this.timeRecordChallengeEnabled ? 1 : 0);
        // String.hashCode depends only on content and an empty string hashes to 0, so null and
        // empty add the same amount here, while equals still tells them apart.
        result = result * 31 + (this.timeRecordViewMessage != null ? this.timeRecordViewMessage.hashCode() : 0);
        result = result * 31 + (this.jobSearchApplyEnabled ? 1 : 0);
        result = result * 31 + (this.jobSearchApplyErrorMessage != null ? this.jobSearchApplyErrorMessage.hashCode() : 0);
        // Calendar.hashCode mixes the instant with its settings, so any change made through the
        // shared serverDate reference moves the result.
        result = result * 31 + (this.serverDate != null ? this.serverDate.hashCode() : 0);
        result = result * 31 + (this.paidLeaveViewTempWorkerEnabled ? 1 : 0);
        result = result * 31 + (this.paidLeaveViewCDIEnabled ? 1 : 0);
        result = result * 31 + (this.paidLeaveInputTempWorkerEnabled ? 1 : 0);
        result = result * 31 + (this.paidLeaveInputCDIEnabled ? 1 : 0);
        result = result * 31 + (this.canViewEContract ? 1 : 0);
        result = result * 31 + (this.canSignEContract ? 1 : 0);
        result = result * 31 + (this.viewEContractMessage != null ? this.viewEContractMessage.hashCode() : 0);
        result = result * 31 + (this.cetViewEnabled ? 1 : 0);
        result = result * 31 + (this.cetUpdateEnabled ? 1 : 0);
        result = result * 31 + (this.cetViewMessage != null ? this.cetViewMessage.hashCode() : 0);
        result = result * 31 + (this.cetUpdateMessage != null ? this.cetUpdateMessage.hashCode() : 0);
        result = result * 31 + (this.certificationRequestEnabled ? 1 : 0);
        result = result * 31 + (this.certificationRequestMessage != null ? this.certificationRequestMessage.hashCode() : 0);
        result = result * 31 + (this.advancePaymentsViewEnabled ? 1 : 0);
        result = result * 31 + (this.advancePaymentsViewMessage != null ? this.advancePaymentsViewMessage.hashCode() : 0);
        result = result * 31 + (this.advancePaymentsInputEnabled ? 1 : 0);
        result = result * 31 + (this.advancePaymentsInputMessage != null ? this.advancePaymentsInputMessage.hashCode() : 0);
        result = result * 31 + (this.salariesViewEnabled ? 1 : 0);
        result = result * 31 + (this.salariesViewMessage != null ? this.salariesViewMessage.hashCode() : 0);
        result = result * 31 + (this.documentViewEnabled ? 1 : 0);
        result = result * 31 + (this.documentViewMessage != null ? this.documentViewMessage.hashCode() : 0);
        result = result * 31 + (this.documentUploadEnabled ? 1 : 0);
        result = result * 31 + (this.documentUploadMessage != null ? this.documentUploadMessage.hashCode() : 0);
        result = result * 31 + (this.paymentMethodViewEnabled ? 1 : 0);
        // Java int arithmetic wraps on overflow, so after a few dozen multiplications the result
        // can be any int, negative ones included; only agreement with equals matters.
        result = result * 31 + (this.paymentMethodInputCandidateEnabled ? 1 : 0);
        result = result * 31 + (this.paymentMethodInputCandidateMessage != null ? this.paymentMethodInputCandidateMessage.hashCode() : 0);
        result = result * 31 + (this.paymentMethodInputAssociateEnabled ? 1 : 0);
        result = result * 31 + (this.paymentMethodInputAssociateMessage != null ? this.paymentMethodInputAssociateMessage.hashCode() : 0);
        result = result * 31 + (this.quickMatchInterstitialEnabled ? 1 : 0);
        result = result * 31 + (this.quickMatchJobSearchEnabled ? 1 : 0);
        result = result * 31 + (this.quickMatchJobDetailEnabled ? 1 : 0);
        result = result * 31 + (this.ciamInterstitialEnabled ? 1 : 0);
        result = result * 31 + (this.ciamOnBoardingEnabled ? 1 : 0);
        result = result * 31 + (this.ciamOnBoardingMessage != null ? this.ciamOnBoardingMessage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all 41 fields in declaration order. Most boolean labels carry an is prefix, but
        // canViewEContract, canSignEContract, ciamInterstitialEnabled and ciamOnBoardingEnabled
        // appear under their bare field names. Null strings print as null, and serverDate prints
        // Calendar's own long multi-field text.
        return "FeaturesConfiguration(isTimeRecordViewEnabled=" + this.timeRecordViewEnabled + ", isTimeRecordInputEnabled=" + this.timeRecordInputEnabled + ", isTimeRecordChallengeEnabled=" + this.timeRecordChallengeEnabled + ", timeRecordViewMessage=" + this.timeRecordViewMessage + ", isJobSearchApplyEnabled=" + this.jobSearchApplyEnabled + ", jobSearchApplyErrorMessage=" + this.jobSearchApplyErrorMessage + ", serverDate=" + this.serverDate + ", isPaidLeaveViewTempWorkerEnabled=" + this.paidLeaveViewTempWorkerEnabled + ", isPaidLeaveViewCDIEnabled=" + this.paidLeaveViewCDIEnabled + ", isPaidLeaveInputTempWorkerEnabled=" + this.paidLeaveInputTempWorkerEnabled + ", isPaidLeaveInputCDIEnabled=" + this.paidLeaveInputCDIEnabled + ", canViewEContract=" + this.canViewEContract + ", canSignEContract=" + this.canSignEContract + ", viewEContractMessage=" + this.viewEContractMessage + ", isCetViewEnabled=" + this.cetViewEnabled + ", isCetUpdateEnabled=" + this.cetUpdateEnabled + ", cetViewMessage=" + this.cetViewMessage + ", cetUpdateMessage=" + this.cetUpdateMessage + ", isCertificationRequestEnabled=" + this.certificationRequestEnabled + ", certificationRequestMessage=" + this.certificationRequestMessage + ", isAdvancePaymentsViewEnabled=" + this.advancePaymentsViewEnabled + ", advancePaymentsViewMessage=" + this.advancePaymentsViewMessage + ", isAdvancePaymentsInputEnabled=" + this.advancePaymentsInputEnabled + ", advancePaymentsInputMessage=" + this.advancePaymentsInputMessage + ", isSalariesViewEnabled=" + this.salariesViewEnabled + ", salariesViewMessage=" + this.salariesViewMessage + ", isDocumentViewEnabled=" + this.documentViewEnabled + ", documentViewMessage=" + this.documentViewMessage + ", isDocumentUploadEnabled=" + this.documentUploadEnabled + ", documentUploadMessage=" + this.documentUploadMessage + ", isPaymentMethodViewEnabled=" + this.paymentMethodViewEnabled + ", isPaymentMethodInputCandidateEnabled=" + this.paymentMethodInputCandidateEnabled + ", paymentMethodInputCandidateMessage=" + this.paymentMethodInputCandidateMessage + ", isPaymentMethodInputAssociateEnabled=" + this.paymentMethodInputAssociateEnabled + ", paymentMethodInputAssociateMessage=" + this.paymentMethodInputAssociateMessage + ", isQuickMatchInterstitialEnabled=" + this.quickMatchInterstitialEnabled + ", isQuickMatchJobSearchEnabled=" + this.quickMatchJobSearchEnabled + ", isQuickMatchJobDetailEnabled=" + this.quickMatchJobDetailEnabled + ", ciamInterstitialEnabled=" + this.ciamInterstitialEnabled + ", ciamOnBoardingEnabled=" + this.ciamOnBoardingEnabled + ", ciamOnBoardingMessage=" + this.ciamOnBoardingMessage + ")";
    }
}
