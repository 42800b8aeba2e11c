package oracle.tfa.rest.enums;

/**
 * 
 * TFA Response Status
 *
 */
public enum ResponseStatus {

	/**
	 * Outcome of a response; only SUCCESS always sends the raw string.
	 */
	SUCCESS, FAILED, RESTRICTED, CLIENT_ERROR, SERVER_ERROR;

}
