/*
 * Starts a diagnostic collection and reports the result as JSON. process runs preProcess,
 * processCommand and postProcess in that order, and each calls the TFAMessageHandler version
 * first. A JSON body is parsed into a TFADiagRequest for startDiagcollection. With no body,
 * defaultDiagcollection runs instead.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.managers.TFADiagcollectManager;
import oracle.tfa.rest.model.TFADiagRequest;
import oracle.tfa.rest.model.TFADiagResponse;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.TFALogger;

/**
 * 
 * TFA Diagcollect Message Request Handler
 *
 */
public class DiagcollectMessageHandler extends TFAMessageHandler {

	private TFADiagcollectManager diagcollectManager = new TFADiagcollectManager(); 
	
	public DiagcollectMessageHandler(TFARequest request, TFAResponse response) {
		super(request, response);
	}
	
	@Override
	public void process() {
		preProcess();
		processCommand();
		postProcess();
	}

	@Override
	void preProcess() {
		super.preProcess();
		TFALogger.logger.debug("preProcessing");
	}

	@Override
	void processCommand() {
		super.processCommand();
		String action = request.getActionName();
		TFALogger.logger.info("Processing Action : " + action);
		TFADiagResponse diagResponse = null;
		// A body that fails to parse leaves diagResponse null. That ends in the failure message;
		// it does not fall back to the default collection.
		if (request.getJsonData() != null) {
			TFADiagRequest diagRequest = JSONUtil.JSONStringToObject(request.getJsonData(), TFADiagRequest.class);
			if (diagRequest != null) {
				diagResponse = diagcollectManager.startDiagcollection(diagRequest);
			}
		} else {
			diagResponse = diagcollectManager.defaultDiagcollection();
		}
		// Success needs a collection id. A response without one, or one that cannot be serialized,
		// gives the same failed message.
		if (diagResponse != null && diagResponse.getCollectionId() != null) {
			String responseStr = JSONUtil.objectToJSONString(diagResponse);
			if (responseStr != null) {
				response.setSuccessJSONResponse(responseStr);
			} else {
				response.setFailedMessage("Unable to process Diagcollect request");
			}
		} else {
			response.setFailedMessage("Unable to process Diagcollect request");
		}
	}

	@Override
	void postProcess() {
		super.postProcess();
		TFALogger.logger.debug("postProcessing");
	}
}
