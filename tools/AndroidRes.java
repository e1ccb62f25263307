// Build helper run by Maven (exec-maven-plugin) with the JDK's single-file source launcher:
//   java tools/AndroidRes.java <basedir> <appPackage> <frameworkRes.apk> <maxResSdk>
// 1. extracts classes.jar + libs/*.jar of every AAR copied by maven-dependency-plugin into
//    target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
// 2. extracts each main AAR's res/ (skipping folders qualified -vNN with NN > maxResSdk) and assets/;
//    and rewrites aapt2-only syntax in library res for aapt v1: <macro> inlined, <id name> -> <item type="id">,
//    fraction <dimen> -> <item type="dimen" format="fraction">, duplicate/format-redefined android: attrs in
//    <declare-styleable> fixed, android:X attrs missing from framework-res (lStar) renamed to local "android_X";
// 3. app res: strips data-binding wrappers (<layout>/<data>, @{...}) like the DB compiler; res/navigation/N.xml ->
//    xml/navigation__N.xml + <item type="navigation" name="N">@xml/navigation__N</item>; declares every
//    @+id up front (aapt v1 needs ids defined before use / before <public type="id">);
// 4. merges the libraries' <application> children into the app manifest (a tiny manifest merger);
// 5. runs aapt (v1) once over app res + library res, writing R.java for every library package and
//    the resource APK; drops aapt's R.java for the app package after checking that the committed
//    R.java (src/main/java/<pkg>/R.java) agrees with it: every resource of src/main/res stands in it,
//    with aapt's id (ids that it declares for resources the app does not define are left unused);
// 6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * All helpers are static and are driven from main in one pass; removedAttrs and renamedAttrs are
 * static, so their counts and names accumulate over every call made in the same JVM.
 */
public class AndroidRes {
  /**
   * Attributes are matched by this namespace URI, not by their "android:" prefix, which works
   * because parse turns on namespace awareness.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Both are set at the top of main, before any other path is resolved from them.
   */
  static Path base, target;

  /**
   * Takes four arguments in a fixed order: base directory, app package, framework-res APK path and
   * the highest resource SDK level to keep; a missing argument throws
   * ArrayIndexOutOfBoundsException and a non-numeric fourth one NumberFormatException.
   */
  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath();
    String appPkg = a[1];
    String frameworkRes = a[2];
    int maxResSdk = Integer.parseInt(a[3]);
    target = base.resolve("target");
    // aar/all holds every AAR and aar/main the subset used at compile or run time; an AAR counts
    // as main when a file with the same name sits in both folders.
    Path aarMain = target.resolve("aar/main"), aarAll = target.resolve("aar/all");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path libRes = target.resolve("aar-res"), assets = target.resolve("merged-assets");
    Path genR = target.resolve("generated-sources/r");
    // Outputs of an earlier run are removed so that res from a dropped library cannot reach aapt;
    // classes and test-classes are not cleared, and extraction overwrites files there.
    for (Path p : List.of(libRes, assets, genR, target.resolve("app-res"))) deleteTree(p);
    Files.createDirectories(assets);
    Files.createDirectories(genR);

    Set<String> mainAars = list(aarMain).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<String> resDirs = new ArrayList<>();
    Set<String> extraPkgs = new TreeSet<>();
    List<Document> libManifests = new ArrayList<>();
    // Counts res entries left out because their folder's -vNN qualifier is above maxResSdk.
    int skipped = 0;
    // list returns only .aar files in sorted order, so when two AARs carry the same class or asset
    // path, the later one in that order overwrites the earlier (copy replaces existing files).
    for (Path aar : list(aarAll)) {
      String name = aar.getFileName().toString();
      boolean main = mainAars.contains(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Test-only AARs unpack into test-classes so their classes reach the test classpath but
          // not the main one.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unzipNested(z.getInputStream(e), main ? classes : testClasses);
          } else if (main && n.startsWith("res/")) {
            // The second path segment is the resource folder: "res/values-v31/values.xml" gives
            // "values-v31".
            String dir = n.split("/")[1];
            // The version qualifier must be followed by a dash or the end: with maxResSdk 29,
            // "values-v31" is skipped, while "values-v28" and "layout-sw600dp-v13" are kept.
            Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
            if (m.find() && Integer.parseInt(m.group(1)) > maxResSdk) { skipped++; continue; }
            // Each AAR's res goes under a folder named after the AAR file, so same-named resource
            // files from different libraries do not overwrite each other.
            copy(z.getInputStream(e), libRes.resolve(name).resolve(n));
          } else if (main && n.startsWith("assets/")) {
            // Assets of all main AARs merge into one tree; substring(7) drops the "assets/"
            // prefix.
            copy(z.getInputStream(e), assets.resolve(n.substring(7)));
          } else if (main && n.equals("AndroidManifest.xml")) {
            // Kept for mergeManifests, which copies each library's <application> children into the
            // app manifest.
            Document d = parse(z.getInputStream(e));
            libManifests.add(d);
            if (Files.isDirectory(libRes.resolve(name).resolve("res"))) {}
          }
        }
        // Checked after the whole archive is read, because the res folder exists only if at least
        // one res file survived the -vNN filter; an AAR whose res was all skipped is not passed to
        // aapt.
        if (main && Files.isDirectory(libRes.resolve(name).resolve("res"))) {
          ZipEntry me = z.getEntry("AndroidManifest.xml");
          // The library's package attribute names the Java package aapt writes that library's R
          // class into.
          String pkg = parse(z.getInputStream(me)).getDocumentElement().getAttribute("package");
          resDirs.add(libRes.resolve(name).resolve("res").toString());
          // A library in the app's own package is left out because aapt already writes that R from
          // the manifest; the TreeSet keeps the list sorted and free of repeats when several AARs
          // share a package.
          if (!pkg.equals(appPkg)) extraPkgs.add(pkg);
        }
      }
    }
    // Runs before the app res are copied and before the id scan, since it rewrites library XML in
    // place and the scan must see the rewritten files; frameworkAttrs first runs aapt over the
    // framework APK.
    sanitizeLibraryRes(resDirs, frameworkAttrs(frameworkRes));
    System.out.println("[android-res] " + list(aarAll).size() + " AARs (" + mainAars.size() + " main), "
        + resDirs.size() + " with res, skipped " + skipped + " res files in -v" + (maxResSdk + 1) + "+ folders");

    // App resources: copy, turning data-binding layouts into plain layouts.
    Path appRes = target.resolve("app-res");
    Path srcRes = base.resolve("src/main/res");
    // Keyed by qualifier suffix ("" for plain navigation, "-w600dp" for navigation-w600dp); the
    // TreeMap writes the alias files in sorted order.
    Map<String, StringBuilder> navAliases = new TreeMap<>();
    try (Stream<Path> s = Files.walk(srcRes)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path out = appRes.resolve(srcRes.relativize(p).toString());
        String dirName = p.getParent().getFileName().toString();
        if ((dirName.equals("navigation") || dirName.startsWith("navigation-")) && p.toString().endsWith(".xml")) {
          // aapt v1 has no "navigation" resource type: compile the graph as xml/navigation__NAME and
          // declare navigation/NAME as an alias <item type="navigation"> pointing at it.
          String quals = dirName.substring("navigation".length());
          // For example res/navigation-w600dp/main.xml becomes
          // app-res/xml-w600dp/navigation__main.xml.
          Path x = appRes.resolve("xml" + quals).resolve("navigation__" + p.getFileName());
          Files.createDirectories(x.getParent());
          Files.copy(p, x);
          // The alias for the graph is written later into values plus the same qualifier suffix,
          // so the alias and the xml file it points at share qualifiers.
          navAliases.computeIfAbsent(quals, k -> new StringBuilder()).append("  <item type=\"navigation\" name=\"")
              .append(fileBase(p)).append("\">@xml/navigation__").append(fileBase(p)).append("</item>\n");
          // Skips the plain copy below, so no navigation folder reaches aapt.
          continue;
        }
        Files.createDirectories(out.getParent());
        // Only XML in layout folders is parsed; every other file is copied byte for byte.
        if (dirName.startsWith("layout") && p.toString().endsWith(".xml")) {
          Document d = parse(Files.newInputStream(p));
          // Only layouts rooted in <layout> are rewritten; ordinary layouts fall through to the
          // byte copy and keep their formatting.
          if (d.getDocumentElement().getTagName().equals("layout")) { stripDataBinding(d, fileBase(p)); write(d, out); continue; }
        }
        Files.copy(p, out);
      }
    }
    // <public type="id"> needs the id defined in values for aapt v1 (an @+id in a layout is too late)
    Path pub = srcRes.resolve("values/public.xml");
    // public.xml is read from src; the copy in app-res has identical content, and the values
    // folder exists there because public.xml itself was copied into it.
    if (Files.exists(pub)) {
      StringBuilder ids = new StringBuilder();
      NodeList pl = parse(Files.newInputStream(pub)).getElementsByTagName("public");
      for (int i = 0; i < pl.getLength(); i++) {
        Element e = (Element) pl.item(i);
        // Only entries of type id are declared; other public types already have defining
        // resources.
        if (e.getAttribute("type").equals("id")) ids.append("  <item type=\"id\" name=\"").append(e.getAttribute("name")).append("\" />\n");
      }
      Files.writeString(appRes.resolve("values/zz_public_ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids + "</resources>\n");
    }
    // aapt v1 does not see an @+id/x declared in a later file (aapt2 does): declare every id up front
    Set<String> allIds = new TreeSet<>();
    // Matches both "@id/toolbar" and "@+id/toolbar", and the TreeSet records "toolbar" once.
    Pattern idRef = Pattern.compile("@\\+?id/(\\w+)");
    // Library res folders are scanned too, so ids that only libraries use are also declared in the
    // app's values.
    List<Path> idScan = new ArrayList<>(List.of(appRes));
    for (String r : resDirs) idScan.add(Paths.get(r));
    for (Path r : idScan) try (Stream<Path> s = Files.walk(r)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = idRef.matcher(Files.readString(f));
        while (m.find()) allIds.add(m.group(1));
      }
    }
    StringBuilder ids2 = new StringBuilder();
    for (String id : allIds) ids2.append("  <item type=\"id\" name=\"").append(id).append("\" />\n");
    Files.writeString(appRes.resolve("values/zz_all_ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids2 + "</resources>\n");
    // One alias file per qualifier suffix collected above.
    for (var e : navAliases.entrySet()) {
      Path v = appRes.resolve("values" + e.getKey()).resolve("zz_navigation_aliases.xml");
      Files.createDirectories(v.getParent());
      Files.writeString(v, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + e.getValue() + "</resources>\n");
    }
    Path appAssets = base.resolve("src/main/assets");
    // App assets are copied after the library assets, so an app file replaces a library asset with
    // the same path.
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

    // Manifest: app manifest + <application> children of the libraries (merged by android:name).
    Document app = parse(Files.newInputStream(base.resolve("src/main/AndroidManifest.xml")));
    // A manifest without a package attribute gets the app package, which aapt needs to name the
    // app's R class.
    if (app.getDocumentElement().getAttribute("package").isEmpty()) app.getDocumentElement().setAttribute("package", appPkg);
    mergeManifests(app, libManifests, appPkg);
    Path manifest = target.resolve("merged/AndroidManifest.xml");
    Files.createDirectories(manifest.getParent());
    write(app, manifest);

    Path apk = target.resolve("resources.ap_");
    // -m places R.java in package folders under -J; --auto-add-overlay lets later -S folders add
    // resources instead of only overriding; with several -S folders aapt gives the leftmost match
    // precedence, so app res win over library res.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes,
        "-J", genR.toString(), "-F", apk.toString(), "-A", assets.toString(), "-S", appRes.toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    // A colon-separated list; aapt writes an R.java with the same ids for each listed package.
    cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs));
    // The command is saved before running so a failing aapt call can be rerun by hand.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // inheritIO sends aapt's messages straight to the build log.
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) throw new RuntimeException("aapt failed, command in target/aapt-command.txt");

    // The app's R.java is committed; check it against aapt's and drop aapt's copy.
    String pkgPath = appPkg.replace('.', '/');
    Path generated = genR.resolve(pkgPath).resolve("R.java");
    Path committed = base.resolve("src/main/java").resolve(pkgPath).resolve("R.java");
    // rFields maps "class.field" to a normalized hex string, so a committed value written in
    // decimal compares equal to aapt's hex form.
    Map<String, String> gen = rFields(generated), com = rFields(committed);
    List<String> bad = new ArrayList<>();
    int unused = 0;
    // A committed field aapt did not produce counts as unused; one with a different value is a
    // mismatch.
    for (var e : com.entrySet()) {
      String g = gen.get(e.getKey());
      if (g == null) unused++;   // declared in the committed R, but no resource of the app defines it
      else if (!e.getValue().equals(g)) bad.add(e.getKey() + " committed=" + e.getValue() + " aapt=" + g);
    }
    // every resource that src/main/res defines must stand in the committed R
    for (String r : appResourceNames(srcRes)) if (!com.containsKey(r)) bad.add(r + " is defined in src/main/res but missing from the committed R.java");
    // aapt's version is kept for comparison, as the error message below points to it.
    Files.copy(generated, target.resolve("aapt-app-R.java"), StandardCopyOption.REPLACE_EXISTING);
    // Deleted before the mismatch check, so even a failed run leaves only the committed R for the
    // app package under generated sources.
    Files.delete(generated);
    // All mismatches are printed before failing, so one run lists every id to pin.
    if (!bad.isEmpty()) {
      bad.forEach(b -> System.err.println("[android-res] R mismatch: " + b));
      throw new RuntimeException(bad.size() + " ids in committed R.java differ from aapt's (see target/aapt-app-R.java); pin them in res/values/public.xml");
    }
    System.out.println("[android-res] committed R.java: " + (com.size() - unused) + " ids match aapt (" + unused + " have no resource); library R classes for " + extraPkgs.size() + " packages");

    // Robolectric reads these keys from the classpath resource
    // com/android/tools/test_config.properties; writing it to test-classes puts it on the test
    // classpath only.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n");
  }


  // ---- aapt2-only syntax in library res -> aapt v1 syntax
  static Set<String> frameworkAttrs(String frameworkRes) throws Exception {
    // redirectErrorStream merges stderr into stdout so the single reader below drains both and the
    // process cannot block on a full pipe.
    Process pr = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    // Only framework-package ids (0x01......) of type attr match; group 1 is the bare name, such
    // as "layout_width".
    Pattern p = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:attr/(\\w+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = p.matcher(l); if (m.find()) s.add(m.group(1)); }
    }
    pr.waitFor();
    // If the dump failed or its format differed, the set would be near empty and almost every
    // android: attribute would be treated as unknown and stripped; failing here stops that.
    if (s.size() < 1000) throw new IllegalStateException("could not list framework attrs of " + frameworkRes);
    return s;
  }
  /**
   * removedAttrs grows inside fixValues and dropUnknownAndroidAttrs; removedMacros is set once
   * after the rewrite.
   */
  static int removedAttrs = 0, removedMacros = 0;
  static Set<String> renamedAttrs = new TreeSet<>();
  static void sanitizeLibraryRes(List<String> resDirs, Set<String> fwAttrs) throws Exception {
    // 1. collect <macro name="x">value</macro> (aapt2 compile-time macros, used by Material 1.6+)
    Map<String, String> macros = new HashMap<>();
    // Only matches a macro written on one line, with name as its first attribute and a value
    // containing no "<".
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    List<Path> files = new ArrayList<>();
    // Gathers every XML file of every library res folder, values and others alike.
    for (String d : resDirs) try (Stream<Path> s = Files.walk(Paths.get(d))) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
    for (Path f : files) {
      // Macro definitions are read only from values folders, though references are replaced in
      // every file.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern ref = Pattern.compile("@macro/(\\w+)");
    // Five rounds expand macros whose values refer to other macros; HashMap order decides how far
    // each round gets, so chains up to five deep are fully resolved.
    for (int i = 0; i < 5; i++) for (var e : macros.entrySet()) {
      Matcher m = ref.matcher(e.getValue());
      // setValue changes an entry without changing the map's structure, so iterating the entry set
      // meanwhile is allowed.
      if (m.find()) e.setValue(m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
    }
    for (Path f : files) {
      String text = Files.readString(f);
      // Definitions are removed from the text first, then each @macro/NAME reference is replaced
      // by its expanded value.
      String t2 = macro.matcher(text).replaceAll("");
      t2 = ref.matcher(t2).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      // The text is parsed again after the textual replacement, so the DOM rewrites below see
      // macro-free XML.
      Document d = parse(new ByteArrayInputStream(t2.getBytes("UTF-8")));
      // The textual replacement alone marks the file as changed, so it is rewritten even when the
      // DOM pass alters nothing.
      boolean changed = !t2.equals(text);
      // Values files get the structural rewrites of fixValues; layouts, drawables and other XML
      // only lose android: attributes unknown to the framework.
      if (values) changed |= fixValues(d, fwAttrs); else changed |= dropUnknownAndroidAttrs(d.getDocumentElement(), fwAttrs);
      // Unchanged files keep their original bytes; changed ones are written without added
      // indentation.
      if (changed) writeRaw(d, f);
    }
    removedMacros = macros.size();
    if (!renamedAttrs.isEmpty()) {   // one top-level definition for each renamed attr
      // The definitions go into the first library res folder; aapt merges all -S folders, and one
      // file declares each renamed attr once however many styleables use it.
      Path v = Paths.get(resDirs.get(0)).resolve("values/zz_renamed_android_attrs.xml");
      Files.createDirectories(v.getParent());
      Files.writeString(v, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
          + renamedAttrs.stream().map(x -> "  <attr name=\"" + x + "\" format=\"float|integer|string|reference|color|dimension|boolean\" />\n").collect(Collectors.joining())
          + "</resources>\n");
    }
    System.out.println("[android-res] inlined " + macros.size() + " <macro>s; styleable android attrs missing from framework-res renamed to local attrs: "
        + renamedAttrs + "; dropped " + removedAttrs + " other uses (duplicates, style items, XML attributes)");
  }
  /**
   * Walks only the direct children of <resources>; the next sibling is saved first because
   * replaceChild and removeChild detach the current node and it would lose its links.
   */
  static boolean fixValues(Document d, Set<String> fw) {
    boolean changed = false;
    Element res = d.getDocumentElement();
    for (Node n = res.getFirstChild(); n != null; ) {
      Node next = n.getNextSibling();
      if (n instanceof Element) {
        Element e = (Element) n;
        String tag = e.getTagName();
        if (tag.equals("id")) {                      // <id name=x/> -> <item type="id" name=x/>
          Element item = d.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          res.replaceChild(item, e); changed = true;
        } else if (tag.equals("declare-styleable")) { // duplicate / unknown android: attrs
          // Names seen so far in this styleable: a second <attr> with the same name is removed,
          // and the check runs before the rename.
          Set<String> seen = new HashSet<>();
          for (Node c = e.getFirstChild(); c != null; ) {
            Node cn = c.getNextSibling();
            if (c instanceof Element && ((Element) c).getTagName().equals("attr")) {
              String an = ((Element) c).getAttribute("name");
              if (!seen.add(an)) { e.removeChild(c); changed = true; removedAttrs++; }
              else if (an.startsWith("android:") && !fw.contains(an.substring(8))) {
                // e.g. android:lStar (API 31) is not in API 29 framework-res. Library code still needs the
                // R.styleable.<Styleable>_android_lStar index: declare a local attr "android_lStar" instead,
                // which yields the same field name (its value is then never read from XML).
                ((Element) c).setAttribute("name", "android_" + an.substring(8));
                ((Element) c).removeAttribute("format");
                // Collected so sanitizeLibraryRes can write one top-level definition for each
                // renamed attr.
                renamedAttrs.add("android_" + an.substring(8));
                changed = true;
              }
              else if (an.startsWith("android:") && ((Element) c).hasAttribute("format")) { ((Element) c).removeAttribute("format"); changed = true; }
            }
            // Advances through the sibling saved before any removal.
            c = cn;
          }
        } else if (tag.equals("style")) {
          // Style items naming android attrs the framework lacks are removed outright rather than
          // renamed.
          for (Node c = e.getFirstChild(); c != null; ) {
            Node cn = c.getNextSibling();
            if (c instanceof Element && ((Element) c).getTagName().equals("item")) {
              String an = ((Element) c).getAttribute("name");
              if (an.startsWith("android:") && !fw.contains(an.substring(8))) { e.removeChild(c); changed = true; removedAttrs++; }
            }
            c = cn;
          }
        } else if (tag.equals("dimen") && e.getTextContent().trim().matches("[-0-9.]+%p?")) {
          // aapt v1 rejects fractions in <dimen>: use the generic <item> form
          Element item = d.createElement("item");
          // For example <dimen name="x">50%p</dimen> matches the pattern and becomes a fraction
          // item, while a value like "12dp" fails it and stays a dimen.
          item.setAttribute("type", "dimen");
          item.setAttribute("format", "fraction");
          item.setAttribute("name", e.getAttribute("name"));
          item.setTextContent(e.getTextContent().trim());
          res.replaceChild(item, e); changed = true;
        } else if (tag.equals("overlayable") || tag.startsWith("staging-public-group")) {
          // Both element kinds are dropped whole along with their children.
          res.removeChild(e); changed = true;
        }
      }
      n = next;
    }
    return changed;
  }
  /**
   * Recurses depth first through the whole element tree; attributes are walked from the end
   * because removing one shifts the indices of those after it.
   */
  static boolean dropUnknownAndroidAttrs(Element e, Set<String> fw) {
    boolean changed = false;
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      // Matching by namespace URI catches the attribute whatever prefix the file binds to that
      // namespace.
      if (ANDROID_NS.equals(x.getNamespaceURI()) && !fw.contains(x.getLocalName())) { e.removeAttributeNode(x); changed = true; removedAttrs++; }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) changed |= dropUnknownAndroidAttrs((Element) n, fw);
    return changed;
  }
  /**
   * Unlike write, sets no indentation, so the rewritten library file stays close to its original
   * layout.
   */
  static void writeRaw(Document d, Path out) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.transform(new DOMSource(d), new StreamResult(out.toFile()));
  }

  // ---- data binding: <layout><data/>ROOT</layout> -> ROOT with android:tag="layout/<name>_0"
  static void stripDataBinding(Document d, String layoutName) {
    // The <layout> wrapper, whose non-data child becomes the new document root.
    Element layout = d.getDocumentElement();
    Element root = null;
    // Keeps the last element child that is not <data>, so if several qualify the last one wins.
    for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && !((Element) n).getTagName().equals("data")) root = (Element) n;
    NamedNodeMap la = layout.getAttributes();
    // Namespace declarations made on <layout> are copied to the new root unless it already
    // declares that prefix, so prefixes still resolve once the wrapper is gone.
    for (int i = 0; i < la.getLength(); i++) {
      Attr at = (Attr) la.item(i);
      if (at.getName().startsWith("xmlns:") && !root.hasAttribute(at.getName())) root.setAttribute(at.getName(), at.getValue());
    }
    // The wrapper is removed before the root is appended, since a document may hold only one
    // element child.
    d.removeChild(layout);
    d.appendChild(root);
    // For activity_main.xml the root gets the tag "layout/activity_main_0".
    root.setAttributeNS(ANDROID_NS, "android:tag", "layout/" + layoutName + "_0");
    // A one-element array so every recursive call shares and advances the same counter; starting
    // at 1, bound views are tagged binding_1, binding_2 and so on in document order.
    int[] counter = {1};
    stripExpressions(root, counter, true);
  }
  /**
   * Removes binding expressions from an element and all its descendants and tags each non-root
   * element that had one.
   */
  static void stripExpressions(Element e, int[] counter, boolean isRoot) {
    boolean bound = false;
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      // Covers both one-way "@{...}" and two-way "@={...}" expressions.
      if (x.getValue().startsWith("@{") || x.getValue().startsWith("@={")) { e.removeAttributeNode(x); bound = true; }
    }
    // The root already carries its layout tag, and an element with its own android:tag keeps it;
    // only other bound elements take a counter value.
    if (bound && !isRoot && !e.hasAttributeNS(ANDROID_NS, "tag")) e.setAttributeNS(ANDROID_NS, "android:tag", "binding_" + counter[0]++);
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) stripExpressions((Element) n, counter, false);
  }

  // ---- manifest merge: copy library <application> children, merging same-named elements' children
  static void mergeManifests(Document app, List<Document> libs, String appPkg) {
    // Library children are added to the first <application> element of the app manifest.
    Element appApp = (Element) app.getElementsByTagName("application").item(0);
    for (Document lib : libs) {
      NodeList la = lib.getElementsByTagName("application");
      // Library manifests without an <application> contribute nothing.
      if (la.getLength() == 0) continue;
      for (Node n = la.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element)) continue;
        Element le = (Element) n;
        // Compared by the attribute's qualified name, so it only matches when the library writes
        // the prefix as "tools".
        if ("remove".equals(le.getAttribute("tools:node"))) continue;
        // Elements without android:name compare as the empty string, so a nameless library element
        // matches the first nameless app element with the same tag.
        Element existing = findByName(appApp, le.getTagName(), le.getAttributeNS(ANDROID_NS, "name"));
        if (existing == null) {
          // importNode makes a deep copy owned by the app document before it is appended.
          appApp.appendChild(fixPlaceholders((Element) app.importNode(le, true), appPkg));
        } else {
          // For an element the app already has, only its children with a new tag and name pair are
          // added; its own attributes stay as they are.
          for (Node c = le.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!(c instanceof Element)) continue;
            Element ce = (Element) c;
            if (findByName(existing, ce.getTagName(), ce.getAttributeNS(ANDROID_NS, "name")) == null)
              existing.appendChild(fixPlaceholders((Element) app.importNode(ce, true), appPkg));
          }
        }
      }
    }
  }
  /**
   * Searches direct children only, matching tag name and android:name.
   */
  static Element findByName(Element parent, String tag, String name) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && ((Element) n).getTagName().equals(tag)
          && ((Element) n).getAttributeNS(ANDROID_NS, "name").equals(name)) return (Element) n;
    return null;
  }
  /**
   * Removes tools: attributes and xmlns:tools from the element and its descendants and swaps
   * ${applicationId} for the app package, so "${applicationId}.provider" becomes
   * "<appPkg>.provider"; other placeholders stay.
   */
  static Element fixPlaceholders(Element e, String appPkg) {
    NamedNodeMap at = e.getAttributes();
    // Walked from the end because removing attributes shifts the indices of the ones after them.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      if (x.getName().startsWith("tools:") || x.getName().equals("xmlns:tools")) { e.removeAttributeNode(x); continue; }
      x.setValue(x.getValue().replace("${applicationId}", appPkg));
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) fixPlaceholders((Element) n, appPkg);
    return e;
  }

  // ---- the app's own resources as "type.name": res files, values entries and @+id names
  static Set<String> appResourceNames(Path srcRes) throws Exception {
    // Builds the "type.name" keys in the same form rFields produces, so main can look each up in
    // the committed R.
    Set<String> names = new TreeSet<>();
    // "<string name=\"x\"" gives "string.x" and "<item type=\"id\" name=\"y\"" gives "id.y"; group
    // 2 is set only for the item form, and tags such as bool, integer or attr are not collected.
    Pattern entry = Pattern.compile("<(string|color|dimen|style|item type=\"(\\w+)\")\\s+name=\"([^\"]+)\""), newId = Pattern.compile("@\\+id/(\\w+)");
    try (Stream<Path> s = Files.walk(srcRes)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // The resource type is the folder name up to its first dash: "drawable-hdpi" gives
        // "drawable" and "values-night" gives "values".
        String type = p.getParent().getFileName().toString().split("-")[0];
        if (type.equals("values")) {
          // public.xml only pins ids of resources defined elsewhere.
          if (p.getFileName().toString().equals("public.xml")) continue;
          Matcher m = entry.matcher(Files.readString(p));
          while (m.find()) names.add((m.group(2) != null ? m.group(2) : m.group(1)) + "." + m.group(3).replace('.', '_'));
          continue;
        }
        // fileBase drops the last extension and the replaceAll anything after a remaining dot, so
        // "icon.9.png" gives "drawable.icon"; a navigation graph gives "navigation.main", matching
        // its alias.
        names.add(type + "." + fileBase(p).replaceAll("\\..*", ""));
        // Only "@+id/" creates an id entry; plain "@id/" references are not counted.
        if (p.toString().endsWith(".xml")) { Matcher m = newId.matcher(Files.readString(p)); while (m.find()) names.add("id." + m.group(1)); }
      }
    }
    return names;
  }

  // ---- R.java parsing: "class.field" -> value for int fields
  static Map<String, String> rFields(Path r) throws IOException {
    // LinkedHashMap keeps R.java's field order; each field goes to the most recent class header
    // above it, and int[] styleable arrays do not match the field pattern.
    Map<String, String> m = new LinkedHashMap<>();
    String cls = null;
    Pattern c = Pattern.compile("static final class (\\w+)"), f = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    for (String line : Files.readAllLines(r)) {
      Matcher mc = c.matcher(line); if (mc.find()) cls = mc.group(1);
      Matcher mf = f.matcher(line); if (mf.find() && cls != null) m.put(cls + "." + mf.group(1), normalize(mf.group(2)));
    }
    return m;
  }
  /**
   * Decimal 2130837504 becomes "0x7f020000" and leading zeros in hex are dropped; parseUnsignedInt
   * accepts hex above Integer.MAX_VALUE, and negative decimals print as the same two's-complement
   * hex.
   */
  static String normalize(String v) { return "0x" + Integer.toHexString(v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v)); }

  // ---- small utils
  static List<Path> list(Path dir) throws IOException {
    // A missing folder yields an empty list, so an absent aar folder simply means no AARs.
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }
  static String fileBase(Path p) { String n = p.getFileName().toString(); return n.substring(0, n.lastIndexOf('.')); }
  static void unzipNested(InputStream in, Path out) throws IOException {
    // Reads the jar nested in the AAR as a stream, so it is never written to disk as a file.
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      // Each jar's manifest and module-info are skipped so jars do not overwrite one another's
      // metadata in the shared output.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      // Files.copy reads the ZipInputStream only to the end of the current entry.
      copy(z, out.resolve(n));
    }
  }
  static void copy(InputStream in, Path out) throws IOException {
    Files.createDirectories(out.getParent());
    // REPLACE_EXISTING lets later sources overwrite earlier files instead of failing.
    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
  }
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        copy(Files.newInputStream(p), to.resolve(from.relativize(p).toString()));
    }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes files before the folders that contain them.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
  static Document parse(InputStream in) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getNamespaceURI, getAttributeNS and hasAttributeNS to
    // match the android namespace.
    f.setNamespaceAware(true);
    // try-with-resources closes the stream after parsing, on errors as well.
    try (in) { return f.newDocumentBuilder().parse(in); }
  }
  static void write(Document d, Path out) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    // Indentation is wanted for the app's own layouts and the merged manifest.
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(d), new StreamResult(out.toFile()));
  }
}
