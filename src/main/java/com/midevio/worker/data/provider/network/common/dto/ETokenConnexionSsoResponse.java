/*
 * Reads a single token string from a JSON response; Gson fills the tessiToken field from the key
 * token.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ETokenConnexionSsoResponse {
    /**
     * Token connexion sso response
     */
    @SerializedName("token")
    private String tessiToken;

    /**
     * No constructor is declared, so Java supplies the no-argument one and the field stays null
     * until Gson sets it; this getter can therefore return null.
     */
    public final String getTessiToken() {
        return tessiToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ETokenConnexionSsoResponse)) return false;
        return (
            Intrinsics.areEqual(this.tessiToken, ((ETokenConnexionSsoResponse) other).tessiToken)
        );
    }

    @Override
    public int hashCode() {
        var result = (this.tessiToken != null ? this.tessiToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ETokenConnexionSsoResponse(tessiToken=" + this.tessiToken + ")";
    }
}
