/*
 * Drives a two-step sign-up form. onViewReady loads the countries and professions and prefills any
 * cached profile. onNextClicked checks the identity fields and copies them into the shared
 * request. onPostCodeChanged and onCitySelected help choose a city. onSubmitClicked checks the
 * address, adds it and the profession, and sends the request. The single CreateAccountRequest
 * carries data between the steps, so onNextClicked must pass before onSubmitClicked for the
 * request to hold the names, e-mail and phone. A country whose name is exactly "FRANCE" changes
 * the phone, post code and city rules.
 */
package com.midevio.worker.module.signup;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.City;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Account creation in two steps: who the worker is (names, e-mail, phone), then where and what
 * (country, post code and city, profession); the request goes to the candidate service.
 */
public final class SignupPresenter extends com.midevio.worker.module.common.base.BasePresenter {
    /**
     * Compared with Country.getName() by exact, case-sensitive equals; a null country or any other
     * spelling takes the non-French rules.
     */
    private static final String FRANCE = "FRANCE";

    private final SignupView view;
    /**
     * One request for the whole flow: onNextClicked fills it in part, onSubmitClicked completes
     * it, and onSummaryClosed keeps it in SessionCache.
     */
    private final CreateAccountRequest request = new CreateAccountRequest();

    public SignupPresenter(SignupView view) {
        super();
        this.view = view;
    }

    /**
     * Fills the form with what an earlier step (an application to an offer) already knows.
     */
    public final void onViewReady() {
        view.showCountries(getDataManagerAccessor().getPolicies());
        // Professions load asynchronously, and a failure is only logged, so the list can stay
        // empty while the rest of the form still works.
        autoDispose(getDataManagerAccessor().getEvents(), view::showProfessions, Timber::e);
        // A profile cached earlier, for example by onSummaryClosed, prefills the fields; post code
        // and city are set only when that profile has an address.
        CreateAccountRequest known = SessionCache.INSTANCE.getProfile();
        if (known != null) {
            view.showFirstName(known.getFirstName());
            view.showLastName(known.getLastName());
            view.showEmail(known.getEmail());
            view.showPhone(known.getPhone());
            if (known.getAddress() != null) {
                view.showPostCode(known.getAddress().getZipCode());
                view.showCity(known.getAddress().getCity());
            }
        }
    }

    public final void onStepShown(android.app.Activity activity, boolean isFirstStep) {
        Analytics.logScreen(activity, isFirstStep ? ScreenName.CREATE_ACCOUNT_STEP_1 : ScreenName.CREATE_ACCOUNT_STEP_2);
    }

    public final void onIdentityChanged(String firstName, String lastName, String email, String phone) {
        // Each argument must be non-null, since isEmpty is called on it; an empty phone, for
        // example, keeps the button disabled.
        view.setNextEnabled(!firstName.isEmpty() && !lastName.isEmpty() && !email.isEmpty() && !phone.isEmpty());
    }

    public final void onNextClicked(String firstName, String lastName, String email, String phone, Country country) {
        view.clearErrors();
        ArrayList<SignupField> missing = new ArrayList<>();
        if (firstName.isEmpty()) missing.add(SignupField.FIRST_NAME);
        if (lastName.isEmpty()) missing.add(SignupField.LAST_NAME);
        if (email.isEmpty()) missing.add(SignupField.EMAIL);
        if (phone.isEmpty()) missing.add(SignupField.PHONE);
        // Returning here keeps format errors from showing alongside the required-field messages;
        // only the missing fields are flagged on this pass.
        if (!missing.isEmpty()) {
            view.showRequiredFields(missing);
            return;
        }
        // Every check below runs even after an earlier one fails, so each bad field shows its
        // error at once.
        boolean valid = true;
        if (Utils.INSTANCE.isFirstNameNotValid(firstName)) {
            view.showFirstNameError();
            valid = false;
        }
        if (Utils.INSTANCE.isLastNameNotValid(lastName)) {
            view.showLastNameError();
            valid = false;
        }
        if (!Utils.INSTANCE.isValidEmail(email)) {
            view.showEmailError();
            valid = false;
        }
        // Example: a country named "FRANCE" uses isPhoneFrenchValid, while a null country or
        // "BELGIUM" uses isPhoneOtherValid.
        boolean phoneValid = country != null && FRANCE.equals(country.getName())
                ? Utils.INSTANCE.isPhoneFrenchValid(phone) : Utils.INSTANCE.isPhoneOtherValid(phone);
        if (!phoneValid) {
            view.showPhoneError();
            valid = false;
        }
        view.setFormValid(valid);
        // The request is written only when all four fields pass, so a failed attempt leaves values
        // from an earlier success in place.
        if (valid) {
            request.setFirstName(firstName);
            request.setLastName(lastName);
            request.setEmail(email);
            request.setPhone(phone);
            view.showNextStep();
        }
    }

    /**
     * A complete French post code brings the cities to pick from; elsewhere the city is typed.
     */
    public final void onPostCodeChanged(String postCode, Country country) {
        // The city lookup runs only for France and a post code the check accepts; any other input
        // hides the picker, so stale cities aren't offered.
        if (country != null && FRANCE.equals(country.getName()) && !Utils.INSTANCE.isPostCodeNotValid(postCode, country)) {
            autoDispose(getDataManagerAccessor().getCitiesByZip(postCode), cities -> {
                view.showCities(cities);
                view.showCityPicker();
            }, e -> {
                Timber.e(e);
                view.hideCityPicker();
            });
        } else {
            view.hideCityPicker();
        }
    }

    public final void onCitySelected(City city) {
        view.showCity(city.getName());
        view.hideCityPicker();
    }

    public final void onSubmitClicked(String postCode, String city, Country country, Profession profession) {
        view.clearErrors();
        ArrayList<SignupField> missing = new ArrayList<>();
        // A missing post code is reported as POST_CODE_FR for France and as POST_CODE otherwise.
        if (postCode.isEmpty()) missing.add(country != null && FRANCE.equals(country.getName()) ? SignupField.POST_CODE_FR : SignupField.POST_CODE);
        if (city.isEmpty()) missing.add(SignupField.CITY);
        if (!missing.isEmpty()) {
            view.showRequiredFields(missing);
            return;
        }
        boolean valid = true;
        // A null country counts as a post code error, since the post code check needs a country.
        if (country == null || Utils.INSTANCE.isPostCodeNotValid(postCode, country)) {
            view.showPostCodeError();
            valid = false;
        }
        if (Utils.INSTANCE.isCityNotValid(city)) {
            view.showFieldError(R.id.signup_city);
            valid = false;
        }
        view.setFormValid(valid);
        if (!valid) {
            return;
        }
        // Checked only after the form fields pass; a missing profession gives a generic error with
        // no message.
        if (profession == null) {
            view.showError(null);
            return;
        }
        request.setAddress(new Address(null, postCode, city, country));
        // The profession id must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        request.setQualification(Integer.parseInt(profession.getId()));
        // The form stays locked while the request is in flight and is unlocked on every outcome
        // except success, which moves to the summary.
        view.setLoadingVisible(true);
        view.setEnabled(false);
        autoDispose(getDataManagerAccessor().createAccount(request), created -> {
            view.setLoadingVisible(false);
            // Boolean.TRUE.equals treats a null result like false, so the form is unlocked and a
            // generic error shown.
            if (Boolean.TRUE.equals(created)) {
                view.showSummary();
            } else {
                view.setEnabled(true);
                view.showError(null);
            }
        }, e -> {
            Timber.e(e);
            view.setLoadingVisible(false);
            view.setEnabled(true);
            view.showError(e.getMessage());
        });
    }

    public final void onSummaryShown(android.app.Activity activity) {
        Analytics.logScreen(activity, ScreenName.CREATE_ACCOUNT_CONFIRMATION);
    }

    public final void onSummaryClosed() {
        // Caches the request that onViewReady reads to prefill the form next time.
        SessionCache.INSTANCE.setProfile(request);
        view.finish(true);
    }
}
