/*
 * Manages REST service users through the add, delete and update actions. Each action parses a
 * TFAUser from the request's JSON body and acts through TFAUserManager. The caller's user name
 * from the request decides what is allowed. Add and delete require the caller to be a REST admin.
 * Update lets any caller change their own profile and lets an admin change another user's. Every
 * outcome, success or failure, is written to the shared response.
 */
package oracle.tfa.rest.handlers;

import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.managers.TFAUserManager;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.Properties;
import static oracle.tfa.rest.util.TFALogger.logger;
import oracle.tfa.rest.util.TFAUser;

public class UserMessageHandler extends TFAMessageHandler {

    /**
     * Created per handler; all reads and changes of stored users go through it.
     */
    private TFAUserManager userManager;

    public UserMessageHandler(TFARequest request, TFAResponse response) {
        super(request, response);
        userManager = new TFAUserManager();
    }

    /**
     * Runs the three stages in order, because the base process is empty.
     */
    @Override
    public void process() {
        preProcess();
        processCommand();
        postProcess();
    }

    @Override
    void preProcess() {
        super.preProcess();
        logger.info("preProcessing");
    }

    @Override
    void processCommand() {
        super.processCommand();
        String actionName = request.getActionName();
        logger.info("Processing Action : " + actionName);
        // The caller's identity; the admin checks and the choice of profile to update both rest on
        // it.
        String userName = request.getUserName();
        logger.info("User Name : " + userName);
        if (actionName == null) {
            logger.info("ActionName is null");
            response.setMessage(ResponseStatus.CLIENT_ERROR, "Please enter resource name for UPDATE to process");
            return;
        }
        else if (actionName.equals("add")) {
            // A non-admin gets the same reply as an unknown action, not a permission message.
            if (!Properties.isTFARestAdmin(userName)) {
                response.setFailedMessage("Resource " + actionName + " not found");
                return;
            }
            if (request.getJsonData() == null) {
                response.setFailedMessage("Please input user details to add user to TFA REST Services");
                return;
            }
            boolean added = false;
            TFAUser user = JSONUtil.JSONStringToObject(request.getJsonData(), TFAUser.class);
            logger.info("User Details : " + user);
            // If parsing yields null, added stays false and the failure branch runs, so user is
            // never dereferenced when it is null.
            if (user != null) {
                added = userManager.addTFARestUser(user.getUserName(), user.getPassword());
            }
            if (added) {
                logger.info("Added user " + user.getUserName() + " to TFA REST Services");
                response.setSuccessMessage("Successfully added " + user.getUserName() + " to TFA REST Services");
            }
            else {
                response.setFailedMessage("Failed to add user to TFA REST Services");
            }
            return;
        }
        else if (actionName.equals("delete")) {
            if (!Properties.isTFARestAdmin(userName)) {
                response.setFailedMessage("Resource " + actionName + " not found");
                return;
            }
            if (request.getJsonData() == null) {
                response.setFailedMessage("Please input user details to remove user from TFA REST Services");
                return;
            }
            TFAUser user = JSONUtil.JSONStringToObject(request.getJsonData(), TFAUser.class);
            logger.info("User Details : " + user);
            // A body that parses to null or lacks a user name is rejected before any lookup.
            if (user == null || user.getUserName() == null) {
                response.setFailedMessage("Please input user details to remove user from TFA REST Services");
                return;
            }
            else if (user.getUserName().equals(userName)) {
                response.setFailedMessage("Can't remove TFA REST Admin from TFA REST Services");
                return;
            }
            // Existence is checked first, so a missing user gets its own message instead of the
            // generic delete failure.
            if (!userManager.isTFARestUserExists(user.getUserName())) {
                logger.info("User " + user.getUserName() + " not found in TFA");
                response.setFailedMessage("User " + user.getUserName() + " not found in TFA");
                return;
            }
            if (userManager.deleteTFARestUser(user.getUserName())) {
                logger.info("Removed user " + user.getUserName() + " from TFA REST Services");
                response.setSuccessMessage("Successfully removed " + user.getUserName() + " from TFA REST Services");
            }
            else {
                logger.info("Failed to remove from TFA REST Services");
                response.setFailedMessage("Failed to remove user from TFA REST Services");
            }
            return;
        }
        else if (actionName.equals("update")) {
            // Unlike add and delete, update has no admin check up front; the restriction comes
            // from rewriting the target user name below.
            if (request.getJsonData() == null) {
                response.setFailedMessage("Please input user details to update user profile in TFA");
                return;
            }
            TFAUser user = JSONUtil.JSONStringToObject(request.getJsonData(), TFAUser.class);
            logger.info("User Details : " + user);
            if (user == null) {
                response.setFailedMessage("Please input user details to update user profile in TFA");
                return;
            }
            // Non-admins may only update their own profile
            else if (user.getUserName() == null || !Properties.isTFARestAdmin(userName)) {
                // For example, if a non-admin alice sends userName bob, alice's profile is the one
                // updated. An admin whose body has no user name updates their own profile.
                user.setUserName(userName);
            }
            if (!userManager.isTFARestUserExists(user.getUserName())) {
                logger.info("User " + user.getUserName() + " not found in TFA");
                response.setFailedMessage("User " + user.getUserName() + " not found in TFA");
                return;
            }
            // The resolved user name selects the entry and the body's password is passed on; the
            // boolean result picks the success or failure text.
            if (userManager.updateTFARestUser(user.getUserName(), user.getPassword())) {
                logger.info("Updated " + user.getUserName() + "'s profile in TFA");
                response.setSuccessMessage("Successfully updated " + user.getUserName() + "'s profile in TFA");
            }
            else {
                logger.info("Failed to update user profile in TFA");
                response.setFailedMessage("Failed to update user profile in TFA");
            }
            return;
        }
        else {
            // Any other action name, including a different letter case of add, delete or update,
            // gets CLIENT_ERROR.
            logger.info("ActionName " + actionName + " not found");
            response.setMessage(ResponseStatus.CLIENT_ERROR, "Resource " + actionName + " not found");
            return;
        }
    }

    @Override
    void postProcess() {
        super.postProcess();
        logger.info("postProcessing");
    }

}
