package oracle.tfa.rest.managers;

/**
 * <ul>
 * <li>File Name : TFARunManager.java</li>
 * <li>Description : This class is responsible for process
 * tfactl run commands.</li>
 * </ul>
 */
public class TFARunManager extends TFAManager {
}
