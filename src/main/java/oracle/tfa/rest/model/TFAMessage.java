package oracle.tfa.rest.model;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.util.JSONUtil;

/**
 * <ul>
 * <li>File Name : TFAMessage.java</li>
 * <li>Description : This class is the JSON message of a TFA REST
 * response : {"status" : ..., "message" : ...}.</li>
 * </ul>
 */
public class TFAMessage {
	private ResponseStatus status;
	private String message;

	public TFAMessage(ResponseStatus status, String message) {
		this.status = status;
		this.message = message;
	}

	@Override
	public String toString() {
		return JSONUtil.objectToJSONString(this);
	}
}
