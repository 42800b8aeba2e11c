package oracle.tfa.rest.api;

import java.io.IOException;
import java.io.PrintWriter;

import javax.inject.Inject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.dbtools.plugin.api.di.annotations.Provides;
import oracle.dbtools.plugin.api.http.annotations.Dispatches;
import oracle.dbtools.plugin.api.http.annotations.PathTemplate;
import oracle.dbtools.plugin.api.http.annotations.RequiresPrivilege;
import oracle.dbtools.plugin.api.routes.PathTemplates;
import oracle.tfa.rest.controller.TFARequestController;
import oracle.tfa.rest.enums.ResponseStatus;
import oracle.tfa.rest.enums.ValidateType;
import oracle.tfa.rest.model.TFAMessage;
import oracle.tfa.rest.model.TFARequest;
import oracle.tfa.rest.model.UserSession;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.Properties;
import oracle.tfa.rest.util.Security;
import oracle.tfa.rest.util.TFALogger;
import oracle.tfa.rest.util.TFARestWallet;
import oracle.tfa.rest.util.TFAUser;

/**
 * 
 * TFA REST Servlet
 * 
 */
@Provides
@Dispatches(@PathTemplate(value="tfactl/*", methods="GET"))
@RequiresPrivilege(TFAPrivilegesProvider.TFA_PRIVILEGE)
public class TFAServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	private final PathTemplates pathTemplates;

	@Inject
	public TFAServlet(final PathTemplates pathTemplates) {
		this.pathTemplates = pathTemplates;
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		boolean tfaContinue = true;
		// The login check must run before the session check, or a client with no session could
		// never reach login.
		if (Properties.TFAAuthRequired && request.getRequestURI().endsWith("tfactl/login")) {
			tfaContinue = false;
			login(request, response);
		} else if (Properties.TFAAuthRequired && !validateTFASession(request)) {
			tfaContinue = false;
			printLoginError(request, response);
		}
		if (tfaContinue) {
			TFARequestController.processCommand(request, response);
		}
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	private boolean validateTFASession(HttpServletRequest request) {
		boolean validSession = true;
		// getSession(false) means checking a request never creates a session for a client that has
		// not logged in.
		HttpSession session = request.getSession(false);
		String sessionTFAUser = null;
		try {
			if (session != null && (session.getAttribute("TFA_USER") != null)) {
				sessionTFAUser = (String) session.getAttribute("TFA_USER");
			}
		} catch (Exception e) {
			TFALogger.logger.error("Exception whle checking TFA User in validateTFASession : " + e.getMessage());
			TFALogger.logger.error(e.getMessage(), e);
		}
		// A missing session, a missing attribute or an empty string all count as not logged in. A
		// failure while reading the attribute leaves the user null, so it also fails.
		if (sessionTFAUser == null || (sessionTFAUser != null && sessionTFAUser.length() == 0)) {
			validSession = false;
		}
		return validSession;
	}

	// logs a user in to TFA REST : the body is a TFAUser JSON, checked against TFARestWallet
	private void login(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The body becomes a TFAUser, and its password is compared with the value TFARestWallet
		// holds for that user name. The failure message stays unless they match.
		TFAUser user = JSONUtil.JSONStringToObject(new TFARequest(request).getJsonData(), TFAUser.class);
		TFAMessage message = new TFAMessage(ResponseStatus.FAILED, "Invalid TFA REST user name or password");
		if (user != null && user.getPassword() != null && user.getPassword().equals(TFARestWallet.getInstance().getProperty(user.getUserName()))) {
			HttpSession session = request.getSession(true);
			// Changing the session id after login means the id issued before authentication no
			// longer refers to the logged-in session.
			request.changeSessionId();
			session.setAttribute("TFA_USER", user.getUserName());
			TFALogger.logger.info("TFA REST user " + user.getUserName() + " logged in : " + new UserSession(request));
			message = new TFAMessage(ResponseStatus.SUCCESS, "Logged in " + user.getUserName() + " to TFA REST Services");
		}
		response.setContentType("application/json");
		response.getWriter().println(message);
	}

	private void printLoginError(HttpServletRequest request, HttpServletResponse response) {
		try {
			response.setContentType("text/html");
			PrintWriter writer = response.getWriter();
			// Keeps everything before the first tfactl/ in the request URL and appends
			// tfactl/login, so .../ords/tfactl/print/status becomes .../ords/tfactl/login. The
			// result is checked as a HEADER value before it goes into the link.
			String argument = request.getRequestURL().toString().split("tfactl/")[0] + "tfactl/login";
			String validateLogin = Security.validate(argument, ValidateType.HEADER);
			writer.println("Please <b><i><a href=\"" + validateLogin + "\">Login Here</a></i></b> to use TFA REST Services");
			writer.println();
			writer.close();
		} catch (Exception e) {
			TFALogger.logger.error(e.getMessage(), e);
		}
	}
}
