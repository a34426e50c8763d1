/*
 * Enumerates the signup form fields, with French and generic post codes as separate entries.
 */
package com.midevio.worker.module.signup;

public enum SignupField {
    FIRST_NAME,
    POST_CODE_FR,
    POST_CODE,
    CITY,
    LAST_NAME,
    PHONE,
    EMAIL;
}
