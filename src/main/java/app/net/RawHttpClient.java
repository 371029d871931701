/*
 * Offers the same request and download helpers as HttpClient, but fetch returns the reply lines
 * joined as read, with no character filtering. Only a reply containing execution time of is
 * discarded, and URLs pass through HttpClient.serverUrl first.
 */
package app.net;

import com.nornelio.boxtopplebase.core.Logger;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Simple HTTP client interface. Returns the server's response without filtering.
 *
 */
public class RawHttpClient {

    /**
     * Log TAG
     */
    private static final String LOG_TAG = "[HTTPRawRequest]";

    /**
     * Perform a request to an endpoint, returning the raw response.
     *
     * @param url the URL of the endpoint
     * @param query the query string to append to the URL
     * @return the server's response as a raw string
     */
    public static String fetch( String url, final String query )
    {
        // Starts as null and is replaced only inside the http check. A URL with any other scheme
        // therefore returns null, unlike HttpClient.fetch, which returns an empty string.
        String data = null;
        url = HttpClient.serverUrl(url);

        // Perform request only over HTTP protocol
        if ( url.startsWith("http://") || url.startsWith("https://") )
        {
            // Append query string, if any
            if ( query != null && query.length() > 0 )
            {
                // The query is appended as given, so encode values first, for example with
                // HttpClient.encode.
                url += "?" + query;
            }

            try
            {
                Logger.logDebug(LOG_TAG, "URL: " + url);

                // Prepare the connection object
                URL urlObj = new URL(url);
                URLConnection connection = urlObj.openConnection();
                // InputStreamReader decodes with the platform default charset, so non-ASCII
                // replies depend on it.
                BufferedReader reader = new BufferedReader( new InputStreamReader( connection.getInputStream() ) );
                StringBuffer response = new StringBuffer();
                String line;

                // readLine strips line endings, so a two-line reply a and b comes back as ab.
                while ( (line = reader.readLine()) != null )
                {
                    response.append(line);
                }

                reader.close();

                data = response.toString();

            } catch (MalformedURLException e) {
                // Each failure leaves an empty string, so callers cannot tell a failure from an
                // empty reply.
                e.printStackTrace();
                data = "";
            } catch (IOException e) {
                e.printStackTrace();
                data = "";
            } catch (Exception e) {
                e.printStackTrace();
                data = "";
            }

            // If the response contains a server error message, discard it
            if ( isErrorResponse( data ) )
            {
                // Inside this branch data is never null, so only the execution time of text
                // triggers the reset.
                Logger.logError(LOG_TAG, "ERROR: " + data);
                data = "";
            }
        }

        Logger.logDebug( LOG_TAG, "RESPONSE: " + data);

        return data;
    }

    /**
     * Download a file from the server to the local storage.
     *
     * @param stream the stream to write to
     * @param path the path of the file to download on the server
     * @param fileName the name of the file
     */
    public static boolean download(FileOutputStream stream, String path, String fileName) {
        // Works like HttpClient.download: it returns true only if at least one byte was copied,
        // and a full copy closes the caller's stream too.
        boolean retval = false;

        // Parse file name
        fileName = fileName.replace(" and ","%20&%20").replace(" ","%20");

        try
        {
            // No separator is added between path and fileName. fileName was escaped first, so A
            // and B.png becomes A%20&%20B.png.
            URL url = new URL(HttpClient.serverUrl("http://scoreboard.example/"+path+fileName));
            HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);

            // Connect and write result to the stream
            // TODO: Set a timeout here
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();

            byte[] buffer = new byte[1024];

            // Read file
            int total = 0;
            int bytesRead;
            // The loop ends when read returns 0 or -1.
            while ((bytesRead = inputStream.read(buffer)) > 0)
            {
                stream.write(buffer, 0, bytesRead);
                total += bytesRead;
            }

            stream.close();
            inputStream.close();

            // If there was data in the stream, then return true
            if ( total != 0 )
                retval = true;

        }
        catch (Exception ex) { ex.printStackTrace(); }

        return retval;
    }

    /**
     * The server adds extra information to the response when it's aborting
     * the client's request. This checks if the format corresponds to one of
     * the server's abnormal requests.
     *
     * @param response the server's raw response
     * @return true if the response is missing or contains the server's error message
     */
    private static boolean isErrorResponse( String response )
    {
        if ( response != null )
            return response.contains( "execution time of" );
        else
            return true;
    }
}
