/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.di.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that ORDS creates through its @Inject constructor
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provides {
}
