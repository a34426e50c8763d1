/*
 * Connects the time-savings account to CetApiService. getCet maps the JSON answer to the Cet
 * model, while the write methods turn a Cet's options or suspension months into request bodies and
 * return the service's Completable as is. Dates travel as yyyy-MM-dd strings both ways; the parse
 * and format helpers convert them to and from Calendar.
 */
package com.midevio.worker.cet.api;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetOptions;
import com.midevio.worker.data.model.CetStatus;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.data.model.FileStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Provider of the time-savings account (CET) API.
 */
public final class CetApiProvider extends BaseNetworkProvider {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @Inject
    public CetApiProvider() {
    }

    public final Observable<Cet> getCet() {
        // A ParseException, or an unknown status name thrown inside toCet, ends the Observable
        // with that error.
        return getApiService().getCet().map(response -> toCet(response));
    }

    /**
     * Opens the account with the options the worker chose.
     */
    public final Completable openCet(Cet cet) {
        return getApiService().openCet(toDto(cet.getOptions()));
    }

    public final Completable updateCet(Cet cet) {
        return getApiService().updateOptions(toDto(cet.getOptions()));
    }

    /**
     * Suspends the payments from the cet's suspension start month to its end month.
     */
    public final Completable suspendCet(Cet cet) {
        // Both months are formatted down to the day, so the day of month in each Calendar is sent
        // too. A null month is sent as null.
        return getApiService().suspend(new ECetSuspension(format(cet.getSuspensionStartMonth()), format(cet.getSuspensionEndMonth())));
    }

    public final Completable cancelSuspension() {
        return getApiService().cancelSuspension();
    }

    public final Completable requestUnblock(double amount) {
        return getApiService().requestUnblock(new ECetUnblockRequest(amount));
    }

    /**
     * Cancels the pending unblock requests.
     */
    public final Completable cancelUnblocks() {
        return getApiService().cancelUnblocks();
    }

    private static Cet toCet(ECetResponse response) throws ParseException {
        List<CetUnblock> unblocks = new ArrayList<>();
        if (response.getUnblocks() != null) {
            for (ECetUnblock unblock : response.getUnblocks()) {
                // Unblock status names must match a CetStatus constant exactly; any other value
                // makes valueOf throw and fails the whole getCet.
                unblocks.add(new CetUnblock(unblock.getBuCode(), unblock.getRequestedAmount(),
                        unblock.getStatus() != null ? CetStatus.valueOf(unblock.getStatus()) : null,
                        parse(unblock.getRequestDate()), parse(unblock.getUnblockMonth())));
            }
        }
        ECetOptions options = response.getOptions();
        // Missing options give null options, and a missing status gives FileStatus.NO_CONTENT. A
        // status that is present must be an exact FileStatus name.
        return new Cet(response.getBalance(), parse(response.getSuspensionStartMonth()), parse(response.getSuspensionEndMonth()),
                options != null ? new CetOptions(options.isPrime(), options.isFlexibleWork(), options.isCompensatoryLeave(),
                        options.isMissionEndIndemnity(), options.getPaidLeave(), options.getPercent()) : null,
                response.getStatus() != null ? FileStatus.valueOf(response.getStatus()) : FileStatus.NO_CONTENT,
                unblocks, parse(response.getEffectiveDate()));
    }

    /**
     * The cet must carry options: null here throws NullPointerException before any request is
     * built.
     */
    private static ECetOptions toDto(CetOptions options) {
        return new ECetOptions(options.isPrime(), options.isFlexibleWork(), options.isCompensatoryLeave(),
                options.isMissionEndIndemnity(), options.getPaidLeave(), options.getPercent());
    }

    private static Calendar parse(String date) throws ParseException {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // The date is read as midnight in the device's time zone. Lenient parsing, the
        // SimpleDateFormat default, rolls a value such as month 13 into the next year instead of
        // failing; only text that does not fit the pattern throws ParseException.
        calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
        return calendar;
    }

    private static String format(Calendar calendar) {
        return calendar != null ? new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime()) : null;
    }
}
