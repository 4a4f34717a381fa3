// Build helper for a Maven-built Android app tested under Robolectric; runs as a JDK 11+ single-file
// program (java tools/AarLink.java key=value ...), called by exec-maven-plugin in generate-sources.
//  1. unpacks every AAR that Maven resolved (their paths come from dependency:build-classpath),
//     copying classes.jar and libs/*.jar into target/classes, so the AAR classes are on the compile and test class paths;
//  2. copies each AAR's res/ with the few rewrites Debian's aapt v1 (and API-29 framework-res) needs;
//  0. stages the source roots (src/main/java, stubs/) minus the files listed in build/left-out.txt into one dir;
//  3. runs aapt once over the app's res/ and all AAR res/ dirs: R.java for the app and for each library
//     package that has an R.txt, plus the resource APK that Robolectric loads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarLink {
  // Framework attributes newer than API 29 that AAR styleables list: renamed to a local attr "android_X", which gives
  // the same R field name (androidx.core reads R.styleable.ColorStateListItem_android_lStar, so it must exist)
  static final Set<String> NEWER_ANDROID_ATTRS = Set.of("lStar");
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b[^>]*\\bformat=\"[^>]*\\bname=\"android:[^>]*>|<attr\\b[^>]*\\bname=\"android:[^>]*\\bformat=\"[^>]*>");
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : argv) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    int api = Integer.parseInt(a.getOrDefault("api", "29"));
    Path work = Paths.get(a.get("work")), classes = Paths.get(a.get("classes"));
    Path gen = Paths.get(a.get("gen")), apk = Paths.get(a.get("apk"));
    Set<String> noR = new HashSet<>(Arrays.asList(a.getOrDefault("noR", "").split(",")));
    Files.createDirectories(classes); Files.createDirectories(gen); Files.createDirectories(work);

    if (a.containsKey("stage")) stage(Paths.get(a.get("stage")), a.get("sources").split(","), Paths.get(a.get("leftOut")));
    long t0 = System.currentTimeMillis();
    List<String> resDirs = new ArrayList<>();
    Set<String> rPackages = new TreeSet<>();
    // the app's own res/ goes first (highest priority) and gets the same rewrites
    Path appRes = Paths.get(a.get("res")), appOut = work.resolve("app");
    deleteTree(appOut);
    Map<String, byte[]> own = new TreeMap<>();
    try (var w = Files.walk(appRes)) {
      for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator)
        own.put("res/" + appRes.relativize(f).toString().replace(File.separatorChar, '/'), Files.readAllBytes(f));
    }
    copyRes(own, appOut, api);
    resDirs.add(appOut.resolve("res").toString());
    for (String f : a.getOrDefault("aars", "").split(File.pathSeparator)) {
      if (!f.endsWith(".aar")) continue;
      String name = Paths.get(f).getFileName().toString().replaceAll("\\.aar$", "");
      Path out = work.resolve(name);
      deleteTree(out);
      Map<String, byte[]> res = new TreeMap<>();
      String pkg = null; boolean hasSymbols = false;
      try (ZipFile zip = new ZipFile(f)) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          if (e.isDirectory()) continue;
          String n = e.getName();
          byte[] bytes = zip.getInputStream(e).readAllBytes();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unjar(bytes, classes);
          else if (n.startsWith("res/")) res.put(n, bytes);
          else if (n.equals("AndroidManifest.xml")) {
            Matcher m = PACKAGE.matcher(new String(bytes, StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          } else if (n.equals("R.txt")) hasSymbols = bytes.length > 0;
        }
      }
      if (pkg != null && hasSymbols && !noR.contains(pkg)) rPackages.add(pkg);
      if (copyRes(res, out, api)) resDirs.add(out.resolve("res").toString());
    }

    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", a.get("manifest"), "-I", a.get("android"), "-J", gen.toString(), "-F", apk.toString()));
    if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) cmd.addAll(List.of("-A", a.get("assets")));
    for (String d : resDirs) cmd.addAll(List.of("-S", d));
    // R classes that the code reads under a package that no AAR here brings (extraR=a.b,c.d)
    for (String extra : a.getOrDefault("extraR", "").split(",")) if (!extra.isEmpty()) rPackages.add(extra);
    if (!rPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", rPackages)));
    long t1 = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) { System.err.println("[AarLink] aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    System.out.println("[AarLink] unpacked AARs in " + (t1 - t0) + " ms; aapt linked app + " + (resDirs.size() - 1)
        + " AAR res dirs, R.java for app + " + rPackages.size() + " library packages, in " + (System.currentTimeMillis() - t1) + " ms");
  }

  /** Writes res/ entries under out/, minus dirs for API levels above the framework, rewritten for aapt v1. */
  static boolean copyRes(Map<String, byte[]> res, Path out, int api) throws IOException {
    Map<String, String> macros = new HashMap<>();   // aapt2-only <macro>: inline it
    for (Map.Entry<String, byte[]> r : res.entrySet())
      if (r.getKey().startsWith("res/values")) {
        Matcher m = MACRO.matcher(new String(r.getValue(), StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    boolean any = false;
    for (Map.Entry<String, byte[]> r : res.entrySet()) {
      String n = r.getKey(), dir = n.split("/")[1];
      Matcher v = VERSION_QUALIFIER.matcher(dir);
      if (v.find() && Integer.parseInt(v.group(1)) > api) continue; // e.g. values-v31: needs a newer framework-res
      byte[] bytes = r.getValue();
      if (n.endsWith(".xml")) {
        String x = fixXml(new String(bytes, StandardCharsets.UTF_8), macros);
        if (!dir.startsWith("values")) x = x.replace("\"@id/", "\"@+id/"); // aapt v1 has no forward references to ids
        bytes = x.getBytes(StandardCharsets.UTF_8);
      }
      Path p = out.resolve(n);
      Files.createDirectories(p.getParent());
      Files.write(p, bytes);
      any = true;
    }
    return any;
  }

  static String fixXml(String s, Map<String, String> macros) {
    if (!macros.isEmpty()) {
      s = MACRO.matcher(s).replaceAll("");
      for (Map.Entry<String, String> m : macros.entrySet())
        s = s.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"").replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
    }
    // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
         .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
    // <dimen>30%</dimen>: aapt v1 takes a fraction only in <item type="dimen">
         .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    for (String attr : NEWER_ANDROID_ATTRS)
      s = s.replace("<attr name=\"android:" + attr + "\"/>", "<attr name=\"android_" + attr + "\" format=\"float\"/>");
    // format="..." on a framework attr inside a declare-styleable: aapt v1 takes it for a redefinition
    Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
    m.appendTail(sb);
    return sb.toString();
  }

  static void unjar(byte[] jar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
            || n.equals("META-INF/MANIFEST.MF")) continue;
        Path p = dest.resolve(n);
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Copies each source root into stage/, leaving out the files (paths relative to the project) listed in leftOut. */
  static void stage(Path stage, String[] roots, Path leftOut) throws IOException {
    Set<String> skip = new HashSet<>();
    for (String l : Files.readAllLines(leftOut)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
    deleteTree(stage);
    for (String r : roots) {
      Path root = Paths.get(r);
      if (!Files.isDirectory(root)) continue;
      try (var w = Files.walk(root)) {
        for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
          if (skip.contains(leftOut.toAbsolutePath().getParent().getParent().relativize(f.toAbsolutePath()).toString())) continue;
          Path p = stage.resolve(root.relativize(f));
          Files.createDirectories(p.getParent());
          Files.copy(f, p);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
