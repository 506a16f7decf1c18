// Stand-in for XAOP's @MainThread (the library is not served by any registry here): a marker only, no AOP weaving.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotated methods run on the caller's thread here, whereas XAOP moves them to the main thread.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MainThread {
}
