/*
 * Base for the managers, giving them two ways to reach TFA. processCommand sends one line over the
 * service socket and gathers the reply up to an end marker. The runCommand variants launch a local
 * command and turn its standard output into a list, an HTML page or a JSON array. Exceptions are
 * logged and not rethrown, so callers get whatever was gathered, possibly nothing.
 */
package oracle.tfa.rest.managers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import oracle.tfa.rest.util.Properties;
import oracle.tfa.rest.util.SocketManager;
import oracle.tfa.rest.util.TFALogger;

public abstract class TFAManager
{

	/**
	 * Sends the local hostname, a colon, then argsString as one line. It collects reply lines
	 * until the stream closes or a marker arrives: exactly DONE, FAIL or CheckOK, or anything
	 * starting with SUCCESS, FAILED or LOGINFAILED. The marker itself is not returned.
	 */
	List<String> processCommand( String argsString )
	{
		// Send the requested command to TFA ...
		Socket socket = SocketManager.getTFASocket();
		BufferedReader inputReader;

		List<String> data = new ArrayList<String>();
		try
		{
			// Autoflush makes println push the command out before the reply is read.
			PrintWriter outputWriter = new PrintWriter( socket.getOutputStream(), true );
			String command = Properties.hostname + ":" + argsString;
			TFALogger.logger.debug( "Message Request : " + command );
			outputWriter.println( command );
		}
		catch (Exception e)
		{
			TFALogger.logger.error( e.getMessage(), e );
		}

		// Get TFA Output Data...
		try
		{
			inputReader = new BufferedReader( new InputStreamReader( socket.getInputStream() ) );
			String inputString;
			try
			{
				while ( ( inputString = inputReader.readLine() ) != null )
				{
					TFALogger.logger.trace( "TFA Server Data : " + inputString );
					if ( inputString.contentEquals( "DONE" ) || inputString.startsWith( "SUCCESS" ) || inputString.contentEquals( "FAIL" ) ||
							inputString.contentEquals( "CheckOK" ) || inputString.startsWith( "FAILED" ) || inputString.startsWith( "LOGINFAILED" ) )
					{
						break;
					}
					data.add( inputString );
				}
				socket.close();
			}
			finally
			{
				if ( inputReader != null )
				{
					inputReader.close();
				}
			}
		}
		catch (Exception e)
		{
			TFALogger.logger.error( e.getMessage(), e );
		}
		return data;
	}

	/**
	 * The command is split on single spaces with no quoting, so no argument can contain a space.
	 * Standard output is read to the end before waiting for exit. Exit codes 0 and 1 add nothing,
	 * and a higher code appends a 'Failed with Exit Code' line.
	 */
	public List<String> runCommand( String commandString )
	{
		Process process = null;
		BufferedReader reader = null;

		TFALogger.logger.debug( "Command to Run : " + commandString );

		List<String> data = new ArrayList<String>();

		try
		{
			process = new ProcessBuilder( commandString.split( " " ) ).start();

			reader = new BufferedReader( new InputStreamReader( process.getInputStream() ) );

			String tempString;
			while ( ( tempString = reader.readLine() ) != null )
			{
				data.add( tempString );
			}
			int exitCode = process.waitFor();
			if ( exitCode > 1 )
			{
				data.add( "Failed with Exit Code : " + exitCode );
			}
		}
		catch (Exception e)
		{
			TFALogger.logger.error( e.getMessage(), e );
		}
		return data;
	}

	public void runCommand( String commandString, HttpServletResponse response )
	{
		response.setContentType( "text/html" );

		PrintWriter writer = null;
		try
		{
			writer = response.getWriter();

			Process process = null;

			try
			{
				process = new ProcessBuilder( commandString.split( " " ) ).start();
				if ( process != null )
				{
					BufferedReader reader;
					try
					{
						reader = new BufferedReader( new InputStreamReader( process.getInputStream() ) );
						try
						{
							String tempString;
							while ( ( tempString = reader.readLine() ) != null )
							{
								// '&' is replaced first so the '&' of the later &lt; and &gt;
								// entities is not escaped again; flushing each line lets the page
								// fill while the command runs.
								writer.println( tempString.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ) + "<BR>" );
								writer.flush();
							}
							int exitCode = process.waitFor();
							if ( exitCode > 1 )
							{
								writer.println( "Failed with Exit Code : " + exitCode );
							}
						}
						finally
						{
							if ( reader != null )
							{
								reader.close();
							}
						}
					}
					catch (Exception e)
					{
						TFALogger.logger.error( e.getMessage(), e );
					}
				}
				else
				{
					writer.println( "Failed to run tfactl command <BR>" );
				}
			}
			finally
			{
				if ( writer != null )
				{
					writer.close();
				}
			}
		}
		catch (Exception e)
		{
			TFALogger.logger.error( e.getMessage(), e );
		}
		return;
	}

	/**
	 * Writes a JSON array of objects, one per non-blank output line, each with a 'line' field.
	 * With no output the result is a single empty object, and an exit code above 1 adds an object
	 * with an 'error' field.
	 */
	public void runCommandJSON( String commandString, HttpServletResponse response )
	{
		response.setContentType( "application/json" );

		PrintWriter writer = null;
		try
		{
			writer = response.getWriter();

			Process process = null;

			try
			{
				process = new ProcessBuilder( commandString.split( " " ) ).start();
				writer.println( "[ {" );
				boolean startFlag = false;
				if ( process != null )
				{
					BufferedReader reader;
					try
					{
						reader = new BufferedReader( new InputStreamReader( process.getInputStream() ) );
						try
						{
							String tempString;
							while ( ( tempString = reader.readLine() ) != null )
							{
								if ( tempString.trim().length() > 0 )
								{
									// The first object is opened by '[ {' above, so separators go
									// only between objects.
									if ( startFlag == false )
									{
										startFlag = true;
									}
									else
									{
										writer.println( "}, {" );
									}
									// escape backslashes and quotes so the line stays a valid JSON string
									String jsonLine = tempString.trim().replace( "\\", "\\\\" ).replace( "\"", "\\\"" );
									// Backslashes are doubled before quotes are escaped, so the
									// backslash added in front of a quote is not doubled in turn.
									writer.println( "  \"line\" : \"" + jsonLine + "\"" );
									writer.flush();
								}
							}
							int exitCode = process.waitFor();
							if ( exitCode > 1 )
							{
								if ( startFlag == true )
								{
									writer.println( "}, {" );
								}
								writer.println( "  \"error\" : \"Failed with Exit Code : " + exitCode + "\"" );
							}
						}
						finally
						{
							if ( reader != null )
							{
								reader.close();
							}
						}
					}
					catch (Exception e)
					{
						TFALogger.logger.error( e.getMessage(), e );
					}
				}
				else
				{
					writer.println( "  \"error\" : \"Failed to run tfactl command\"" );
				}
				writer.println( "} ]" );

			}
			finally
			{
				if ( writer != null )
				{
					writer.close();
				}
			}
		}
		catch (Exception e)
		{
			TFALogger.logger.error( e.getMessage(), e );
		}
		return;
	}
}
