/*
 * Defines the status codes an ANCS control exchange can report, each tied to a one-byte value,
 * with a static table mapping a received byte back to its Status.
 */
package com.garmin.health;

import android.util.SparseArray;

public class AncsControl {
    public enum Status {
        SUCCESSFUL( 0 ),
        ANCS_ERROR_OCCURRED( 1 ),
        INVALID_PARAMETERS( 2 );

        private final byte value;
        private static final SparseArray<Status> lookupByValue = new SparseArray<Status>( Status.values().length );

        static {
            for ( Status enumValue : Status.values() ) {
                lookupByValue.put( enumValue.value, enumValue );
            }
        }

        private Status( int value ) {
            this.value = ( byte ) value;
        }

        /**
         * Returns null for any byte other than 0, 1 or 2, because SparseArray.get yields null for
         * absent keys.
         */
        public static Status fromValue( byte value ) {
            return lookupByValue.get( value );
        }

        public byte getValue() {
            return value;
        }
    }
}
