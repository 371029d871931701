/*
 * Puts a reporting step in front of the process's default uncaught-exception handler. install
 * wraps the current default handler, or updates an existing CrashHandler in place, so each crash
 * is reported only once. On a crash, the trace, package name and version are form-encoded into one
 * query and posted from a helper thread that the crashing thread waits for. The exception then
 * goes on to the old handler.
 */
package android.crashreport;

import android.content.Context;
import android.content.pm.PackageManager;

import app.net.HttpClient;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Posts the stack trace of an uncaught exception to the crash url, then hands the exception on to
 * the handler it replaced. Installing again keeps the one handler and takes the newer url.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler previousHandler;
	private Context context;
	private String url;

	private CrashHandler(Context context, String url, Thread.UncaughtExceptionHandler previousHandler) {
		this.context = context;
		this.url = url;
		this.previousHandler = previousHandler;
	}

	public static void install(Context context, String url) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Updating in place keeps previousHandler pointing at the handler that was the default
		// before the first install; wrapping again would chain two reporters that each post.
		if (current instanceof CrashHandler) {
			((CrashHandler) current).context = context.getApplicationContext();
			((CrashHandler) current).url = url;
		} else {
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context.getApplicationContext(), url, current));
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		// A failed package lookup leaves version at its starting value, and the report is still
		// sent.
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// keeps the empty version
		}
		// Each value goes through HttpClient.encode, so characters such as & and = inside the
		// trace cannot split the query into extra fields.
		final String query = "package=" + HttpClient.encode(context.getPackageName()) + "&version=" + HttpClient.encode(version)
				+ "&trace=" + HttpClient.encode(trace.toString());
		// The network is not to be used on the main thread, where most crashes happen.
		Thread post = new Thread() {
			@Override
			public void run() {
				HttpClient.fetch(url, query);
			}
		};
		post.start();
		try {
			// join blocks the crashing thread until fetch returns, so the post completes before
			// the previous handler runs. An interrupt ends the wait early but still hands the
			// exception on.
			post.join();
		} catch (InterruptedException e) {
			// hands on below
		}
		// previousHandler is null when no default handler existed at the first install; in that
		// case nothing runs after the post.
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}

}
