#!/usr/bin/env python3
"""Lays out what the compilers and Robolectric read; Maven runs it in generate-sources.

1. Unpacks the AARs that pom.xml names: their classes.jar and libs/*.jar go into
   target/classes, the folder that Maven puts on the compilers' and the tests' class paths; their res/ goes to target/aar-res, less the attributes that the
   API 29 framework that Debian's aapt links against doesn't know.
2. Runs aapt2 over src/main/res and the libraries' res: R.java for the app's package and every
   library package (target/r-gen) and the resource APK (target/resources.ap_) that Robolectric
   reads in binary resource mode (target/test-classes/com/android/tools/test_config.properties).
3. Mirrors src/main/java, less the files named in build/left-out.txt, as links under
   target/src-included, with the stand-ins of stubs/: that is what Kotlin and javac compile. The
   R classes are compiled into target/classes here, once for each set of them, since every
   package's R holds all the app's fields.
usage: prepare.py LOCAL_MAVEN_REPOSITORY
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.alsaria.zap'


def aars(repo):
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    for g, a, v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>'
                              r'<version>([^<]+)</version><type>aar</type>', pom):
        yield '%s.%s' % (g, a), os.path.join(repo, g.replace('.', '/'), a, v, '%s-%s.aar' % (a, v))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True,
                         text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


NEWER = set()  # framework attributes past API 29 that library styleables name


def newer_attr(m, known):
    """A styleable's framework attribute past API 29 becomes an app attribute of the same field
    name (S_android_x), so that the libraries' compiled code finds its R field."""
    if m.group(1) in known:
        return m.group(0)
    NEWER.add(m.group(1))
    return '<attr name="android_%s"/>' % m.group(1)


def clean_xml(text, known):
    """Drops the android: attributes and style items that API 29 lacks."""
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', lambda m: newer_attr(m, known), text)
    # aapt2 syntax that Debian's aapt (aapt1) lacks: <id/> tags, percent and unitless dimens, macros, formats
    # given to framework attributes, repeated styleable attributes
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>',
                  text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>',
                  r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z0-9_]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="(android:[A-Za-z0-9_]+)"\s*/>', once, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def macros(aar, names):
    """The aapt2 macros of a library (name -> value), which aapt1 has no tag for."""
    found = {}
    for n in names:
        if n.startswith('res/values') and n.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(n).decode()):
                found[m.group(1)] = m.group(2).strip()
    return found


def expand(text, found):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: found.get(m.group(1), m.group(0)), text)
    return text


def unpack(repo):
    stamp = os.path.join(T, 'classes', 'META-INF', 'aar-classes.list')
    pom_time = os.path.getmtime(os.path.join(ROOT, 'pom.xml'))
    if os.path.exists(stamp) and os.path.getmtime(stamp) > pom_time:
        return [l.split() for l in open(os.path.join(T, 'aar-res', 'packages.txt'))]
    shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
    known = framework_attrs()
    seen, packages = set(), []
    classes = os.path.join(T, 'classes')
    if True:
        for name, path in aars(repo):
            with zipfile.ZipFile(path) as aar:
                names = aar.namelist()
                jars = [n for n in names if n == 'classes.jar' or
                        (n.startswith('libs/') and n.endswith('.jar'))]
                for j in jars:
                    with aar.open(j) as f, zipfile.ZipFile(f) as inner:
                        for e in inner.infolist():
                            if e.filename in seen or e.is_dir():
                                continue
                            seen.add(e.filename)
                            inner.extract(e, classes)
                res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
                if not res:
                    continue
                manifest = aar.read('AndroidManifest.xml').decode('utf-8')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                base = os.path.join(T, 'aar-res', name)
                found = macros(aar, res)
                for n in res:
                    v = re.search(r'-v(\d+)/', n)
                    if v and int(v.group(1)) > 29:
                        continue  # for APIs past the framework that aapt links against
                    dest = os.path.join(base, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = aar.read(n)
                    if n.endswith('.xml'):
                        data = clean_xml(expand(data.decode('utf-8'), found), known)
                        if '/layout' in n:
                            data = data.replace('"@id/', '"@+id/')
                        data = data.encode('utf-8')
                    with open(dest, 'wb') as f:
                        f.write(data)
                packages.append([package, os.path.join(base, 'res')])
    compat = os.path.join(T, 'aar-res', 'newer-attrs', 'res', 'values')
    os.makedirs(compat, exist_ok=True)
    with open(os.path.join(compat, 'attrs.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(NEWER):
            f.write('    <attr name="android_%s" format="reference|string|integer|boolean|color|'
                    'float|dimension|fraction"/>\n' % name)
        f.write('</resources>\n')
    packages.append([APP_PACKAGE, os.path.dirname(compat)])
    with open(os.path.join(T, 'aar-res', 'packages.txt'), 'w') as f:
        f.writelines('%s %s\n' % tuple(p) for p in packages)
    with open(stamp, 'w') as f:
        f.writelines(n + '\n' for n in sorted(seen))
    return packages


def run_aapt(packages):
    """aapt2 (Debian's, of the same package as aapt): it places the attributes at 0x7f04, after
    anim, animator and array, where the code's numeric attribute ids point; aapt1 keeps them first."""
    rgen = os.path.join(T, 'r-gen')
    shutil.rmtree(rgen, ignore_errors=True)
    os.makedirs(rgen)
    flat = os.path.join(T, 'aapt2-flat')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    extra = sorted({p for p, _ in packages if p != APP_PACKAGE} | set(extra_r_packages()))
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors',
           '--manifest', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '--java', rgen, '-o', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(extra)]
    # an overlay wins over those before it: the first library of the list last, the app's own res at the end
    dirs = [res for _, res in reversed(packages)] + [app_res()]
    # the attributes that public.xml pins go in as stable ids: public attributes would make aapt2
    # move every other attribute to a private type after them, away from 0x7f04
    cmd += ['--stable-ids', os.path.join(T, 'stable-ids.txt')]
    for i, res in enumerate(dirs):
        out = os.path.join(flat, '%03d.zip' % i)
        r = subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out], capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stderr)
            sys.exit('aapt2 compile failed: ' + res)
        cmd += ['-R', out]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit('aapt2 failed')
    props = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
    return rgen


def app_res():
    """src/main/res, linked into target/app-res, with the attribute entries of values/public.xml
    moved to target/stable-ids.txt."""
    dst = os.path.join(T, 'app-res')
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), dst, copy_function=os.link)
    public = os.path.join(dst, 'values', 'public.xml')
    text = open(public, encoding='utf-8').read() if os.path.exists(public) else ''
    attr = re.compile(r'\s*<public type="attr" name="([^"]+)" id="(0x[0-9a-f]+)"\s*/>')
    with open(os.path.join(T, 'stable-ids.txt'), 'w') as f:
        f.writelines('%s:attr/%s = %s\n' % (APP_PACKAGE, n, i) for n, i in attr.findall(text))
    if text:
        os.remove(public)
        with open(public, 'w', encoding='utf-8') as f:
            f.write(attr.sub('', text))
    return dst


def extra_r_packages():
    """Other packages whose R the code imports (import x.y.R) or names in full (x.y.R.string.z)."""
    found = set()
    for d, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        for n in files:
            with open(os.path.join(d, n), encoding='utf-8', errors='replace') as f:
                text = f.read()
                for m in re.finditer(r'^import ([a-z][\w.]*)\.R;?$', text, re.M):
                    found.add(m.group(1))
                for m in re.finditer(r'\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\.', text):
                    if m.group(1) != 'android':
                        found.add(m.group(1))
    return found


DECLARED = re.compile(r'^((?:[\w@]+[ \t]+)*?)(?:class|interface|object|typealias|enum(?![ \t]+class)|fun(?![ \t]+interface))'
                      r'[ \t]+(?:[\w.]+\.)?([A-Za-z]\w*)', re.M)


def top_level(text):
    return {m.group(2) for m in DECLARED.finditer(text) if 'private' not in m.group(1)}


CODE_ONLY = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', re.S)


def after_dagger(src, left, modules=True):
    """The files that use a Dagger* class that no source declares (dagger-compiler makes it), the
    Kotlin @Modules whose factories no source holds, and every file that uses a top-level name that one of them declares (in its package, by
    import or by full name): they compile after the rest, in the kapt step of pom.xml."""
    texts = {}
    for d, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), src)
            if rel not in left and n.endswith(('.kt', '.java')):
                with open(os.path.join(d, n), encoding='utf-8', errors='replace') as f:
                    # a name in a comment or a string literal is no use of the class
                    texts[rel] = CODE_ONLY.sub('', f.read())
    package = {rel: (re.findall(r'^package ([\w.]+)', t, re.M) or [''])[0] for rel, t in texts.items()}
    declared = set().union(*map(top_level, texts.values()))
    after = {rel for rel, t in texts.items()
             if set(re.findall(r'\b(Dagger[A-Z]\w*)', t)) - declared}
    # dagger-compiler makes a module's factories only when it reads the module's source: a Kotlin
    # @Module whose factories the tree does not hold goes through kapt too.
    for rel, t in texts.items() if modules else ():
        if rel.endswith('.kt') and re.search(r'^@(?:dagger\.)?Module\b', t, re.M):
            d = os.path.dirname(rel)
            names = top_level(t)
            if not any(o != rel and os.path.dirname(o) == d and os.path.basename(o).split('_')[0] in names
                       and '_' in os.path.basename(o) for o in texts):
                after.add(rel)
    using = {}
    for rel, t in texts.items():
        for word in set(re.findall(r'\w+', t)):
            using.setdefault(word, []).append(rel)
    todo = list(after)
    while todo:
        rel = todo.pop()
        pkg = package[rel]
        for name in top_level(texts[rel]):
            full = re.compile(r'\b%s\.(?:%s\b|\*)' % (re.escape(pkg), name))
            for other in using.get(name, ()):
                if other not in after and (package[other] == pkg or full.search(texts[other])):
                    after.add(other)
                    todo.append(other)
    return after


def mirror():
    src = os.path.join(ROOT, 'src/main/java')
    out = os.path.join(T, 'src-included')
    left = set()
    lo = os.path.join(ROOT, 'build/left-out.txt')
    if os.path.exists(lo):
        for line in open(lo):
            line = line.split('\t')[0].strip()
            if line and not line.startswith('#'):
                left.add(line)
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'src-kapt'), ignore_errors=True)
    os.makedirs(os.path.join(T, 'src-kapt'))
    after = after_dagger(src, left)
    for d, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), src)
            if rel in left:
                continue
            dest = os.path.join(T, 'src-kapt' if rel in after else 'src-included', rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if rel in after and n.endswith('.java'):
                shutil.copy(os.path.join(d, n), dest)
            else:
                os.symlink(os.path.join(d, n), dest)
    stubs = os.path.join(ROOT, 'stubs')
    for d, _, files in os.walk(stubs):
        for n in files:
            if n.endswith(('.kt', '.java')):
                dest = os.path.join(out, 'stubs', os.path.relpath(os.path.join(d, n), stubs))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(d, n), dest)


def write_build_config(rgen):
    """com.alsaria.zap.BuildConfig, which Gradle would generate from its build file: the fields
    that the code reads, for a release build of the one flavor that the code names."""
    path = os.path.join(rgen, *APP_PACKAGE.split('.'), 'BuildConfig.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class BuildConfig {\n'
                '    public static final boolean DEBUG = false;\n'
                '    public static final String FLAVOR = "sharia";\n'
                '    public static final int VERSION_CODE = 1;\n'
                '    public static final boolean SOFT_POS_AVAILABLE = false;\n}\n' % APP_PACKAGE)


def compile_r(rgen):
    sources = sorted(os.path.join(d, n) for d, _, files in os.walk(rgen) for n in files)
    digest = hashlib.sha1()
    for path in sources:
        digest.update(path.encode())
        with open(path, 'rb') as f:
            digest.update(f.read())
    out = os.path.join(T, 'classes')
    stamp = os.path.join(out, 'META-INF', 'r-classes.sha1')
    classes = [os.path.join(out, os.path.relpath(path, rgen)[:-len('.java')] + '.class') for path in sources]
    if (os.path.exists(stamp) and open(stamp).read() == digest.hexdigest()
            and all(os.path.exists(c) for c in classes)):
        return
    for i in range(0, len(sources), 16):
        subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '--release', '17', '-encoding', 'UTF-8',
                        '-d', out] + sources[i:i + 16], check=True)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())


def drop_app_classes(rgen):
    """Deletes the classes that earlier builds compiled from the app's sources, keeping the
    unpacked libraries and R, so that a file left out since can't be found by its callers."""
    classes = os.path.join(T, 'classes')
    keep = {l.strip() for l in open(os.path.join(classes, 'META-INF', 'aar-classes.list'))}
    r_dirs = {os.path.relpath(d, rgen) for d, _, files in os.walk(rgen) if 'R.java' in files}
    for d, _, files in os.walk(classes):
        rel = os.path.relpath(d, classes)
        if rel == 'META-INF':
            continue
        for n in files:
            path = os.path.normpath(os.path.join(rel, n))
            if path in keep or (rel in r_dirs and (n in ('R.class', 'BuildConfig.class') or n.startswith('R$'))):
                continue
            os.remove(os.path.join(d, n))


def main():
    repo = sys.argv[1]
    os.makedirs(T, exist_ok=True)
    packages = unpack(repo)
    rgen = run_aapt(packages)
    write_build_config(rgen)
    compile_r(rgen)
    drop_app_classes(rgen)
    mirror()


if __name__ == '__main__':
    main()
