/*
 * Holds the result of a diagnostic collection: its id, zip and tag names, and a list of message
 * lines.
 */
package oracle.tfa.rest.model;

import java.util.List;

public class TFADiagResponse {
	private String collectionId;
	private String zipName;
	private String tagName;
	private List<String> message;

	/**
	 * Leaves every field null, for callers that fill it through the setters.
	 */
	public TFADiagResponse() {

	}

	/**
	 * Leaves message null; use the four-argument form or setMessage to attach lines.
	 */
	public TFADiagResponse(String collectionId, String zipName, String tagName) {
		this.collectionId = collectionId;
		this.zipName = zipName;
		this.tagName = tagName;
	}

	public TFADiagResponse(String collectionId, String zipName, String tagName, List<String> message) {
		this.collectionId = collectionId;
		this.zipName = zipName;
		this.tagName = tagName;
		this.message = message;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public String getZipName() {
		return zipName;
	}

	public void setZipName(String zipName) {
		this.zipName = zipName;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setMessage(List<String> message) {
		this.message = message;
	}

	public List<String> getMessage() {
		return this.message;
	}
}
