#!/usr/bin/env python3
"""Writes forms/vj/context_help/NE_*_fr.xml from the form layouts forms/vj/NE_*.tfdx, in the format
ContextHelpLoader.loadHelpFile reads: <items><item><id/><text/></item>...</items>.

Run from the repository root:  python3 tools/gen-context-help.py [forms/vj]

The help is looked up under the name of the focused field's ControlID (its <namespace>, the form's
section key such as GH or PD), so each form gets one item per section: the form's title and the
fields of that section, named by the label text standing before each field in the layout. Items
carry no <header>: the field's label is shown as the header instead.
"""
import glob
import os
import sys
import xml.etree.ElementTree as ET


def sections(path):
    form = ET.parse(path).getroot()
    title = form.findtext('title') or form.findtext('name')
    fields = {}
    for page in form.iter('Page'):
        label = None
        for control in page.find('Controls') or []:
            cid = control.find('ControlID')
            if cid is None:
                label = control.findtext('text') or label
                continue
            labels = fields.setdefault(cid.findtext('namespace'), [])
            name = label or cid.findtext('fieldName')
            if name not in labels:
                labels.append(name)
            label = None
    return title, fields


def main():
    folder = sys.argv[1] if len(sys.argv) > 1 else 'forms/vj'
    out = os.path.join(folder, 'context_help')
    os.makedirs(out, exist_ok=True)
    for path in sorted(glob.glob(os.path.join(folder, 'NE_*.tfdx'))):
        title, fields = sections(path)
        items = ET.Element('items')
        for section, labels in fields.items():
            item = ET.SubElement(items, 'item')
            ET.SubElement(item, 'id').text = section
            ET.SubElement(item, 'text').text = title + '\n\nChamps :\n' + '\n'.join(labels)
        ET.indent(items)
        name = os.path.splitext(os.path.basename(path))[0] + '_fr.xml'
        ET.ElementTree(items).write(os.path.join(out, name), encoding='UTF-8', xml_declaration=True)


if __name__ == '__main__':
    main()
