/*
 * Holds five values from a sense response, the response code, sense key, additional sense code and
 * qualifier, and a recoverable flag, as an immutable value with field-by-field equals and
 * hashCode. Each field has two getters returning the same value, and getResponseStatus, required
 * by InquiryData, also returns the response code. copy builds a new instance from explicit values,
 * and copy$default builds one that takes chosen fields from an existing instance.
 */
package com.garmin.health;

/**
 * An additional data sense block, on request
 */
public final class RequestSenseResponse implements InquiryData {
   private final int responseCode;
   private final int senseKey;
   private final int additionalSenseCode;
   private final int additionalSenseQualifier;
   private final boolean recoverable;

   public RequestSenseResponse(final int responseCode, final int senseKey, final int additionalSenseCode, final int additionalSenseQualifier, final boolean recoverable) {
      this.responseCode = responseCode;
      this.senseKey = senseKey;
      this.additionalSenseCode = additionalSenseCode;
      this.additionalSenseQualifier = additionalSenseQualifier;
      this.recoverable = recoverable;
   }

   public final int getResponseCode() {
      return this.responseCode;
   }

   public final int getAdditionalSenseCodeValue() {
      return this.additionalSenseCode;
   }

   public final int getAdditionalSenseQualifierValue() {
      return this.additionalSenseQualifier;
   }

   @Override
   public final int getResponseStatus() {
      return this.responseCode;
   }

   public final int getSenseKeyCode() {
      return this.senseKey;
   }

   public final boolean isRecoverableFlag() {
      return this.recoverable;
   }

   /**
    * Always returns a new object and ignores this instance's own fields.
    */
   public final RequestSenseResponse copy(final int responseCode, final int senseKey, final int additionalSenseCode, final int additionalSenseQualifier, final boolean recoverable) {
      return new RequestSenseResponse(responseCode, senseKey, additionalSenseCode, additionalSenseQualifier, recoverable);
   }

   // Copies the instance, taking each value whose bit is set in the mask from the instance itself
   public static RequestSenseResponse copy$default(RequestSenseResponse instance, int responseCode, int senseKey, int additionalSenseCode, int additionalSenseQualifier, boolean recoverable, int mask, Object marker) {
      // Bits 1, 2, 4, 8 and 16 select response code, sense key, additional sense code, qualifier
      // and recoverable in that order; for mask 6, sense key and additional sense code come from
      // instance and the other three from the arguments.
      if ((mask & 1) != 0) {
         responseCode = instance.responseCode;
      }

      if ((mask & 2) != 0) {
         senseKey = instance.senseKey;
      }

      if ((mask & 4) != 0) {
         additionalSenseCode = instance.additionalSenseCode;
      }

      if ((mask & 8) != 0) {
         additionalSenseQualifier = instance.additionalSenseQualifier;
      }

      if ((mask & 16) != 0) {
         recoverable = instance.recoverable;
      }

      // instance must be non-null whatever the mask, since copy is called on it.
      return instance.copy(responseCode, senseKey, additionalSenseCode, additionalSenseQualifier, recoverable);
   }

   public final int getSenseKey() {
      return this.senseKey;
   }

   public final int getAdditionalSenseCode() {
      return this.additionalSenseCode;
   }

   public final int getAdditionalSenseQualifier() {
      return this.additionalSenseQualifier;
   }

   public final boolean isRecoverable() {
      return this.recoverable;
   }

   @Override
   public String toString() {
      return "RequestSenseResponse(responseCode=" + this.responseCode + ", senseKey=" + this.senseKey + ", additionalSenseCode=" + this.additionalSenseCode + 
         ", additionalSenseQualifier=" + this.additionalSenseQualifier + ", isRecoverable=" + this.recoverable + ")";
   }

   @Override
public int hashCode() {
      // Combines the fields in declaration order with multiplier 31, over the same fields equals
      // compares; with all ints 0 and recoverable false the result is Boolean.hashCode(false) =
      // 1237, and responseCode 1 adds 31^4 = 923521 for 924758.
      return (
            (
         (
         (
         (
         Integer.hashCode(this.responseCode) * 31
      )
      + Integer.hashCode(this.senseKey)) * 31 + Integer.hashCode(this.additionalSenseCode)) * 31 + Integer.hashCode(this.additionalSenseQualifier)) * 31 + Boolean.hashCode(this.recoverable));
   }

   @Override
public boolean equals(final Object other) {
      // The same reference is equal at once; otherwise only another RequestSenseResponse with all
      // five fields equal matches, and null fails instanceof and gives false.
      if (this != other) {
         if (other instanceof RequestSenseResponse) {
            RequestSenseResponse response = (RequestSenseResponse)other;
            if (this.responseCode == response.responseCode && this.senseKey == response.senseKey && this.additionalSenseCode == response.additionalSenseCode && this.additionalSenseQualifier == response.additionalSenseQualifier && this.recoverable == response.recoverable) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
