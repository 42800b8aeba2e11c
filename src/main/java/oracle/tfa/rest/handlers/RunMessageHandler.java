/*
 * Runs one tfactl subcommand chosen by the action name and lets TFARunManager.runCommandJSON write
 * the result to the servlet response. The command is Properties.getTfactl() followed by a
 * subcommand from a fixed set, so no request text enters the command string. The pre, command and
 * post steps run in order after the TFAMessageHandler versions.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.managers.TFARunManager;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.Properties;
import oracle.tfa.rest.util.TFALogger;

/**
 * 
 * TFA Run Message Request Handler
 *
 */
public class RunMessageHandler extends TFAMessageHandler {

	private TFARunManager runManager = new TFARunManager();

	public RunMessageHandler(TFARequest request, TFAResponse response) {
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
		// Without an action name nothing runs, and a CLIENT_ERROR asks for a resource.
		if (action == null) {
			TFALogger.logger.info("ActionName is null");
			response.setMessage(ResponseStatus.CLIENT_ERROR, "Please enter resource name for RUN to process");
		} else {
			// Most actions map to run plus the action name, with exceptions: changes and events
			// drop run, summary adds -silent and orachk adds -silentforce. For example,
			// alertsummary runs the tfactl path followed by run alertsummary.
			if (action.equals("alertsummary")) {
				String commandToRun = Properties.getTfactl() + " run alertsummary";
				TFALogger.logger.info("Running Command : " + commandToRun);
				// This branch sets no TFAResponse message. The output is whatever runCommandJSON
				// writes to the servlet response.
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("calog")) {
				String commandToRun = Properties.getTfactl() + " run calog";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("changes")) {
				String commandToRun = Properties.getTfactl() + " changes";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("events")) {
				String commandToRun = Properties.getTfactl() + " events";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("history")) {
				String commandToRun = Properties.getTfactl() + " run history";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("summary")) {
				String commandToRun = Properties.getTfactl() + " run summary -silent";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else if (action.equals("orachk")) {
				String commandToRun = Properties.getTfactl() + " run orachk -silentforce";
				TFALogger.logger.info("Running Command : " + commandToRun);
				runManager.runCommandJSON(commandToRun, response.getHttpServletResponse());
			} else {
				// Unknown names get a CLIENT_ERROR with the name echoed back.
				TFALogger.logger.info("ActionName " + action + " not found");
				response.setMessage(ResponseStatus.CLIENT_ERROR, "Resource " + action + " not found");
			}
		}
	}

	@Override
	void postProcess() {
		super.postProcess();
		TFALogger.logger.debug("postProcessing");
	}
}
