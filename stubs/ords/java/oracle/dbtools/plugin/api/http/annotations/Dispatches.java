/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.http.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path at which ORDS serves a servlet
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Dispatches {
	PathTemplate value();
}
