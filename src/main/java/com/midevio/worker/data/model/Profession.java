/*
 * Pairs a profession id with its name, fixed at construction, with equality, hashing and printing
 * over both fields.
 */
package com.midevio.worker.data.model;

import kotlin.jvm.internal.Intrinsics;

final public class Profession {
    private String id;
    private String name;


    public Profession(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The no-argument form leaves both fields null. Such an instance equals any other all-null
     * Profession and hashes to 0.
     */
    public Profession() {
        this(null, null);
    }

    @Override
    public String toString() {
        return "Profession(id=" + this.id + ", name=" + this.name + ")";
    }


    @Override
    public int hashCode() {
        // Example: id "a" and name "b" give 97*31 + 98 = 3105.
        String value = this.id;
        int result = value != null ? value.hashCode() : 0;
        value = this.name;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Profession) {
                Profession that = (Profession) other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
