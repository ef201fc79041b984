package fme;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Starts the form once per test run as fmeMain.main does; a timer closes the modal dialogs it
 * (and the tests) open, as a user pressing OK would.
 */
class FormFixture
{
	/**
	 * Like Runnable, but it may throw checked exceptions, which edt rethrows.
	 */
	interface Body { void run() throws Exception; }

	static fmeFrame frame = null;
	static Timer closer = null;

	static synchronized fmeFrame start()
	{
		// Synchronized with this check, so the form is started only once per JVM.
		if (frame != null) return frame;
		// a dialog is closed on the tick after the one that first sees it: shown from another thread,
		// a modal dialog closed before its show() has started waiting would keep that thread waiting
		final java.util.Set<Window> seen = new java.util.HashSet<Window>();
		closer = new Timer(200, e -> {
			java.util.Set<Window> now = new java.util.HashSet<Window>();
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && ((JDialog) w).isModal() && w.isShowing()) now.add(w);
			// Only dialogs already seen on the previous tick are closed, so a dialog stays up for
			// at least one 200 ms interval.
			for (Window w : now) if (seen.contains(w)) w.dispose();
			seen.clear();
			seen.addAll(now);
		});
		closer.start();
		new fmeMain(false, false, false);
		frame = fmeMain.frame;
		// The program's temp folder is deleted when the JVM ends.
		Runtime.getRuntime().addShutdownHook(new Thread(fmeMain::delete_TempFolder));
		return frame;
	}

	/** Runs b on the event thread, as the program's own code runs, and rethrows what it throws. */
	static void edt(Body b) throws Exception
	{
		final Throwable[] ex = {null};
		// Throwables are caught inside the task, so invokeAndWait does not wrap them and the test
		// sees the original.
		SwingUtilities.invokeAndWait(() -> { try { b.run(); } catch (Throwable e) { ex[0] = e; } });
		if (ex[0] instanceof Exception) throw (Exception) ex[0];
		// JUnit assertion failures are Errors and are rethrown as they are.
		if (ex[0] != null) throw (Error) ex[0];
	}
}
