/*
 * Build step run by Maven (exec-maven-plugin, generate-sources) as a JDK single-file program.
 * Maven puts no AAR on a class path, so this unpacks each AAR that the dependency plugin listed
 * (target/aars-main.txt, target/aars-test.txt): its classes.jar and libs/*.jar go into
 * target/classes (test-only ones into target/test-classes) and its res/ goes to Debian's aapt with
 * the app's own res; the assets are added to aapt's package after it. aapt writes the app's R; every library package with resources
 * gets an R whose nested classes extend the app's, so library code finds the final ids.
 * Last, it writes the properties file from which Robolectric reads the compiled resources.
 */
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AarPrep {
    /**
     * Package whose R.java aapt writes under the generated sources and which every library R class
     * extends; it is also handed to Robolectric as the custom package.
     */
    static final String APP_PACKAGE = "com.sp.jharkhandgk";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern FORWARD_ID = Pattern.compile("@id/([A-Za-z0-9_]+)");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        Set<String> forwardIds = new LinkedHashSet<>();
        // Each pair is the list file written by the dependency plugin and the output directory its
        // AARs' classes go to.
        for (String[] list : new String[][]{{"aars-main.txt", "classes"}, {"aars-test.txt", "test-classes"}}) {
            String text = Files.readString(target.resolve(list[0])).trim();
            // An empty list file means no AARs of that scope.
            if (text.isEmpty()) continue;
            // The list is one line of paths joined by the platform path separator, ":" on Unix.
            for (String aar : text.split(java.io.File.pathSeparator)) {
                Path aarPath = Path.of(aar);
                // An AAR whose directory already exists from an earlier run is not unpacked,
                // copied or fixed again, but its res is still collected below.
                Path dir = target.resolve("aars").resolve(aarPath.getFileName().toString().replace(".aar", ""));
                if (!Files.isDirectory(dir)) {
                    unzip(aarPath, dir);
                    Path classesDir = target.resolve(list[1]);
                    if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesDir);
                    if (Files.isDirectory(dir.resolve("libs"))) {
                        try (Stream<Path> jars = Files.list(dir.resolve("libs"))) {
                            for (Path jar : (Iterable<Path>) jars::iterator) unzip(jar, classesDir);
                        }
                    }
                    fixResources(dir.resolve("res"));
                }
                Path res = dir.resolve("res");
                // Resources of test-only AARs never reach aapt, so only main-scope libraries get
                // an R.
                if (Files.isDirectory(res) && list[1].equals("classes")) {
                    resDirs.add(res);
                    // Only the first package attribute of the AAR's manifest is taken; a manifest
                    // without one adds no library R.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                    if (m.find()) packages.add(m.group(1));
                    collectForwardIds(res, forwardIds);
                }
            }
        }

        // Declares every id that library XML refers to with "@id/", so aapt has a definition for
        // each; "@id/title" becomes an item of type id named title, and the set keeps each name
        // once.
        Path idsDir = target.resolve("aar-ids/values");
        Files.createDirectories(idsDir);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : forwardIds) ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), ids.append("</resources>\n"));

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m puts R.java in package directories under -J, and --auto-add-overlay lets each later
        // -S directory add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        // The parent is target/aar-ids, the res root that holds the values directory written
        // above.
        cmd.addAll(List.of("-S", idsDir.getParent().toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R is read.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Runs after aapt because aapt rewrites the .ap_ file given by -F.
        addAssets(base.resolve("src/main/assets"), target.resolve("resources.ap_"));

        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Drops final from the nested classes so the library R classes below may extend them; Java
        // rejects a subclass of a final class.
        String rText = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, rText);
        // Read after the rewrite, so every nested class, such as id or layout, is found.
        Matcher types = Pattern.compile("public static class (\\w+)").matcher(rText);
        List<String> typeNames = new ArrayList<>();
        while (types.find()) typeNames.add(types.group(1));
        for (String pkg : packages) {
            // The app's R already exists here and writing one would replace it.
            if (pkg.equals(APP_PACKAGE)) continue;
            // For a library package x this yields classes like x.R.id extending the app's R.id, so
            // x.R.id.title resolves to the app's inherited static field.
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String type : typeNames) {
                r.append("    public static class ").append(type).append(" extends ")
                        .append(APP_PACKAGE).append(".R.").append(type).append(" {}\n");
            }
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.append("}\n"));
        }

        // Written under test-classes so it sits on the test class path at com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Makes AAR resources readable by aapt v1. */
    static void fixResources(Path res) throws IOException {
        // Some AARs carry no res directory.
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.toList();
        }
        for (Path dir : dirs) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            // A qualifier such as "values-v31" has its directory deleted whole; the reverse sort
            // deletes files before the directories that hold them.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                try (Stream<Path> s = Files.walk(dir)) {
                    s.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
                continue;
            }
            // Only values directories hold the id and attr declarations rewritten below.
            if (!dir.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path xml : (Iterable<Path>) s::iterator) {
                    String text = Files.readString(xml);
                    // Turns <id name="x"/> into an id item, and drops the format from declarations
                    // of android: attributes in either attribute order, so <attr
                    // name="android:gravity" format="..."> becomes <attr name="android:gravity">.
                    String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:\\w+\") format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:\\w+\")", "<attr $1");
                    // Files are only rewritten when a replacement changed them.
                    if (!fixed.equals(text)) Files.writeString(xml, fixed);
                }
            }
        }
    }

    static void collectForwardIds(Path res, Set<String> ids) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Walks every XML file under res, layouts and values alike.
            for (Path xml : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = FORWARD_ID.matcher(Files.readString(xml));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    /** aapt refuses non-ASCII file names, which the topic pages have: they go into the .ap_ here. */
    static void addAssets(Path assets, Path apk) throws IOException {
        if (!Files.isDirectory(assets)) return;
        // The .ap_ is opened as a zip file system; the copies are written into the archive when it
        // closes.
        try (FileSystem zip = FileSystems.newFileSystem(apk); Stream<Path> s = Files.walk(assets)) {
            for (Path file : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Keeps each file's path relative to the assets root under assets/ in the package.
                Path out = zip.getPath("assets", assets.relativize(file).toString());
                // The zip file system needs parent directories created before a file can be copied
                // into them.
                if (out.getParent() != null) Files.createDirectories(out.getParent());
                Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // Skipping META-INF stops each jar's manifest and signature files from overwriting
                // one another in the shared classes directory.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar overwrite a class of the same name from an
                // earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
