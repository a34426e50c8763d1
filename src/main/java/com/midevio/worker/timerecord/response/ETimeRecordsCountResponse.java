/*
 * Holds five nullable counts of time records per state, read from JSON by Gson through the keys in
 * the annotations. Only the count under "tovalidate" has a getter. Equality, hashing and text
 * output use all five fields. The mask constructor nulls each argument whose bit is set, and the
 * no-argument constructor uses it to leave every field null.
 */
package com.midevio.worker.timerecord.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ETimeRecordsCountResponse {

    @SerializedName("open")
    private final Integer open;

    /**
     * The JSON key is all lowercase, while the field name is camel case.
     */
    @SerializedName("tovalidate")
    private final Integer toValidate;

    @SerializedName("validated")
    private final Integer validated;

    @SerializedName("processing")
    private final Integer processing;

    @SerializedName("closed")
    private final Integer closed;

    public ETimeRecordsCountResponse(Integer open, Integer toValidate, Integer validated, Integer processing, Integer closed) {
        this.open = open;
        this.toValidate = toValidate;
        this.validated = validated;
        this.processing = processing;
        this.closed = closed;
    }

    public final Integer getToValidate() {
        return toValidate;
    }

    public /* synthetic */ ETimeRecordsCountResponse(Integer open, Integer toValidate, Integer validated, Integer processing, Integer closed, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears open, 2 toValidate, 4 validated, 8 processing and 16 closed; for example,
        // mask 6 nulls toValidate and validated and keeps the other three.
        this((mask & 1) != 0 ? null : open, (mask & 2) != 0 ? null : toValidate, (mask & 4) != 0 ? null : validated, (mask & 8) != 0 ? null : processing, (mask & 16) != 0 ? null : closed);
    }

    public ETimeRecordsCountResponse() {
        // 31 is 1+2+4+8+16, so all five bits are set and every field ends up null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ETimeRecordsCountResponse)) {
            return false;
        }
        ETimeRecordsCountResponse other = (ETimeRecordsCountResponse) o;
        // Objects.equals counts two nulls as equal, so two default instances are equal.
        return Objects.equals(open, other.open)
                && Objects.equals(toValidate, other.toValidate)
                && Objects.equals(validated, other.validated)
                && Objects.equals(processing, other.processing)
                && Objects.equals(closed, other.closed);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. For example, open=2 with the rest null gives 2·31⁴ = 1847042. Large
        // values overflow and wrap silently.
        int result = open != null ? open.hashCode() : 0;
        result = result * 31 + (toValidate != null ? toValidate.hashCode() : 0);
        result = result * 31 + (validated != null ? validated.hashCode() : 0);
        result = result * 31 + (processing != null ? processing.hashCode() : 0);
        result = result * 31 + (closed != null ? closed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ETimeRecordsCountResponse(open=" + open + ", toValidate=" + toValidate + ", validated=" + validated
                + ", processing=" + processing + ", closed=" + closed + ")";
    }
}
