package com.garmin.health.utilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation helps the build and processing of the API - it marks which java source code can be used
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HealthApi {
	/**
	 * Profiles whose flavors may use the annotated type; with class retention the marker is kept
	 * in class files but not visible at runtime.
	 */
	FlavorProfile[] value();
}
