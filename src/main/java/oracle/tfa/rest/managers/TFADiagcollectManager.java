/*
 * Turns a diagnostic-collection request into one argument line for the TFA service and returns a
 * response naming the request, zip and tag. startDiagcollection passes each request field through
 * a validator. Each validator keeps the recognized parts and records the dropped ones through
 * updateMessage, and a default replaces any field with nothing valid left. defaultDiagcollection
 * skips validation and uses the defaults outright. Both join the pieces, send them with the
 * inherited processCommand and hand the message list to TFADiagResponse. The list is instance
 * state, filled as a side effect of validation, so it is shared by every call made on the same
 * instance.
 */
package oracle.tfa.rest.managers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.tfa.rest.model.TFADiagRequest;
import oracle.tfa.rest.model.TFADiagResponse;
import oracle.tfa.rest.model.TFAHost;
import oracle.tfa.rest.util.JSONUtil;
import oracle.tfa.rest.util.Properties;
import oracle.tfa.rest.util.TFALogger;

public class TFADiagcollectManager extends TFAManager
{
	/**
	 * Component flags sent when a request names no valid component; both request methods insert
	 * this string without running it through validateComponents.
	 */
	private String		defaultComponents = "-database all -rdbms -asm -crsclient -dbclient -dbwlm -tns -rhp -afd -crs -wls -emagent -oms -ocm -emplugins -em -acfs -install -cfgtools -os -sundiag -chmos -monitor -copy";
	/**
	 * This prefix and the tag prefix below get the 14-digit log id appended, so each default zip
	 * and tag name is unique per second.
	 */
	private String		defaultZipName    = "TFA_DEF_ZIP_";
	private String		defaultTagName    = "TFA_DEF_TAG_";
	/**
	 * Carries its own leading and trailing spaces because defaultDiagcollection concatenates it
	 * directly between the components and the node flag.
	 */
	private String		defaultTimePeriod = " -since 12h ";
	/**
	 * Follows ' -node ', so the default target is every node; the trailing space separates it from
	 * the next flag in defaultDiagcollection.
	 */
	private String		defaultNodeList   = "all ";
	/**
	 * Messages for the caller, created lazily by updateMessage and passed to TFADiagResponse; it
	 * stays null until the first message is added.
	 */
	private List<String>	message;

	/**
	 * Formats the current local time as yyyyMMddHHmmss, a 14-digit id, so two calls within the
	 * same second return the same id; the request id and the default names all derive from it.
	 */
	public String getLogID()
	{
		Date date = new Date();
		return new SimpleDateFormat( "yyyyMMddHHmmss" ).format( date ).trim();
	}

	public void updateMessage( String msg )
	{
		// Creating the list only on first use keeps message null until something is recorded,
		// which the request methods test before adding their generic note.
		if ( message == null || message.size() == 0 )
		{
			message = new ArrayList<String>();
		}
		message.add( msg.trim() );
	}

	/**
	 * Builds a request purely from the defaults, with no validation, and returns the default zip
	 * and tag names suffixed with the log id.
	 */
	public TFADiagResponse defaultDiagcollection()
	{
		String components = defaultComponents;
		String since = defaultTimePeriod;
		String nodeList = " -node " + defaultNodeList;
		String logId = getLogID();
		String logIdString = " -logid " + logId;
		String zipName = " -z " + defaultZipName + logId;
		String runId = " -tag " + defaultTagName + logId;
		// Request id is the log id followed directly by the local hostname, with no separator.
		String requestId = logId + Properties.hostname;
		// The ':' separates the flags from the request id; processCommand further prefixes
		// 'hostname:', so the service receives hostname:startdiagcollection:flags:requestId.
		String argsString = components + since + nodeList + zipName + runId + logIdString + ":" + requestId;

		TFALogger.logger.debug( "Diagcollect Args : " + argsString );

		// Reply lines read before the service's end marker are only logged; the response does not
		// depend on them.
		for (String inputString : processCommand( "startdiagcollection:" + argsString ))
		{
			TFALogger.logger.debug( inputString );
		}
		// The generic note is added only when no earlier message exists on this instance.
		if ( message == null )
		{
			updateMessage( "Diagcollect request will be processed soon by TFA" );
		}
		return new TFADiagResponse( requestId, defaultZipName + logId, defaultTagName + logId, message );
	}

	/**
	 * Validates each request field in turn, substituting a default and noting it whenever a
	 * validator returns nothing, then sends the assembled flags. The zip and tag in the response
	 * are the values actually sent.
	 */
	public TFADiagResponse startDiagcollection( TFADiagRequest diagcollectRequest )
	{
		String logId = getLogID();
		String requestId = logId + Properties.hostname;
		String componentList = diagcollectRequest.getComponents();
		String zipName = diagcollectRequest.getZipName();
		String tagName = diagcollectRequest.getTagName();
		String timePeriod = diagcollectRequest.getTimePeriod();
		String nodeList = diagcollectRequest.getNodeList();
		String options = diagcollectRequest.getOptions();

		TFALogger.logger.debug( "Diagcollect Component List : " + componentList );
		// validateComponents returns an empty string both for an empty request and when every
		// entry is rejected, so both cases fall back to the default components.
		componentList = validateComponents( componentList );
		if ( componentList == null || componentList.length() == 0 )
		{
			componentList = defaultComponents;
			updateMessage( "Added TFA Default Components : " + componentList );
		}
		TFALogger.logger.debug( "Diagcollect Valid Component List : " + componentList );

		TFALogger.logger.debug( "Diagcollect Tag Name : " + tagName );
		// A tag must match [A-Za-z0-9_-]+; anything else, including null, is replaced by
		// TFA_DEF_TAG_ plus the log id.
		if ( !validateTagName( tagName ) )
		{
			updateMessage( "Invalid Tag Name : " + tagName );
			tagName = defaultTagName + logId;
			updateMessage( "Added Default Tag Name : " + tagName );
		}
		TFALogger.logger.debug( "Diagcollect Valid Tag Name : " + tagName );

		// The zip name follows the same character rule as the tag and otherwise falls back
		// silently to the already-validated tag name, so an invalid zip with tag 'run1' is sent as
		// '-z run1'.
		if ( !validateTagName( zipName ) )
		{
			zipName = tagName;
		}
		TFALogger.logger.debug( "Diagcollect Zip Name : " + zipName );

		TFALogger.logger.debug( "Diagcollect Time Period : " + timePeriod );
		// The validator returns only the accepted time flags, or an empty string when none
		// survive, so the default '-since 12h' is used.
		timePeriod = validateTimePeriod( timePeriod );
		if ( timePeriod == null || timePeriod.length() == 0 )
		{
			timePeriod = defaultTimePeriod;
			updateMessage( "Added Default Time Period : " + timePeriod );
		}
		TFALogger.logger.debug( "Diagcollect Valid Time Period : " + timePeriod );

		TFALogger.logger.debug( "Node List : " + nodeList );
		// An empty result, for example when every name is unknown, sends the collection to all
		// nodes.
		nodeList = validateNodeList( nodeList );
		if ( nodeList == null || nodeList.length() == 0 )
		{
			nodeList = defaultNodeList;
			updateMessage( "Added Default Node List : " + nodeList );
		}
		TFALogger.logger.debug( "Diagcollect Valid Node List : " + nodeList );

		TFALogger.logger.debug( "Diagcollect Options : " + options );
		// Options are optional: an empty result simply sends no option flags rather than a default
		// set.
		options = validateOptions( options );
		if ( options == null )
		{
			options = "";
		}
		TFALogger.logger.debug( "Diagcollect Valid Options : " + options );

		String since = " " + timePeriod;
		String zip = " -z " + zipName;
		String tag = " -tag " + tagName;
		String logIdString = " -logid " + logId;
		String nodeString = " -node " + nodeList;
		// The leading space is added only when options exist, so an empty option set leaves no
		// extra gap in the flags.
		if ( options.length() > 0 )
		{
			options = " " + options;
		}

		// Flag order is components, time period, -node, options, -z, -tag, -logid, then ':' and
		// the request id; for example '-crs -since 12h -node all -z run1 -tag run1 -logid
		// <id>:<id><host>'.
		String argsString = componentList + since + nodeString + options + zip + tag + logIdString + ":" + requestId;

		TFALogger.logger.debug( "Diagcollect Args : " + argsString );

		for (String inputString : processCommand( "startdiagcollection:" + argsString ))
		{
			TFALogger.logger.debug( inputString );
		}
		if ( message == null )
		{
			updateMessage( "Diagcollect request will be processed soon by TFA" );
		}
		return new TFADiagResponse( requestId, zipName, tagName, message );
	}

	/**
	 * Splits the list on '-' so each piece is a component name optionally followed by an argument
	 * word, keeps names found in getAllComponents (compared in lower case) and rebuilds them as
	 * '-name arg'. For '-CRS -database orcl -foo' it returns '-crs -database orcl' and records
	 * 'Components Ignored : -foo'. Only the first word after a name is kept as its argument.
	 */
	public String validateComponents( String componentList )
	{
		TFALogger.logger.debug( "validateComponents : " + componentList );

		String validComponents = "";
		String inValidComponents = "";
		if ( componentList == null || componentList.length() == 0 )
		{
			return validComponents;
		}

		String[] componentStrings = componentList.split( "-" );
		Set<String> allTFAComponents = getAllComponents();
		for (String tempString : componentStrings)
		{
			TFALogger.logger.debug( "Component String : '" + tempString + "'" );
			tempString = tempString.trim();
			// The leading '-' produces an empty first piece, and doubled spaces produce blank
			// ones, both skipped here.
			if ( tempString.length() == 0 )
			{
				continue;
			}
			String tfaComponent = tempString;
			String tfaComponentArg = "";
			if ( tempString.indexOf( " " ) != -1 )
			{
				tfaComponent = tempString.split( " " )[0].trim();
				tfaComponentArg = tempString.split( " " )[1].trim();
			}
			TFALogger.logger.debug( "Component : " + tfaComponent );
			TFALogger.logger.debug( "Component Arg : " + tfaComponentArg );

			if ( allTFAComponents.contains( tfaComponent.toLowerCase() ) )
			{
				TFALogger.logger.debug( "Valid Component : " + tfaComponent.toLowerCase() );
				validComponents = validComponents + "-" + tfaComponent.toLowerCase() + " ";
				if ( tfaComponentArg.length() != 0 )
				{
					validComponents = validComponents + tfaComponentArg + " ";
				}
			}
			else
			{
				TFALogger.logger.debug( "Invalid Component : " + tfaComponent.toLowerCase() );
				inValidComponents = inValidComponents + "-" + tfaComponent.toLowerCase() + " ";
				if ( tfaComponentArg.length() != 0 )
				{
					inValidComponents = inValidComponents + tfaComponentArg + " ";
				}
			}
			TFALogger.logger.debug( "validComponents : " + validComponents );
			TFALogger.logger.debug( "inValidComponents : " + inValidComponents );
		}
		if ( inValidComponents.length() != 0 )
		{
			updateMessage( "Components Ignored : " + inValidComponents );
		}
		// Trim removes the trailing space that each appended entry leaves.
		return validComponents.trim();
	}

	/**
	 * Works like validateComponents against getAllOptions, except that only collectdir keeps an
	 * argument; other recognized options are emitted bare even if a word followed them. For
	 * '-nocopy -collectdir dir1' it returns '-nocopy -collectdir dir1'.
	 */
	public String validateOptions( String optionsString )
	{
		TFALogger.logger.debug( "validateOptions : " + optionsString );
		String validOptions = "";
		String inValidOptions = "";
		if ( optionsString == null || optionsString.length() == 0 )
		{
			return validOptions;
		}

		String[] optionsStringArray = optionsString.split( "-" );
		Set<String> allTFAoptionsString = getAllOptions();
		for (String tempString : optionsStringArray)
		{
			TFALogger.logger.debug( "Options String : '" + tempString + "'" );
			tempString = tempString.trim();
			if ( tempString.length() == 0 )
			{
				continue;
			}
			String tfaOption = tempString;
			String tfaOptionArg = "";
			if ( tempString.indexOf( " " ) != -1 )
			{
				tfaOption = tempString.split( " " )[0].trim();
				tfaOptionArg = tempString.split( " " )[1].trim();
			}
			TFALogger.logger.debug( "Option : " + tfaOption );
			TFALogger.logger.debug( "Option Args : " + tfaOptionArg );

			if ( allTFAoptionsString.contains( tfaOption.toLowerCase() ) )
			{
				if ( tfaOption.toLowerCase().equals( "collectdir" ) )
				{
					if ( tfaOptionArg.length() != 0 )
					{
						validOptions = validOptions + "-" + tfaOption.toLowerCase() + " " + tfaOptionArg + " ";
					}
					else
					{
						inValidOptions = inValidOptions + tfaOptionArg + " ";
					}

				}
				else
				{
					validOptions = validOptions + "-" + tfaOption.toLowerCase() + " ";
				}

			}
			else
			{
				TFALogger.logger.debug( "Not Valid Options : " + tfaOption.toLowerCase() );
				inValidOptions = inValidOptions + "-" + tfaOption.toLowerCase() + " ";
				if ( tfaOptionArg.length() != 0 )
				{
					inValidOptions = inValidOptions + tfaOptionArg + " ";
				}
			}
		}
		TFALogger.logger.debug( "Valid Options : " + validOptions );
		TFALogger.logger.debug( "Not Valid Options : " + inValidOptions );

		if ( inValidOptions.length() != 0 )
		{
			updateMessage( "Options Ignored : " + inValidOptions );
		}
		return validOptions.trim();
	}

	/**
	 * Null and empty names are invalid; otherwise the whole name must be letters, digits,
	 * underscores and hyphens, so 'run-1' passes while 'run 1' and 'run.1' fail.
	 */
	public boolean validateTagName( String tagName )
	{
		boolean isValid = false; // true for tag name valid
		if ( tagName == null || tagName.length() == 0 )
		{
			return isValid;
		}

		String regex = "^[A-Za-z0-9_\\-]+$";
		isValid = Pattern.matches( regex, tagName );
		TFALogger.logger.debug( "Status in validateTagName : " + isValid );
		return isValid;
	}

	/**
	 * Splits on '-' into name/value pairs and checks each against what validTimeMap has already
	 * accepted, following the numbered rules in the comments. Accepted pairs are re-emitted as
	 * typed and rejected ones are reported through updateMessage. Names are matched
	 * case-sensitively, and dates must parse as MMM/dd/yyyy with an optional ' HH:mm:ss' part.
	 */
	public String validateTimePeriod( String period )
	{
		String validPeriod = "";
		String inValidPeriod = "";
		if ( period == null || period.length() == 0 )
		{
			return validPeriod;
		}

		String[] timePeriodArray = period.split( "-" );
		Map<String, Object> validTimeMap = new HashMap<String, Object>();

		for (String timePeriod : timePeriodArray)
		{
			TFALogger.logger.debug( "Time Period String : '" + timePeriod + "'" );
			timePeriod = timePeriod.trim();
			if ( timePeriod.length() == 0 )
			{
				continue;
			}
			boolean validTimePeriod = false;
			String timeArgName = "";
			String timeArgValue = "";

			// A piece without a space has no value, for example '-since' alone, and is rejected
			// outright below.
			if ( timePeriod.indexOf( " " ) != -1 )
			{
				timeArgName = timePeriod.substring( 0, timePeriod.indexOf( " " ) ).trim();
				timeArgValue = timePeriod.substring( timePeriod.indexOf( " " ) + 1 ).trim();

				TFALogger.logger.debug( "Period : '" + timeArgName + "'" );
				TFALogger.logger.debug( "Period Args : '" + timeArgValue + "'" );

				/*
				 * 1. A time argument is accepted only if none was accepted before, except that -from and -to
				 * may be combined with each other
				 */

				if ( timeArgName.equals( "since" ) || timeArgName.equals( "last" ) )
				{
					/*
					 * 2. -since nh (in Hours)
					 * 3. -since nd (in Days)
					 */
					if ( validTimeMap.size() == 0 )
					{
						if ( timeArgValue.toLowerCase().endsWith( "h" ) || timeArgValue.toLowerCase().endsWith( "d" ) )
						{
							try
							{
								// Only the number before the unit letter is checked and then
								// discarded: '12h' parses 12 and is kept, '12x' fails the suffix
								// test, and 'xh' throws here and is rejected.
								int temp = Integer.parseInt( timeArgValue.substring( 0, timeArgValue.length() - 1 ) );
								TFALogger.logger.debug( "Since Time Period: " + temp );
								validTimeMap.put( timeArgName.toLowerCase(), timeArgValue );
								validTimePeriod = true;
							}
							catch (Exception e)
							{
								TFALogger.logger.error( e.getMessage(), e );
							}
						}
					}
				}
				else if ( timeArgName.equals( "for" ) )
				{
					/*
					 * 4. -for MMM/dd/yyyy [HH:mm:ss]
					 */
					if ( validTimeMap.size() == 0 )
					{
						try
						{
							Date forDate = null;
							// A value with no space is a date alone; one with a space must also
							// carry the time.
							if ( timeArgValue.indexOf( " " ) == -1 )
							{
								forDate = new SimpleDateFormat( "MMM/dd/yyyy" ).parse( timeArgValue );
							}
							else
							{
								forDate = new SimpleDateFormat( "MMM/dd/yyyy HH:mm:ss" ).parse( timeArgValue );
							}
							TFALogger.logger.debug( "For Date : " + forDate.toString() );
							// Dates are stored as Date objects so the from/to comparison after the
							// loop can use them; since and last store the raw string.
							validTimeMap.put( timeArgName.toLowerCase(), forDate );
							validTimePeriod = true;
						}
						catch (ParseException e)
						{
							TFALogger.logger.error( e.getMessage(), e );
						}
					}
				}
				else if ( timeArgName.equals( "from" ) )
				{

					/*
					 * 5. -from MMM/dd/yyyy [HH:mm:ss]
					 */
					if ( validTimeMap.size() == 0 || validTimeMap.containsKey( "to" ) )
					{
						try
						{
							Date fromDate = null;
							if ( timeArgValue.indexOf( " " ) == -1 )
							{
								fromDate = new SimpleDateFormat( "MMM/dd/yyyy" ).parse( timeArgValue );
							}
							else
							{
								fromDate = new SimpleDateFormat( "MMM/dd/yyyy HH:mm:ss" ).parse( timeArgValue );
							}
							TFALogger.logger.debug( "From Date : " + fromDate.toString() );
							validTimeMap.put( timeArgName.toLowerCase(), fromDate );
							validTimePeriod = true;
						}
						catch (ParseException e)
						{
							TFALogger.logger.error( e.getMessage(), e );
						}
					}

				}
				else if ( timeArgName.equals( "to" ) )
				{
					/*
					 * 6. -to MMM/dd/yyyy [HH:mm:ss]
					 */

					if ( validTimeMap.size() == 0 || validTimeMap.containsKey( "from" ) )
					{

						try
						{
							Date toDate = null;
							if ( timeArgValue.indexOf( " " ) == -1 )
							{
								toDate = new SimpleDateFormat( "MMM/dd/yyyy" ).parse( timeArgValue );
							}
							else
							{
								toDate = new SimpleDateFormat( "MMM/dd/yyyy HH:mm:ss" ).parse( timeArgValue );
							}
							TFALogger.logger.debug( "To Date : " + toDate.toString() );
							validTimeMap.put( timeArgName.toLowerCase(), toDate );
							validTimePeriod = true;
						}
						catch (ParseException e)
						{
							TFALogger.logger.error( e.getMessage(), e );
						}
					}

				}

				// Rejected pairs go to the ignored text exactly as typed, so '-for badvalue' is
				// reported back verbatim.
				if ( validTimePeriod == true )
				{
					validPeriod = validPeriod + "-" + timeArgName + " " + timeArgValue + " ";
				}
				else
				{
					inValidPeriod = inValidPeriod + "-" + timeArgName + " " + timeArgValue + " ";
				}
				TFALogger.logger.debug( "Valid String : " + validPeriod );
				TFALogger.logger.debug( "Invalid String : " + inValidPeriod );

				TFALogger.logger.debug( "Valid Map : " + validTimeMap );
			}
			else
			{
				inValidPeriod = inValidPeriod + "-" + timePeriod + " ";
			}
		}
		/*
		 * 7. -from and -to must be given together, and -to must not be before -from
		 */
		if ( validTimeMap.containsKey( "from" ) && !validTimeMap.containsKey( "to" ) )
		{
			// Emptying the result makes the caller fall back to the default period instead of
			// sending half a range.
			inValidPeriod = inValidPeriod + " Please add -to option to diagcollect.";
			validPeriod = "";
		}

		if ( validTimeMap.containsKey( "to" ) && !validTimeMap.containsKey( "from" ) )
		{
			inValidPeriod = inValidPeriod + " Please add -from option to diagcollect.";
			validPeriod = "";
		}

		if ( validTimeMap.containsKey( "from" ) && validTimeMap.containsKey( "to" ) )
		{
			try
			{
				TFALogger.logger.debug( "Comparing from and to date" );
				TFALogger.logger.debug( "From Date : " + validTimeMap.get( "from" ) );
				TFALogger.logger.debug( "To Date : " + validTimeMap.get( "to" ) );

				Date fromD = (Date) validTimeMap.get( "from" );
				Date toD = (Date) validTimeMap.get( "to" );

				// Equal dates are accepted; if -to is earlier, the accepted text moves to the
				// ignored list and the result becomes empty.
				if ( toD.after( fromD ) || toD.equals( fromD ) )
				{
					TFALogger.logger.debug( "To date " + toD.getTime() + " is after/(equal to) From Date " + fromD.getTime() );
				}
				else
				{
					inValidPeriod = inValidPeriod + validPeriod;
					validPeriod = "";
				}
			}
			catch (Exception ee)
			{
				TFALogger.logger.error( ee.getMessage(), ee );
			}
		}

		if ( inValidPeriod.length() != 0 )
		{
			updateMessage( "Ignoring Time Period : " + inValidPeriod );
		}
		return validPeriod.trim();
	} /* End method validateTimePeriod */

	/**
	 * Accepts a comma-separated list where each name is 'local', 'all' or a hostname from
	 * getNodeList (exact, case-sensitive match), and returns the accepted names joined by commas.
	 * For 'local,ghost' with no host named ghost it returns 'local' and records 'Nodes Ignored :
	 * ghost'.
	 */
	public String validateNodeList( String nodeList )
	{
		String validNodeList = "";
		String inValidNodeList = "";
		if ( nodeList == null || nodeList.length() == 0 )
		{
			return validNodeList;
		}
		// The host list is fetched once per call, before the loop, even when every name is 'local'
		// or 'all'.
		List<TFAHost> hostList = getNodeList();
		String[] nodeArray = nodeList.split( "," );
		for (String nodeName : nodeArray)
		{
			TFALogger.logger.debug( "Node String : '" + nodeName + "'" );
			nodeName = nodeName.trim();
			if ( nodeName.length() == 0 )
			{
				continue;
			}
			boolean isValidNode = false;

			if ( nodeName.equals( "local" ) )
			{
				isValidNode = true;
			}
			else if ( nodeName.equals( "all" ) )
			{
				isValidNode = true;
			}
			else if ( hostList.stream().map( TFAHost::getHostname ).anyMatch( nodeName::equals ) )
			{
				isValidNode = true;
			}

			if ( isValidNode == true )
			{
				if ( validNodeList.length() == 0 )
				{
					validNodeList = nodeName;
				}
				else
				{
					validNodeList = validNodeList + "," + nodeName;
				}
			}
			else
			{
				if ( inValidNodeList.length() == 0 )
				{
					inValidNodeList = nodeName;
				}
				else
				{
					inValidNodeList = inValidNodeList + "," + nodeName;
				}
			}
			TFALogger.logger.debug( "Valid Node String : " + validNodeList );
			TFALogger.logger.debug( "Invalid Node String : " + inValidNodeList );
		}
		if ( inValidNodeList.length() != 0 )
		{
			updateMessage( "Nodes Ignored : " + inValidNodeList );
		}
		return validNodeList.trim();
	}

	/**
	 * Takes the host listing lines from TFAPrintManager and converts them into TFAHost objects
	 * through JSONUtil.
	 */
	public List<TFAHost> getNodeList()
	{
		TFAPrintManager printManager = new TFAPrintManager();
		List<String> hostLines = printManager.printHost();
		return JSONUtil.stringListToObjectList( hostLines, TFAHost.class );
	}

	/**
	 * Builds a fresh set on every call; all names are lower case to match the lower-cased input in
	 * validateComponents.
	 */
	public static Set<String> getAllComponents()
	{
		Set<String> allComponents = new HashSet<String>();
		allComponents.add( "database" );
		allComponents.add( "asm" );
		allComponents.add( "crsclient" );
		allComponents.add( "dbclient" );
		allComponents.add( "dbwlm" );
		allComponents.add( "tns" );
		allComponents.add( "cha" );
		allComponents.add( "rhp" );
		allComponents.add( "afd" );
		allComponents.add( "crs" );
		allComponents.add( "wls" );
		allComponents.add( "emagent" );
		allComponents.add( "oms" );
		allComponents.add( "ocm" );
		allComponents.add( "emplugins" );
		allComponents.add( "em" );
		allComponents.add( "acfs" );
		allComponents.add( "install" );
		allComponents.add( "cfgtools" );
		allComponents.add( "os" );
		allComponents.add( "ashhtml" );
		allComponents.add( "ashtext" );
		allComponents.add( "awrhtml" );
		allComponents.add( "awrtext" );
		allComponents.add( "sundiag" );
		allComponents.add( "nochmos" );
		return allComponents;
	}

	/**
	 * Fresh set of lower-case option names; collectdir is the only one validateOptions lets keep
	 * an argument.
	 */
	public static Set<String> getAllOptions()
	{
		Set<String> allOptions = new HashSet<String>();
		allOptions.add( "nocopy" );
		allOptions.add( "notrim" );
		allOptions.add( "silent" );
		allOptions.add( "nocores" );
		allOptions.add( "noextra" );
		allOptions.add( "collectalldirs" );
		allOptions.add( "collectdir" );
		return allOptions;
	}

} /* End Class TFADiagcollectManager */
