/*
 * Runtime-retained annotation for types, with four members c, f, l and m, each defaulting to
 * empty.
 */
package com.ixvonix.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** kotlin.coroutines.jvm.internal.DebugMetadata under the name the app's code uses. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CoroutineDebugInfo {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
