#!/usr/bin/env python3
"""Writes forms/vj/preload.info from the form layouts forms/vj/NE_*.tfdx, in the format
FormDocument.readFrom / FormDocumentPage.readFrom / AbstractControl.readFrom read (FormRegistry.load).

Run from the repository root:  python3 tools/gen-preload.py [forms/vj]

Every field control (one with a ControlID) of each page is written; labels are left out. Table
controls (controlType 9) are written as TableControl with their column controls (the <Controls>
inside the table control) as children; a number control with <rounding>4</rounding> (whole
numbers) is a count column. Values the layouts don't give are written as defaults (style 0,
visibility ALL, selectable).
"""
import glob
import os
import struct
import sys
import xml.etree.ElementTree as ET

# controlType of the layouts (= AbstractControl.getKindCode) -> kind byte of a page's control list
# (AbstractPage.readControls)
PAGE_KIND = {1: 4, 2: 14, 4: 2, 5: 3, 6: 5, 8: 7, 9: 9, 10: 8, 12: 12}
# controlType -> kind byte of a table's child list (TableControl.readTail)
CELL_KIND = {1: 1, 2: 2, 4: 4, 5: 5, 6: 6, 8: 8, 10: 10}


def utf(s):
    b = s.encode('utf-8')
    return struct.pack('>H', len(b)) + b


def block(b):
    return struct.pack('>i', len(b)) + b


def control_id(ns, group, field):
    return block(utf(ns) + utf(group) + utf(field) + utf('') + b'\x00' + utf(''))


def base(c, seq):
    cid = c.find('ControlID')
    num = lambda tag: float(c.findtext(tag) or 0)
    b = control_id(cid.findtext('namespace'), cid.findtext('groupName'), cid.findtext('fieldName'))
    b += struct.pack('>ffff', num('positionX'), num('positionY'), num('width'), num('height'))
    b += b'\x00' + struct.pack('>h', 0) + b'\x01' + b'\x00' + struct.pack('>i', seq)
    b += b'\x01' + b'\x00' + utf('') + b'\x00' + utf('') + utf('') + utf('') + utf('ALL')
    return block(b)


def extra(c, kind):
    if kind == 2:
        # ShapeLayout.readExtra: legacy flag, count, shape type, locked, round mode
        rounding = int(c.findtext('rounding') or 0)
        return block(b'\x00' + struct.pack('>h', 0) + b'\x00' + b'\x00' + struct.pack('>b', rounding))
    if kind == 8 and (c.findtext('values') is not None or ';' not in c.findtext('items', ';')):
        # ListControl.readExtra: four flags, the labels (items) and keys (values) its value takes
        # as its list (DataTools.applyComboLists), or the one item naming a choice list there
        # (ComboBoxListCache); the settings after them keep their defaults
        b = b'\x00' * 4
        for tag in ('items', 'values'):
            parts = c.findtext(tag).split(';') if c.findtext(tag) is not None else []
            b += struct.pack('>b', len(parts)) + b''.join(utf(p) for p in parts)
        return block(b)
    return block(b'')


def cells(c):
    inner = c.find('Controls')
    if inner is None:
        return []
    return [x for x in inner.findall('Control') if x.find('ControlID') is not None]


def tail(c, kind):
    if kind != 9:
        return block(b'')
    b = b''
    children = [x for x in cells(c) if int(x.get('controlType')) in CELL_KIND]
    b += struct.pack('>i', len(children))
    for i, x in enumerate(children):
        k = int(x.get('controlType'))
        b += bytes([CELL_KIND[k]]) + base(x, i) + extra(x, k) + block(b'')
    # column infos (format 267): a block holding their count, none here
    b += block(struct.pack('>i', 0))
    return block(b)


def document(path):
    root = ET.parse(path).getroot()
    name = root.findtext('name') or ''
    title = root.findtext('title') or ''
    hdr = struct.pack('>i', 267) + utf(name) + b'\x00\x00' + utf(title) + b'\x00' + utf('')
    hdr += b'\x01\x00\x00' + utf('') + b'\x00'
    out = block(hdr)
    pages = root.find('Pages').findall('Page')
    out += struct.pack('>i', len(pages))
    for page in pages:
        ph = struct.pack('>ff', float(page.findtext('pageWidth') or 0), float(page.findtext('pageHight') or 0))
        ph += b'\x00\x00\x01' + utf(page.findtext('name') or '') + utf('')
        out += block(ph)
        controls = [c for c in page.find('Controls').findall('Control')
                    if c.find('ControlID') is not None and int(c.get('controlType')) in PAGE_KIND]
        out += struct.pack('>i', len(controls))
        for i, c in enumerate(controls):
            k = int(c.get('controlType'))
            out += bytes([PAGE_KIND[k]]) + base(c, i) + extra(c, k) + tail(c, k)
    return out


def main():
    folder = sys.argv[1] if len(sys.argv) > 1 else 'forms/vj'
    files = sorted(glob.glob(os.path.join(folder, 'NE_*.tfdx')))
    body = struct.pack('>i', len(files)) + b''.join(document(f) for f in files)
    with open(os.path.join(folder, 'preload.info'), 'wb') as f:
        f.write(block(body))
    print('%d layouts written to %s' % (len(files), os.path.join(folder, 'preload.info')))


if __name__ == '__main__':
    main()
