package com.midevio.worker.data.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\t\b\u0086\u0001\u0018\0 \u000b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\n\u00a8\u0006\f",
        d2 = {"Lcom/midevio/worker/data/model/OfferRequestType;", "", "baseURL", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getBaseURL", "()Ljava/lang/String;", "WEB_API", "AMAZON", "N_CORE", "RECRUITER_CONNECT", "Companion", "app_prodRelease"},
        mv = {1, 1, 16}
)
public enum OfferRequestType {
    WEB_API(""),
    AMAZON("https://client-portal.example"),
    N_CORE("https://app.ncoreplat.com"),
    RECRUITER_CONNECT("https://recruiter-connect.example/process/");

    public static final Companion Companion = new Companion(null);
    private final String baseURL;

    private OfferRequestType(String baseURL) {
        this.baseURL = baseURL;
    }

    public final String getBaseURL() {
        return this.baseURL;
    }

    public static final class Companion {
        public final OfferRequestType fromDescription(String rawDescription) {
            Intrinsics.checkParameterIsNotNull(rawDescription, "rawDescription");
            return StringsKt.contains(rawDescription, OfferRequestType.AMAZON.getBaseURL(), false) ? OfferRequestType.AMAZON : (StringsKt.contains(rawDescription, OfferRequestType.N_CORE.getBaseURL(), false) ? OfferRequestType.N_CORE : (StringsKt.contains(rawDescription, OfferRequestType.RECRUITER_CONNECT.getBaseURL(), false) ? OfferRequestType.RECRUITER_CONNECT : OfferRequestType.WEB_API));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
