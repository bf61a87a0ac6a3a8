package com.pridelio.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that needs these runtime permissions before it runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AndroidRuntimePermission {
    /**
     * Permission names as passed to checkPermission. RUNTIME retention lets them be read at run
     * time.
     */
    String[] value();
}
