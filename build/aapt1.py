"""Rewrites the unpacked AAR resources from aapt2-only syntax into what Debian's aapt v1 reads (same meaning)."""
import os
import re
import shutil
import sys

root = sys.argv[1]


def newer_than_v29(name):
    m = re.search(r'-v(\d+)$', name)
    return m is not None and int(m.group(1)) >= 30


for aar in os.listdir(root):
    res = os.path.join(root, aar, 'res')
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        if newer_than_v29(d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = []
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                path = os.path.join(res, d, f)
                files.append((d, path))
                text = open(path, encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value
    for d, path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if d.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)

            def drop_format(m):
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
                return re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', drop_format, new, flags=re.S)
        if d.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
