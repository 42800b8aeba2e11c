/*
 * Kinds of input checks; TFAServlet uses HEADER with Security.validate.
 */
package oracle.tfa.rest.enums;

/**
 *
 * TFA Validate Types
 *
 */
public enum ValidateType {

	EXECUTABLE, ARGUMENT, INTEGER, STRING, FILE, DIRECTORY, DIRECTORY_ALLOW_EMPTY, TFA_HOME, USER, HOSTNAME, HEADER;
}
