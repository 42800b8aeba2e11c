/*
 * Checked exception for a failed string validation. As a subtype of TFAValidationException, it is
 * also caught by handlers for that type or for TFAException. Its constructors only forward to the
 * superclass.
 */
package oracle.tfa.rest.exceptions;

/**
 * 
 * TFA String Validation Exception
 *
 */
public class TFAStringValidationException extends TFAValidationException {

	private static final long serialVersionUID = 1L;

	public TFAStringValidationException(String message) {
		super(message);
	}

	public TFAStringValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	public TFAStringValidationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TFAStringValidationException(Throwable cause) {
		super(cause);
	}

}
