/*
 * Sends the zip of one finished diagnostic collection to the client. The action name is used as
 * the collection id and looked up among the collections from TFAPrintManager.printCollections. The
 * file path tag plus zipFileName is then passed to TFADownloadManager.sendFile with the
 * TFAResponse. The pre, command and post steps run in order, each after the TFAMessageHandler
 * version.
 */
package oracle.tfa.rest.handlers;

import java.io.File;
import java.util.List;

import oracle.tfa.rest.managers.TFADownloadManager;
import oracle.tfa.rest.managers.TFAPrintManager;
import oracle.tfa.rest.model.TFACollection;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.TFALogger;

/**
 * 
 * TFA Download Message Request Handler
 *
 */
public class DownloadMessageHandler extends TFAMessageHandler {

	private TFADownloadManager downloadManager = new TFADownloadManager(); 
	
	public DownloadMessageHandler(TFARequest request, TFAResponse response) {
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
		boolean isSent = false;
		try {
			String collectionId = null;
			if (request.getActionName() != null) {
				collectionId = action;
			}
			TFALogger.logger.debug("Collection ID : " + collectionId);
			if (collectionId != null) {
				// Every collection line is parsed into a TFACollection, and the list is scanned
				// for the first id equal to the requested one. An unknown id leaves fileName null,
				// so nothing is sent.
				List collectionLines = new TFAPrintManager().printCollections();
				TFACollection collection = null;
				List<TFACollection> tfaCollections = JSONUtil.stringListToObjectList(collectionLines, TFACollection.class);
				String fileName = null;
				for (TFACollection col : tfaCollections) {
					if (col.getId().equals(collectionId)) {
						collection = col;
						break;
					}
				}
				if (collection != null) {
					TFALogger.logger.info("TFA Collection Time : " + collection.getCollectionTime());
					// A collection time of zero marks a collection that is still running. No file
					// is sent, and this message stays as the response.
					if (collection.getCollectionTime() == 0) {
						response.setFailedMessage("TFA Collection Zip is not ready yet. Collection might be still running");
					} else {
						// For example, tag /a/b and zip c.zip give /a/b/c.zip where the separator
						// is /.
						fileName = collection.getTag() + File.separator + collection.getZipFileName();
					}
				}
				TFALogger.logger.info("File to Download : " + fileName);
				if (fileName != null) {
					isSent = downloadManager.sendFile(fileName, response);
				}
			} else {
				response.setFailedMessage("Please enter Collection ID to download collection zip");
			}
		} catch (Exception e) {
			TFALogger.logger.error(e.getMessage(), e);
		}
		TFALogger.logger.info("Collection Download Status : " + isSent);
		if (isSent) {
			response.setSuccessMessage("Download for Collection ID " + action + " initiated");
		} else {
			// Sets the generic failure only when no earlier message exists, so the not-ready and
			// missing-id messages are kept. An exception thrown above also ends up here, with
			// isSent still false.
			if (response.getResponseString() == null) {
				TFALogger.logger.error("Failed to download collection for ID " + action);
				response.setFailedMessage("Failed to download collection for ID " + action);
			}
		}
	}

	@Override
	void postProcess() {
		super.postProcess();
		TFALogger.logger.debug("postProcessing");
	}
}
