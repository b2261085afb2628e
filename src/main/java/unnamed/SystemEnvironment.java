package unnamed;

import com.beltavia.app.tool.SystemUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stellt Informationen über die aktuelle Laufzeitumgebung der Anwendung bereit.
 */
public class SystemEnvironment {

	static final Logger logger = Logger.getLogger(SystemEnvironment.class.getName());

	/**
	 * Query the current codepage of Windows.
	 * 
	 * @return the code page or '-1' if querying failed.
	 */
	private static int queryCodepage() {

		try {
			// Runs chcp and reads the first number after a colon in its output.
			Process proc = Runtime.getRuntime().exec("cmd /c chcp");
			proc.waitFor();
			BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String line = null;
			try {
				Pattern p = Pattern.compile(":\\s*\\d+");
				while ((line = in.readLine()) != null) {
					Matcher m = p.matcher(line);
					if (m.find()) {
						String result = m.group();
						// Removes the colon and one whitespace character before parsing.
						result = result.replaceAll(":\\s", "");
						return Integer.parseInt(result);
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			// Any failure, including a parse error, is logged and reported as -1.
			logger.log(Level.WARNING, "Query for codepage failed.", ex);
		}
		return -1;
	}

	/**
	 * Queries the windows registry with reg.exe but prevent problems with umlauts. We have to
	 * follow the different codepage mechanism of windows.
	 */
	static String queryRegistryValue(String key, String valueName) throws IOException, InterruptedException {
		// default for western europe
		Charset charset = null;
		int codepage = queryCodepage();
		// Falls back to code page 850 when the query fails; an unsupported name leaves the charset
		// null, which means the platform default.
		String charsetName = "Cp" + Integer.toString(codepage == -1 ? 850 : codepage);

		if (Charset.isSupported(charsetName)) {
			charset = Charset.forName(charsetName);
		}

		StringBuffer query = new StringBuffer("reg query \"");
		query.append(key);
		query.append("\"");
		if (valueName != null) {
			// Without a value name the whole key is queried and the first string value found is
			// returned.
			query.append(" /v " + valueName);
		}
		Process proc = Runtime.getRuntime().exec(query.toString());
		InputStreamReader streamReader = charset == null ? new InputStreamReader(proc.getInputStream()) : new InputStreamReader(proc.getInputStream(), charset);
		BufferedReader in = new BufferedReader(streamReader);
		String line = null;
		try {
			// Everything up to the REG_SZ or REG_EXPAND_SZ type marker is removed, leaving the
			// data.
			Pattern p = Pattern.compile("^.*\\s(REG_SZ|REG_EXPAND_SZ)\\s*", Pattern.CASE_INSENSITIVE);
			while ((line = in.readLine()) != null) {
				Matcher m = p.matcher(line);
				if (m.find()) {
					line = m.replaceFirst("");
					return line.trim();
				}
			}
		} finally {
			in.close();
		}
		// The output is read to its end before waiting, so a long listing cannot block reg.exe.
		proc.waitFor();
		// Null when no string-typed value appears in the output.
		return null;
	}
	
	/**
	 * Liefert das plattformabhängige Verzeichnis der Anwendung.
	 * 
	 * @return Das Verzeichnis für die aktuelle Plattform.
	 */
	public final static File getPlatformDirectory() {
		// Anything that is neither Windows nor macOS is treated as Linux.
		if (SystemUtil.isWindows()) {
			return PlatformLocation.WINDOWS.resolveDirectory();
		}
		
		if (SystemUtil.isMacOs()) {
			return PlatformLocation.MACOS.resolveDirectory();
		}
		return PlatformLocation.LINUX.resolveDirectory();
	}

}
