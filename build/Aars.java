// Build step, run by maven-antrun-plugin in generate-sources (java Aars.java <target> <framework-res.apk>):
// jetifies the support-library AARs, unpacks every AAR of target/aars, puts their classes into
// target/aar-classes and target/classes, and runs Debian's aapt over the app's and the AARs' res/,
// which writes R.java for every package and target/resources.ap_ for Robolectric.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Each AAR is unpacked only once: an AAR whose folder under target/aar already exists skips
 * jetifying and unzipping, but its res/ and package are still added to the aapt command.
 */
public class Aars {
    /** AARs built on the old support library. */
    private static final String[] JETIFY = {"refresh-", "recyclerview-swipe-"};
    /** Packages of the app's library sources that import their own R. */
    private static final String LIBRARY_PACKAGES =
            "cn.talrator.merchant.library:cn.talrator.permission:com.welravia.shopping.recyclerviewhelper";

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path base = target.getParent();
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("aar-classes");
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order of the -S folders and of the class unpacking, so the build does
        // not depend on the order the file system lists files in.
        Arrays.sort(aars);
        // The app's res comes first, so its resources take priority over the AAR folders added
        // after it; --auto-add-overlay lets those later folders add resources the app lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("stubs/res"))) {
            command.addAll(List.of("-S", base.resolve("stubs/res").toString()));
        }
        StringBuilder packages = new StringBuilder(LIBRARY_PACKAGES);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            if (!Files.isDirectory(dir)) {
                File source = aar;
                if (Arrays.stream(JETIFY).anyMatch(name::startsWith)) {
                    // The jetified copy is written next to the unpacked folders, and it, not the
                    // downloaded AAR, is what gets unzipped.
                    source = unpacked.resolve(name + "-jetified.aar").toFile();
                    Files.createDirectories(unpacked);
                    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null)
                            .transform2(Set.of(new FileMapping(aar, source)), false, false);
                }
                unzip(source.toPath(), dir);
                List<Path> jars = new ArrayList<>();
                // classes.jar may be absent from an AAR; the Files.exists check below skips it
                // then.
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (var list = Files.list(dir.resolve("libs"))) {
                        list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        // Every jar goes into the one shared folder, and a later jar replaces a
                        // class file of the same path.
                        unzip(jar, classes);
                    }
                }
            }
            Path res = dir.resolve("res");
            // An empty res/ is left out, and then the manifest is not read either.
            if (Files.isDirectory(res) && res.toFile().list().length > 0) {
                command.add("-S");
                command.add(res.toString());
                // Only the first package attribute counts; with none, the res/ is still compiled
                // but no extra R.java is asked for.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.append(':').append(m.group(1));
                }
            }
        }
        // copyTree never overwrites, so classes already in target/classes keep priority over the
        // AAR copies.
        copyTree(classes, target.resolve("classes"));
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(generated);
        command.addAll(List.of("-I", args[1], "-J", generated.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", packages.toString()));
        // inheritIO puts aapt's output in the build log; a non-zero exit fails the build with the
        // full command.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }
    }

    /**
     * Entries whose normalized path falls outside into are skipped; folders come from each file's
     * parent, and existing files are replaced.
     */
    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing source folder is a no-op, and a file already at the destination is kept as it is.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (var walk = Files.walk(from)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else if (!Files.exists(out)) {
                    try (InputStream in = Files.newInputStream(p)) {
                        Files.copy(in, out);
                    }
                }
            }
        }
    }
}
