/*
 * Empty abstract supertype shared by TFARequest and TFAResponse.
 */
package oracle.tfa.rest.model;

public abstract class TFATranferObject {

}
