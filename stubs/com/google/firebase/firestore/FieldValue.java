// Stand-in for Cloud Firestore's FieldValue: increment(n) written by set/update adds n to the stored number.
package com.google.firebase.firestore;

/**
 * Only increment here, unlike the real class, which also has delete and serverTimestamp.
 */
public final class FieldValue {
    private final Number operand;

    private FieldValue(Number operand) {
        this.operand = operand;
    }

    public static FieldValue increment(long operand) {
        return new FieldValue(operand);
    }

    public static FieldValue increment(double operand) {
        return new FieldValue(operand);
    }

    /** The new stored value; a field that is not a number is set to the operand. */
    Object applyTo(Object old) {
        if (!(old instanceof Number)) {
            return operand;
        }
        if (old instanceof Long && operand instanceof Long) {
            return (Long) old + (Long) operand;
        }
        return ((Number) old).doubleValue() + operand.doubleValue();
    }
}
