/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.security;

import java.util.Map;

import oracle.dbtools.plugin.api.security.annotations.Privilege;

/**
 * The privileges that a plug-in defines, by name
 */
public class PrivilegeSet {
	private final Map<String, Privilege> privileges;

	PrivilegeSet(Map<String, Privilege> privileges) {
		this.privileges = privileges;
	}

	public Privilege privilege(String name) {
		return privileges.get(name);
	}
}
