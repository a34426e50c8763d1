package com.midevio.worker.utils;

import android.net.Uri;

import com.midevio.worker.data.model.OAuthToken;
import com.midevio.worker.deeplink.Route;
import com.midevio.worker.deeplink.TypeOfTarget;
import com.midevio.worker.network.BackendHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in pages of the SSO host and the forms sent to it. Each page sends the browser back to
 * the app's own scheme (TypeOfTarget.MOBILE), where the WebView screens pick the redirect up; the
 * sign-in redirect carries the tokens in its fragment.
 */
public final class OAuthHelper {
    public static final OAuthHelper INSTANCE = new OAuthHelper();
    public static final OAuthHelper Companion = INSTANCE;

    private static final String SSO_HOST = "https://sso-portal.example/";
    private static final String CLIENT_ID = "worker-mobile";
    private static final String REDIRECT_URI = "redirect_uri";

    private OAuthHelper() {
    }

    private static String page(String path, Route redirect) {
        return BackendHost.baseUrl(SSO_HOST) + path + "?" + REDIRECT_URI + "="
                + Uri.encode(TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, redirect));
    }

    /** The login form; a signed-in user comes back on mobile://dashboard with the tokens. */
    public String getLoginUrl() {
        return page("identity/services/oauth2/authorize", Route.DASHBOARD);
    }

    /** The forgotten-password form; it comes back on mobile://back once the mail is sent. */
    public String getForgotPasswordUrl() {
        return page("identity/secur/forgotpassword", Route.ON_BOARDING);
    }

    /** The change-password form; it comes back on mobile://passwordSet. */
    public String getChangePasswordUrl() {
        return page("identity/changepassword", Route.PASSWORD_SET);
    }

    public Map<String, String> getAuthorizeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", CLIENT_ID);
        params.put("response_type", "token");
        params.put(REDIRECT_URI, TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.DASHBOARD));
        return params;
    }

    public Map<String, String> getChangePasswordParams() {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", CLIENT_ID);
        params.put(REDIRECT_URI, TypeOfTarget.Companion.buildUrl(TypeOfTarget.MOBILE, Route.PASSWORD_SET));
        return params;
    }

    /** Form body of the token refresh (text/plain, form-encoded). */
    public String refreshTokenBodyRequest(String refreshToken) {
        return "grant_type=refresh_token&client_id=" + CLIENT_ID + "&refresh_token=" + Uri.encode(refreshToken);
    }

    /** Form body of the token revocation. */
    public String revokeTokenBodyRequest(String token) {
        return "token=" + Uri.encode(token);
    }

    /**
     * Reads access_token and refresh_token from the redirect's fragment (or its query when it has
     * no fragment). The second argument is the fragment to read instead, when the caller has it.
     */
    public static OAuthToken parseToken(String url, String fragment) {
        Uri uri = Uri.parse(url);
        String params = fragment != null ? fragment : uri.getEncodedFragment();
        if (params == null) {
            params = uri.getEncodedQuery();
        }
        Uri values = Uri.parse("oauth://token?" + (params == null ? "" : params));
        return new OAuthToken(values.getQueryParameter("access_token"), values.getQueryParameter("refresh_token"));
    }
}
