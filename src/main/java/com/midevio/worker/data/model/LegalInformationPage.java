/*
 * Enumerates the legal information pages. Each pairs an Android string resource id for its title
 * with one for its URL, and the enum only hands those ids out.
 */
package com.midevio.worker.data.model;

import com.midevio.worker.R;

public enum LegalInformationPage {
    PRIVACY_POLICY(R.string.legal_information_privacy_policy,
            R.string.legal_information_privacy_policy_url),
    COOKIES_POLICY(R.string.legal_information_cookies_policy,
            R.string.legal_information_cookies_policy_url),
    SECURITY(R.string.legal_information_security,
            R.string.legal_information_security_url),
    LEGAL(R.string.legal_information_legal,
            R.string.legal_information_legal_url),
    TERMS_OF_SERVICE(R.string.legal_information_terms_of_service,
            R.string.legal_information_terms_of_service_url),
    ACCESS(R.string.legal_information_access,
            R.string.legal_information_access_url);

    /**
     * Both fields hold R.string ids, not text. Pass them to a Context or Resources string lookup
     * to get the actual title and URL.
     */
    private final int titleResId;
    private final int urlResId;

    LegalInformationPage(int title, int url) {
        this.titleResId = title;
        this.urlResId = url;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    public int getUrlResId() {
        return this.urlResId;
    }
}
