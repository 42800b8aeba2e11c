/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.http.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A path under ORDS, and the HTTP methods named for it
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PathTemplate {
	String value();

	String[] methods();
}
