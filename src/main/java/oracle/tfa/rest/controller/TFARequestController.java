/*
 * Passes a servlet request to TFARequestHandler and writes the handler's result as JSON. The
 * JSON-typed TFAResponse also holds the raw servlet response, so handlers can write to it
 * themselves, as RunMessageHandler does through runCommandJSON. The stored response string is
 * printed only if one exists and the response is not yet committed.
 */
package oracle.tfa.rest.controller;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.enums.ResponseType;
import oracle.tfa.rest.handlers.TFARequestHandler;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.TFALogger;

/**
 * 
 * Request Controller
 *
 */
public class TFARequestController {

	public static void processCommand(HttpServletRequest request, HttpServletResponse response) {
		TFARequest tfaRequest = new TFARequest(request);
		TFAResponse tfaResponse = new TFAResponse();
		ResponseType responseType = ResponseType.JSON;
		tfaResponse.setType(responseType);
		tfaResponse.setHttpServletResponse(response);
		TFARequestHandler handler = new TFARequestHandler(tfaRequest, tfaResponse);
		handler.processRequest();
		// Generate the JSON response
		try {
			// isCommitted skips this write when a handler has already sent output on the servlet
			// response.
			if (tfaResponse.getResponseString() != null && !response.isCommitted()) {
				response.setContentType("application/json");
				TFALogger.logger.trace("TFA Response Message : " + tfaResponse.getResponseString());
				PrintWriter writer = response.getWriter();
				String message = null;
				if (tfaResponse.getStatus().equals(ResponseStatus.SUCCESS)) {
					message = tfaResponse.getResponseString();
				} else {
					// For a non-success status, a string containing { is taken as JSON and sent as
					// is. Otherwise getTFAMessage supplies the text.
					if (tfaResponse.getResponseString().indexOf("{") != -1) {
						message = tfaResponse.getResponseString();
					} else {
						message = tfaResponse.getTFAMessage();
					}
				}
				if (message != null) {
					writer.println(message);
				}
				writer.close();
			}
		} catch (Exception e) {
			TFALogger.logger.error(e.getMessage(), e);
		}
	}
}
