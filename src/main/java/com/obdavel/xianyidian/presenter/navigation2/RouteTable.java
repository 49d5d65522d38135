/*
 * Lists the class files under the app package, keeps those whose bytes mention the Route
 * descriptor, and reads the annotation's elements by parsing the class file. From these it writes
 * a RouteMeta into ARouter's Warehouse maps by reflection. ARouter's route classes under its
 * routes package are then instantiated and load their groups, providers and interceptors into the
 * same Warehouse.
 */
package com.obdavel.xianyidian.presenter.navigation2;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Fills ARouter's route table from the class path. ARouter finds its route classes by scanning
 * the APK's dex files; where there is no dex (the JVM that Robolectric runs in) and no
 * annotation processor made those classes, its table stays empty. init() therefore reads the
 * app's class files, puts every class marked @Route into ARouter's table under its path, loads
 * ARouter's own route classes (its services), and then starts ARouter.
 */
public final class RouteTable {

    /**
     * The annotation's type descriptor as it appears in a class file's constant pool.
     */
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final String ROUTES_PACKAGE = "com/alibaba/android/arouter/routes";

    private RouteTable() {
    }

    /** Use in place of ARouter.init(application). */
    public static void init(Application application) {
        try {
            // Any failure is rethrown unchecked, so startup stops instead of going on with an
            // empty table.
            register(application.getPackageName(), RouteTable.class.getClassLoader());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the route classes", e);
        }
        ARouter.init(application);
    }

    /** Registers the @Route classes under the package and ARouter's own route classes; returns how many @Route classes there were. */
    @SuppressWarnings("unchecked")
    static int register(String packageName, ClassLoader loader) throws Exception {
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) warehouse("routes");
        int count = 0;
        for (String name : classNames(loader, packageName.replace('.', '/'))) {
            byte[] bytes = read(loader.getResourceAsStream(name.replace('.', '/') + ".class"));
            // A plain byte search first: a class that never names the Route descriptor cannot
            // carry it, so only matching classes are parsed.
            Map<String, Object> route = indexOf(bytes, ROUTE.getBytes("UTF-8")) < 0 ? null : routeOf(bytes);
            if (route == null) {
                continue;
            }
            // Loaded without initialization, so no static initializer of the route class runs
            // here.
            Class<?> type = Class.forName(name, false, loader);
            String path = (String) route.get("path");
            String group = (String) route.get("group");
            if (group == null || group.isEmpty()) {
                // With no group given, the first path segment is used: /user/login gives user,
                // since the second slash is at index 5.
                group = path.substring(1, path.indexOf('/', 1));
            }
            // Anything that is not an Activity is registered as a fragment route.
            RouteType routeType = Activity.class.isAssignableFrom(type) ? RouteType.ACTIVITY : RouteType.FRAGMENT;
            routes.put(path, RouteMeta.build(routeType, type, path, group, -1, Integer.MIN_VALUE));
            count++;
        }
        for (String name : classNames(loader, ROUTES_PACKAGE)) {
            // These are initialized and built through their public no-argument constructor; each
            // loads into the Warehouse map matching the interface it implements, and others are
            // ignored.
            Object group = Class.forName(name, true, loader).getConstructor().newInstance();
            if (group instanceof IRouteRoot) {
                ((IRouteRoot) group).loadInto((Map) warehouse("groupsIndex"));
            } else if (group instanceof IProviderGroup) {
                ((IProviderGroup) group).loadInto((Map) warehouse("providersIndex"));
            } else if (group instanceof IInterceptorGroup) {
                ((IInterceptorGroup) group).loadInto((Map) warehouse("interceptorsIndex"));
            }
        }
        return count;
    }

    private static Object warehouse(String field) throws Exception {
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Names of the top-level classes below the folder, in directories and jars on the class path. */
    private static List<String> classNames(ClassLoader loader, String folder) throws IOException {
        List<String> names = new ArrayList<>();
        // getResources returns every class path root that holds this folder, so both compiled
        // directories and jars are searched.
        Enumeration<URL> roots = loader.getResources(folder);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    addClass(names, e.nextElement().getName(), folder);
                }
            } else {
                // The URL path is percent-encoded; only %20 is turned back into a space.
                File dir = new File(root.getPath().replace("%20", " "));
                // Cuts the folder off the end of the directory path to get the root:
                // /out/classes/com/a/b with folder com/a/b gives /out/classes/.
                String base = dir.getPath().substring(0, dir.getPath().length() - folder.length());
                collect(dir, base, folder, names);
            }
        }
        return names;
    }

    private static void collect(File dir, String base, String folder, List<String> names) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                collect(f, base, folder, names);
            } else {
                addClass(names, f.getPath().substring(base.length()).replace(File.separatorChar, '/'), folder);
            }
        }
    }

    private static void addClass(List<String> names, String entry, String folder) {
        boolean routes = folder.equals(ROUTES_PACKAGE);
        if (entry.startsWith(folder + "/") && entry.endsWith(".class")
                && (routes ? entry.contains("/ARouter$$") : entry.indexOf('$', entry.lastIndexOf('/')) < 0)) {
            // Drops the six characters of .class and turns the path into a class name.
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The elements of the class's @Route annotation, read from the class file (the annotation
     * is kept in the class file only, so reflection does not see it); null if there is none.
     */
    private static Map<String, Object> routeOf(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        // Skips the 4-byte magic number and the 2-byte minor and major versions.
        in.skipBytes(8);
        // The pool count is one more than its entries, and slot 0 stays unused, so indexes read
        // later address this array directly.
        Object[] pool = new Object[in.readUnsignedShort()];
        for (int i = 1; i < pool.length; i++) {
            int tag = in.readUnsignedByte();
            if (tag == 1) {
                // Utf8 entries are modified UTF-8 behind a 2-byte length, the same form readUTF
                // reads.
                pool[i] = in.readUTF();
            } else if (tag == 3) {
                pool[i] = in.readInt();
            } else if (tag == 5 || tag == 6) {
                in.skipBytes(8);
                // Long and double constants take two pool slots, so the next index is skipped too.
                i++;
            } else {
                // Other entries are skipped by size: method handles take 3 bytes; class, string,
                // method type, module and package take 2; the rest take 4.
                in.skipBytes(tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4);
            }
        }
        // Skips access flags, this class and super class, then the interface indexes.
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        // Two passes over the same layout, fields then methods, each skipped with all its
        // attributes by their lengths.
        for (int part = 0; part < 2; part++) {
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                in.skipBytes(6);
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    in.skipBytes(2);
                    in.skipBytes(in.readInt());
                }
            }
        }
        for (int a = in.readUnsignedShort(); a > 0; a--) {
            String attribute = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            // Only the invisible-annotations attribute can hold Route; any other attribute is
            // skipped by its length.
            if (!"RuntimeInvisibleAnnotations".equals(attribute)) {
                in.skipBytes(length);
                continue;
            }
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                boolean route = ROUTE.equals(pool[in.readUnsignedShort()]);
                // Elements are read even for other annotations so the stream stays aligned on the
                // next one.
                Map<String, Object> values = elements(in, pool);
                if (route) {
                    return values;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> elements(DataInputStream in, Object[] pool) throws IOException {
        Map<String, Object> values = new HashMap<>();
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            String key = (String) pool[in.readUnsignedShort()];
            values.put(key, value(in, pool));
        }
        return values;
    }

    private static Object value(DataInputStream in, Object[] pool) throws IOException {
        int tag = in.readUnsignedByte();
        // Enum values skip their two indexes and give null.
        if (tag == 'e') {
            in.skipBytes(4);
            return null;
        } else if (tag == '@') {
            in.skipBytes(2);
            return elements(in, pool);
        } else if (tag == '[') {
            // Array values are read to keep the stream aligned but yield null.
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                value(in, pool);
            }
            return null;
        }
        // Constants, strings and classes are a single pool index. Strings give their text,
        // int-like constants an Integer, and long, double or float null, since those slots were
        // left empty.
        return pool[in.readUnsignedShort()];
    }
}
