/*
 * Picks a handler by the request's action domain and runs it; the handler writes its result into
 * the shared response. The request and response come from the constructor or the setters, and both
 * should be set before processRequest is called. With a null request, processRequest does nothing
 * at all.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.Properties;
import static oracle.tfa.rest.util.TFALogger.logger;

public class TFARequestHandler {

    private TFARequest request = null;

    private TFAResponse response = null;

    public TFARequestHandler() {
    }

    public TFARequestHandler(TFARequest request, TFAResponse response) {
        this.request = request;
        this.response = response;
    }

    public TFARequest getRequest() {
        return request;
    }

    public void setRequest(TFARequest request) {
        this.request = request;
    }

    public TFAResponse getResponse() {
        return response;
    }

    public void setResponse(TFAResponse response) {
        this.response = response;
    }

    /**
     * Domain matching is exact and case-sensitive, so for example SET or Set falls through to the
     * not found reply.
     */
    public void processRequest() {
        if (request != null) {
            if (request.getHttpServletRequest() != null)
                logger.info("requestURI : " + request.getHttpServletRequest().getRequestURI());
            String actionDomain = request.getActionDomain();
            logger.info("Processing Domain : " + actionDomain);
            TFAMessageHandler handler = null;
            if (actionDomain != null) {
                if (actionDomain.equals("print")) {
                    handler = new PrintMessageHandler(request, response);
                }
                else if (actionDomain.equals("diagcollect")) {
                    handler = new DiagcollectMessageHandler(request, response);
                }
                else if (actionDomain.equals("run")) {
                    handler = new RunMessageHandler(request, response);
                }
                else if (actionDomain.equals("download")) {
                    handler = new DownloadMessageHandler(request, response);
                }
                else if (actionDomain.equals("set")) {
                    handler = new SetMessageHandler(request, response);
                }
                else if (actionDomain.equals("user")) {
                    // The user domain is served only when authentication is required; otherwise
                    // handler stays null and the caller gets the same not found reply as for an
                    // unknown domain.
                    if (Properties.TFAAuthRequired)
                        handler = new UserMessageHandler(request, response);
                }
            }
            if (handler != null) {
                // Any exception from the handler becomes a SERVER_ERROR message carrying its text
                // and is logged with its stack trace, so it does not reach the caller of
                // processRequest.
                try {
                    handler.process();
                }
                catch (Exception e) {
                    response.setMessage(ResponseStatus.SERVER_ERROR, "Failed due to exeption in TFA Server : " + e.getMessage());
                    logger.error(e.getMessage(), e);
                }
            }
            else {
                // A null domain also lands here, giving the text Resource [null] not found.
                logger.info("Resource [" + actionDomain + "] not found");
                response.setFailedMessage("Resource [" + actionDomain + "] not found");
            }
        }
    }

}
