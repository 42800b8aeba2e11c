package oracle.tfa.rest.managers;

import oracle.tfa.rest.util.TFARestWallet;

/**
 * <ul>
 * <li>File Name : TFAUserManager.java</li>
 * <li>Description : This class is responsible for process
 * tfactl user commands.</li>
 * </ul>
 */
public class TFAUserManager extends TFAManager {
	/**
	 * Both add and update go through the same wallet addProperty call.
	 */
	public boolean addTFARestUser(String name, String value) {
		return TFARestWallet.getInstance().addProperty(name, value);
	}

	public boolean deleteTFARestUser(String userName) {
		return TFARestWallet.getInstance().removeProperty(userName);
	}

	public boolean updateTFARestUser(String name, String value) {
		return addTFARestUser(name, value);
	}

	/**
	 * A user counts as existing whenever the wallet returns a non-null value for the name.
	 */
	public boolean isTFARestUserExists(String userName) {
		boolean exists = false;
		if (TFARestWallet.getInstance().getProperty(userName) != null) {
			exists = true;
		}
		return exists;
	}
}
