/*
 * Wraps the view's prepareContestEmail as a three-argument Kotlin function object bound to one
 * TimeRecordDetailView, so callers can pass it where a Function3 is expected. invoke casts its
 * untyped arguments and forwards them through sendContestEmail to the bound view.
 */
package com.midevio.worker.module.timerecord.detail;

import com.midevio.worker.data.model.FullTimeRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ContestEmailFunction extends FunctionReference implements Function3 {
    ContestEmailFunction(TimeRecordDetailView p1) {
        // Arity 3 matches invoke; p1 becomes the receiver that sendContestEmail later casts back
        // to the view.
        super(3, p1);
    }

    @Override
    public final String getName() {
        return "prepareContestEmail";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TimeRecordDetailView.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: two Strings and a FullTimeRecord, returning void.
        return "prepareContestEmail(Ljava/lang/String;Ljava/lang/String;Lcom/midevio/worker/data/model/FullTimeRecord;)V";
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        sendContestEmail((String) p1, (String) p2, (FullTimeRecord) p3);
        // The view call returns nothing, so Unit stands in as the required result object.
        return Unit.INSTANCE;
    }

    public final void sendContestEmail(String p1, String p2, FullTimeRecord p3) {
        // A null argument throws here, before the view is ever called.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        Intrinsics.checkParameterIsNotNull(p3, "p3");
        ((TimeRecordDetailView) this.receiver).prepareContestEmail(p1, p2, p3);
    }
}
