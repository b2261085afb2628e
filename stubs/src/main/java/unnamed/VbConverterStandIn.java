package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Stand-in for the VB converter ({@code VBConverter/converter.exe}), the other maker's program that
 * reads last year's declarations out of the database of the previous (Visual Basic) program, which
 * can't be had here. {@link VbStammdataLoader} runs it in the program's folder with one argument,
 * {@code <canton>&<N|J>&<tax year>&<password>&<export folder>&<S|F>&0&0&<language>}, and reads what it
 * writes beside the export folder: {@code <export folder>_S.xml}, the declarations ({@code <stammkey>}
 * names the columns, each {@code <stammdata><ste id>} holds its values, '|'-separated), or
 * {@code <export folder>_F.xml}, their forms ({@code <formdata><ste_data id><form name><fields>}).
 * <p>
 * In place of the VB database it reads a text file (UTF-8), one record a line, '|'-separated; a line
 * starting with '#' is a comment:
 * <ul>
 * <li>{@code stammkey|<column>|...}: the columns of the declarations (SteTypID, the type that
 * {@code VBImport/SteTypN.xml} maps, and NameSt, VornameSt, PLZ, Ort, ... as Calculator.importData
 * reads them);</li>
 * <li>{@code ste|<id>|<value>|...}: a declaration, its values in the columns' order;</li>
 * <li>{@code form|<id>|<name>|<fields>}: a page of a form of declaration {@code <id>} (the pages of a
 * form in their order, its first three letters name it, e.g. GHS, WHV), its fields as the VB forms
 * hold them (ImportPage.parseData);</li>
 * <li>{@code table|<id>|<name>|<rows>}: a table of the form line before it (of the same declaration),
 * written into that form's {@code <tables><table name><fields>}, named as its form's import reads it
 * (e.g. GHS's A044, the children; WHV's A009, the participations, and N180, the securities), its
 * rows as TableFormField.parseData reads them: {@code <count>¦<not read>¦<row>¦<row>...}, each row
 * its cells '|'-separated in the columns the import reads (A044: 1 name, 2 birth date, ...).</li>
 * </ul>
 * Usage, from the program's folder (where {@code forms/} is):
 * {@code java -cp <classpath> unnamed.VbConverterStandIn <file>} writes {@code VBConverter/converter.exe},
 * a shell script that runs this class on that file with the same Java and class path.
 */
public final class VbConverterStandIn {

    public static void main(String[] args) throws Exception {
        if (args.length == 3 && "--convert".equals(args[0])) {
            convert(new File(args[1]), args[2].split("&"));
        } else if (args.length == 1) {
            install(new File(args[0]).getAbsoluteFile());
        } else {
            System.err.println("usage: VbConverterStandIn <file>");
            System.exit(2);
        }
    }

    private static void install(File source) throws Exception {
        File converter = new File("VBConverter", "converter.exe");
        converter.getParentFile().mkdirs();
        String java = new File(System.getProperty("java.home"), "bin/java").getAbsolutePath();
        Files.write(converter.toPath(), ("#!/bin/sh\nexec '" + java + "' -cp '" + System.getProperty("java.class.path")
            + "' unnamed.VbConverterStandIn --convert '" + source + "' \"$1\"\n").getBytes(StandardCharsets.UTF_8));
        converter.setExecutable(true);
        System.out.println("converter: " + converter.getAbsolutePath() + " reads " + source);
    }

    /** Writes the declarations (mode S) or their forms (mode F) of the file into the export's XML file. */
    private static void convert(File source, String[] call) throws Exception {
        boolean stammdata = "S".equals(call[5]);
        Map<String, Element> forms = new LinkedHashMap<String, Element>();
        Element form = null;
        Element root = new Element("export");
        Element list = new Element(stammdata ? "stammdata" : "formdata");
        List<String> lines = Files.readAllLines(source.toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] parts = line.split("\\|", 4);
            if (line.startsWith("stammkey|") && stammdata) {
                root.addContent(new Element("stammkey").setText(line.substring("stammkey|".length())));
            } else if (line.startsWith("ste|") && stammdata) {
                String[] ste = line.split("\\|", 3);
                list.addContent(new Element("ste").setAttribute("id", ste[1]).setText(ste.length > 2 ? ste[2] : ""));
            } else if (line.startsWith("form|") && !stammdata && parts.length == 4) {
                Element steData = forms.get(parts[1]);
                if (steData == null) {
                    steData = new Element("ste_data").setAttribute("id", parts[1]);
                    forms.put(parts[1], steData);
                    list.addContent(steData);
                }
                form = new Element("form").setAttribute("name", parts[2]);
                steData.addContent(form.addContent(new Element("fields").setText(parts[3])));
            } else if (line.startsWith("table|") && !stammdata && parts.length == 4 && form != null
                && parts[1].equals(form.getParentElement().getAttributeValue("id"))) {
                Element tables = form.getChild("tables");
                if (tables == null) {
                    tables = new Element("tables");
                    form.addContent(tables);
                }
                tables.addContent(new Element("table").setAttribute("name", parts[2])
                    .addContent(new Element("fields").setText(parts[3])));
            }
        }
        root.addContent(list);
        File export = new File(call[4] + "_" + call[5] + ".xml");
        try (OutputStream out = new FileOutputStream(export)) {
            new XMLOutputter(Format.getRawFormat().setEncoding("UTF-8")).output(new Document(root), out);
        }
    }
}
