/*
 * Base class for the per-domain request handlers, holding the request and response that each
 * handler reads and writes. Its stage methods only log. Subclasses override process to run
 * preProcess, processCommand and postProcess in turn, and call super in each stage.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import static oracle.tfa.rest.util.TFALogger.logger;

public abstract class TFAMessageHandler {

    TFARequest request;

    TFAResponse response;

    public TFAMessageHandler(TFARequest request, TFAResponse response) {
        this.request = request;
        this.response = response;
    }

    /**
     * Empty here, so a subclass that does not override it leaves the response untouched.
     */
    public void process() {
    }

    /**
     * Logs the parsed request fields; the servlet request is checked for null before its method is
     * read.
     */
    void preProcess() {
        logger.debug("preProcessing");
        logger.debug("Command : " + request.getCommand());
        if (request.getHttpServletRequest() != null)
            logger.debug("Method : " + request.getHttpServletRequest().getMethod());
        logger.debug("Admin : " + request.isTFARestAdmin());
        logger.debug("Domain : " + request.getActionDomain());
        logger.debug("Action : " + request.getActionName());
        logger.debug("Action Args : " + request.getActionArgs());
    }

    void processCommand() {
        logger.debug("Processing");
    }

    void postProcess() {
        logger.debug("postProcessing");
    }

}
