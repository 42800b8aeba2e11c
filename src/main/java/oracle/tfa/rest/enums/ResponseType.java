package oracle.tfa.rest.enums;

/**
 * 
 * TFA Response Types
 *
 */
public enum ResponseType {

	/**
	 * Reply format; the print listings build output only for JSON.
	 */
	STRING, JSON, XML;

}
