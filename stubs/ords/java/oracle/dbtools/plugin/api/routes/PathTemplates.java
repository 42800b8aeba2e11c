/*
 * Stand-in for the ORDS plug-in API (ORDS is Oracle's and is not rebuilt here):
 * only the members that TFA REST and the ORDS stand-in host call.
 */
package oracle.dbtools.plugin.api.routes;

/**
 * The path templates service that ORDS hands to a servlet
 */
public class PathTemplates {
}
