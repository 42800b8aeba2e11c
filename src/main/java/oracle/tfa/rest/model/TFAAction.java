package oracle.tfa.rest.model;

/**
 * <ul>
 * <li>File Name : TFAAction.java</li>
 * <li>Description : This class is an action that TFA ran. TFA sends it as
 * the line hostname!action!status!startTime!endTime!comments, e.g.
 * node1!Run Discovery!COMPLETE!Dec 01 10:00:00 UTC 2026!Dec 01 10:01:00 UTC 2026!Requested by tfactl</li>
 * </ul>
 */
public class TFAAction extends TFAModel {
	private String hostname;
	private String action;
	private String status;
	private String startTime;
	private String endTime;
	private String comments;

	public TFAAction(String data) {
		// Splitting with -1 keeps trailing empty fields, so an empty comments field gives "" and
		// not a missing element. A line with fewer than six fields throws
		// ArrayIndexOutOfBoundsException.
		String[] all = data.split("!", -1);
		this.hostname = all[0];
		this.action = all[1];
		this.status = all[2];
		this.startTime = all[3];
		this.endTime = all[4];
		this.comments = all[5];
	}
}
