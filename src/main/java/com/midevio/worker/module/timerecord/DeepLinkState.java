/*
 * Holds process-wide deep link state in static fields behind the single INSTANCE: the pending
 * record id and the last validated and submitted flags. Each flag setter republishes a combined
 * result on a PublishSubject. A PublishSubject replays nothing, so only subscribers present at
 * that moment see the value.
 */
package com.midevio.worker.module.timerecord;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkState {
    public static final DeepLinkState INSTANCE;
    private static String deepLinkId;
    /**
     * These are null until the matching setter runs, so a single false report while the other flag
     * is still null publishes nothing.
     */
    private static Boolean submitted;
    private static Boolean validated;
    private static final PublishSubject<Boolean> subject;

    private final void publishState() {
        // true as soon as either list reports true, false only once both report false
        if (Intrinsics.areEqual(validated, true) || Intrinsics.areEqual(submitted, true)) {
            subject.onNext(true);
        } else if (Intrinsics.areEqual(validated, false) && Intrinsics.areEqual(submitted, false)) {
            subject.onNext(false);
        }

    }

    public final String getDeepLinkId() {
        return deepLinkId;
    }

    public final void setDeepLinkId(String id) {
        deepLinkId = id;
    }

    public final void setSubmitted(boolean value) {
        submitted = value;
        this.publishState();
    }

    public final void setValidated(boolean value) {
        validated = value;
        this.publishState();
    }

    public final PublishSubject<Boolean> getSubject() {
        return subject;
    }

    private DeepLinkState() {
    }

    static {
        DeepLinkState state = new DeepLinkState();
        INSTANCE = state;
        PublishSubject<Boolean> created = PublishSubject.create();
        subject = created;
    }
}
