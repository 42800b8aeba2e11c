/*
 * Streams one file from local disk into an HTTP response as a download and reports failure on the
 * TFAResponse instead of throwing.
 */
package oracle.tfa.rest.managers;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Files;

import javax.servlet.http.HttpServletResponse;

import oracle.tfa.rest.model.TFAResponse;
import oracle.tfa.rest.util.TFALogger;

public class TFADownloadManager extends TFAManager
{

	/**
	 * Returns true only when the whole file was copied; a missing or unreadable file, or any copy
	 * error, leaves false and sets a failure message.
	 */
	public boolean sendFile( String filePathName, TFAResponse response )
	{
		boolean status = false;

		HttpServletResponse servletResponse = response.getHttpServletResponse();

		File file = new File( filePathName );

		TFALogger.logger.debug( "File Name : " + file.getAbsolutePath() );

		if ( file.exists() && file.canRead() )
		{
			try
			{
				// Headers are set before any bytes are written, since the servlet response commits
				// them with the first output.
				servletResponse.setContentType( "application/octet-stream" );
				servletResponse.setHeader( "Content-Disposition", "attachment; filename=\"" + file.getName() + "\"" );
				Files.copy( FileSystems.getDefault().getPath( file.getAbsolutePath() ), servletResponse.getOutputStream() );
				servletResponse.getOutputStream().close();
				status = true;
			}
			catch (Exception e)
			{
				response.setFailedMessage( "Exception while sending Collection Zip File" );
				TFALogger.logger.error( e.getMessage(), e );
			}
		}
		else
		{
			response.setFailedMessage( "Unable to locate or read Collection Zip File" );
		}
		return status;
	}
}
