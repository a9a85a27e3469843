/*
 * Immutable pair of a uid and an expected size, with equality, hashing and text all built from
 * both values. The two copy methods return a new instance rather than changing this one.
 */
package com.garmin.health;

/**
 * Transport arguments: a uid and an expected size.
 */
public final class TransportArgs {
    private final long uid;
    private final long expectedSize;

    public TransportArgs(long uid, long expectedSize) {
        this.uid = uid;
        this.expectedSize = expectedSize;
    }

    public final long getUid() {
        return this.uid;
    }

    public final long getExpectedSizeCopy() {
        return this.expectedSize;
    }

    public final long getUidCopy() {
        return this.uid;
    }
    /**
     * Widens an int size to long, so TransportArgs(1, 10) equals TransportArgs(1, 10L).
     */
    public TransportArgs(long uid, int expectedSize) {
        this(uid, (long)expectedSize);
    }

    public final TransportArgs copy(long uid, long expectedSize) {
        return new TransportArgs(uid, expectedSize);
    }

    // Bits in mask select which values are taken from args instead of the given ones.
    public static TransportArgs copy(TransportArgs args, long uid, long expectedSize, int mask, Object marker) {
        // Example: for args (5, 100), a uid of 9 and a size of 200, mask 1 yields (5, 200), mask 3
        // yields (5, 100) and mask 0 yields (9, 200).
        if ((mask & 1) != 0) {
            uid = args.uid;
        }

        if ((mask & 2) != 0) {
            expectedSize = args.expectedSize;
        }

        return args.copy(uid, expectedSize);
    }

    public final long getExpectedSize() {
        return this.expectedSize;
    }

    public boolean equals(Object other) {
        // The same instance short-circuits to true; otherwise an object that is not a
        // TransportArgs gives false, and both fields must match.
        if (this != other) {
            if (other instanceof TransportArgs) {
                TransportArgs otherArgs = (TransportArgs)other;
                if (this.uid != otherArgs.uid) {
                    return false;
                }

                if (this.expectedSize != otherArgs.expectedSize) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Combines the two Long hashes as hash(uid) * 31 + hash(expectedSize), matching the fields
     * that equals compares.
     */
    public int hashCode() {
        return Long.hashCode(this.uid) * 31 + Long.hashCode(this.expectedSize);
    }

    public String toString() {
        return "TransportArgs(uid=" + this.uid + ", expectedSize=" + this.expectedSize + ")";
    }
}
