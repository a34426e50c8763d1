/*
 * Holds an access token and a refresh token as a pair. Either token may be null, and neither can
 * change after construction. Two instances are equal when both strings match. toString labels the
 * value "OAuth" and includes both token strings.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthToken {
    private String accessToken;
    private String refreshToken;

    public OAuthToken(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OAuthToken) {
                OAuthToken oAuthToken = (OAuthToken) obj;
                if (Intrinsics.areEqual(this.accessToken, oAuthToken.accessToken) && Intrinsics.areEqual(this.refreshToken, oAuthToken.refreshToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash is accessHash * 31 + refreshHash, with a null token counting as 0.
     */
    public int hashCode() {
        String access = this.accessToken;
        int i = 0;
        int hashCode = (access != null ? access.hashCode() : 0) * 31;
        String refresh = this.refreshToken;
        if (refresh != null) {
            i = refresh.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "OAuth(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }
}
