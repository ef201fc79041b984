package fme;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;
import java.util.stream.*;

import javax.tools.ToolProvider;

/**
 * The stand-in servers of stubs/ for the tests: compiled once with a certificate of its own, then
 * started as a subprocess on the address and ports a test picks.
 */
class StandIn
{
	static final String PW = "stand-in";
	static Path dir;

	final Process proc;
	/**
	 * A StringBuffer, because the reader thread appends while tests read it.
	 */
	final StringBuffer log = new StringBuffer();

	/** Host names of the https addresses the program's sources name. */
	static Set<String> names() throws IOException
	{
		Set<String> s = new TreeSet<String>();
		// The host part ends at the first character other than a letter, digit, dot or hyphen, so
		// ports and paths are left out. The TreeSet keeps the lower-cased names sorted and each
		// one once.
		Pattern p = Pattern.compile("https://([A-Za-z0-9.-]+)");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path f : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
				Matcher m = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
				while (m.find()) s.add(m.group(1).toLowerCase());
			}
		}
		return s;
	}

	static synchronized Path dir() throws Exception
	{
		if (dir != null) return dir;
		Path d = Files.createTempDirectory("standin");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try { FileUtil.delete(d.toFile()); } catch (IOException e) { }
		}));
		Files.createDirectories(d.resolve("classes"));
		if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-encoding", "UTF-8", "-d",
				d.resolve("classes").toString(), "stubs/StandInServers.java") != 0)
			throw new IllegalStateException("stubs/StandInServers.java does not compile");
		String san = names().stream().map(n -> "dns:" + n).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
		String kt = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
		run(d, kt, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
				"-dname", "CN=stand-in", "-ext", "SAN=" + san, "-keystore", "server.p12", "-storetype", "PKCS12",
				"-storepass", PW, "-keypass", PW);
		run(d, kt, "-exportcert", "-rfc", "-alias", "standin", "-keystore", "server.p12", "-storepass", PW, "-file", "server.crt");
		run(d, kt, "-importcert", "-noprompt", "-alias", "standin", "-file", "server.crt", "-keystore", "trust.p12",
				"-storetype", "PKCS12", "-storepass", PW);
		// dir is assigned only after every step succeeds, so a failed setup leaves it null and the
		// next call tries again.
		return dir = d;
	}

	/** JVM options that trust the stand-in's certificate. */
	static List<String> trust() throws Exception
	{
		return Arrays.asList("-Djavax.net.ssl.trustStore=" + dir().resolve("trust.p12"),
				"-Djavax.net.ssl.trustStoreType=PKCS12", "-Djavax.net.ssl.trustStorePassword=" + PW);
	}

	static String java()
	{
		return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
	}

	static int freePort() throws IOException
	{
		// Port 0 lets the system pick a free port. The socket closes on return, so the port can be
		// taken by another process before the caller binds it.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	/** Runs a command in cwd, stops it after a minute; its output (error output included). */
	static String run(Path cwd, List<String> cmd, String... env) throws Exception
	{
		File out = File.createTempFile("run", ".txt");
		out.deleteOnExit();
		// Output goes to a file rather than a pipe, so a child that writes a lot cannot stall on a
		// full buffer.
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(cwd.toFile()).redirectErrorStream(true).redirectOutput(out);
		for (int i = 0; i + 1 < env.length; i += 2) pb.environment().put(env[i], env[i + 1]);
		Process p = pb.start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// After a timeout the process is killed and awaited, so exitValue can be read below.
		if (!ended) p.destroyForcibly().waitFor();
		String s = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
		if (!ended || p.exitValue() != 0) throw new IllegalStateException(cmd + " failed:\n" + s);
		return s;
	}

	static String run(Path cwd, String... cmd) throws Exception
	{
		return run(cwd, Arrays.asList(cmd));
	}

	/** Starts the stand-in on bind (http and https ports), with more of its options. */
	StandIn(String bind, int http, int https, String... opts) throws Exception
	{
		// dir() is evaluated first in argument order, so the dir field read later in this same
		// list is already set.
		List<String> cmd = new ArrayList<String>(Arrays.asList(java(), "-cp", dir().resolve("classes").toString(),
				"StandInServers", "--bind", bind, "--http-port", "" + http, "--https-port", "" + https,
				"--keystore", dir.resolve("server.p12").toString(), "--storepass", PW));
		cmd.addAll(Arrays.asList(opts));
		proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(proc::destroy));
		BufferedReader r = new BufferedReader(new InputStreamReader(proc.getInputStream(), StandardCharsets.ISO_8859_1));
		for (String l; (l = r.readLine()) != null; ) {
			log.append(l).append('\n');
			// Reading stops at the readiness line. If the process exits first, readLine gives null
			// and the check below fails with the collected output.
			if (l.contains("validation https")) break;
		}
		if (!log.toString().contains("validation https")) {
			stop();
			throw new IllegalStateException("the stand-in did not start:\n" + log);
		}
		// Keeps draining output so the child never blocks on a full pipe. It is a daemon thread so
		// it does not hold the JVM open.
		Thread t = new Thread(() -> {
			try { for (String l; (l = r.readLine()) != null; ) log.append(l).append('\n'); }
			catch (IOException e) { }
		});
		t.setDaemon(true);
		t.start();
	}

	void stop() throws InterruptedException
	{
		proc.destroy();
		proc.waitFor(10, TimeUnit.SECONDS);
	}
}
