/*
 * Keeps typed settings (String, Boolean, Integer, Double) in a map sorted by key, each held as a
 * ConfigDataEntry with its ConfigDataEntryType codec. Getters fall back to the caller's default
 * when a key is missing or holds another value class. write stores the map as a length-prefixed
 * UTF-8 XML document. read parses it back and, when the bytes are not XML, hands them to
 * readLegacy, which understands an older list of boolean selections.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ConfigData implements Serializable {
    private static final Logger LOGGER = Logger.getLogger(ConfigData.class.getName());
    /**
     * A TreeMap, so toXml lists entries in key order; putting an existing key replaces its entry.
     */
    private Map entries = new TreeMap();
    /**
     * флаг состояния модифицированности.
     */
    private boolean modified = false;
    private String name = null;
    private String title = null;

    public ConfigData() {
    }

    /**
     * Copies by writing the source to bytes and reading them back, so the copy shares no entry
     * objects; the modified flag, name and title are not carried over.
     */
    public ConfigData(ConfigData copyFrom) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            copyFrom.write(new DataOutputStream(baos));
            read(new DataInputStream(new ByteArrayInputStream(baos.toByteArray())));
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "failed to deserialize config data", e);
        }
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public String getString(String key, String defaultValue) {
        return (String) get(key, ConfigDataEntryType.STRING, defaultValue).getValue();
    }

    public void putString(String key, String value) {
        put(key, ConfigDataEntryType.STRING, value);
    }


    /**
     * For example, after putInt("3", 4), getBoolean("3", false) finds an Integer entry, logs a
     * warning and returns false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return ((Boolean) get(key, ConfigDataEntryType.BOOLEAN, new Boolean(defaultValue)).getValue()).booleanValue();
    }

    public void putBoolean(String key, boolean value) {
        put(key, ConfigDataEntryType.BOOLEAN, new Boolean(value));
    }


    public int getInt(String key, int defaultValue) {
        return ((Integer) get(key, ConfigDataEntryType.INTEGER, new Integer(defaultValue)).getValue()).intValue();
    }

    public void putInt(String key, int value) {
        put(key, ConfigDataEntryType.INTEGER, new Integer(value));
    }


    public double getDouble(String key, double defaultValue) {
        return ((Double) get(key, ConfigDataEntryType.DOUBLE, new Double(defaultValue)).getValue()).doubleValue();
    }

    public void putDouble(String key, double value) {
        put(key, ConfigDataEntryType.DOUBLE, new Double(value));
    }

    /**
     * The value's class must equal the type's value class exactly; a rejected put only logs and
     * leaves any earlier entry under the key in place.
     */
    private void put(String key, ConfigDataEntryType type, Object value) {
        if (key == null || type == null || value == null) {
            LOGGER.log(Level.WARNING, "put failed (null key/type/value). key: '" + key + "', type: " + type + ", value: " + value);
            return;
        }
        if (!type.getValueClass().equals(value.getClass())) {
            LOGGER.log(Level.WARNING, "put failed (incompatible value/type). key: '" + key + "', type: " + type + ", value: " + value);
            return;
        }

        ConfigDataEntry entry = new ConfigDataEntry(key, type, value);
        entries.put(key, entry);
    }

    /**
     * Compares value classes, not type objects; the fallback entry carries only the default, with
     * no key or type.
     */
    private ConfigDataEntry get(String key, ConfigDataEntryType type, Object defaultValue) {
        ConfigDataEntry result = (ConfigDataEntry) entries.get(key);
        if (result != null) {
            if (!result.getType().getValueClass().equals(type.getValueClass())) {
                LOGGER.log(Level.WARNING, "get failed (incompatible types). key: '" + key + "', requested type: " + type + ", found type: " + result.getType() + ". returning passed in default value: " + defaultValue);
                result = new ConfigDataEntry(defaultValue);
            }
        } else {
            result = new ConfigDataEntry(defaultValue);
        }
        return result;
    }

    /**
     * Exceptions are logged, not thrown; if toXml fails, nothing is written to the output.
     */
    public final void write(DataOutput output) {
        try {
            byte[] xml = toXml();
            output.writeInt(xml.length);
            output.write(xml);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "failed to serialize config data: " + e);
        }
    }

    /**
     * For example, putInt("3", 4) becomes an entry element with key "3", type "Integer" and value
     * "4". An entry that fails to convert is logged and left out, and the other entries are still
     * written.
     */
    private byte[] toXml() throws Exception {
        Element root = new Element("config-data");
        for (Iterator i = entries.values().iterator(); i.hasNext(); ) {
            ConfigDataEntry entry = (ConfigDataEntry) i.next();
            try {
                Element element = new Element("entry");
                element.setAttribute("key", entry.getKey());
                element.setAttribute("type", entry.getType().getName());
                element.setAttribute("value", entry.getType().format(entry.getValue()));
                root.addContent(element);
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "failed to serialize config data entry: " + entry, e);
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        new XMLOutputter(format).output(new Document(root), baos);
        return baos.toByteArray();
    }

    /**
     * Entries read are merged into the current map, so keys absent from the input keep their old
     * values. An element with an unknown type name or an unparsable value is logged and skipped.
     */
    public final void read(DataInput input) throws IOException {
        final int len = input.readInt();
        byte[] xml = new byte[len];
        input.readFully(xml);
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(xml);
            SAXBuilder builder = new SAXBuilder();
            // внешние сущности не загружаются
            builder.setEntityResolver(new EntityResolver() {
                // Every external entity resolves to empty input.
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Element root = builder.build(bais).getRootElement();
            for (Iterator i = root.getChildren("entry").iterator(); i.hasNext(); ) {
                Element element = (Element) i.next();
                try {
                    String key = element.getAttributeValue("key");
                    ConfigDataEntryType type = ConfigDataEntryType.fromName(element.getAttributeValue("type"));
                    Object value = type.parse(element.getAttributeValue("value"));
                    ConfigDataEntry entry = new ConfigDataEntry(key, type, value);
                    entries.put(entry.getKey(), entry);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "failed to parse config data entry element: " + element, e);
                }
            }
        } catch (Exception e) {
            // Any failure to parse the document as XML sends the same bytes to the legacy reader.
            readLegacy(xml);
        }
    }

    /**
     * The legacy layout is an int count, then for each item a UTF name and a boolean. A name "a"
     * with true becomes BOOLEAN entry "form.selection.a". A failure part way keeps the items
     * already read.
     */
    public final void readLegacy(byte[] xml) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(xml);
            DataInput input = new DataInputStream(bais);
            final int len = input.readInt();
            for (int i = 0; i < len; i++) {
                final String name = input.readUTF();
                final Boolean selected = input.readBoolean();
                // The entry's own key and the map key both carry the prefix.
                final ConfigDataEntry entry = new ConfigDataEntry("form.selection." + name, ConfigDataEntryType.BOOLEAN, selected);
                entries.put("form.selection." + name, entry);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "failed to deserialize config data (also failed to convert from old format). " + e);
        }
    }

    /**
     * Returns the XML text, or the class name and the exception when building it fails.
     */
    public String toString() {
        try {
            return new String(toXml(), "UTF-8");
        } catch (Exception e) {
            return getClass().getSimpleName() + '[' + e + ']';
        }
    }

    public static void main(String[] args) {
        final ConfigData data = new ConfigData();
        data.putString("1", "one");
        data.putBoolean("2", true);
        data.putInt("3", 4);
        data.putDouble("4", 4.4);

        System.out.println(data.getString("1", "default"));
        System.out.println(data.getBoolean("2", false));
        System.out.println(data.getInt("3", -1));
        System.out.println(data.getDouble("4", -1.2));

        // Key "x" was never put, so these four calls print their defaults: default, false, -1 and
        // -1.2.
        System.out.println(data.getString("x", "default"));
        System.out.println(data.getBoolean("x", false));
        System.out.println(data.getInt("x", -1));
        System.out.println(data.getDouble("x", -1.2));
    }

}
