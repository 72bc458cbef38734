#!/usr/bin/env python3
"""Compiles src/main/res with Debian's aapt, pinning every shipped resource that the given
com.calvovo.jielema.R names to R's id (values/public.xml, written here at build time), and writes
R for com.iot.glb and info.ralrovan.personalcreditreportengine plus Robolectric's test config."""
import os, re, shutil, subprocess, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES, MANIFEST = 'src/main/res', 'src/main/AndroidManifest.xml'
TARGET = os.environ.get('RES_TARGET') or os.path.join(ROOT, 'target')
OUT_RES, GEN = os.path.join(TARGET, 'res'), os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable'}


def given_ids():
    ids, kind = {}, None
    for line in open(os.path.join(ROOT, 'src/main/java/com/calvovo/jielema/R.java'), encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def shipped():
    held, plus_ids = set(), set()
    for folder in sorted(os.listdir(OUT_RES)):
        kind = folder.split('-')[0]
        for name in sorted(os.listdir(os.path.join(OUT_RES, folder))):
            path = os.path.join(OUT_RES, folder, name)
            if kind != 'values':
                held.add((kind, name.split('.')[0]))
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            plus_ids.update(re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for el in ET.fromstring(text).iter():
                    name_attr = el.get('name')
                    if el.tag == 'item' and el.get('type'):
                        held.add((el.get('type'), name_attr))
                    elif el.tag in VALUE_TAGS and name_attr and ':' not in name_attr:
                        held.add((VALUE_TAGS[el.tag], name_attr))
    return held, plus_ids


def main():
    shutil.rmtree(OUT_RES, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, RES), OUT_RES)
    os.makedirs(os.path.join(OUT_RES, 'values'), exist_ok=True)
    held, plus_ids = shipped()
    with open(os.path.join(OUT_RES, 'values', 'generated_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n')
        for name in sorted(plus_ids - {n for k, n in held if k == 'id'}):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')
    held |= {('id', n) for n in plus_ids}
    ids = given_ids()
    with open(os.path.join(OUT_RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n')
        for kind, name in sorted(held):
            key = (kind, name.replace('.', '_'))
            if key in ids:
                f.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, name, ids[key]))
        f.write('</resources>\n')
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    subprocess.run(['aapt', 'package', '-f', '-m', '-M', os.path.join(ROOT, MANIFEST), '-S', OUT_RES,
                    '-I', FRAMEWORK, '-F', APK, '-J', GEN,
                    '--extra-packages', 'com.iot.glb:info.ralrovan.personalcreditreportengine'], check=True)
    # The given R and Manifest of com.calvovo.jielema stay; only the other packages' R are compiled.
    for folder, _, files in os.walk(GEN):
        for name in files:
            if name == 'Manifest.java' or folder.endswith(os.path.join('calvovo', 'jielema')):
                os.remove(os.path.join(folder, name))
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.calvovo.jielema\n'
                % (APK, os.path.join(ROOT, MANIFEST)))


if __name__ == '__main__':
    main()
