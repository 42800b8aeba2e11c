package oracle.tfa.rest.api;

import javax.inject.Inject;

import oracle.dbtools.plugin.api.di.annotations.Provides;
import oracle.dbtools.plugin.api.security.HasPrivileges;
import oracle.dbtools.plugin.api.security.PrivilegeSet;
import oracle.dbtools.plugin.api.security.PrivilegeSets;
import oracle.dbtools.plugin.api.security.annotations.Privilege;

/**
 * Privileges provider
 */
@Provides
public class TFAPrivilegesProvider implements HasPrivileges {

	// the definition of oracle.tfa privilege
	public static final String TFA_PRIVILEGE = "oracle.tfa";
	// the definition of tfa_admin role which has oracle.tfa privilege
	public static final String TFA_ADMIN_ROLE = "TFA_ADMIN";
	// the definition of tfa_rest role which has oracle.tfa privilege
	public static final String TFA_REST_ROLE = "TFA_REST";
	/**
	 * Built once at injection; holds the single oracle.tfa privilege, granted to both the
	 * TFA_ADMIN and TFA_REST roles.
	 */
	private final PrivilegeSet privilegeSet;

	// dependency injection
	@Inject
	TFAPrivilegesProvider(PrivilegeSets sets) {
		// define and save oracle.tfa privilege in its privilege set
		privilegeSet = sets.builder().add(TFA_PRIVILEGE, TFA_ADMIN_ROLE, TFA_REST_ROLE).build();
	}

	// return the privilege instance for a given name
	@Override
	public Privilege privilege(String name) {
		// Delegates to the set built in the constructor, which holds only oracle.tfa.
		return privilegeSet.privilege(name);
	}
}
