/*
 * Checks the SQL helper classes against a live MySQL-compatible server through one DatabaseMySQL
 * connection. The test builds a scratch table in the surveyortest database column by column, then
 * writes each value type and reads it back. It counts, finds and deletes rows, and drops the
 * table, closing the connection in a finally block even when an assertion fails.
 */
package connor.common.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * Job 21: the SQL helpers through DatabaseMySQL on the MariaDB server of this machine. Host, user
 * and password come from SURVEYOR_MYSQL_HOST, SURVEYOR_MYSQL_USER and SURVEYOR_MYSQL_PASSWORD.
 */
class DatabaseMySQLTest
{
	/**
	 * Returns the environment value when it is set, else the given default, so the test runs with
	 * local defaults when nothing is configured.
	 */
	static String setting(String name, String defaultValue)
	{
		String value = System.getenv(name);
		return value == null ? defaultValue : value;
	}

	@Test
	void helpersWriteReadCountFindAndDeleteThroughMySQL() throws Exception
	{
		DatabaseMySQL database = new DatabaseMySQL(null, setting("SURVEYOR_MYSQL_HOST", "127.0.0.1"), "surveyortest",
				setting("SURVEYOR_MYSQL_USER", "surveyor"), setting("SURVEYOR_MYSQL_PASSWORD", "surveyor"), DatabaseMySQL.MySQLVersion_8pt0, 3);
		Connection con = database.getConnection();
		assertTrue(database.isConnectionActive());
		try
		{
			String table = "tblHelperCheck";
			// Dropping first clears a table that an earlier failed run left behind, so the
			// following addTable starts from nothing.
			SQLdatabase.dropTable(con, table);
			SQLdatabase.addTable(con, table, "HelperKey", "INT", "NOT NULL PRIMARY KEY", "InnoDB");
			// Each column is added after the one before, which gives the fixed order the column
			// list assertion expects.
			SQLdatabase.addColumn(con, table, "Amount", "HelperKey", "INT", "");
			SQLdatabase.addColumn(con, table, "Ratio", "Amount", "DOUBLE", "");
			SQLdatabase.addColumn(con, table, "Total", "Ratio", "BIGINT", "");
			SQLdatabase.addColumn(con, table, "Flag", "Total", "TINYINT(1)", "");
			SQLdatabase.addColumn(con, table, "Changed", "Flag", "DATETIME", "");
			SQLdatabase.addColumn(con, table, "Label", "Changed", "VARCHAR(40)", "");
			assertTrue(SQLdatabase.doesTableExist(con, "surveyortest", table));
			assertArrayEquals(new String[] { "HelperKey", "Amount", "Ratio", "Total", "Flag", "Changed", "Label" }, SQLdatabase.getColumnList(con, table));

			SQLmisc.insertRecord(con, table, "HelperKey", 1);
			SQLmisc.insertRecord(con, table, "HelperKey", 2);
			assertEquals(1, SQLint.writeInt(con, table, "Amount", 42, "HelperKey", 2));
			assertEquals(42, SQLint.readInt(con, table, "Amount", "HelperKey", 2));
			assertEquals(1, SQLdouble.writeDouble(con, table, "Ratio", 1.25, "HelperKey", 2));
			assertEquals(1.25, SQLdouble.readDouble(con, table, "Ratio", "HelperKey", 2));
			assertEquals(1, SQLlong.writeLong(con, table, "Total", 9876543210L, "HelperKey", 2));
			assertEquals(9876543210L, SQLlong.readLong(con, table, "Total", "HelperKey", 2));
			assertEquals(1, SQLboolean.writeBoolean(con, table, "Flag", true, "HelperKey", 2));
			assertTrue(SQLboolean.readBoolean(con, table, "Flag", "HelperKey", 2));
			// The time is a whole number of seconds, so a round trip through DATETIME can compare
			// equal to the millisecond.
			Date when = new Date(1700000000000L);
			assertEquals(1, SQLdate.writeDate(con, table, "Changed", when, "HelperKey", 2));
			assertEquals(when.getTime(), SQLdate.readDate(con, table, "Changed", "HelperKey", 2).getTime());
			assertEquals(1, SQLobject.writeObject(con, table, "Label", "North ridge", "HelperKey", 2));
			assertEquals("North ridge", SQLstring.readString(con, table, "Label", "HelperKey", 2));
			// Key 9 has no row, and the helper is expected to return an empty string, not null.
			assertEquals("", SQLstring.readString(con, table, "Label", "HelperKey", 9));

			assertEquals(2, SQLmisc.countRecords(con, table));
			assertTrue(SQLmisc.recordExists(con, table, "HelperKey", 2L));
			// With keys 1 and 2, the last key is the highest, 2.
			assertEquals(2, SQLmisc.getLastKey(con, table, "HelperKey"));
			// One row deleted brings the count from 2 to 1.
			assertEquals(1, SQLmisc.deleteRecord(con, table, "HelperKey", 2));
			assertEquals(1, SQLmisc.countRecords(con, table));
			assertFalse(SQLmisc.recordExists(con, table, "HelperKey", 2L));
			SQLdatabase.dropTable(con, table);
		}
		finally
		{
			database.closeConnection();
		}
	}
}
