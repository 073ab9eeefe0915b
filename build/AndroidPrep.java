import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps Maven cannot do by itself; run by exec-maven-plugin as a
 * single-file Java program (java build/AndroidPrep.java ...), so it needs only the JDK
 * and Debian's aapt.
 *
 * main BASEDIR BUILDDIR LINK_APK EXTRA_PACKAGES [LINK_API]
 *   - unzips each target/aar-files/*.aar to target/aars/NAME/,
 *   - puts its classes.jar and libs/*.jar contents into target/classes,
 *   - rewrites what aapt v1 cannot read in AAR res (aapt2-only syntax):
 *     <id name="x"/> -> <item type="id" name="x"/>, and <macro> (inlined at each @macro/ use),
 *   - if LINK_API < 31 (Debian's framework-res.apk is 29): drops AAR res folders -vN, N > LINK_API,
 *     and the API 31 attribute android:lStar,
 *   - runs aapt package over src/main/res + every AAR res/ (app first) -> R.java for the
 *     manifest package and EXTRA_PACKAGES, and target/app.ap_,
 *   - writes each AAR package's R.java from the AAR's R.txt (values from the app's R.txt),
 *   - writes target/generated-test-resources/com/android/tools/test_config.properties.
 * test BASEDIR BUILDDIR
 *   - the same unzip for test-only AARs: target/test-aar-files -> target/test-classes.
 */
public class AndroidPrep {
    public static void main(String[] a) throws Exception {
        String mode = a[0];
        Path base = Paths.get(a[1]).toAbsolutePath(), out = Paths.get(a[2]).toAbsolutePath();
        if (mode.equals("test")) {
            unpackAars(out.resolve("test-aar-files"), out.resolve("test-aars"), out.resolve("test-classes"));
            return;
        }
        String linkApk = a[3];
        if (Files.isDirectory(Paths.get(linkApk))) linkApk = zipDir(Paths.get(linkApk), out.resolve("android-framework.apk")).toString();
        String extra = a.length > 4 ? a[4] : "";
        List<Path> aars = unpackAars(out.resolve("aar-files"), out.resolve("aars"), out.resolve("classes"));

        Map<String, String> macros = new HashMap<>();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        TreeSet<String> pkgs = new TreeSet<>();
        for (String p : extra.split(":")) if (!p.isBlank()) pkgs.add(p.trim());
        Map<Path, String> aarPkgs = new LinkedHashMap<>();
        for (Path d : aars) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res)) {
                collectMacros(res, macros);
                cmd.add("-S");
                cmd.add(res.toString());
            }
            Path man = d.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                String p = attr(Files.readString(man), "package");
                if (p != null) aarPkgs.put(d, p);
            }
        }
        int fwApi = a.length > 5 && !a[5].isBlank() ? Integer.parseInt(a[5].trim()) : 99;
        for (Path d : aars) if (Files.isDirectory(d.resolve("res"))) fixRes(d.resolve("res"), macros, fwApi);

        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path gen = out.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path rTxtDir = out.resolve("r-txt");
        Files.createDirectories(rTxtDir);
        cmd.addAll(List.of("-I", linkApk, "-J", gen.toString(), "-F", out.resolve("app.ap_").toString(),
                "--output-text-symbols", rTxtDir.toString()));
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }

        writeLibraryRs(rTxtDir.resolve("R.txt"), aarPkgs, gen);

        String appPkg = attr(Files.readString(base.resolve("src/main/AndroidManifest.xml")), "package");
        Path cfg = out.resolve("generated-test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, String.join("\n",
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + out.resolve("app.ap_"),
                "android_custom_package=" + appPkg, ""));
        long nR;
        try (Stream<Path> s = Files.walk(gen)) { nR = s.filter(f -> f.endsWith("R.java")).count(); }
        System.out.println("AndroidPrep: " + aars.size() + " AARs, " + nR + " R.java, " + macros.size()
                + " macros inlined, linked against " + linkApk
                + (fwApi < 31 ? " (API " + fwApi + "; dropped " + droppedForApi.size() + " res dirs for newer APIs"
                        + (droppedForApi.isEmpty() ? "" : " " + droppedForApi) + ")" : ""));
        if (!lStarFiles.isEmpty())
            System.out.println("AndroidPrep: WARNING: android:lStar (API 31) stripped from " + lStarFiles.size() + " files, e.g. "
                    + lStarFiles.subList(0, Math.min(5, lStarFiles.size())) + ": an AndroidX stack with androidx.core >= 1.7 "
                    + "linked against an API " + fwApi + " framework table fails at run time (NoSuchFieldError ColorStateListItem_android_lStar)");
    }

    /**
     * Each AAR's classes use its own R class (AARs ship none). Like AGP, write it with only the
     * symbols listed in the AAR's R.txt, valued from the app's R.txt: much smaller than a full
     * R per package from --extra-packages (javac time).
     */
    static void writeLibraryRs(Path appRTxt, Map<Path, String> aarPkgs, Path gen) throws IOException {
        Map<String, String> app = new HashMap<>();   // "type name" -> "int attr name 0x7f..." line
        for (String l : Files.readAllLines(appRTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], l);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();  // pkg -> type -> lines
        for (Map.Entry<Path, String> e : aarPkgs.entrySet()) {
            Path rTxt = e.getKey().resolve("R.txt");
            TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            if (!Files.exists(rTxt)) continue;
            for (String l : Files.readAllLines(rTxt)) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String line = app.get(f[1] + " " + f[2]);
                if (line != null) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(line);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep from R.txt. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) {
                    String[] f = l.split(" ", 4);   // int|int[] type name value
                    sb.append("        public static final ").append(f[0]).append(' ').append(f[2])
                            .append(" = ").append(f[3]).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(f)) continue;   // an app package (manifest/extra) already has the full R
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    /** aapt -I wants a zip: pack a directory holding resources.arsc + AndroidManifest.xml. */
    static Path zipDir(Path dir, Path zip) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(zip)); Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                z.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace(File.separatorChar, '/')));
                Files.copy(f, z);
                z.closeEntry();
            }
        }
        return zip;
    }

    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Unzips every *.aar of src into root/NAME (once per AAR file) and its jars into classesDir. */
    static List<Path> unpackAars(Path src, Path root, Path classesDir) throws IOException {
        List<Path> result = new ArrayList<>();
        Files.createDirectories(classesDir);
        if (!Files.isDirectory(src)) return result;
        List<Path> files;
        try (Stream<Path> s = Files.list(src)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // res fixes (macro inlining) span AARs: if any AAR is new or changed, unpack them all again
        boolean stale = false;
        for (Path f : files) {
            Path stamp = root.resolve(f.getFileName() + ".done");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(f)) < 0) stale = true;
        }
        if (stale) deleteTree(root);
        Files.createDirectories(root);
        for (Path f : files) {
            String name = f.getFileName().toString().replaceFirst("\\.aar$", "");
            Path d = root.resolve(name);
            if (stale) {
                unzip(f, d);
                Files.writeString(root.resolve(f.getFileName() + ".done"), "");
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            if (Files.isDirectory(d.resolve("libs"))) {
                try (Stream<Path> s = Files.list(d.resolve("libs"))) {
                    s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path j : jars) unzip(j, classesDir);
            result.add(d);
        }
        return result;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                if (e.getName().equals("META-INF/MANIFEST.MF") || e.getName().equals("module-info.class")) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    // <attr format="dimension" name="android:translationX"/> in a declare-styleable: aapt v1 says
    // "Attribute ... has already been defined"; an android: attr needs no format there.
    // <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as <item type="dimen">
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path x : xmlFiles(res, true)) {
            Matcher m = MACRO.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Pattern LSTAR_ATTR = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");
    static final Pattern LSTAR_DECL = Pattern.compile("\\s*<attr\\s+name=\"android:lStar\"\\s*/>");

    static final List<String> droppedForApi = new ArrayList<>(), lStarFiles = new ArrayList<>();

    static void fixRes(Path res, Map<String, String> macros, int fwApi) throws IOException {
        if (fwApi < 31) {
            // linking against an older framework (Debian's framework-res.apk is API 29): drop
            // resource folders for newer APIs and the API 31 attribute android:lStar
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.collect(Collectors.toList())) {
                    Matcher m = API_QUALIFIER.matcher(dir.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) > fwApi) {
                        droppedForApi.add(res.getParent().getFileName() + "/res/" + dir.getFileName());
                        deleteTree(dir);
                    }
                }
            }
        }
        for (Path x : xmlFiles(res, false)) {
            String s = Files.readString(x), t = s;
            if (x.getParent().getFileName().toString().startsWith("values")) {
                t = MACRO.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(r ->
                        "<attr name=\"" + (r.group(1) != null ? r.group(1) : r.group(2)) + "\"");
            } else {
                // aapt v1 does not see an @+id declared later in the same file: declare it at the use
                t = t.replace("\"@id/", "\"@+id/");
            }
            if (fwApi < 31) {
                if (t.contains("android:lStar")) lStarFiles.add(res.getParent().getFileName() + "/" + res.relativize(x));
                t = LSTAR_ATTR.matcher(t).replaceAll("");
                t = LSTAR_DECL.matcher(t).replaceAll("");
            }
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                t = MACRO_REF.matcher(t).replaceAll(r -> {
                    String v = macros.get(r.group(1));
                    if (v == null) throw new IllegalStateException("unknown macro " + r.group() + " in " + x);
                    return Matcher.quoteReplacement(v);
                });
            }
            if (!t.equals(s)) Files.writeString(x, t);
        }
    }

    static List<Path> xmlFiles(Path res, boolean valuesOnly) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.toString().endsWith(".xml"))
                    .filter(f -> !valuesOnly || f.getParent().getFileName().toString().startsWith("values"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
