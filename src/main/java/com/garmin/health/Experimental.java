package com.garmin.health;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.MustBeDocumented;

/**
  * Marks an experimental declaration.
  */
@Documented
@MustBeDocumented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Experimental {}
