/*
 * Holds the outcome of a REST call: a status, a response type, the body text and the servlet
 * response it goes to. The message setters set the status and store the text wrapped in a
 * TFAMessage, while setSuccessJSONResponse stores its output unchanged.
 */
package oracle.tfa.rest.model;

import javax.servlet.http.HttpServletResponse;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.enums.ResponseType;

public class TFAResponse extends TFATranferObject {
	private ResponseStatus status;
	private ResponseType type;
	private String responseString;
	private HttpServletResponse httpServletResponse;

	public TFAResponse() {

	}

	public TFAResponse(ResponseStatus status, ResponseType type, String responseString,
			HttpServletResponse httpServletResponse) {
		this.status = status;
		this.type = type;
		this.responseString = responseString;
		this.httpServletResponse = httpServletResponse;
	}

	public ResponseStatus getStatus() {
		return status;
	}

	public void setStatus(ResponseStatus status) {
		this.status = status;
	}

	public ResponseType getType() {
		return type;
	}

	public void setType(ResponseType type) {
		this.type = type;
	}

	public String getResponseString() {
		return responseString;
	}

	public void setResponseString(String responseString) {
		this.responseString = responseString;
	}

	public HttpServletResponse getHttpServletResponse() {
		return httpServletResponse;
	}

	public void setHttpServletResponse(HttpServletResponse httpServletResponse) {
		this.httpServletResponse = httpServletResponse;
	}

	public void setSuccessMessage(String message) {
		this.status = ResponseStatus.SUCCESS;
		this.setResponseString(new TFAMessage(this.status, message).toString());
	}

	public void setFailedMessage(String message) {
		this.status = ResponseStatus.FAILED;
		this.setResponseString(new TFAMessage(this.status, message).toString());
	}

	/**
	 * Unlike setSuccessMessage, the output is stored as given, without a TFAMessage wrapper.
	 */
	public void setSuccessJSONResponse(String output) {
		this.status = ResponseStatus.SUCCESS;
		this.responseString = output;
	}

	public void setMessage(ResponseStatus status, String message) {
		this.status = status;
		this.setResponseString(new TFAMessage(this.status, message).toString());
	}

	/**
	 * Wraps whatever responseString holds with the current status, so text already set by a
	 * message setter gets wrapped a second time.
	 */
	public String getTFAMessage() {
		return new TFAMessage(status, responseString).toString();
	}

}
