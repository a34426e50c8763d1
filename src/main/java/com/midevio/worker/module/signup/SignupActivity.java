/*
 * Runs sign-up as three panels in one screen: the identity step, the address and profession step,
 * and a summary, switching between them by visibility. Text watchers and button listeners send the
 * trimmed field values and the chosen country, city or profession to SignupPresenter. The
 * presenter answers through the SignupView methods below with field errors, enabled states, list
 * contents and step changes. The city, country and profession lists kept here mirror the adapters
 * shown, so a selected position can be mapped back to its object.
 */
package com.midevio.worker.module.signup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.City;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.module.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Account creation: the identity step, then the address and profession step, then a summary.
 */
public final class SignupActivity extends BaseActivity implements SignupView {
    private final SignupPresenter presenter = new SignupPresenter(this);

    private View stepIdentity;
    private View stepAddress;
    private View summary;
    private View loading;
    private EditText firstName;
    private EditText lastName;
    private EditText email;
    private EditText phone;
    private EditText postCode;
    private EditText city;
    private Spinner country;
    private Spinner profession;
    private ListView cityPicker;
    private TextView error;
    private Button next;
    private Button submit;

    /**
     * Each list is filled together with its adapter in showCities, showCountries or
     * showProfessions, in the same order as the shown names, so a list position is also an adapter
     * position.
     */
    private final List<City> cities = new ArrayList<>();
    private final List<Profession> professions = new ArrayList<>();
    private final List<Country> countries = new ArrayList<>();

    public SignupActivity() {
        super(R.layout.activity_signup, false, true, R.string.signup_title, true);
    }

    @Override
    protected SignupPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before listeners are set, and both happen before onViewReady, so any
        // call the presenter makes back into the view finds its fields assigned.
        initViews();
        initListeners();
        presenter.onViewReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the presenter whether the identity step is the one shown; showNextStep makes the
        // same call with false.
        presenter.onStepShown(this, stepIdentity.getVisibility() == View.VISIBLE);
    }

    private void initViews() {
        stepIdentity = findViewById(R.id.signup_step_identity);
        stepAddress = findViewById(R.id.signup_step_address);
        summary = findViewById(R.id.signup_summary);
        loading = findViewById(R.id.signup_loading);
        firstName = (EditText) findViewById(R.id.signup_first_name);
        lastName = (EditText) findViewById(R.id.signup_last_name);
        email = (EditText) findViewById(R.id.signup_email);
        phone = (EditText) findViewById(R.id.signup_phone);
        postCode = (EditText) findViewById(R.id.signup_post_code);
        city = (EditText) findViewById(R.id.signup_city);
        country = (Spinner) findViewById(R.id.signup_country);
        profession = (Spinner) findViewById(R.id.signup_profession);
        cityPicker = (ListView) findViewById(R.id.signup_city_picker);
        error = (TextView) findViewById(R.id.signup_error);
        next = (Button) findViewById(R.id.signup_next);
        submit = (Button) findViewById(R.id.signup_submit);
    }

    private static String text(EditText field) {
        // Values are trimmed before use, so "  Ann " reaches the presenter as "Ann" and a field of
        // spaces only arrives empty.
        return field.getText().toString().trim();
    }

    private Country selectedCountry() {
        int position = country.getSelectedItemPosition();
        // With nothing selected the spinner gives AdapterView.INVALID_POSITION, which is -1, and
        // the range check turns it into null; the result is also null while no countries are
        // loaded.
        return position >= 0 && position < countries.size() ? countries.get(position) : null;
    }

    private void initListeners() {
        // One watcher serves all four identity fields, so an edit in any of them sends the current
        // values of all four.
        TextWatcher identityWatcher = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onIdentityChanged(text(firstName), text(lastName), text(email), text(phone));
            }
        };
        firstName.addTextChangedListener(identityWatcher);
        lastName.addTextChangedListener(identityWatcher);
        email.addTextChangedListener(identityWatcher);
        phone.addTextChangedListener(identityWatcher);
        postCode.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each postcode edit is sent with the country selected at that moment, which may
                // be null.
                presenter.onPostCodeChanged(text(postCode), selectedCountry());
            }
        });
        // position indexes cities directly, which holds because showCities builds the adapter from
        // the same list in the same order.
        cityPicker.setOnItemClickListener((parent, view, position, id) -> presenter.onCitySelected(cities.get(position)));
        next.setOnClickListener(view -> presenter.onNextClicked(text(firstName), text(lastName), text(email), text(phone), selectedCountry()));
        submit.setOnClickListener(view -> {
            // The profession position gets the same range check as the country and gives null when
            // nothing valid is selected.
            int position = profession.getSelectedItemPosition();
            presenter.onSubmitClicked(text(postCode), text(city), selectedCountry(),
                    position >= 0 && position < professions.size() ? professions.get(position) : null);
        });
        findViewById(R.id.signup_summary_ok).setOnClickListener(view -> presenter.onSummaryClosed());
    }

    @Override
    public void onBackPressed() {
        // From the second step, back returns to the first one.
        if (stepAddress.getVisibility() == View.VISIBLE) {
            // Going back this way changes only visibility; the presenter is not told of the step
            // change here.
            stepAddress.setVisibility(View.GONE);
            stepIdentity.setVisibility(View.VISIBLE);
        } else {
            // The summary and the identity step both fall through to the default back handling.
            super.onBackPressed();
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Turns both step buttons on or off together, while setNextEnabled and setSubmitEnabled
        // change one each.
        next.setEnabled(enabled);
        submit.setEnabled(enabled);
    }

    @Override
    public void finish(boolean isFinish) {
        // The boolean only picks the result code, RESULT_OK for true and RESULT_CANCELED for
        // false, before the activity finishes.
        setResult(isFinish ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void goBack() {
        // Ends the activity with RESULT_CANCELED.
        finish(false);
    }

    @Override
    public void showRequiredFields(ArrayList<SignupField> fields) {
        // Every listed field gets the same required-field error, and fields not listed keep
        // whatever error they had.
        for (SignupField field : fields) {
            EditText view = fieldView(field);
            view.setError(getString(R.string.signup_required_field));
        }
    }

    private EditText fieldView(SignupField field) {
        switch (field) {
            case FIRST_NAME:
                return firstName;
            case LAST_NAME:
                return lastName;
            case EMAIL:
                return email;
            case PHONE:
                return phone;
            case CITY:
                return city;
            // Any field value other than the five named cases marks the postcode field.
            default:
                return postCode;
        }
    }

    @Override
    public void showCities(List<City> cities) {
        // The city list is copied, and a new adapter is set on each call.
        this.cities.clear();
        this.cities.addAll(cities);
        List<String> names = new ArrayList<>();
        for (City item : cities) {
            names.add(item.getName());
        }
        cityPicker.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void hideCityPicker() {
        cityPicker.setVisibility(View.GONE);
    }

    @Override
    public void showCityPicker() {
        cityPicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    @Override
    public void showCountries(List<Country> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        List<String> names = new ArrayList<>();
        for (Country item : countries) {
            names.add(item.getName());
        }
        country.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void showProfessions(List<Profession> professions) {
        this.professions.clear();
        this.professions.addAll(professions);
        List<String> names = new ArrayList<>();
        for (Profession item : professions) {
            names.add(item.getName());
        }
        profession.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void showEmail(String value) {
        // setText fires the identity watcher, so filling a field from the presenter also sends
        // onIdentityChanged back to it; the same holds for showFirstName, showLastName and
        // showPhone.
        email.setText(value);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        next.setEnabled(enabled);
    }

    @Override
    public void showFirstName(String value) {
        firstName.setText(value);
    }

    @Override
    public void showPostCode(String value) {
        // setText here fires the postcode watcher, which calls onPostCodeChanged with the selected
        // country.
        postCode.setText(value);
    }

    @Override
    public void showLastName(String value) {
        lastName.setText(value);
    }

    @Override
    public void showPhone(String value) {
        phone.setText(value);
    }

    /**
     * The id must name a view extending TextView, as the EditText fields do; it is looked up again
     * on each call, and setFieldValid relies on the same rule.
     */
    @Override
    public void showFieldError(int fieldId) {
        ((TextView) findViewById(fieldId)).setError(getString(R.string.signup_invalid_field));
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows the generic error text instead.
        error.setText(message == null || message.isEmpty() ? getString(R.string.common_error) : message);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhoneSmsError() {
        phone.setError(getString(R.string.signup_phone_sms_error));
    }

    @Override
    public void showNextStep() {
        stepIdentity.setVisibility(View.GONE);
        stepAddress.setVisibility(View.VISIBLE);
        // The presenter is told that the identity step is no longer shown.
        presenter.onStepShown(this, false);
    }

    @Override
    public void clearErrors() {
        // setError(null) clears the error on each of the six fields, and the error banner is
        // hidden as well.
        for (EditText field : new EditText[]{firstName, lastName, email, phone, postCode, city}) {
            field.setError(null);
        }
        error.setVisibility(View.GONE);
    }

    @Override
    public void showPostCodeError() {
        postCode.setError(getString(R.string.signup_post_code_error));
    }

    @Override
    public void showLastNameError() {
        lastName.setError(getString(R.string.signup_invalid_field));
    }

    @Override
    public void showFirstNameError() {
        firstName.setError(getString(R.string.signup_invalid_field));
    }

    @Override
    public void showEmailError() {
        email.setError(getString(R.string.signup_email_error));
    }

    @Override
    public void setFieldValid(int fieldId, boolean valid) {
        ((TextView) findViewById(fieldId)).setError(valid ? null : getString(R.string.signup_required_field));
    }

    @Override
    public void setFormValid(boolean valid) {
        // A false value leaves the error banner as it is.
        if (valid) {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCity(String citySelected) {
        // The city field has no watcher, so setting it does not call back into the presenter.
        city.setText(citySelected);
    }

    @Override
    public void showPhoneError() {
        phone.setError(getString(R.string.signup_phone_error));
    }

    @Override
    public void showSummary() {
        stepAddress.setVisibility(View.GONE);
        summary.setVisibility(View.VISIBLE);
        presenter.onSummaryShown(this);
    }

    @Override
    public void setTitle(String title) {
    }

    /**
     * Leaves beforeTextChanged and onTextChanged empty, so each watcher above implements only
     * afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
