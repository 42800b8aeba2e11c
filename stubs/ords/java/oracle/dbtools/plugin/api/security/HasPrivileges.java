/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.security;

import oracle.dbtools.plugin.api.security.annotations.Privilege;

/**
 * A plug-in's source of privileges, asked by name
 */
public interface HasPrivileges {
	Privilege privilege(String name);
}
