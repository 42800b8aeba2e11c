/*
 * Checked exception for a failed header validation. As a subtype of TFAValidationException, it is
 * also caught by handlers for that type or for TFAException. Its constructors only forward to the
 * superclass.
 */
package oracle.tfa.rest.exceptions;

/**
 *
 * TFA Header Validation Exception
 *
 */
public class TFAHeaderValidationException extends TFAValidationException {

	private static final long serialVersionUID = 1L;

	public TFAHeaderValidationException(String message) {
		super(message);
	}

	public TFAHeaderValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	public TFAHeaderValidationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TFAHeaderValidationException(Throwable cause) {
		super(cause);
	}

}
