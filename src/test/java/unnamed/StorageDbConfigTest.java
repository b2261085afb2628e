/*
 * Tests DbConfig against H2 database files in a temporary directory: getConnection creates a
 * database file, connect refuses a wrong password, and connect does not create a missing database.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Connections to the declarations database as DataStorageDb makes them.
 */
class StorageDbConfigTest {

	@TempDir
	Path root;

	@Test
	void wrongPasswordIsRefused() throws Exception {
		DbConfig config = DbConfig.getInstance();
		String path = new File(root.toFile(), "db/NE_2014_NP").getPath();
		// creating the file, as DataStorageDb.createDatabase does
		config.getConnection(path).close();
		// The file appears under the given path with the .h2.db suffix added.
		assertTrue(new File(path + ".h2.db").exists());

		SQLException refused = assertThrows(SQLException.class, () -> config.connect(path, true, "not the password"));
		// In SQL, state 28000 means invalid authorization.
		assertEquals("28000", refused.getSQLState());

		Connection accepted = config.connect(path, true, config.getPassword());
		accepted.close();
	}

	@Test
	void missingDatabaseIsNotCreatedOnOpen() {
		DbConfig config = DbConfig.getInstance();
		String path = new File(root.toFile(), "db/NE_2013_NP").getPath();

		// Opening a path with no file must fail instead of creating an empty database there.
		assertThrows(SQLException.class, () -> config.connect(path, true, config.getPassword()));
		assertTrue(!new File(path + ".h2.db").exists());
	}
}
