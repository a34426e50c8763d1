/*
 * Reads the flat API state object and splits it into an AppConfig. Versions and availability come
 * from ApiStateResponse, feature flags from FeaturesConfiguration, and the server date, parsed to
 * a Calendar, is attached to the features.
 */
package com.midevio.worker.network.digitalconfig;

import com.google.gson.Gson;
import com.midevio.worker.data.model.AppConfig;
import com.midevio.worker.data.model.AppVersion;
import com.midevio.worker.data.model.FeaturesConfiguration;

import io.reactivex.rxjava3.core.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Provider of the digital configuration.
 */
public final class DigitalConfigApiProvider extends BaseNetworkProvider {

    @Inject
    public DigitalConfigApiProvider() {
    }

    /**
     * The app configuration; its features carry the server's date (from the Date header), or none
     * when the header is missing or unreadable.
     */
    public final Observable<AppConfig> getAppConfig() {
        return getApiService().getApiState().map(json -> {
            Gson gson = new Gson();
            // The same JsonObject is parsed twice, once per class; Gson fills only the fields each
            // class declares, so both read the one flat object.
            ApiStateResponse state = gson.fromJson(json, ApiStateResponse.class);
            FeaturesConfiguration features = gson.fromJson(json, FeaturesConfiguration.class);
            features.setServerDate(toCalendar(state.getServerDateTime()));
            return new AppConfig(new AppVersion(state.getAvailableVersionName(), state.getAvailableVersionCode()),
                    new AppVersion(state.getRequiredVersionName(), state.getRequiredVersionCode()),
                    state.isServerAvailable(), state.getServerMessage(), features);
        });
    }

    /**
     * Expects the HTTP date form: an English day abbreviation, a comma, the day, an English month
     * abbreviation, year, time and zone. Locale.US keeps those names parseable in any device
     * language, and null or unparseable text gives null rather than an error.
     */
    private static Calendar toCalendar(String httpDate) {
        if (httpDate == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(httpDate));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
