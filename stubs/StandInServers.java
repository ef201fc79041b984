// Stand-in for the reception and validation servers the form program calls (JDK only).
// Nothing here is a canned answer: every reply is built from what was received or from the
// options the stand-in was started with. Started by stubs/run.sh, which also writes the hosts file
// and the certificate stores the program needs to reach it.
//
//  reception  (plain http, any path, e.g. /atend-cand/atend_crypt.php?FILE=..&VS=..&CLASSE=..&AVISO=..[&R=..])
//             body = the saved form: a zip holding candidatura_isolada.xml, DES-encrypted.
//             reply: STAT=OK!###REF=T<9 digits>-<8 digits>###MSG=...   or   STAT=ERRO###MSG=<reason>
//  validation (https, served on an SSLServerSocket: the JDK's HttpsServer refuses "//validacoes/..."):
//     /validacoes/validaSubmissaoCandidatura/<nif>/<aviso>   "0" if a submission is remembered, else "1"
//     /validacoes/validaDotacao/<aviso>                      a short funds text
//     /validacoes/formValidaVersao/<aviso>                   <aviso>..<versao>..<dataversao>..<link>.. or empty
//     /validacoes/formDownloadIncrement/<aviso>/<version>     "OK" (logged)
//     /downloads/form.zip                                    zip holding the offered jar
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.net.ssl.*;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.*;
import org.xml.sax.helpers.DefaultHandler;

public class StandInServers {
    static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    static final String FORM_ENTRY = "candidatura_isolada.xml";
    static final String FORM_KEY = "fme_form";             // the key XMLParser encrypts with
    static final int MAX_BYTES = 50 << 20;

    record Submission(String ref, String nipc, String aviso, String replaces, long at, String file) {}

    static String aviso;                // notice this reception is open for; null = any
    static String dotacao;              // funds of the notice, as given at start (optional)
    static volatile String offerVersion; // e.g. "3.05 de 2013-04-10"
    static Path offerJar;
    static int offerTimes = Integer.MAX_VALUE;   // form.zip downloads before the offer is withdrawn
    static Path stateDir;
    static final List<Submission> subs = new ArrayList<>();
    static final Map<String, Integer> downloads = new TreeMap<>();
    static int seq;                     // number of entry order, the 8 digits of a reference

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (!a[i].startsWith("--") || i + 1 >= a.length) usage("bad option " + a[i]);
            o.put(a[i].substring(2), a[++i]);
        }
        for (String k : o.keySet())
            if (!Set.of("bind", "http-port", "https-port", "keystore", "storepass", "aviso", "dotacao",
                        "offer-version", "offer-jar", "offer-times", "state-dir").contains(k)) usage("unknown option --" + k);
        String bind = o.getOrDefault("bind", "127.0.0.1");
        aviso = o.get("aviso") == null || o.get("aviso").isEmpty() ? null : o.get("aviso");
        dotacao = o.get("dotacao");
        offerVersion = o.get("offer-version");
        if ((offerVersion == null) != (o.get("offer-jar") == null)) usage("--offer-version and --offer-jar go together");
        if (offerVersion != null) {
            offerJar = Paths.get(o.get("offer-jar")).toAbsolutePath();
            if (!Files.isRegularFile(offerJar)) usage("no such jar: " + offerJar);
            if (!offerVersion.matches("\\d\\.\\d\\d.*\\d{4}-\\d\\d-\\d\\d")) usage("--offer-version must look like \"3.05 de 2013-04-10\"");
            String n = offerJar.getFileName().toString();
            if (!n.startsWith("Proder") || !n.endsWith(".jar"))
                System.err.println("warning: the updater only installs a jar named Proder*.jar, not " + n);
        }
        if (o.get("offer-times") != null) offerTimes = Integer.parseInt(o.get("offer-times"));
        if (o.get("state-dir") != null) { stateDir = Paths.get(o.get("state-dir")); loadState(); }

        HttpServer http = HttpServer.create(new InetSocketAddress(bind, Integer.parseInt(o.getOrDefault("http-port", "80"))), 0);
        http.createContext("/", StandInServers::reception);
        http.setExecutor(Executors.newCachedThreadPool());

        if (o.get("keystore") == null || o.get("storepass") == null) usage("--keystore and --storepass are needed");
        char[] pw = o.get("storepass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(o.get("keystore")))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket https = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(
            Integer.parseInt(o.getOrDefault("https-port", "443")), 50, InetAddress.getByName(bind));
        ExecutorService pool = Executors.newCachedThreadPool();
        Thread acceptor = new Thread(() -> {
            while (true)
                try { Socket c = https.accept(); pool.execute(() -> serveTls(c)); }
                catch (IOException e) { e.printStackTrace(); }
        });

        http.start();
        acceptor.start();
        log("reception  http://" + bind + ":" + http.getAddress().getPort() + "/  (notice " + (aviso == null ? "any" : aviso) + ")");
        log("validation https://" + bind + ":" + https.getLocalPort() + "/validacoes/...");
        log(offerVersion == null ? "no update offered" : "offering version " + offerVersion + " with " + offerJar);
        if (stateDir != null) log("remembering submissions in " + stateDir.resolve("submissions.tsv") + " (" + subs.size() + " loaded)");
    }

    static void usage(String why) {
        System.err.println(why + "\noptions: [--bind 127.0.0.1] [--http-port 80] [--https-port 443] --keystore F --storepass P"
            + " [--aviso NOTICE] [--dotacao EUROS] [--offer-version \"3.05 de 2013-04-10\" --offer-jar Proder...jar [--offer-times N]] [--state-dir DIR]");
        System.exit(2);
    }

    record Reply(int status, String type, byte[] body) {
        static Reply text(String s) { return new Reply(200, "text/plain; charset=ISO-8859-1", s.getBytes(LATIN1)); }
        static Reply notFound(String what) { return new Reply(404, "text/plain; charset=ISO-8859-1", ("not found: " + what).getBytes(LATIN1)); }
    }

    static void logReply(String request, Reply r) {
        log(request + " -> " + r.status + " "
            + (r.type.startsWith("text") ? new String(r.body, LATIN1).replace("\n", " | ") : r.body.length + " bytes"));
    }

    /**
     * One request per TLS connection, answered and closed. The JDK's HttpsServer is not used here
     * because it refuses with 400 a request target starting with "//", which is how the program
     * reports an installed update (https://host//validacoes/formDownloadIncrement/...).
     */
    static void serveTls(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(30_000);
            String[] line = readLine(in).split(" ");
            String host = null;
            for (String h; !(h = readLine(in)).isEmpty(); )
                if (h.toLowerCase().startsWith("host:")) host = h.substring(5).trim();
            Reply r;
            try {
                if (line.length != 3) throw new URISyntaxException(String.join(" ", line), "bad request line");
                String target = line[1].replaceFirst("^/+", "/").replaceFirst("\\?.*", "");
                r = validation(new URI("https://x" + target).getPath(), host == null ? "127.0.0.1:" + c.getLocalPort() : host);
            } catch (URISyntaxException e) {
                r = new Reply(400, "text/plain; charset=ISO-8859-1", ("bad request: " + e.getMessage()).getBytes(LATIN1));
            } catch (IOException e) {
                r = new Reply(500, "text/plain; charset=ISO-8859-1", String.valueOf(e).getBytes(LATIN1));
            }
            logReply(line[0] + " https://" + host + (line.length > 1 ? line[1] : ""), r);
            out.write(("HTTP/1.1 " + r.status + (r.status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + r.type
                + "\r\nContent-Length: " + r.body.length + "\r\nConnection: close\r\n\r\n").getBytes(LATIN1));
            if (!line[0].equals("HEAD")) out.write(r.body);
            out.flush();
        } catch (Exception e) {
            log("https connection: " + e);
        }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0 || b.length() > 8192) throw new EOFException("request cut short");
            if (ch != '\r') b.append((char) ch);
        }
        return b.toString();
    }

    // ---- reception -------------------------------------------------------------------------

    @SuppressWarnings("serial") static class Refused extends Exception { Refused(String m) { super(m); } }

    /** Any path: the program posts to CBData.server + "/" + CBData.atend. Refusals go out as 200 so the reason is shown. */
    static void reception(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readNBytes(MAX_BYTES + 1);
        String answer;
        try {
            answer = receive(q, body);
        } catch (Refused r) {
            answer = "STAT=ERRO###MSG=" + r.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            answer = "STAT=ERRO###MSG=Erro no servidor: " + esc(String.valueOf(e));
        }
        Reply r = Reply.text(answer);
        logReply(ex.getRequestMethod() + " http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI(), r);
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
    }

    static String receive(Map<String, String> q, byte[] body) throws Refused, IOException {
        String av = q.getOrDefault("AVISO", "");
        String file = q.getOrDefault("FILE", "");
        String r = q.getOrDefault("R", "").toUpperCase();
        if (av.isEmpty()) throw new Refused("O pedido não indica o aviso (AVISO).");
        if (aviso != null && !aviso.equals(av))
            throw new Refused("O aviso indicado (" + esc(av) + ") não é o aviso aberto nesta receção (" + aviso + ").");
        if (body.length == 0) throw new Refused("Não foi recebido nenhum ficheiro.");
        if (body.length > MAX_BYTES) throw new Refused("O ficheiro recebido excede " + (MAX_BYTES >> 20) + " MB.");

        byte[] enc = formEntry(body);
        String xml;
        try {
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(FORM_KEY.getBytes(StandardCharsets.UTF_8))));
            xml = new String(c.doFinal(enc), StandardCharsets.UTF_8);   // XMLParser encrypts the UTF-8 bytes
        } catch (Exception e) {
            throw new Refused(FORM_ENTRY + " não pôde ser decifrado: não é um formulário deste programa.");
        }
        Map<String, String> v = parse(xml);
        String root = v.get("");
        if (!v.containsKey("/" + root + "/Header"))
            throw new Refused("O formulário não tem cabeçalho (Header): não é um pedido de apoio.");
        String nipc = v.getOrDefault("/" + root + "/Titular/nipc", "").trim();
        if (nipc.isEmpty()) throw new Refused("O formulário não indica o NIPC do titular (Titular/nipc).");
        if (!nipc.matches("\\d{9}")) throw new Refused("O NIPC do titular (" + esc(nipc) + ") não tem 9 algarismos.");

        synchronized (subs) {
            if (!r.isEmpty()) {
                if (!r.matches("T\\d{9}-\\d{8}")) throw new Refused("A referência a substituir (" + esc(r) + ") não é válida.");
                Submission old = find(r);
                if (old == null) throw new Refused("Não existe nenhuma candidatura com a referência " + r + ".");
                if (!old.nipc.equals(nipc) || !old.aviso.equals(av))
                    throw new Refused("A candidatura " + r + " não é deste NIPC e aviso.");
                for (Submission s : subs)
                    if (r.equals(s.replaces)) throw new Refused("A candidatura " + r + " já foi substituída pela " + s.ref + ".");
            }
            List<String> before = new ArrayList<>();
            for (Submission s : subs) if (s.nipc.equals(nipc) && s.aviso.equals(av)) before.add(s.ref);

            long now = System.currentTimeMillis();
            // The receipt reads the date back as epoch seconds "1" + digits 1..9 (valid 2001-2033).
            String ref = String.format("T%09d-%08d", now / 1000 - 1_000_000_000L, ++seq);
            Submission s = new Submission(ref, nipc, av, r, now, file);
            subs.add(s);
            saveState(s, body);

            String msg = "Pedido de apoio recebido em " + new SimpleDateFormat("dd-MM-yyyy 'às' HH:mm:ss").format(new Date(now)) + ".\n"
                + "NIPC do titular: " + nipc + "\nAviso: " + esc(av) + "\n"
                + "Ficheiro: " + esc(file) + " (" + body.length + " bytes), versão " + esc(q.getOrDefault("VS", "?")) + "\n"
                + "Número de ordem de entrada: " + seq;
            if (!r.isEmpty()) msg += "\nSubstitui a candidatura " + r + ", que deixa de contar.";
            else if (!before.isEmpty()) msg += "\nJá existia para este NIPC e aviso: " + String.join(", ", before) + ".";
            return "STAT=OK!###REF=" + ref + "###MSG=" + msg;
        }
    }

    /** The bytes of candidatura_isolada.xml inside the uploaded zip. */
    static byte[] formEntry(byte[] zip) throws Refused, IOException {
        int entries = 0;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; entries++) {
                String n = e.getName().replace('\\', '/');
                if (!e.isDirectory() && n.substring(n.lastIndexOf('/') + 1).equals(FORM_ENTRY)) {
                    byte[] b = in.readNBytes(MAX_BYTES + 1);
                    if (b.length > MAX_BYTES) throw new Refused(FORM_ENTRY + " é demasiado grande.");
                    return b;
                }
            }
        } catch (ZipException e) {
            throw new Refused("O ficheiro recebido não é um zip legível (" + esc(e.getMessage()) + ").");
        }
        throw new Refused(entries == 0 ? "O ficheiro recebido não é um ficheiro zip."
                                       : "O ficheiro não contém " + FORM_ENTRY + ".");
    }

    /** First text of every element path, e.g. "/Medida421/Titular/nipc"; "" holds the root's name. */
    static Map<String, String> parse(String xml) throws Refused {
        Map<String, String> v = new HashMap<>();
        try {
            SAXParserFactory f = SAXParserFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            f.newSAXParser().parse(new InputSource(new StringReader(xml)), new DefaultHandler() {
                final Deque<String> path = new ArrayDeque<>();
                final Deque<StringBuilder> text = new ArrayDeque<>();
                public void startElement(String u, String l, String name, Attributes at) {
                    if (path.isEmpty()) v.put("", name);
                    path.push((path.isEmpty() ? "" : path.peek()) + "/" + name);
                    text.push(new StringBuilder());
                    v.putIfAbsent(path.peek(), "");
                }
                public void characters(char[] ch, int s, int n) { text.peek().append(ch, s, n); }
                public void endElement(String u, String l, String name) {
                    String p = path.pop(), t = text.pop().toString().trim();
                    if (!t.isEmpty() && v.get(p).isEmpty()) v.put(p, t);
                }
            });
        } catch (Exception e) {
            throw new Refused(FORM_ENTRY + " decifrado não é XML válido (" + esc(String.valueOf(e.getMessage())) + ").");
        }
        return v;
    }

    // ---- validation ------------------------------------------------------------------------

    /** path: decoded, e.g. "/validacoes/formDownloadIncrement/03-421-2013/3.04 de 2013-03-27"; host: the Host header. */
    static Reply validation(String path, String host) throws IOException {
        String p = path.replaceFirst("^/+", "");
        String[] s = p.split("/", -1);
        String arg1 = s.length > 2 ? s[2] : "", arg2 = s.length > 3 ? s[3] : "";
        if (p.equals("downloads/form.zip")) {
            if (offerVersion == null) return Reply.notFound(p);
            Reply r = new Reply(200, "application/zip", formZip());
            synchronized (downloads) {
                if (--offerTimes <= 0) { offerVersion = null; log("offer withdrawn after its last download"); }
            }
            return r;
        }
        if (s.length < 3 || !s[0].equals("validacoes")) return Reply.notFound(p);
        switch (s[1]) {
            case "validaSubmissaoCandidatura": {
                synchronized (subs) {
                    for (Submission x : subs) if (x.nipc.equals(arg1) && x.aviso.equals(arg2)) return Reply.text("0");
                }
                return Reply.text("1");
            }
            case "validaDotacao": {
                if (aviso != null && !aviso.equals(arg1)) return Reply.text("O aviso " + esc(arg1) + " não está aberto.");
                int n = 0;
                synchronized (subs) { for (Submission x : subs) if (x.aviso.equals(arg1) && !replaced(x.ref)) n++; }
                return Reply.text("Aviso " + esc(arg1) + ": " + (dotacao == null ? "dotação não indicada" : "dotação de " + dotacao + " EUR")
                    + "; pedidos de apoio recebidos até agora: " + n + ".");
            }
            case "formValidaVersao": {
                if (offerVersion == null || (aviso != null && !aviso.equals(arg1))) return Reply.text("");
                return Reply.text("<aviso>" + arg1 + "</aviso><versao>" + offerVersion + "</versao><dataversao>"
                    + offerVersion.substring(offerVersion.length() - 10) + "</dataversao><link>https://" + host
                    + "/downloads/form.zip</link>");
            }
            case "formDownloadIncrement": {
                synchronized (downloads) {
                    downloads.merge(arg1 + " " + arg2, 1, Integer::sum);
                    log("update installed: notice " + arg1 + ", version " + arg2 + " (reports so far: " + downloads + ")");
                }
                return Reply.text("OK");
            }
            default:
                return Reply.notFound(p);
        }
    }

    static byte[] formZip() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry(offerJar.getFileName().toString()));
            Files.copy(offerJar, z);        // read at each request, so a rebuilt jar is what is served
            z.closeEntry();
        }
        return b.toByteArray();
    }

    // ---- memory ----------------------------------------------------------------------------

    static Submission find(String ref) {
        for (Submission s : subs) if (s.ref.equals(ref)) return s;
        return null;
    }

    static boolean replaced(String ref) {
        for (Submission s : subs) if (ref.equals(s.replaces)) return true;
        return false;
    }

    static void loadState() throws IOException {
        Files.createDirectories(stateDir);
        Path f = stateDir.resolve("submissions.tsv");
        if (!Files.exists(f)) return;
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
            String[] c = line.split("\t", -1);
            if (c.length < 6 || !c[0].matches("T\\d{9}-\\d{8}")) continue;
            subs.add(new Submission(c[0], c[1], c[2], c[3], Long.parseLong(c[4]), c[5]));
            seq = Math.max(seq, Integer.parseInt(c[0].substring(11)));
        }
    }

    static void saveState(Submission s, byte[] body) throws IOException {
        if (stateDir == null) return;
        String line = String.join("\t", s.ref, s.nipc, s.aviso, s.replaces, String.valueOf(s.at),
                                  s.file.replaceAll("[\t\r\n]", " ")) + "\n";
        Files.writeString(stateDir.resolve("submissions.tsv"), line, StandardCharsets.UTF_8,
                          StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        Files.write(stateDir.resolve(s.ref + ".zip"), body);    // the file as received
    }

    // ---- small helpers ---------------------------------------------------------------------

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                // the program encodes with its default charset, Latin-1 (-Dfile.encoding=ISO-8859-1)
                if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), LATIN1));
            }
        return m;
    }

    /** The client shows MSG as HTML. */
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static void log(String s) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + s);
    }
}
