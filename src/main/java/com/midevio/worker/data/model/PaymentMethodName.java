package com.midevio.worker.data.model;

/**
 * Kind of payment method; value is the code the profile API sends and expects.
 */
public enum PaymentMethodName {
    NONE("NONE"),
    TRANSFER("TRANSFER"),
    BANK_CHECK("BANK_CHECK");

    public static final Companion companion = new Companion();
    private final String value;

    PaymentMethodName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The kind whose code is value, or null for an unknown code. */
        public final PaymentMethodName fromValue(String value) {
            for (PaymentMethodName name : PaymentMethodName.values()) {
                if (name.value.equals(value)) {
                    return name;
                }
            }
            return null;
        }
    }
}
