/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.security;

import java.util.HashMap;
import java.util.Map;

import oracle.dbtools.plugin.api.security.annotations.Privilege;

/**
 * The service that ORDS hands to a plug-in to build its privilege set
 */
public class PrivilegeSets {

	public Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Map<String, Privilege> privileges = new HashMap<String, Privilege>();

		public Builder add(String name, String... roles) {
			privileges.put(name, new Privilege(roles));
			return this;
		}

		public PrivilegeSet build() {
			return new PrivilegeSet(privileges);
		}
	}
}
