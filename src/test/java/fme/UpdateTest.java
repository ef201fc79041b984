package fme;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

import javax.tools.ToolProvider;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * The update, each step in a JVM of its own as the program runs it: hasUpdate asks the stand-in
 * (on port 443 of a loopback address of its own, the host names pointed there by a hosts file);
 * replaceJar installs the jar of form.zip and starts it.
 */
public class UpdateTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** In the JVM a test starts: prints what hasUpdate answers; with "sim", answers Sim to the update offered. */
	public static void main(String[] a)
	{
		// The leading newline lets hasUpdate(String) find the last "\nlink=" even when earlier
		// output has no line end; a null answer prints as "null".
		if (a.length == 0) System.out.println("\nlink=" + new FormUpdater().hasUpdate());
		else {
			// Every 200 ms, answers Sim in any dialog that is showing. This takes component 0 of
			// the dialog's content pane to be its JOptionPane.
			new javax.swing.Timer(200, e -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w.isShowing() && w instanceof javax.swing.JDialog)
						((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).setValue("Sim");
			}).start();
			new FormUpdater(CBData.aviso, CBData.vs);
			// Ends this JVM whatever the constructor left running.
			System.exit(1);
		}
	}

	/**
	 * A random address in 127/8, with first and last parts 1..254, e.g. 127.37.200.9. A fresh
	 * address for each run makes it unlikely that port 443 on it is taken.
	 */
	static String loopback()
	{
		Random r = new Random();
		return "127." + (1 + r.nextInt(254)) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254));
	}

	/**
	 * True only if the port can be bound now; the socket is closed again at once.
	 */
	static boolean canBind(String ip, int port)
	{
		try (ServerSocket s = new ServerSocket()) {
			s.bind(new InetSocketAddress(InetAddress.getByName(ip), port));
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}

	/** The link hasUpdate returns while the stand-in offers this version. */
	String hasUpdate(String version) throws Exception
	{
		File jar = new File(tmp.newFolder(), "ProderForm.jar");
		Files.write(jar.toPath(), new byte[] {'P', 'K', 5, 6});
		String out = offering(version, jar, Paths.get("."), System.getProperty("java.class.path"));
		// 6 is the length of "\nlink=".
		String link = out.substring(out.lastIndexOf("\nlink=") + 6).trim();
		return link.equals("null") ? null : link;
	}

	/** Runs main(args) in cwd on this class path while the stand-in offers version with jar; its output. */
	String offering(String version, File jar, Path cwd, String cp, String... args) throws Exception
	{
		String ip = loopback();
		// Skips the test rather than failing it where port 443 cannot be bound.
		assumeTrue("port 443 of " + ip + " cannot be used here (root is needed)", canBind(ip, 443));
		Path hosts = tmp.newFile().toPath();
		Files.write(hosts, StandIn.names().stream().map(n -> ip + " " + n).collect(Collectors.toList()));
		StandIn stub = new StandIn(ip, StandIn.freePort(), 443, "--offer-version", version, "--offer-jar", jar.getPath());
		try {
			// Headless only without args: the "sim" run has to show the dialog it answers.
			List<String> cmd = new ArrayList<String>(Arrays.asList(StandIn.java(), "-Djdk.net.hosts.file=" + hosts,
					"-Djava.awt.headless=" + (args.length == 0), "-Dfile.encoding=ISO-8859-1"));
			cmd.addAll(StandIn.trust());
			cmd.addAll(Arrays.asList("-cp", cp, "fme.UpdateTest"));
			cmd.addAll(Arrays.asList(args));
			// the restarts inherit these
			String out = StandIn.run(cwd, cmd, "JAVA_TOOL_OPTIONS", "-Djava.awt.headless=true -Dupdate.test=kept");
			assertTrue(out + stub.log, stub.log.toString().contains("formValidaVersao"));
			return out;
		}
		finally {
			// Stopped even when the assertion fails, freeing the address and port.
			stub.stop();
		}
	}

	@Test
	public void hasUpdateAsksTheServer() throws Exception
	{
		String link = hasUpdate("3.05 de 2013-04-10");
		assertNotNull(link);
		assertTrue(link, link.matches("https://[a-z0-9.-]+/downloads/form\\.zip"));
		// The link's host must be one of the names in the hosts file.
		assertTrue(link, StandIn.names().contains(link.split("/")[2]));
		// Offering the program's own version gives no link.
		assertNull(hasUpdate(CBData.vs));
	}

	/** A jar of every file under dir. */
	static void jar(Path dir, File jar) throws IOException
	{
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(dir)) {
			for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
				// Entry names are relative to dir with '/' separators, e.g. fme\fmeMain.class
				// becomes fme/fmeMain.class.
				z.putNextEntry(new ZipEntry(dir.relativize(p).toString().replace(File.separatorChar, '/')));
				Files.copy(p, z);
			}
		}
	}

	/** A new version: a jar whose fmeMain writes its arguments and the property update.test to marker.txt. */
	File newJar() throws Exception
	{
		File src = tmp.newFolder("src", "fme"), cls = tmp.newFolder("classes");
		Files.write(new File(src, "fmeMain.java").toPath(), Arrays.asList("package fme;",
				"public class fmeMain { public static void main(String[] a) throws Exception {",
				"  java.nio.file.Files.writeString(java.nio.file.Paths.get(\"marker.txt\"),",
				"    String.join(\" \", a) + \" \" + System.getProperty(\"update.test\")); } }"));
		// getSystemJavaCompiler gives null on a runtime without a compiler; 0 means compiled.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", cls.getPath(),
				new File(src, "fmeMain.java").getPath()));
		File newJar = new File(tmp.getRoot(), "ProderForm.jar");
		jar(cls.toPath(), newJar);
		return newJar;
	}

	@Test
	public void replaceJarInstallsTheJarOfFormZipAndStartsIt() throws Exception
	{
		// the program as the first start left it: a copy of itself running as ProderForm_run.jar, form.zip beside
		File d = tmp.newFolder("form");
		// Needs compiled classes in target/classes, relative to the working directory.
		jar(Paths.get("target/classes"), new File(d, "ProderForm_run.jar"));
		File newJar = newJar();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(d, "form.zip")))) {
			z.putNextEntry(new ZipEntry("ProderForm.jar"));
			Files.copy(newJar.toPath(), z);
		}

		StandIn.run(d.toPath(), Arrays.asList(StandIn.java(), "-cp", "ProderForm_run.jar", "fme.fmeMain", "-update"),
				"JAVA_TOOL_OPTIONS", "-Djava.awt.headless=true -Dupdate.test=kept");
		File marker = new File(d, "marker.txt");
		// Waits up to 200 x 100 ms = 20 s: the new jar is started as a process of its own. A
		// missing marker also has length 0.
		for (int i = 0; i < 200 && marker.length() == 0; i++) Thread.sleep(100);
		// The arguments the new jar was started with, then update.test, proving JAVA_TOOL_OPTIONS
		// reached the restart.
		assertEquals("-cleanup -showmsg kept", new String(Files.readAllBytes(marker.toPath())));
		assertArrayEquals(Files.readAllBytes(newJar.toPath()), Files.readAllBytes(new File(d, "ProderForm.jar").toPath()));
	}

	@Test
	public void updateOfAJarWithASpaceInItsNameIsInstalledAndStarted() throws Exception
	{
		File d = tmp.newFolder("form");
		File jar = new File(d, "Proder Form.jar");
		jar(Paths.get("target/classes"), jar);
		File newJar = newJar();
		// The jar with a space in its name comes first on the class path, ahead of the test
		// classes.
		offering("3.05 de 2013-04-10", newJar, d.toPath(), jar + File.pathSeparator + System.getProperty("java.class.path"), "sim");
		File marker = new File(d, "marker.txt");
		for (int i = 0; i < 200 && marker.length() == 0; i++) Thread.sleep(100);
		assertEquals("-cleanup -showmsg kept", new String(Files.readAllBytes(marker.toPath())));
		assertArrayEquals(Files.readAllBytes(newJar.toPath()), Files.readAllBytes(jar.toPath()));
	}
}
