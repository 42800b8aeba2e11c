/*
 * Carries the parameters of a diagnostic collection request as plain strings: components, time
 * period, zip and tag names, node list and extra options. No field is checked or parsed here, and
 * each stays null until its setter is called.
 */
package oracle.tfa.rest.model;

public class TFADiagRequest {
	private String components;
	private String timePeriod;
	private String zipName;
	private String tagName;
	private String nodeList;
	private String options;

	public String getComponents() {
		return components;
	}

	public void setComponents(String components) {
		this.components = components;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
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

	public String getNodeList() {
		return nodeList;
	}

	public void setNodeList(String nodeList) {
		this.nodeList = nodeList;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

}
