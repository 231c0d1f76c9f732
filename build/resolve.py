#!/usr/bin/env python3
"""Works out the full dependency list of the app and writes it into pom.xml.

Maven can't follow AAR libraries by itself: their POMs name AAR dependencies as jars, and the
Kotlin Multiplatform ones pin exact versions that the registry may not serve. This tool reads
build/libraries.txt (the libraries that the code imports, group:artifact:version), follows their
POMs, keeps the highest version asked for (the nearest served one when that isn't served), and
writes every artifact, with its real type (aar or jar) and no transitive dependencies of its own,
between the markers in pom.xml. Run it when libraries.txt changes: python3 build/resolve.py
"""
import os, re, sys, urllib.request
import xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2'
HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.join(os.path.expanduser('~'), '.cache', 'zap-resolve')
NS = '{http://maven.apache.org/POM/4.0.0}'


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, 'rb') as f:
            data = f.read()
        return data or None
    try:
        with urllib.request.urlopen(REPO + '/' + path, timeout=60) as r:
            data = r.read()
    except Exception:
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, 'wb') as f:
        f.write(data)
    return data or None


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def served(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    return [v.text for v in ET.fromstring(data).iter('version')]


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def pom(g, a, v):
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if not data:
        return None
    root = ET.fromstring(data)
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    mgmt = {}
    par = root.find(NS + 'parent')
    if par is not None:
        pg, pa, pv = text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version')
        props['project.parent.version'] = pv
        p = pom(pg, pa, pv)
        if p:
            props = {**p['props'], **props}
            mgmt.update(p['mgmt'])
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr:
            props[e.tag.replace(NS, '')] = (e.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s

    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            mgmt[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version'))
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) if text(d, 'version') else mgmt.get((dg, da))
            if dv:
                deps.append((dg, da, dv))
    return {'props': props, 'mgmt': mgmt, 'deps': deps,
            'packaging': sub(text(root, 'packaging')) or 'jar'}


def plain(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v


def pick(g, a, v):
    """The version asked for, or the nearest served one above it (else the newest)."""
    have = served(g, a)
    if not have or v in have:
        return v
    if not v[:1].isdigit():
        v = '0'
    up = sorted((x for x in have if vkey(x) >= vkey(v) and not re.search(r'alpha|beta|rc|dev', x)),
                key=vkey)
    return up[0] if up else v


def main():
    roots = []
    for line in open(os.path.join(HERE, 'libraries.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')
            roots.append((g, a, pick(g, a, v)))
    want = {}
    for g, a, v in roots:
        want[(g, a)] = v
    changed = True
    while changed:
        changed = False
        seen, order = set(), []
        todo = [(g, a) for g, a, _ in roots]
        asked = dict(want)
        while todo:
            ga = todo.pop(0)
            if ga in seen:
                continue
            seen.add(ga)
            order.append(ga)
            p = pom(ga[0], ga[1], want[ga])
            if p is None:
                print('no POM for %s:%s:%s' % (ga + (want[ga],)), file=sys.stderr)
                continue
            for dg, da, dv in p['deps']:
                dv = pick(dg, da, plain(dv))
                if (dg, da) not in asked or vkey(dv) > vkey(asked[(dg, da)]):
                    asked[(dg, da)] = dv
                todo.append((dg, da))
                if (dg, da) not in want:
                    want[(dg, da)] = dv
        for ga, v in asked.items():
            if want.get(ga) != v:
                want[ga] = v
                changed = True
    lines = []
    for g, a in sorted(seen):
        v = want[(g, a)]
        p = pom(g, a, v)
        packaging = p['packaging'] if p else 'jar'
        if packaging == 'pom' or a.endswith('-bom'):
            continue
        if packaging not in ('aar', 'jar'):
            packaging = 'jar'
        t = '<type>aar</type>' if packaging == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId>'
                     f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')
    path = os.path.join(HERE, '..', 'pom.xml')
    text_ = open(path).read()
    start, end = '<!-- resolved: start -->', '<!-- resolved: end -->'
    i, j = text_.index(start) + len(start), text_.index(end)
    text_ = text_[:i] + '\n' + '\n'.join(lines) + '\n    ' + text_[j:]
    open(path, 'w').write(text_)
    print('%d artifacts' % len(lines))


if __name__ == '__main__':
    main()
