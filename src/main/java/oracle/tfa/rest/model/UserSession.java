/*
 * Snapshots the id, creation time and client address of the caller's current HTTP session and
 * renders them through toString.
 */
package oracle.tfa.rest.model;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.tfa.rest.util.Properties;

/**
 * <ul>
 * <li>File Name : UserSession.java</li>
 * <li>Description : This class is responsible to handle TFA REST user
 * session.</li>
 * </ul>
 */
public class UserSession {
	private String sessionId = null;
	private long creationTime = 0L;
	private String clientIP = null;

	public UserSession(HttpServletRequest httpServletRequest) {
		// getSession(false) never creates a session; without one, id and client IP stay null and
		// creationTime stays 0, which Date prints as the epoch.
		HttpSession session = httpServletRequest.getSession(false);
		if (session != null) {
			this.sessionId = session.getId();
			this.creationTime = session.getCreationTime();
			this.clientIP = Properties.getClientIPAddress(httpServletRequest);
		}
	}

	@Override
	public String toString() {
		return "[ sessionId=" + this.sessionId + ", creationTime=" + new Date(this.creationTime)
				+ ", clientIP=" + this.clientIP + "]";
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public String getClientIP() {
		return clientIP;
	}
}
