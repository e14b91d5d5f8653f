// Runs inside Maven (gmavenplus, phase generate-sources). Bound variables: project, session, log.
// 1. every resolved dependency of type "aar": unzip it under target/aar/, then make Maven treat its
//    classes.jar as the artifact's file (so javac, kotlinc and surefire see the classes);
// 2. patch the AARs' res/ so that Debian's aapt (v1, API-29 framework) accepts them;
// 3. aapt: compile app + AAR resources into target/robolectric/resources.ap_ and write R.java for the
//    app package and for every AAR package (target/generated-sources/r);
// 4. write com/android/tools/test_config.properties for Robolectric (binary resources mode).
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def prop = { String k, String d -> project.properties.getProperty(k, d) }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.res', 'src/main/res'))
File appAssets = new File(base, prop('android.assets', 'src/main/assets'))
String framework = prop('aapt.framework', '/usr/share/android-framework-res/framework-res.apk')
String aaptExe = prop('aapt.executable', 'aapt')
String appPackage = project.properties.getProperty('android.package')

def classesHandler = new DefaultArtifactHandler('aar')
classesHandler.extension = 'jar'
classesHandler.language = 'java'
classesHandler.addedToClasspath = true

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

def libs = []            // [dir, pkg, id] of every AAR, in dependency order (= aapt overlay order)
def extraArtifacts = []  // libs/*.jar found inside AARs
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    File aarFile = a.file
    if (aarFile.name.endsWith('.aar') && (!stamp.exists() || stamp.lastModified() < aarFile.lastModified())) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(aarFile, dir)
        stamp.text = aarFile.path
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { new java.util.jar.JarOutputStream(new FileOutputStream(classes), new java.util.jar.Manifest()).close() }
    a.file = classes
    a.artifactHandler = classesHandler
    // jars bundled inside the AAR (libs/*.jar, e.g. emoji2's repackaged.jar) join the class path too
    File libsDir = new File(dir, 'libs')
    libsDir.listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def extra = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope,
                'aar', 'libs-' + j.name.replace('.jar', ''), classesHandler)
        extra.file = j
        extraArtifacts << extra
    }
    def m = new File(dir, 'AndroidManifest.xml')
    String pkg = m.exists() ? ((m.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    libs << [dir: dir, pkg: pkg, id: "${a.groupId}:${a.artifactId}"]
}

if (extraArtifacts) {
    // Maven rebuilds project.artifacts from the resolved set before each mojo, so add them there
    project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + extraArtifacts))
}

// ---- patch library resources for aapt v1 (once per unpacked AAR: stamp file .patched) -----------
// (a) res/<type>-vNN directories with NN above the framework's API level (29) are deleted (they point
//     at framework resources that API-29 framework-res.apk lacks, e.g. @android:color/system_neutral1_600);
// (b) <macro> resources (Material 1.6+, aapt2 only): every @macro/x reference is inlined, macros dropped;
// (c) forward references "@id/x" in layouts become "@+id/x" (aapt v1 wants the id declared first);
// (d) <dimen name="x">30%</dimen> (aapt2 only) becomes <item name="x" type="dimen" format="fraction">30%</item>;
// (e) <id name="x"/> (aapt2 shorthand) becomes <item type="id" name="x"/>;
// (f) <attr format="..." name="android:x"/> (framework attr re-declared with a format) loses the format;
// (g) framework attributes newer than API 29 (property aapt.missingFrameworkAttrs, default lStar): in a
//     <declare-styleable>, <attr name="android:lStar"/> becomes a private attr "android_lStar", so R keeps
//     the field ColorStateListItem_android_lStar that androidx.core's bytecode reads; an XML attribute
//     android:lStar="..." is dropped.
def resDirs = libs.findAll { new File(it.dir, 'res').isDirectory() }.collect { new File(it.dir, 'res') }
def toPatch = resDirs.findAll { !new File(it.parentFile, '.patched').exists() }
if (toPatch) {
    int maxApi = prop('aapt.frameworkApi', '29') as int
    toPatch.each { d -> d.eachDir { sub -> def v = sub.name =~ /-v(\d+)(-|$)/; if (v.find() && (v.group(1) as int) > maxApi) sub.deleteDir() } }
    def newerAttrs = prop('aapt.missingFrameworkAttrs', 'lStar').split(/[,\s]+/).findAll { it }
    def xmlsOf = { d -> def l = []; d.eachFileRecurse { if (it.name.endsWith('.xml')) l << it }; l }
    def macros = [:]
    resDirs.collectMany(xmlsOf).findAll { it.parentFile.name.startsWith('values') }.each { f ->
        String t = f.getText('UTF-8')
        if (t.contains('<macro')) (t =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    }
    def expand
    expand = { String s, int depth -> depth > 10 ? s : s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand(macros[n], depth + 1) : all } }
    toPatch.collectMany(xmlsOf).each { f ->
        String t = f.getText('UTF-8')
        String o = t
        if (t.contains('<macro')) t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
        if (t.contains('@macro/')) t = expand(t, 0)
        if (f.parentFile.name.startsWith('layout') && t.contains('"@id/')) t = t.replace('"@id/', '"@+id/')
        if (t.contains('%</dimen>')) t = t.replaceAll(/<dimen\s+name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        if (t.contains('<id ')) t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        if (t.contains('name="android:')) t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                                                  .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        newerAttrs.each { at ->
            if (t.contains("android:${at}")) {
                t = t.replace("<attr name=\"android:${at}\"/>", "<attr name=\"android_${at}\" format=\"float\"/>")
                t = t.replaceAll(/\s+android:${at}="[^"]*"/, '')
            }
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    toPatch.each { new File(it.parentFile, '.patched').text = 'ok' }
    log.info("patched ${toPatch.size()} AAR res dirs for aapt v1 (${macros.size()} macros inlined)")
}

// ---- aapt ---------------------------------------------------------------------------------------
File genDir = new File(target, 'generated-sources/r')
File outDir = new File(target, 'robolectric')
File apk = new File(outDir, 'resources.ap_')
genDir.deleteDir()
genDir.mkdirs(); outDir.mkdirs()
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework,
           '-F', apk.path, '-J', genDir.path,
           '--min-sdk-version', prop('android.minSdk', '21'), '--target-sdk-version', prop('android.targetSdk', '35')]
if (appPackage) { cmd += ['--custom-package', appPackage] }
cmd += ['--output-text-symbols', outDir.path]
if (appRes.isDirectory()) { cmd += ['-S', appRes.path] }
resDirs.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) { cmd += ['-A', appAssets.path] }
new File(outDir, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.text
int rc = proc.waitFor()
if (rc != 0) {
    new File(outDir, 'aapt-output.txt').text = out
    throw new RuntimeException("aapt failed (exit ${rc}); command in ${outDir}/aapt-command.txt\n" + out.readLines().take(40).join('\n'))
}
// R.java for each AAR package: only the symbols listed in that AAR's R.txt, with the final ids from the
// app's R.txt (what the Android Gradle plugin does; aapt --extra-packages would copy ALL ~7000 ids into
// every one of ~35 packages, which makes javac several times slower).
def finalIds = [:]   // "type name" -> [javaType, value]
new File(outDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) finalIds["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
def perPackage = [:].withDefault { new TreeMap() }   // pkg -> "type name" -> [javaType, value]
int missing = 0
libs.each { lib ->
    File rtxt = new File(lib.dir, 'R.txt')
    if (!lib.pkg || lib.pkg == appPackage || !rtxt.isFile()) return
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m.find()) return
        def key = "${m.group(2)} ${m.group(3)}".toString()
        if (finalIds.containsKey(key)) perPackage[lib.pkg][key] = finalIds[key] else missing++
    }
}
perPackage.each { pkg, syms ->
    File rJava = new File(genDir, pkg.replace('.', '/') + '/R.java')
    rJava.parentFile.mkdirs()
    rJava.withWriter('UTF-8') { w ->
        w << "/* generated by build/prepare-android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n"
        syms.groupBy { k, v -> k.split(' ')[0] }.each { type, entries ->
            w << "    public static final class ${type} {\n"
            entries.each { k, v -> w << "        public static final ${v[0]} ${k.split(' ')[1]} = ${v[1]};\n" }
            w << "    }\n"
        }
        w << "}\n"
    }
}
if (missing) log.info("R.txt symbols of AARs without a resource in the final table (dropped): ${missing}")
project.addCompileSourceRoot(genDir.path)

// ---- Robolectric configuration ------------------------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_resource_apk', apk.absolutePath)
if (appAssets.isDirectory()) p.setProperty('android_merged_assets', appAssets.absolutePath)
if (appPackage) p.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { p.store(it, 'written by build/prepare-android.groovy') }
log.info("aapt: ${resDirs.size()} AAR res dirs, R for ${perPackage.size() + 1} packages -> ${apk}")

// stand-ins for outside code that can't be had (see README): a second source root
project.addCompileSourceRoot(new File(base, 'stubs').path)
