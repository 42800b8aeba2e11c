/*
 * Handles requests in the set domain; the only action it serves is loglevel, which changes the log
 * level through TFASetManager. process runs preProcess, processCommand and postProcess in that
 * order. processCommand rejects callers who are not REST admins before it looks at the action
 * name. Every outcome is written into the shared response rather than returned.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.managers.TFASetManager;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import static oracle.tfa.rest.util.TFALogger.logger;

public class SetMessageHandler extends TFAMessageHandler {

    /**
     * Created once per handler in the constructor and used only for the loglevel action.
     */
    private TFASetManager setManager;

    public SetMessageHandler(TFARequest request, TFAResponse response) {
        super(request, response);
        setManager = new TFASetManager();
    }

    /**
     * Overrides the empty base process so that the three stages run in order, because the base
     * class does not chain them itself.
     */
    @Override
    public void process() {
        preProcess();
        processCommand();
        postProcess();
    }

    @Override
    void preProcess() {
        super.preProcess();
        logger.debug("preProcessing");
    }

    @Override
    void processCommand() {
        super.processCommand();
        // The admin check comes first, so a non-admin gets RESTRICTED even when the action name is
        // missing or unknown.
        if (!request.isTFARestAdmin()) {
            logger.warn("Is TFA Admin : " + request.isTFARestAdmin());
            response.setMessage(ResponseStatus.RESTRICTED, "Access to this resource is restricted");
            return;
        }
        String actionName = request.getActionName();
        logger.info("Processing Action : " + actionName);
        if (actionName == null) {
            logger.error("ActionName is null");
            response.setMessage(ResponseStatus.CLIENT_ERROR, "Please enter resource name for SET to process");
            return;
        }
        else if (actionName.equals("loglevel")) {
            // The level comes from the path argument or, when that is null, from the raw JSON body
            // string, which is passed on unparsed.
            String actionArgs = request.getActionArgs();
            if (actionArgs == null)
                actionArgs = request.getJsonData();
            boolean setLogLevel = setManager.setLogLevel(actionArgs);
            logger.debug("Log Level status : " + setLogLevel);
            // The reply text echoes whichever value was used, whether it came from the path
            // argument or the body.
            if (setLogLevel)
                response.setSuccessMessage("Updated Log level to " + actionArgs);
            else
                response.setFailedMessage("Failed to update Log Level to " + actionArgs);
        }
        else {
            logger.error("ActionName " + actionName + " not found");
            response.setMessage(ResponseStatus.CLIENT_ERROR, "Resource " + actionName + " not found");
            return;
        }
    }

    @Override
    void postProcess() {
        super.postProcess();
        logger.debug("postProcessing");
    }

}
