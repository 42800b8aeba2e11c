package oracle.tfa.rest.enums;

/**
 * 
 * TFA Request Types
 *
 */
public enum RequestType {

	/**
	 * Format of the incoming data; both controllers pass JSON.
	 */
	STRING, JSON, XML;

}
