/*
 * Sends an image file and a record id to the server as one multipart POST. The constructor
 * resolves the endpoint through HttpClient.serverUrl. upload then writes the id part, streams the
 * file in chunks of up to 1024 bytes, and reports whether the reply was exactly success.
 */
package app.net;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Upload JPEG-encoded ghost map to server
 *
 */
public class GhostUploader
{

    /**
     * Remote endpoint on server to receive the data
     */
    private static final String GHOST_URL = "http://scoreboard.example/modules/android/ghost.php";

    /**
     * POST data field to receive the record's ID for this ghost.
     */
    private static final String RECORD_ID_FIELD = "record_id";

    /**
     * POST data field corresponding to the file's data
     */
    private static final String FILE_FIELD = "uploadedfile";

    /**
     * NEWLINE, DASHES and BOUNDARY build the multipart delimiters. Each part opens with --*****,
     * the body ends with --*****--, and every line ends in \r\n, matching the boundary named in
     * the Content-Type header.
     */
    private static final String NEWLINE = "\r\n";

    private static final String DASHES = "--";

    private static final String BOUNDARY = "*****";

    /**
     * Buffer size for uploading the image to the server
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * ID of the record entry to attach the ghost to
     */
    String recordId = "";

    /**
     * Remote endpoint to receive data
     */
    URL endpoint;

    byte[] fileBytes;

    String uploadName;

    /**
     * Instantiate the image uploader to send ghost files back to main
     * application server.
     *
     * @param recordId ID of the record entry to attach the ghost to
     */
    public GhostUploader( String recordId )
    {
        // A malformed URL is swallowed here, which leaves endpoint null.
        try {
            endpoint = new URL(HttpClient.serverUrl(GHOST_URL));
        }
        catch (MalformedURLException e) { }

        this.recordId = recordId;
    }

    /**
     * Returns true only when the server answers with exactly success; any IOException yields
     * false. The stream is read to its end and closed after its bytes are sent, so it cannot be
     * reused afterwards.
     */
    public boolean upload(FileInputStream stream) {
        boolean uploaded = false;

        try
        {
            // Create HTTP connection
            HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);

            // For record id 12 the body is --*****\r\n, the record_id disposition, a blank line
            // and 12\r\n. Then come --*****\r\n, the uploadedfile disposition with filename
            // temp.jpg, a blank line, the raw bytes, \r\n and --*****--\r\n.
            DataOutputStream requestStream = new DataOutputStream(connection.getOutputStream());
            {
                // write in record's id
                requestStream.writeBytes(DASHES + BOUNDARY + NEWLINE);
                requestStream.writeBytes("Content-Disposition: form-data; name=\""+ RECORD_ID_FIELD + "\"" + NEWLINE + NEWLINE);
                requestStream.writeBytes( recordId + NEWLINE);

                // write in file
                requestStream.writeBytes(DASHES+BOUNDARY+NEWLINE);
                requestStream.writeBytes("Content-Disposition: form-data; name=\""+FILE_FIELD+"\";filename=\"temp.jpg\""+NEWLINE);
                requestStream.writeBytes(NEWLINE);

                // Upload image in chunks
                int bytesAvailable = stream.available();
                // Each read asks for at most min(available, 1024) bytes. A 2500 byte file goes out
                // as 1024, 1024 and 452 bytes; the loop stops once available reports 0, because
                // the next read then returns 0.
                int bufferSize = Math.min(bytesAvailable, BUFFER_SIZE);
                byte[] buffer = new byte[bufferSize];

                // Read file
                int bytesRead = stream.read(buffer, 0, bufferSize);
                while (bytesRead > 0)
                {
                    requestStream.write(buffer, 0, bytesRead);
                    bytesAvailable = stream.available();
                    bufferSize = Math.min(bytesAvailable, BUFFER_SIZE);
                    bytesRead = stream.read(buffer, 0, bufferSize);
                }

                requestStream.writeBytes(NEWLINE);
                requestStream.writeBytes(DASHES+BOUNDARY+DASHES+NEWLINE);

                stream.close();
                requestStream.flush();
            }

            // Read server's response
            {
                // The reply is read one byte at a time and each byte is taken as one char, so the
                // comparison holds for plain ASCII replies.
                InputStream responseStream = connection.getInputStream();
                StringBuffer response = new StringBuffer();

                int ch;
                while (  ( ch = responseStream.read() ) != -1 )
                    response.append((char)ch);

                if ( response.toString().equals("success") )
                    uploaded = true;

                // Close the connection
                connection.disconnect();
            }
        }
        catch (MalformedURLException e) { }
        catch (IOException e) { }

        return uploaded;
    }
}
