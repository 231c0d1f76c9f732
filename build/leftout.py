#!/usr/bin/env python3
"""Finds the files that don't compile yet and keeps build/left-out.txt to them.

Compiles (mvn compile), adds each file that the Kotlin compiler or javac reports an error in to
build/left-out.txt with its first error as the reason, and compiles again, until the build is
clean. With --retry, it first takes the listed files back in (all of them, or those under the
given files or folders of src/main/java), so that what compiles now comes into the build; a file
listed as the second copy of a class that the build holds under another name stays out.
usage: leftout.py [--retry [FILE-OR-FOLDER ...]]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'left-out.txt')
HEAD = ('# Files of src/main/java that the build leaves out, each with the first error that keeps it\n'
        '# out. build/leftout.py keeps this list; see README.md.\n')
ERR = re.compile(r'^\[ERROR\] (?:file://)?%s/target/(?:src-(?:included|kapt)|kaptStubs/compile)/([^:\[]+?\.(?:kt|java))'
                 r'(?::\[?(\d+)[:,](\d+)\]?|:(\d+):)?:? (?:error: )?(.*)$' % re.escape(ROOT))


def load():
    out = {}
    if os.path.exists(LIST):
        for line in open(LIST):
            if line.strip() and not line.startswith('#'):
                path, _, why = line.rstrip('\n').partition('\t')
                out[path] = why
    return out


def save(entries):
    with open(LIST, 'w') as f:
        f.write(HEAD)
        for path in sorted(entries):
            if os.path.exists(os.path.join(ROOT, 'src/main/java', path)):
                f.write('%s\t%s\n' % (path, entries[path]))


def compile_once():
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '') + ' -Xmx8g')
    r = subprocess.run(['mvn', '-B', '-o', '-Dkotlin.compiler.daemon=false', 'process-classes'], cwd=ROOT,
                       capture_output=True, text=True, env=env)
    with open(os.path.join(ROOT, 'target', 'leftout-mvn.log'), 'w') as f:
        f.write(r.stdout)  # the last round's whole output, for errors that the list can't show
    errors = {}
    lines = r.stdout.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m:
            why = m.group(5).strip()
            if why == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                why += ': ' + lines[i + 1].split('symbol:', 1)[1].strip()
            path = m.group(1)
            if '/kaptStubs/' in line and not os.path.exists(os.path.join(ROOT, 'src/main/java', path)):
                # kapt's Java stub of a Kotlin file (FileKt.java for its top-level functions)
                path = path[:-len('.java')] + '.kt'
                if path.endswith('Kt.kt') and not os.path.exists(os.path.join(ROOT, 'src/main/java', path)):
                    path = path[:-len('Kt.kt')] + '.kt'
            errors.setdefault(path, why[:200])
    if r.returncode and not errors:
        # Dagger's processor in javac stops the whole compile on a type that stands nowhere,
        # before javac reports it: leave out the Java files that name that type.
        m = FATAL.search(r.stdout)
        if m:
            name = m.group(1)
            for path in java_files_naming(name):
                errors[path] = ('Dagger stops on %s: ' % name + m.group(0))[:200]
    if r.returncode and not errors:
        sys.stdout.write(r.stdout[-5000:])
        sys.exit('the build failed for another reason than a source file')
    return errors


FATAL = re.compile(r'Fatal error compiling: [\w.]+: ([\w.$]+) does not represent a declared type')


def java_files_naming(name):
    """The Java files under target/src-included that name `name` in full, or import it."""
    top = os.path.join(ROOT, 'target', 'src-included')
    out = []
    for dirpath, _, files in os.walk(top):
        for f in files:
            if f.endswith('.java'):
                path = os.path.join(dirpath, f)
                if name in open(path, encoding='utf-8', errors='replace').read():
                    out.append(os.path.relpath(path, top))
    return out


IMPORT = re.compile(r'^import[ \t]+([\w.]+)', re.M)
DECL = re.compile(r'^[ \t]*(?:[\w@]+[ \t]+)*?(?:class|interface|object|typealias|enum)[ \t]+(\w+)', re.M)


def importers(entries, new):
    """The included files that import a class that a newly left-out file declared and that no
    included file of its folder declares: the compiler would fail on them in the next round."""
    src = os.path.join(ROOT, 'src/main/java')
    texts = {}
    for d, _, files in os.walk(src):
        for n in files:
            path = os.path.relpath(os.path.join(d, n), src)
            if path not in entries and n.endswith(('.kt', '.java')):
                texts[path] = open(os.path.join(d, n), encoding='utf-8', errors='replace').read()
    declared = {}
    for path, text in texts.items():
        declared.setdefault(os.path.dirname(path), set()).update(DECL.findall(text))
    found = {}
    while new:
        gone = set()
        for path in new:
            name = os.path.splitext(os.path.basename(path))[0]
            if name not in DECL.findall(open(os.path.join(src, path), encoding='utf-8', errors='replace').read()):
                continue
            if name not in declared.get(os.path.dirname(path), ()):
                gone.add(os.path.splitext(path)[0].replace('/', '.'))
        new = []
        for path, text in list(texts.items()):
            names = IMPORT.findall(text)
            hit = gone.intersection(n.rsplit('.', k)[0] for n in names for k in range(n.count('.')))
            if hit:
                found[path] = 'imports left-out %s' % min(hit)
                new.append(path)
                del texts[path]
        for path in new:
            declared[os.path.dirname(path)] = set().union(
                *(DECL.findall(t) for p, t in texts.items() if os.path.dirname(p) == os.path.dirname(path)))
    return found


def main():
    entries = load()
    if len(sys.argv) > 1 and sys.argv[1] == '--retry':
        # paths under src/main/java, with or without that prefix
        folders = [f[len('src/main/java/'):] if f.startswith('src/main/java/') else f for f in sys.argv[2:]]
        for path in list(entries):
            if entries[path].startswith('second copy of '):
                continue
            if not folders or any(path == f or path.startswith(f.rstrip('/') + '/') for f in folders):
                del entries[path]
        save(entries)
    while True:
        errors = compile_once()
        print('%d files with errors' % len(errors), flush=True)
        if not errors:
            break
        if not any(p not in entries and os.path.exists(os.path.join(ROOT, 'src/main/java', p)) for p in errors):
            sys.stdout.write(''.join('%s\t%s\n' % e for e in errors.items()))
            sys.exit('errors in no file that the list can leave out')
        entries.update(errors)
        entries.update(importers(entries, list(errors)))
        save(entries)
    total = sum(len(f) for _, _, f in os.walk(os.path.join(ROOT, 'src/main/java')))
    print('%d of %d files compile; %d left out' % (total - len(entries), total, len(entries)))


if __name__ == '__main__':
    main()
