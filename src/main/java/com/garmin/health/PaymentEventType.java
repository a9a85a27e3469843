/*
 * Maps payment event codes to enum constants and back, with INVALID (code 255) as the fallback for
 * unknown codes.
 */
package com.garmin.health;

public enum PaymentEventType {
	TRANSACTION_COMPLETED ((short) 0),
	EXPRESS_TRANSIT_HISTORY ((short) 1),
	EXPRESS_TRANSIT_BALANCE ((short) 2),
	ALIPAY_PAYMENT_CODE ((short) 3),
	WECHAT_PAYMENT_CODE ((short) 4),
	
  	INVALID ((short) 255);
	
	protected short code;
	PaymentEventType(short code) { this.code = code; }
    
    /**
     * The argument is unboxed, so it must be non-null; a code like 9 matches nothing and returns
     * INVALID.
     */
    public static PaymentEventType fromCode(Short code) {
        for (PaymentEventType e : values()) {
            if (code.shortValue() == e.code) {
                return e;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(PaymentEventType e) {
        return e.name();
    }
    
}
