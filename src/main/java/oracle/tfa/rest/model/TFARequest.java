/*
 * Turns one REST call into a command split into domain, action name and arguments. From a servlet
 * request it records whether the caller holds the TFA_ADMIN role, reads the body as the JSON
 * payload, takes the command from the URI after tfactl/, and reads the user from the current
 * session. The other constructor takes command, type and payload directly. Both constructors set
 * command before they call setTFARequestMembers, which splits it.
 */
package oracle.tfa.rest.model;

import java.io.BufferedReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.tfa.rest.enums.RequestType;
import oracle.tfa.rest.util.TFALogger;

public class TFARequest extends TFATranferObject {
	private String command = null;
	private String userName = null;
	private HttpServletRequest httpServletRequest = null;
	private boolean isRestAdmin = false;
	private RequestType type = RequestType.JSON;
	private String jsonData = null;
	private String actionDomain = null;
	private String actionName = null;
	private String actionArgs = null;

	public TFARequest() {
	}

	public TFARequest(String command, RequestType type, String jsonData, String tfaPassword) {
		this.command = command;
		this.type = type;
		this.jsonData = jsonData;
		setTFARequestMembers();
	}

	public TFARequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
		this.isRestAdmin = httpServletRequest.isUserInRole("TFA_ADMIN");
		this.jsonData = getJSONData(httpServletRequest);
		this.command = getRequestCommand(httpServletRequest.getRequestURI());
		this.userName = getTFAUser(this.httpServletRequest);
		setTFARequestMembers();
	}

	private String getJSONData(HttpServletRequest httpServletRequest) {
		String jsonData = null;
		StringBuilder sb = new StringBuilder();
		// Lines are joined with newlines and the whole body is trimmed; a read error is logged and
		// whatever was read so far is kept.
		try (BufferedReader reader = httpServletRequest.getReader()) {
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
		} catch (Exception ex) {
			TFALogger.logger.error(ex.getMessage(), ex);
		}
		// An empty body gives null rather than an empty string.
		if (sb.length() > 0) {
			jsonData = sb.toString().trim();
		}
		return jsonData;
	}

	private String getRequestCommand(String requestURI) {
		String[] uriList = null;
		String command = null;
		if (requestURI != null) {
			// For "/rest/tfactl/print/actions" the part after tfactl/ is "print/actions"; a URI
			// without tfactl/ gives null.
			uriList = requestURI.split("tfactl/");
			if (uriList.length > 1) {
				command = uriList[1].trim();
			}
		}
		return command;
	}

	private String getTFAUser(HttpServletRequest httpServletRequest) {
		String tfaUserName = null;
		// getSession(false) does not create a session, so a request without one yields a null
		// user.
		HttpSession session = httpServletRequest.getSession(false);
		if (session != null && session.getAttribute("TFA_USER") != null) {
			tfaUserName = (String) session.getAttribute("TFA_USER");
		}
		return tfaUserName;
	}

	private void setTFARequestMembers() {
		if (this.command != null) {
			// "print/actions/2d" gives domain print, name actions and args 2d; segments past the
			// third are joined with colons, so "run/x/a/b/c" gives args "a:b:c".
			String[] acList = this.command.split("/");
			if (acList.length > 0) {
				this.actionDomain = acList[0].trim();
			}
			if (acList.length > 1) {
				this.actionName = acList[1].trim();
			}
			if (acList.length > 2) {
				String data = acList[2].trim();
				if (acList.length > 3) {
					for (int i = 3; i < acList.length; i++) {
						data += ":" + acList[i].trim();
					}
				}
				this.actionArgs = data;
			}
		}
	}

	public boolean isTFARestAdmin() {
		return isRestAdmin;
	}

	public HttpServletRequest getHttpServletRequest() {
		return httpServletRequest;
	}

	public void setHttpServletRequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public RequestType getType() {
		return type;
	}

	public void setType(RequestType type) {
		this.type = type;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public String getActionDomain() {
		return actionDomain;
	}

	public void setActionDomain(String actionDomain) {
		this.actionDomain = actionDomain;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionArgs() {
		return actionArgs;
	}

	public void setActionArgs(String actionArgs) {
		this.actionArgs = actionArgs;
	}
}
