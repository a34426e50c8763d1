/*
 * Declares what a signup screen must offer its presenter. It toggles loading, enabled, next and
 * submit states, fills pickers with City, Country and Profession lists, and echoes field values as
 * text. It also reports errors per field or in general. Fields are identified in two ways:
 * showRequiredFields takes SignupField constants, while showFieldError and setFieldValid take an
 * int field id.
 */
package com.midevio.worker.module.signup;

import com.midevio.worker.data.model.City;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.module.common.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract interface SignupView extends BaseView {
    
    public abstract void setLoadingVisible(boolean loading);
    
    public abstract void setEnabled(boolean enabled);
    
    /**
     * The boolean argument is left to the implementation to interpret; nothing here ties it to
     * goBack.
     */
    public abstract void finish(boolean isFinish);
    
    public abstract void goBack();
    
    /**
     * The argument is an ArrayList of SignupField constants rather than the int ids used by
     * showFieldError and setFieldValid.
     */
    public abstract void showRequiredFields(ArrayList<SignupField> fields);
    
    public abstract void showCities(List<City> cities);
    
    public abstract void hideCityPicker();
    
    public abstract void setSubmitEnabled(boolean enabled);
    
    public abstract void showCountries(List<Country> countries);
    
    public abstract void showProfessions(List<Profession> professions);
    
    public abstract void showEmail(String email);
    
    public abstract void setNextEnabled(boolean enabled);
    
    public abstract void showFirstName(String firstName);
    
    public abstract void showPostCode(String postCode);
    
    public abstract void showLastName(String lastName);
    
    public abstract void showPhone(String phone);
    
    /**
     * The field is given as an int id, not a SignupField, so callers must use whatever id scheme
     * the implementing screen defines.
     */
    public abstract void showFieldError(int fieldId);
    
    public abstract void showError(String message);
    
    public abstract void showPhoneSmsError();
    
    public abstract void showNextStep();
    
    public abstract void clearErrors();
    
    public abstract void showPostCodeError();
    
    public abstract void showLastNameError();
    
    public abstract void showFirstNameError();
    
    public abstract void showEmailError();
    
    public abstract void setFieldValid(int fieldId, boolean valid);
    
    public abstract void setFormValid(boolean valid);
    
    public abstract void showCityPicker();
    
    /**
     * The city is given back only as a String, whereas showCities receives full City models.
     */
    public abstract void showCity(String citySelected);
    
    public abstract void showPhoneError();
    
    public abstract void showSummary();
}
