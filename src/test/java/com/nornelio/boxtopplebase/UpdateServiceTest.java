/*
 * Runs the update service's check once against a local HTTP server. The server's answer puts a
 * version name, 2.0, in the first field, where GameServer's update.php sends the version code. The
 * test then checks that the service starts no activity.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.update.UpdateService;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The update service's check, against a server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

	@Test
	public void aVersionNameWhereTheCodeBelongsOpensNoUpdate() throws Exception {
		// Port 0 takes any free port, which is read back to build the service's URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			byte[] b = "2.0##2.0##1".getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		UpdateService service = Robolectric.setupService(UpdateService.class);
		ReflectionHelpers.setField(service, "serverUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		try {
			((Runnable) ReflectionHelpers.getField(service, "checkRunnable")).run();
		} finally {
			// The server stops even when the check throws.
			server.stop(0);
		}
		assertNull(shadowOf(service).getNextStartedActivity());
	}
}
