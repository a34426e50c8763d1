package com.midevio.worker.module.timerecord.detail;

import com.midevio.worker.data.model.FullTimeRecord;

import kotlin.d0.c.q;
import kotlin.d0.d.i;
import kotlin.d0.d.j;
import kotlin.d0.d.u;
import kotlin.w;

/**
 * Three-argument callback that forwards two strings and a FullTimeRecord to the view's
 * prepareContestEmail.
 */
final class ContestEmailFunction extends i implements q {
    ContestEmailFunction(TimeRecordDetailView p1) {
        super(3, p1);
    }

    @Override
    public final String getName() {
        return "prepareContestEmail";
    }

    @Override
    public final kotlin.h0.d_2 f() {
        return u.a(TimeRecordDetailView.class);
    }

    @Override
    public final String h() {
        // Keep this signature in step with prepareContestEmail's parameter types in
        // TimeRecordDetailView.
        return "prepareContestEmail(Ljava/lang/String;Ljava/lang/String;Lcom/midevio/worker/data/model/FullTimeRecord;)V";
    }

    @Override
    public Object a(Object p1, Object p2, Object p3) {
        // Arguments must arrive as two Strings then a FullTimeRecord, or these casts throw
        // ClassCastException.
        sendContestEmail((String) p1, (String) p2, (FullTimeRecord) p3);
        return w.a;
    }

    public final void sendContestEmail(String p1, String p2, FullTimeRecord p3) {
        j.b(p1, "p1");
        j.b(p2, "p2");
        j.b(p3, "p3");
        ((TimeRecordDetailView) this.d).prepareContestEmail(p1, p2, p3);
    }
}
