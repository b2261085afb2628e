package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * Initialisiert die Verbindung mit der Datenbank.
 * <p>
 * Die Datei <code>db.ini</code> wird relativ vom aktuellen Verzeichnis gelesen.
 *
 */
public class DbConfig
{
    private final static Logger logger = Logger.getLogger(DbConfig.class.getName());

    private boolean usesClientJar = false;
    private boolean clientJarLoaded = false;

    /**
     * Der Java Treibername.
     * Z.B. "oracle.jdbc.driver.OracleDriver" or "org.h2.Driver".
     */
    private String driverName;

    /**
     * Der Verbindungsstring. Ein Platzhalter <code>&lt;db_name&gt;</code> ist zulaessig.
     */
    private String connectString;

    /**
     * Der Pfad zur Client JAR, falls notwendig. z.B. <code>c:\spiel\odbc6.jar</code>.
     */
    private String clientJar;

    /**
     * Datenbankbenutzer.
     */
    private String userName;

    /**
     * Datenbankpassword.
     */
    private String password;

    private String overridePassword;
    private static DbConfig instance;


    /**
     * Constructor.
     */
    private DbConfig()
    {
        loadConfig();
    }

    public static DbConfig getInstance()
    {
        if (instance == null)
        {
            instance = new DbConfig();
        }
        return instance;
    }

    /**
     * Laedt die Konfiguration.
     *
     * @return <code>true</code>, Wenn die Datei <code>db.ini</code> gelesen werden konnte und
     * <code>false</code>, wenn Standartwerte nutzt.
     */
    private boolean loadConfig()
    {
        try
        {
            final File file = new File("db.ini");
            final Properties properties1 = new Properties();
            try (FileInputStream fis = new FileInputStream(file)) {
                properties1.load(fis);
            }

            driverName = properties1.getProperty("DRIVER_NAME", "org.h2.Driver");
            connectString = properties1.getProperty("CONNECT_STR", "jdbc:h2:file:");
            clientJar = properties1.getProperty("CLIENT_JAR", "");
            userName = properties1.getProperty("USER_NAME", "dbuser");
            password = properties1.getProperty("PASSWORD", "<db-password>");

            // A client JAR is loaded only if CLIENT_JAR ends in ".jar", case-insensitive.
            clientJarLoaded = clientJar.toLowerCase().endsWith(".jar");
            usesClientJar = clientJarLoaded ||
                            connectString.startsWith("jdbc:h2:tcp://");
            return true;
        }
        catch (FileNotFoundException e)
        {
        }
        catch (IOException e)
        {
            logger.log(Level.WARNING, "Unable to load configuration settings. Error: >> " + e + " <<. Using default settings.");
        }

        // Defaults leave usesClientJar and clientJarLoaded false.
        setDefaults();
        return false;
    }

    private void setDefaults()
    {
        driverName = "org.h2.Driver";
        connectString = "jdbc:h2:file:";
        clientJar = "";
        userName = "dbuser";
        password = "<db-password>";
    }

    /**
     * Laedt die jar und dann laedt den trieber.
     */
    private void loadDriver()
    {
        try
        {
            if (clientJarLoaded)
            {
                loadClientJar();
            }
            Class.forName(driverName);
        }
        catch (Exception ex)
        {
            logger.log(Level.WARNING, "Unable to load JDBC driver", ex);
        }
    }

    public Connection getConnection(String dbName) throws SQLException
    {
        return connect(dbName, false, resolvePassword());
    }

    public Connection connect(String dbName, boolean requireExisting, String password) throws SQLException
    {
        // The driver is loaded on every connect; failures are only logged, and DriverManager then
        // reports the error.
        loadDriver();
        // Treats dbName as a file path and creates its parent folders, as needed for a file-based
        // H2 URL.
        ensureDirectory(dbName);
        String url = buildUrl(connectString, dbName);
        if (requireExisting)
        {
            // H2 option that refuses to create a new database when the file does not exist.
            url += ";ifexists=true";
        }
        Connection connection = DriverManager.getConnection(url, userName, password);
        // Set only after the connection succeeded, so a wrong password is not remembered.
        this.overridePassword = password;
        return connection;
    }

    private void ensureDirectory(String dbName)
    {
        final File target = new File(dbName).getParentFile();
        if (target != null)
        {
            target.mkdirs();
        }
    }

    /**
     * Without a <db_name> placeholder the name is appended, e.g. "jdbc:h2:file:" + "data/x" gives
     * "jdbc:h2:file:data/x". With a placeholder, dbName is inserted literally, so '$' or '\' in
     * it are kept as they are.
     */
    private static String buildUrl(String connectString, String dbName)
    {
        if (connectString.indexOf("<db_name>") == -1)
        {
            return connectString + dbName;
        }
        return connectString.replace("<db_name>", dbName);
    }

    /**
     * Laedt die Clientenbibliothek
     *
     * @return <code>true</code>, falls ok.
     */
    private boolean loadClientJar()
    {
        final URL url;
        try
        {
            final File file = new File(clientJar);
            if (!file.exists())
            {
                // A configured JAR that does not exist counts as success; Class.forName then fails
                // on its own.
                return true;
            }

            url = file.toURL();
        }
        catch (Exception e)
        {
            return false;
        }

        boolean result = false;

        // fuegt die URL per Reflection dem System class loader hinzu
        try
        {
            // The cast works only where the system class loader is a URLClassLoader; otherwise the
            // exception is logged and false is returned.
            final URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();

            final URL[] urls = sysloader.getURLs();
            if (urls != null)
            {
                for (int i = 0; i < urls.length; i++)
                {
                    if (urls[i] != null)
                    {
                        if (urls[i].equals(url))
                        {
                            // A JAR already on the class path is not added twice.
                            return true;
                        }
                    }
                }
            }

            final Class[] classes = new Class[]{URL.class};
            final Method method = URLClassLoader.class.getDeclaredMethod("addURL", classes);
            method.setAccessible(true);
            final Object[] uu = new Object[]{url};
            method.invoke(sysloader, uu);
            result = true;
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Unable to add client JAR to class path", e);
        }

        return result;
    }

    public String getPassword()
    {
        return password;
    }

    private String resolvePassword()
    {
        if (StringUtils.isNotBlank(overridePassword))
        {
            return overridePassword;
        }
        return password;
    }
}
