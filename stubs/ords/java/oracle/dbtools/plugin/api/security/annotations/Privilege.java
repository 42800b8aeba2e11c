/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.security.annotations;

import java.util.Arrays;
import java.util.List;

/**
 * A privilege: the roles that hold it
 */
public class Privilege {
	private final List<String> roles;

	public Privilege(String... roles) {
		this.roles = Arrays.asList(roles);
	}

	public List<String> roles() {
		return roles;
	}
}
