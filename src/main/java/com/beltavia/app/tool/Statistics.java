/*
 * Keeps per-installation usage counters: a generated installation id plus print and submission
 * counts keyed by the tax data's instance id. The object is stored as a Java-serialized byte array
 * in the application preferences, under the current tax year. get loads the stored object, or
 * creates and immediately stores a new one. Every increment updates both the lasting map and a
 * session map and then stores the object again. The session maps are transient, so they start
 * empty on each load, and buildUrlPart reports the totals as query parameters.
 */
package com.beltavia.app.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import unnamed.AbstractTaxData;
import unnamed.AppConfig;

/**
 * Application specific statistics about usage.
 * No taxdata information is held here.
 * Only the installation id and the print and submission counters.
 * 
 */
public class Statistics implements Serializable {

    /**
     * Changing this value makes previously stored bytes fail to deserialize with an
     * InvalidClassException, which is an IOException, so get would start over with a new id.
     */
    private static final long   serialVersionUID    = 3L;
    private static final Logger LOGGER = Logger.getLogger(Statistics.class.getName());
    
    /**
     * Generated once in the constructor and afterwards only restored from storage, so it stays
     * stable as long as the stored bytes load.
     */
    private String                          m_installationId;
    private Map<String, Integer>            m_countPrints           = new HashMap<String, Integer>();
    private Map<String, Integer>            m_countSubmissions      = new HashMap<String, Integer>();
    // transient for session
    private transient Map<String, Integer>  m_sessionCountPrints;
    private transient Map<String, Integer>  m_sessionCountSubmissions ;

    /**
     * Instances come only from get or from deserialization. Storing at once means a second get for
     * the same tax year loads this id instead of making another.
     */
    private Statistics() {
        m_installationId = new Uuid().toString();
        initTransientMembers();
        store();
    }

    public String getInstallationId() {
        return m_installationId;
    }

    public void incrementCounterPrints(InstanceContext context) {
        incrementCounterPrints(context.getMainModule().getCurrentTaxData());
    }
    
    /**
     * The key is the tax data's instance id, despite the local name. With 2 stored for that id the
     * count becomes 3, both maps receive 3, and the whole object is written back.
     */
    public void incrementCounterPrints(AbstractTaxData taxData) {
        String taxYear = taxData.getInstanceId();
        int n = 0;
        if(m_countPrints.containsKey(taxYear))
            n = ((Integer)m_countPrints.get(taxYear)).intValue();
        n++;
        m_countPrints.put(taxYear, new Integer(n));
        m_sessionCountPrints.put(taxYear, new Integer(n));
        store();        
    }

    public void incrementCounterSubmissions(InstanceContext context) {
        incrementCounterSubmissions(context.getMainModule().getCurrentTaxData());
    }
    
    /**
     * Same steps as for prints, applied to the submission maps.
     */
    public void incrementCounterSubmissions(AbstractTaxData taxData) {
        String taxYear = taxData.getInstanceId();
        int n = 0;
        if(m_countSubmissions.containsKey(taxYear))
            n = ((Integer)m_countSubmissions.get(taxYear)).intValue();
        n++;
        m_countSubmissions.put(taxYear, new Integer(n));     
        m_sessionCountSubmissions.put(taxYear, new Integer(n));     
        store();
    }

    /**
     * Sums over every instance id: for example {a=3, b=2} gives 5, and an empty map gives 0.
     */
    public int getOverallCountPrints() {
        int n = 0;
        for (Integer i : m_countPrints.values()) {
            n += i.intValue();
        }
        return n;
    }

    public int getOverallCountSubmissions() {
        int n = 0;
        for (Integer i : m_countSubmissions.values()) {
            n += i.intValue();
        }
        return n;
    }
    
    /**
     * Sums the values placed in the session map during this run. These are the running totals of
     * each id touched, not the number of increments made in this session.
     */
    public int getSessionCountPrints() {
        int n = 0;
        for (Integer i : m_sessionCountPrints.values()) {
            n += i.intValue();
        }
        return n;
    }

    public int getSessionCountSubmissions() {
        int n = 0;
        for (Integer i : m_sessionCountSubmissions.values()) {
            n += i.intValue();
        }
        return n;
    }
    
    private void initTransientMembers() {
        m_sessionCountPrints = new HashMap<String, Integer>();
        m_sessionCountSubmissions = new HashMap<String, Integer>();
    }
    
    // =========================================================
    
    private byte[] toBytes() throws IOException {
        // Serializes the whole object, including the id and both lasting maps; the transient
        // session maps are left out.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(this);
        oos.close();
        return baos.toByteArray();
    }

    /**
     * Returns null when the class cannot be resolved. get() then creates new statistics
     * instead.
     */
    private static Statistics fromBytes(byte[] source) throws IOException {
        // A ClassNotFoundException is logged and yields null; stream errors propagate as
        // IOException to get.
        ByteArrayInputStream bais = new ByteArrayInputStream(source);
        ObjectInputStream ois =new ObjectInputStream(bais);
        Statistics statistics = null;
        try {
            statistics = (Statistics) ois.readObject();
        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.WARNING, "Failed to restore object.", e);
        }
        ois.close();
        if(statistics != null)
            statistics.initTransientMembers();
        return statistics;
    }

    // =========================================================
    
    public void store(){
        // The key is the current tax year, so each tax year keeps a separate statistics entry in
        // the same preferences node; a write failure is only logged.
        Preferences app = AppRuntime.getAppPreferences();
        String key = String.valueOf(AppConfig.getInstance().getTaxYear());
        try {
            app.putByteArray(key, toBytes());
        } catch (IOException e) {

            LOGGER.log(Level.WARNING, "Failed to store.", e);
        }
    }

    public static Statistics get() {
        Preferences app = AppRuntime.getAppPreferences();
		String key = String.valueOf(AppConfig.getInstance().getTaxYear());
        // Missing bytes, unreadable bytes and unresolvable classes all lead to a fresh object,
        // whose constructor immediately overwrites the stored entry.
        byte [] source = app.getByteArray(key, null);
        if(source != null)
            try {
                Statistics statistics = fromBytes(source);
                if(statistics != null)
                    return statistics;
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "Failed to restore.", e);
            } 
        return new Statistics();
    }

    /**
     * Example result: id=<id>&cp=5&cs=1&scp=3&scs=0. The values are appended without URL encoding.
     */
    public String buildUrlPart() {
        StringBuffer sb = new StringBuffer();
        sb.append("id=" + getInstallationId());
        sb.append("&cp=" + getOverallCountPrints());
        sb.append("&cs=" + getOverallCountSubmissions());
        sb.append("&scp=" + getSessionCountPrints());
        sb.append("&scs=" + getSessionCountSubmissions());
        return sb.toString();
    }
}
