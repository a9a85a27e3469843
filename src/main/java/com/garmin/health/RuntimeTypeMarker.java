/*
 * Marker annotation with no members, retained at runtime so reflection can find it on types and
 * fields.
 */
package com.garmin.health;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface RuntimeTypeMarker {
}
