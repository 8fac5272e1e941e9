import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Build step (single-file source launch, run by exec-maven-plugin before the compilers):
 *  1. copies src/main/java into --out, leaving out every file named in the exclusion list
 *     (one path a line, relative to src/main/java; '#' starts a comment);
 *  2. generates the view binding classes (PACKAGE.databinding.*Binding) from res/layout as the
 *     Android build does: the root view, a field for each view with an id, inflate/bind/getRoot.
 */
public class AppSources {
    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
        Path src = Paths.get(opt.get("src")), out = Paths.get(opt.get("out"));
        Path bindingOut = Paths.get(opt.get("binding-out")), res = Paths.get(opt.get("res"));
        String pkg = opt.get("package");
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("exclude")))) {
            String s = line.replaceAll("#.*", "").trim();
            if (!s.isEmpty()) excluded.add(s);
        }
        clean(out);
        clean(bindingOut);
        int copied = 0;
        Set<String> seen = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) { seen.add(rel); continue; }
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
                copied++;
            }
        }
        for (String e : excluded)
            if (!seen.contains(e)) System.out.println("exclusion list names a missing file: " + e);
        // A layout that names a project view class left out of the build gets no binding (its users
        // can't compile either); nor does one that includes such a layout.
        Map<String, Set<String>> needs = new TreeMap<>();
        Path layouts = res.resolve("layout");
        if (Files.isDirectory(layouts)) {
            try (Stream<Path> files = Files.list(layouts)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml")).sorted()::iterator)
                    needs.put(p.getFileName().toString().replace(".xml", ""), uses(p));
            }
        }
        Set<String> skipped = new TreeSet<>();
        for (boolean changed = true; changed; ) {
            changed = false;
            for (var e : needs.entrySet()) {
                if (skipped.contains(e.getKey())) continue;
                for (String u : e.getValue()) {
                    boolean missing = u.startsWith("@layout/") ? skipped.contains(u.substring(8))
                            : excluded.contains(u + ".kt") || excluded.contains(u + ".java");
                    if (missing) { skipped.add(e.getKey()); changed = true; break; }
                }
            }
        }
        int bindings = 0;
        for (String name : needs.keySet())
            if (!skipped.contains(name) && binding(layouts.resolve(name + ".xml"), pkg, bindingOut)) bindings++;
        System.out.println("app sources: " + copied + " copied, " + excluded.size() + " excluded; "
                + bindings + " view bindings" + (skipped.isEmpty() ? "" : "; no binding (a view class is left out): " + skipped));
    }

    static void clean(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        Files.createDirectories(dir);
    }

    /** The project view classes (as paths) and included layouts (@layout/x) a layout names. */
    static Set<String> uses(Path layout) throws IOException {
        Set<String> out = new TreeSet<>();
        var m = java.util.regex.Pattern.compile("<([a-z][\\w]*(?:\\.[\\w]+)+)[\\s/>]|layout=\"(@layout/\\w+)\"|class=\"([a-z][\\w.]+)\"")
                .matcher(Files.readString(layout));
        while (m.find()) {
            if (m.group(2) != null) out.add(m.group(2));
            else out.add((m.group(1) != null ? m.group(1) : m.group(3)).replace('.', '/'));
        }
        return out;
    }

    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    static String viewType(String tag) {
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView":
                return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    record Field(String name, String type, String id, String include, boolean root) {}

    static boolean binding(Path layout, String pkg, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(layout.toFile()).getDocumentElement();
        String tools = "http://schemas.android.com/tools", android = "http://schemas.android.com/apk/res/android";
        if ("true".equals(root.getAttributeNS(tools, "viewBindingIgnore"))) return false;
        if (root.getTagName().equals("layout")) return false; // data binding layouts are not view binding's
        String name = layout.getFileName().toString().replace(".xml", "");
        String cls = camel(name, true) + "Binding";
        boolean merge = root.getTagName().equals("merge");
        String rootType = merge ? "android.view.View" : viewType(root.getTagName());
        List<Field> fields = new ArrayList<>();
        collect(root, android, fields, true);
        StringBuilder b = new StringBuilder();
        b.append("// Generated from res/layout/").append(name).append(".xml by tools/AppSources.java. Do not edit.\n");
        b.append("package ").append(pkg).append(".databinding;\n\n");
        b.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n");
        b.append("import androidx.viewbinding.ViewBinding;\nimport ").append(pkg).append(".R;\n\n");
        b.append("public final class ").append(cls).append(" implements ViewBinding {\n");
        b.append("  private final ").append(rootType).append(" rootView_;\n");
        for (Field fl : fields) b.append("  public final ").append(fl.type).append(' ').append(fl.name).append(";\n");
        b.append("\n  private ").append(cls).append("(").append(rootType).append(" rootView_");
        for (Field fl : fields) b.append(", ").append(fl.type).append(' ').append(fl.name);
        b.append(") {\n    this.rootView_ = rootView_;\n");
        for (Field fl : fields) b.append("    this.").append(fl.name).append(" = ").append(fl.name).append(";\n");
        b.append("  }\n\n  @Override\n  public ").append(rootType).append(" getRoot() {\n    return rootView_;\n  }\n\n");
        if (merge) {
            b.append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent) {\n");
            b.append("    if (parent == null) throw new NullPointerException(\"parent\");\n");
            b.append("    inflater.inflate(R.layout.").append(name).append(", parent);\n    return bind(parent);\n  }\n\n");
        } else {
            b.append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) {\n");
            b.append("    return inflate(inflater, null, false);\n  }\n\n");
            b.append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n");
            b.append("    View root = inflater.inflate(R.layout.").append(name).append(", parent, false);\n");
            b.append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
        }
        b.append("  public static ").append(cls).append(" bind(View rootView_) {\n");
        for (Field fl : fields) {
            if (fl.root) { b.append("    View ").append(fl.name).append("View = rootView_;\n"); continue; }
            b.append("    View ").append(fl.name).append("View = rootView_.findViewById(R.id.").append(fl.id).append(");\n");
            b.append("    if (").append(fl.name).append("View == null) throw new NullPointerException(\"Missing required view with ID: \" + rootView_.getResources().getResourceName(R.id.")
                    .append(fl.id).append("));\n");
        }
        b.append("    return new ").append(cls).append("((").append(rootType).append(") rootView_");
        for (Field fl : fields) {
            if (fl.include != null) b.append(", ").append(fl.type).append(".bind(").append(fl.name).append("View)");
            else b.append(", (").append(fl.type).append(") ").append(fl.name).append("View");
        }
        b.append(");\n  }\n}\n");
        Path file = out.resolve(pkg.replace('.', '/')).resolve("databinding").resolve(cls + ".java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, b.toString(), StandardCharsets.UTF_8);
        return true;
    }

    static void collect(Element e, String android, List<Field> fields, boolean isRoot) {
        String id = e.getAttributeNS(android, "id");
        String tag = e.getTagName();
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String raw = id.substring(id.indexOf('/') + 1);
            String include = tag.equals("include") ? e.getAttribute("layout").replace("@layout/", "") : null;
            String type = include != null ? camel(include, true) + "Binding"
                    : viewType(tag.equals("view") ? e.getAttribute("class") : tag);
            if (fields.stream().noneMatch(x -> x.id.equals(raw)))
                fields.add(new Field(camel(raw, false), isRoot && tag.equals("merge") ? "android.view.View" : type, raw, include, isRoot));
        }
        if (tag.equals("include")) return;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c) collect(c, android, fields, false);
    }
}
