/*
 * Keeps catalog entries for lookup by key or by a qualifier's name, in four title-sorted lists,
 * and persists which entries are enabled. save writes the titles and enabled flags of sortedTwo as
 * one length-prefixed block. load reads that block back and records only the enabled titles in
 * enabledKeys. clearAll disposes the entries held in byKey and then empties the maps and sorted
 * lists.
 */
package unnamed;

import com.beltavia.app.tool.CaseInsensitiveMap;
import com.beltavia.app.tool.SortedList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Catalog of entries, looked up by key and kept in sorted lists.
 * 
 */
public class EntryCatalog {
    private static final Logger log = Logger.getLogger( EntryCatalog.class.getName() );

    private Map<String, EntryInfo> byKey = new HashMap<String, EntryInfo>();
    private CaseInsensitiveMap<EntryInfo> catalog = new CaseInsensitiveMap<EntryInfo>();
    private SortedList<EntryInfo> sortedOne;
    private SortedList<EntryInfo> sortedTwo;
    private SortedList<EntryInfo> sortedThree;
    private SortedList<EntryInfo> sortedFour;
    /**
     * Filled by load with only the enabled keys, each mapped to Boolean.TRUE; clearAll leaves it
     * as it is.
     */
    private Map<String, Boolean> enabledKeys;

    public EntryCatalog() {
        // One comparator is shared by all four lists, so each keeps entries in case-insensitive
        // title order.
        NameComparator comparator = new NameComparator();
        sortedOne = new SortedList<EntryInfo>( comparator );
        sortedTwo = new SortedList<EntryInfo>( comparator );
        sortedThree = new SortedList<EntryInfo>( comparator );
        sortedFour = new SortedList<EntryInfo>( comparator );
        enabledKeys = new HashMap<String, Boolean>();
    }

    /**
     * Each entry is disposed before the maps are cleared, which drops its listener; null values in
     * byKey are skipped.
     */
    public void clearAll() {
        if ( byKey != null ) {
            Iterator<EntryInfo> it = byKey.values().iterator();
            while ( it.hasNext() ) {
                EntryInfo info = it.next();
                if ( info != null ) {
                    info.dispose();
                }
            }
        }
        byKey.clear();
        catalog.clear();
        sortedOne.clear();
        sortedTwo.clear();
        sortedThree.clear();
        sortedFour.clear();
    }

    public EntryInfo findByKey(String key) {
        return catalog.get( key );
    }

    /**
     * A qualifier with a parent is looked up under the parent's name, otherwise under its own
     * name.
     */
    public EntryInfo findByCell(Qualifier qualifier) {
        if ( qualifier.getParent() != null ) {
            return catalog.get( qualifier.getParent().getName() );
        }

        return catalog.get( qualifier.getName() );
    }

    /**
     * The records go to a buffer first, so their total size can be written ahead of them. For "A"
     * enabled and "Bc" disabled the inner block is 4 + (2+1+1) + (2+2+1) = 13 bytes, so 13 is
     * written and then those bytes.
     */
    public void save(DataOutputStream os) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream( baos );
        dos.writeInt( sortedTwo.size() );
        Iterator<EntryInfo> it = sortedTwo.iterator();
        while ( it.hasNext() ) {
            EntryInfo temp = (EntryInfo) it.next();
            dos.writeUTF( temp.getTitle() );
            dos.writeBoolean( temp.isEnabled() );
        }
        dos.flush();
        dos.close();
        dos = null;
        byte[] buf = baos.toByteArray();
        os.writeInt( buf.length );
        os.write( buf );
        os.flush();
    }

    public void load(DataInputStream is, boolean refresh) throws IOException {
        // The whole block is read, since a single read call may return fewer bytes than
        // requested.
        byte[] buf = new byte[is.readInt()];
        is.readFully( buf );
        // With refresh set, the block is still fully consumed, so the stream stays aligned for
        // whatever is read after it, but nothing is parsed.
        if ( refresh ) {
            return;
        }
        DataInputStream dis = new DataInputStream( new ByteArrayInputStream( buf ) );
        try {
            int count = dis.readInt();
            for ( int i = 0; i < count; i++ ) {
                String key = dis.readUTF();
                boolean enabled = dis.readBoolean();
                // Disabled titles are skipped, so a key missing from enabledKeys means disabled or
                // unknown.
                if ( enabled ) {
                    enabledKeys.put( key, Boolean.TRUE );
                }
            }
        }
        catch ( IOException ex ) {
            // ignore end of data
        }

        dis.close();
        dis = null;
    }

}
