/*
 * Stand-in for Oracle REST Data Services (ORDS), the host that loads the TFA REST plug-in; ORDS is
 * Oracle's and is not rebuilt here. It does ORDS's part and no more: an embedded Jetty on loopback that
 * creates TFAServlet and TFAPrivilegesProvider through their @Inject constructors, serves the servlet at
 * its @PathTemplate under /ords/, and admits, by Basic authentication against stubs/ords/users.properties,
 * only users holding a role of the privilege that @RequiresPrivilege names.
 */
package stubs.ords;

import java.lang.reflect.Constructor;
import java.util.Map;

import javax.inject.Inject;

import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.security.Constraint;

import oracle.dbtools.plugin.api.http.annotations.Dispatches;
import oracle.dbtools.plugin.api.http.annotations.RequiresPrivilege;
import oracle.dbtools.plugin.api.routes.PathTemplates;
import oracle.dbtools.plugin.api.security.HasPrivileges;
import oracle.dbtools.plugin.api.security.PrivilegeSets;
import oracle.tfa.rest.api.TFAPrivilegesProvider;
import oracle.tfa.rest.api.TFAServlet;

public class ORDSHost {

	// ords.port : the port to serve on, 0 for a free one
	public static void main(String[] args) throws Exception {
		Server server = start(Integer.getInteger("ords.port", 8080));
		System.out.println("ORDS stand-in serving http://localhost:" + port(server) + "/ords/");
		server.join();
	}

	public static Server start(int port) throws Exception {
		Map<Class<?>, Object> services = Map.of(PathTemplates.class, new PathTemplates(), PrivilegeSets.class, new PrivilegeSets());
		TFAServlet servlet = (TFAServlet) create(TFAServlet.class, services);
		HasPrivileges privileges = (HasPrivileges) create(TFAPrivilegesProvider.class, services);

		String path = "/" + TFAServlet.class.getAnnotation(Dispatches.class).value().value();
		String privilege = TFAServlet.class.getAnnotation(RequiresPrivilege.class).value();
		Constraint constraint = new Constraint(Constraint.__BASIC_AUTH, null);
		constraint.setAuthenticate(true);
		constraint.setRoles(privileges.privilege(privilege).roles().toArray(new String[0]));
		ConstraintMapping mapping = new ConstraintMapping();
		mapping.setPathSpec(path);
		mapping.setConstraint(constraint);
		ConstraintSecurityHandler security = new ConstraintSecurityHandler();
		security.setAuthenticator(new BasicAuthenticator());
		security.setLoginService(new HashLoginService("ORDS", "stubs/ords/users.properties"));
		security.addConstraintMapping(mapping);

		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/ords");
		context.setSecurityHandler(security);
		context.addServlet(new ServletHolder(servlet), path);

		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static int port(Server server) {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	// as ORDS does: through the @Inject constructor, with the services it asks for
	private static Object create(Class<?> type, Map<Class<?>, Object> services) throws Exception {
		for (Constructor<?> constructor : type.getDeclaredConstructors()) {
			if (constructor.isAnnotationPresent(Inject.class)) {
				constructor.setAccessible(true);
				Object[] args = new Object[constructor.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					args[i] = services.get(constructor.getParameterTypes()[i]);
				}
				return constructor.newInstance(args);
			}
		}
		throw new IllegalArgumentException(type + " has no @Inject constructor");
	}
}
