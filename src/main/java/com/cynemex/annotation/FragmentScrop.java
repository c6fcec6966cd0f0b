package com.cynemex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope of the page components (one instance per fragment or activity component).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScrop {
}
