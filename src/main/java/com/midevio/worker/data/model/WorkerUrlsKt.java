package com.midevio.worker.data.model;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class WorkerUrlsKt {
    // First nCore link found in the offer description, or null when there is none.
    public static final String retrieveNcoreUrl(FullOffer offer) {
        MatchResult match;
        // The match stops at a '<' or whitespace, so a link inside HTML ends before the tag; the
        // unescaped dots match any character.
        Regex regex = new Regex("https://app.ncoreplat.com/[^<\\s]*");
        String url = null;
        String description = offer.getDescription();
        // Only the first match counts; a null description gives null.
        if (description != null && (match = regex.find(description, 0)) != null) {
            url = match.getValue();
        }
        return url;
    }

    // First recruiter connect link found in the offer description, or null when there is none.
    public static final String retrieveRecruiterConnectUrl(FullOffer offer) {
        MatchResult match;
        Regex regex = new Regex("https://recruiter.staffing.example/process/[^<\\s]*");
        String url = null;
        String description = offer.getDescription();
        if (description != null && (match = regex.find(description, 0)) != null) {
            url = match.getValue();
        }
        return url;
    }
}
