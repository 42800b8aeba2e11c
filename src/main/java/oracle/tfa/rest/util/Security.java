package oracle.tfa.rest.util;

import oracle.tfa.rest.enums.ValidateType;
import oracle.tfa.rest.exceptions.TFAHeaderValidationException;
import oracle.tfa.rest.exceptions.TFAStringValidationException;
import oracle.tfa.rest.exceptions.TFAValidationException;

/**
 * <ul>
 * <li>File Name : Security.java</li>
 * <li>Description : This class is responsible to validate values before
 * they are used.</li>
 * </ul>
 */
public class Security {

	// a value may not be empty nor break out of a header or of the HTML it is written in
	public static String validate(String value, ValidateType type) throws TFAValidationException {
		if (value == null || value.length() == 0 || value.matches("(?s).*[\\r\\n<>\"'].*")) {
			if (type == ValidateType.HEADER) {
				throw new TFAHeaderValidationException("Invalid header value : " + value);
			}
			throw new TFAStringValidationException("Invalid " + type + " value : " + value);
		}
		return value;
	}
}
