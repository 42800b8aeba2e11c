package oracle.tfa.rest.util;

/**
 * <ul>
 * <li>File Name : TFAUser.java</li>
 * <li>Description : This class holds a TFA REST user as a request gives
 * it.</li>
 * </ul>
 */
public class TFAUser {
	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}
}
