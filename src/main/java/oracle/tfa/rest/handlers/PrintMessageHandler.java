/*
 * Answers the print resources by turning TFAPrintManager output into JSON. The action name picks
 * the resource, and an empty or missing name is treated as status. For most resources, each output
 * line is parsed into a model object with JSONUtil.stringListToObjectList, and the list is
 * serialized back into one JSON array string. The pre, command and post steps run in order after
 * the TFAMessageHandler versions. An unknown action gives a CLIENT_ERROR not-found message.
 */
package oracle.tfa.rest.handlers;

import java.util.List;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.enums.ResponseType;
import oracle.tfa.rest.managers.TFAPrintManager;
import oracle.tfa.rest.model.TFAAction;
import oracle.tfa.rest.model.TFACollection;
import oracle.tfa.rest.model.TFAConfig;
import oracle.tfa.rest.model.TFADirectories;
import oracle.tfa.rest.model.TFAHost;
import oracle.tfa.rest.model.TFAProtocols;
import oracle.tfa.rest.model.TFARepository;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.model.TFAStatus;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.TFALogger;

/**
 * 
 * TFA Print Message Request Handler
 *
 */
public class PrintMessageHandler extends TFAMessageHandler {

	private TFAPrintManager printManager = new TFAPrintManager(); 
	
	public PrintMessageHandler(TFARequest request, TFAResponse response) {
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
		String responseStr = null;
		// Because of this default, a request whose action is null or empty returns the status
		// list.
		if (action == null || action.length() == 0) {
			action = "status";
		}
		if (action != null) {
			if (action.equals("status")) {
				List statusLines = printManager.printStatus();
				// Every branch except protocols builds a response only for ResponseType.JSON. For
				// any other type, the manager output is read but no response is set.
				if (response.getType() == ResponseType.JSON) {
					List<TFAStatus> statusList = JSONUtil.stringListToObjectList(statusLines, TFAStatus.class);
					responseStr = JSONUtil.listToJSONString(statusList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						// A null serialization is reported as success with a not-found text, not
						// as a failure. The config, repository, hosts, actions, collections and
						// directories branches do the same.
						response.setSuccessMessage("TFA Status not found");
					}
				}
			} else if (action.equals("config")) {
				List configLines = printManager.printConfig();
				if (response.getType() == ResponseType.JSON) {
					List<TFAConfig> configList = JSONUtil.stringListToObjectList(configLines, TFAConfig.class);
					responseStr = JSONUtil.listToJSONString(configList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						response.setSuccessMessage("TFA Configuration not found");
					}
				}
			} else if (action.equals("repository")) {
				List repositoryLines = printManager.printRepository();
				if (response.getType() == ResponseType.JSON) {
					List<TFARepository> repositoryList = JSONUtil.stringListToObjectList(repositoryLines, TFARepository.class);
					responseStr = JSONUtil.listToJSONString(repositoryList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						response.setSuccessMessage("Repository not found");
					}
				}
			} else if (action.equals("hosts")) {
				List hostLines = printManager.printHost();
				if (response.getType() == ResponseType.JSON) {
					List<TFAHost> hostList = JSONUtil.stringListToObjectList(hostLines, TFAHost.class);
					responseStr = JSONUtil.listToJSONString(hostList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						response.setSuccessMessage("Hosts not found");
					}
				}
			} else if (action.equals("actions")) {
				// Only this branch passes the request's action arguments into the manager call.
				List actionLines = printManager.printActions(request.getActionArgs());
				if (response.getType() == ResponseType.JSON) {
					List<TFAAction> actionList = JSONUtil.stringListToObjectList(actionLines, TFAAction.class);
					responseStr = JSONUtil.listToJSONString(actionList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						response.setSuccessMessage("Actions not found");
					}
				}
			} else if (action.equals("collections")) {
				List collectionLines = printManager.printCollections();
				if (response.getType() == ResponseType.JSON) {
					String collectionsJSON = null;
					List<TFACollection> collections = JSONUtil.stringListToObjectList(collectionLines, TFACollection.class);
					// With an argument such as a collection id, only the first collection whose id
					// matches is returned, as a single JSON object instead of an array. No match
					// ends in Collections not found.
					if (request.getActionArgs() != null) {
						String tfaCollectionId = request.getActionArgs();
						TFACollection collection = null;
						for (TFACollection col : collections) {
							if (col.getId().equals(tfaCollectionId)) {
								collection = col;
								break;
							}
						}
						if (collection != null) {
							collectionsJSON = JSONUtil.objectToJSONString(collection);
						}
					} else {
						collectionsJSON = JSONUtil.listToJSONString(collections);
					}
					if (collectionsJSON != null) {
						response.setSuccessJSONResponse(collectionsJSON);
					} else {
						response.setSuccessMessage("Collections not found");
					}
				}
			} else if (action.equals("directories")) {
				List directoryLines = printManager.printDirectories();
				if (response.getType() == ResponseType.JSON) {
					List<TFADirectories> directoryList = JSONUtil.stringListToObjectList(directoryLines, TFADirectories.class);
					responseStr = JSONUtil.listToJSONString(directoryList);
					if (responseStr != null) {
						response.setSuccessJSONResponse(responseStr);
					} else {
						response.setSuccessMessage("No Directories Found");
					}
				}
			} else if (action.equals("protocols")) {
				List protocolLines = printManager.printProtocols();
				// All protocol lines are gathered into one TFAProtocols object, so the reply is a
				// single object. A serialization failure here is a SERVER_ERROR, unlike the other
				// branches.
				TFAProtocols protocol = new TFAProtocols(protocolLines);
				responseStr = JSONUtil.objectToJSONString(protocol);
				if (responseStr != null) {
					response.setSuccessJSONResponse(responseStr);
				} else {
					response.setMessage(ResponseStatus.SERVER_ERROR, "TFA Protocols not found");
				}
			} else {
				TFALogger.logger.info("ActionName " + action + " not found");
				// The action name is echoed in the text, for example Resource foo not found.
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
