/*
 * Runs one tfactl REST command from the command line without a servlet container and prints the
 * handler's response string to standard output. The first argument is a request path containing
 * tfactl/, and the optional second is a JSON body. Both go into a JSON-typed TFARequest that
 * TFARequestHandler processes.
 */
package oracle.tfa.rest.controller;

import oracle.tfa.rest.enums.RequestType;
import oracle.tfa.rest.enums.ResponseType;
import oracle.tfa.rest.handlers.TFARequestHandler;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;

/**
 * 
 * TFA Command Controller
 *
 */
public class TFACommandController {
	
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Please pass TFA Command that you want to process.");
			System.exit(0);
		}
		String commandLine = args[0].trim();
		String action = null;
		String arg1 = null;
		String arg2 = null;
		if (commandLine != null) {
			// For example, x/tfactl/print/status gives action print/status, arg1 print and arg2
			// status. Without tfactl/ the action stays null.
			String[] commandArr = commandLine.split("tfactl/");
			if (commandArr.length > 1) {
				action = commandArr[1].trim();
				if (action != null) {
					String[] actArr = action.split("/");
					if (actArr.length > 0) {
						arg1 = actArr[0].trim();
					}
					if (actArr.length > 1) {
						arg2 = actArr[1];
					}
				}
			}
		}
		
		String jsonBody = null;
		if (args.length > 1) {
			jsonBody = args[1].trim();
		}
		TFARequest request = new TFARequest(action, RequestType.JSON, jsonBody, commandLine);
		TFAResponse response = new TFAResponse();
		response.setType(ResponseType.JSON);
		TFARequestHandler handler = new TFARequestHandler(request, response);
		handler.processRequest();
		if (response.getResponseString() != null) {
			System.out.println(response.getResponseString());
		} else {
			System.out.println("No Response Found");
		}
	}

}
