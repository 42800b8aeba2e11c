/*
 * Checked exception for failed input validation and a TFAException itself. It is the parent of the
 * header and string validation exceptions, and its constructors pass their arguments straight to
 * TFAException.
 */
package oracle.tfa.rest.exceptions;

/**
 *
 * TFA Validation Exception
 *
 */
public class TFAValidationException extends TFAException {

	private static final long serialVersionUID = 1L;

	public TFAValidationException(String message) {
		super(message);
	}

	public TFAValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	public TFAValidationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TFAValidationException(Throwable cause) {
		super(cause);
	}
}
