/*
 * Root checked exception of the TFA REST code. Each constructor only forwards its arguments to the
 * matching Exception constructor, so message and cause behave as in Exception.
 */
package oracle.tfa.rest.exceptions;

/**
 *
 * TFA Exception
 *
 */
public class TFAException extends Exception {

	private static final long serialVersionUID = 1L;

	public TFAException(String message) {
		super(message);
	}

	public TFAException(String message, Throwable cause) {
		super(message, cause);
	}

	public TFAException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TFAException(Throwable cause) {
		super(cause);
	}
}
