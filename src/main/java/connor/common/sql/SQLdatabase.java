/*
 * Static helpers that run schema-level statements on a JDBC connection: checking, listing,
 * creating and dropping databases, users, tables and columns, and reading column metadata. Each
 * method prepares one statement, runs it, closes it and returns a result. No state is shared
 * between calls. Every method except getNewRecordKey and getMSQLcolumnType catches the failure
 * itself, prints the method name and message, and returns a fixed fallback (false, -1, 0, an empty
 * string or a default array). Callers therefore have to tell failure from a real answer by that
 * value. Identifiers are joined into the SQL text; only values compared in WHERE clauses are bound
 * as parameters.
 */
package connor.common.sql;

import connor.common.misc.UtilsFile;
import connor.common.misc.UtilsText;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

public class SQLdatabase 
{
	public static boolean doesDatabaseExist(Connection con, String pDatabaseName)
	{
		boolean exists = false;
		
		try 
		{
			String sql = "SELECT SCHEMA_NAME";                                             
			sql = sql + " FROM INFORMATION_SCHEMA.SCHEMATA"; 
			
			// The schema name is bound as a parameter, so it is compared as a value rather than
			// joined into the text.
			PreparedStatement ps = con.prepareStatement(sql + " WHERE SCHEMA_NAME = ?");

			int index = 0;
			index++; ps.setString(index, pDatabaseName);

			ResultSet rs = ps.executeQuery();

			// Any returned row means the schema exists; on an exception the method still returns
			// false.
			while(rs.next()) 
				exists = true;
			
			rs.close();
			ps.close();	
		}
		catch (Exception e) 
		{
			System.out.println("doesDatabaseExist " + e.getMessage());
		}
		
		return exists;
	}

	public static int createDatabase(Connection con, String pName)
	{ 	
		int recordsAffected = -1;

		try 
		{
			// IF NOT EXISTS makes a repeated call succeed rather than fail; -1 is returned only
			// when the statement throws.
			PreparedStatement ps = con.prepareStatement("CREATE DATABASE IF NOT EXISTS " + pName);
			recordsAffected = ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("createDatabase " + e.getMessage());
		}

		return recordsAffected;
	}
	
	public static int dropDatabase(Connection con, String pName)
	{ 	
		int recordsAffected = -1;

		try 
		{
			PreparedStatement ps = con.prepareStatement("DROP DATABASE " + pName);
			recordsAffected = ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("dropDatabase " + e.getMessage());
		}

		return recordsAffected;
	}

	public static int createUser(Connection con, String username, String password)
	{
		int recordsAffected = -1;

		try 
		{
			// Both user name and password pass through quoteUserValue before being joined into the
			// statement text.
			PreparedStatement ps = con.prepareStatement("CREATE USER " + quoteUserValue(username) + " PASSWORD " + quoteUserValue(password) + " ADMIN");
			recordsAffected = ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("createUser " + e.getMessage());
		}

		return recordsAffected;
	}

	/**
	 * Doubles each embedded double quote, then hands the result to UtilsFile.addDoubleQuotes; for
	 * example ab"c becomes ab""c before that call.
	 */
	private static String quoteUserValue(String value)
	{
		// Null skips the replace, which would throw a NullPointerException on a null string.
		if (value == null)
			return UtilsFile.addDoubleQuotes(value);
		return UtilsFile.addDoubleQuotes(value.replace("\"", "\"\""));
	}

	public static String[] getDatabaseList(Connection con)
	{
		// This placeholder survives only when the query throws before toArray; a successful query
		// with no rows returns an empty array instead.
		String[] databases = new String[1];
		databases[0] = "No Databases Found";
		
		try 
		{
			String sql = "SELECT SCHEMA_NAME";                                             
			sql = sql + " FROM INFORMATION_SCHEMA.SCHEMATA"; 

			PreparedStatement ps = con.prepareStatement(sql + " ORDER BY SCHEMA_NAME");

			ResultSet rs = ps.executeQuery();

			ArrayList<String> list = new ArrayList<String>();

			while(rs.next()) 
				list.add(rs.getString(1));

			databases = list.toArray(new String[list.size()]);
			
			rs.close();
			ps.close();	
		}
		catch (Exception e) 
		{
			System.out.println("getDatabaseList " + e.getMessage());
		}
		
		return databases;
	}

	public static int getNewRecordKey(Connection con, String pTabName, String pField)
	{
		int key = 0; 
		try 
		{
			// The new key is the last key plus one, e.g. a last key of 41 gives 42; -1 signals
			// that the lookup threw.
			key = SQLmisc.getLastKey(con, pTabName, pField) + 1;
		} 
		catch (SQLException e) 
		{
			key = -1; 
			System.out.println("getNewRecordKey " + e.getMessage());
		}
		return  key;
	}

	public static void deleteRecords(Connection con, String pTabname)
	{
		try 
		{
			// Removes every row but keeps the table itself.
			PreparedStatement pstmt = con.prepareStatement("DELETE FROM " + pTabname);
			pstmt.executeUpdate();
			pstmt.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("deleteRecords " + e.getMessage());
		}
	}

	public static void addTable(Connection con, String pTabName, String pFieldName, String pFieldType, String pOptions, String pTabType)	
	{
		try 
		{
			// Creates the table with exactly one column; further columns are added with addColumn.
			PreparedStatement ps = con.prepareStatement("CREATE TABLE " + pTabName + " (" + pFieldName + " " + pFieldType + " " + pOptions + ") ENGINE=" + pTabType + " DEFAULT CHARSET=utf8");
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("addTable " + e.getMessage());
		}
	}

	public static void renameTable(Connection con, String pOld, String pNew)	
	{
		try 
		{
			String sql = "RENAME TABLE " + pOld;
			PreparedStatement ps = con.prepareStatement(sql + " TO " + pNew);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("renameTable " + e.getMessage());
		}
	}

	public static String[] getTableList(Connection con, String pDB)
	{
		String[] tables = new String[0]; 
		int index = 0;
		
		try 
		{
			String sql = "SELECT TABLE_NAME";                                             
			sql = sql + " FROM INFORMATION_SCHEMA.TABLES"; 

			PreparedStatement ps = con.prepareStatement(sql + " WHERE TABLE_TYPE LIKE ? AND TABLE_SCHEMA = ?");

			// The "BASE TABLE" filter leaves views out of the list.
			index++; ps.setString(index, "BASE TABLE"); 
			index++; ps.setString(index, pDB); 
			
			ResultSet rs = ps.executeQuery();

			ArrayList<String> list = new ArrayList<String>();

			while(rs.next()) 
				list.add(rs.getString(1));

			tables = list.toArray(new String[list.size()]);
			
			rs.close();
			ps.close();	
		}
		catch (Exception e) 
		{
			System.out.println("getTableList " + e.getMessage());
		}
		
		return tables;
	}

	public static boolean doesTableExist(Connection con, String pDB, String pTableName)	
	{
		boolean tableExists = false;
		
		try 
		{
			// Table names are checked in Java rather than in SQL, so the match ignores case.
			PreparedStatement ps = con.prepareStatement("SHOW TABLES FROM " + pDB);
			try
			{
				ResultSet rs = ps.executeQuery();
				try
				{
					while(rs.next()) 
					{
						String tablename = rs.getString(1);
						if (tablename.equalsIgnoreCase(pTableName))
						{
							tableExists = true;
							break;
						}
					}
				}
				finally
				{
					// The nested finally blocks close the result set and statement even when
					// reading a row throws.
					rs.close();
				}
			}
			finally
			{
				ps.close();	
			}
		}
		catch (Exception e) 
		{
			System.out.println("doesTableExist " + e.getMessage());
		}
		
		return tableExists;
	}
	
	public static int changeTableType(Connection con, String pTabName, String pTabType)	
	{
		// Unlike the other counters this starts at 0, so a failure returns the same value as a
		// successful DDL statement that reports no rows.
		int recordsAffected = 0;
		try 
		{
			String sql = "ALTER TABLE " + pTabName;
			PreparedStatement ps = con.prepareStatement(sql + " ENGINE = " + pTabType);
			recordsAffected = ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("changeTableType " + e.getMessage());
		}

		return recordsAffected;
	}

	public static String getTableType(Connection con, String pDB, String tab)	
	{
		String tableType = "";
		
		try 
		{
			String sql = "SELECT ENGINE";                                             
			sql = sql + " FROM information_schema.TABLES"; 
			sql = sql + " WHERE TABLE_SCHEMA = ?"; 
			// Rows whose ENGINE is null are skipped, so views return an empty string.
			sql = sql + " AND ENGINE IS NOT NULL"; 

			PreparedStatement ps = con.prepareStatement(sql + " AND TABLE_NAME = ?");
			ps.setString(1, pDB);
			ps.setString(2, tab);
			ResultSet rs = ps.executeQuery();
			
			// If several rows match, the last one read wins; none gives an empty string.
			while(rs.next()) 
				tableType = rs.getString(1);
			
			rs.close();
			ps.close();	
		}
		catch (Exception e) 
		{
			System.out.println("getTableType " + e.getMessage());
		}
		
		return tableType;
	}
	
	public static void dropTable(Connection con, String pTabName)
	{
		try 
		{
			PreparedStatement ps = con.prepareStatement("DROP TABLE " + pTabName);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("dropTable " + e.getMessage());
		}
	}

	public static void dropColumn(Connection con, String pTab, String pField)
	{
		try 
		{
			PreparedStatement ps = con.prepareStatement("ALTER TABLE " + pTab + " DROP COLUMN " + pField );
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("dropColumn " + e.getMessage());
		}

	}

	public static void addColumn(Connection con, String pTab, String pField, String pAfter, String pType, String pOptions)	
	{

		try 
		{
			String sql = "ALTER TABLE " + pTab;
			sql = sql + " ADD " + pField + " " + pType + " " + pOptions;

			// AFTER is added only when UtilsText.isNull reports pAfter as not null; otherwise the
			// server's default column position applies.
			if (!UtilsText.isNull(pAfter))
				sql = sql + " AFTER " + pAfter;

			PreparedStatement ps = con.prepareStatement(sql);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("addColumn " + e.getMessage());
		}

	}

	public static void renameColumn(Connection con, String pTab, String pOld, String pNew, String pType, String pOptions)	
	{

		try 
		{
			String sql = "ALTER TABLE " + pTab;

			// CHANGE renames and redefines in one step, so the full type and options must be
			// restated or the column's definition changes.
			PreparedStatement ps = con.prepareStatement(sql + " CHANGE " + pOld + " " + pNew + " " + pType + " " + pOptions);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("renameColumn " + e.getMessage());
		}
	}

	public static int changeColumn(Connection con, String pTab, String pField, String pType)	
	{
		int recordsAffected = -1;
		try 
		{
			String sql = "ALTER TABLE " + pTab;
			PreparedStatement ps = con.prepareStatement(sql + " MODIFY " + pField + " " + pType);
			recordsAffected = ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("changeColumn " + e.getMessage());
		}
		
		return recordsAffected;
	}
	
	public static void changeColumns(Connection con, String pTab, String[] pFields, String[] pTypes)	
	{

		try 
		{
			String sql = "ALTER TABLE " + pTab;

			// pTypes must be at least as long as pFields; otherwise an
			// ArrayIndexOutOfBoundsException escapes, since only SQLException is caught.
			for (int i = 0; i < pFields.length; i++)
			{
				// A comma goes between clauses but not after the last, e.g. fields a and b give
				// "ALTER TABLE t MODIFY a INT, MODIFY b TEXT"; an empty pFields array leaves just
				// "ALTER TABLE t", which the server rejects.
				sql = sql + " MODIFY " + pFields[i] + " " + pTypes[i] + (i < pFields.length-1 ? "," : "");
			}

			PreparedStatement ps = con.prepareStatement(sql);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("changeColumns " + e.getMessage());
		}

	}
	
	public static boolean doesColumnExist(Connection con, String pTab, String pColumn)	
	{

		boolean columnExists = false;
		
		try 
		{
			// Only the metadata of the result set is read here; no rows are fetched.
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + pTab);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData rsmd = rs.getMetaData();

			int cols = rsmd.getColumnCount();

			for (int i = 0; i < cols; i++)
			{
				// Metadata columns are numbered from 1, hence i + 1.
				String name = rsmd.getColumnName(i + 1);

				if (name.equalsIgnoreCase(pColumn))
				{
					columnExists = true;
					break;
				}
			}

			rs.close();
			ps.close();
		} 
		catch (Exception e) 
		{
			System.out.println("doesColumnExist " + e.getMessage());
		}

		return columnExists;
	}
	
	public static void moveColumn(Connection con, String pTab, String pField, String pAfter, String pType, String pOptions)	
	{

		try 
		{
			String sql = "ALTER TABLE " + pTab;

			sql = sql + " MODIFY " + pField + " " + pType + " " + pOptions;
			// Unlike addColumn, AFTER is always appended, so pAfter must name an existing column.
			PreparedStatement ps = con.prepareStatement(sql + " AFTER " + pAfter);
			ps.executeUpdate();
			ps.close();
		} 
		catch (SQLException e) 
		{
			System.out.println("renameColumn " + e.getMessage());
		}
	}
	
	public static int getColumnType(Connection con, String pTab, String pField)	
	{
		int retVal = -1;

		try 
		{
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + pTab);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData rsmd = rs.getMetaData();

			int cols = rsmd.getColumnCount();

			for (int i = 0; i < cols; i++)
			{
				String name = rsmd.getColumnName(i + 1);

				// There is no break, so the last column matching the name (ignoring case) decides
				// the value; no match returns -1.
				if (name.equalsIgnoreCase(pField))
					retVal = rsmd.getColumnType(i + 1);
			}

			rs.close();
			ps.close();
		} 
		catch (Exception e) 
		{
			System.out.println("getColumnType " + e.getMessage());
		}

		return retVal;  
	}

	public static int getColumnSize(Connection con, String pTab, String pField)	
	{
		int retVal = -1;

		try 
		{
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + pTab);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData rsmd = rs.getMetaData();

			int cols = rsmd.getColumnCount();

			for (int i = 0; i < cols; i++)
			{
				String name = rsmd.getColumnName(i + 1);

				// Reports the display size from the metadata, not the storage size.
				if (name.equalsIgnoreCase(pField))
					retVal = rsmd.getColumnDisplaySize(i + 1);
			}

			rs.close();
			ps.close();
		} 
		catch (Exception e) 
		{
			System.out.println("getColumnSize " + e.getMessage());
		}

		return retVal;  
	}

	public static String getColumnTypeName(Connection con, String pTab, String pField)	
	{
		String retVal = "";

		try 
		{
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + pTab);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData rsmd = rs.getMetaData();

			int cols = rsmd.getColumnCount();

			for (int i = 0; i < cols; i++)
			{
				String name = rsmd.getColumnName(i + 1);

				if (name.equalsIgnoreCase(pField))
					retVal = rsmd.getColumnTypeName(i + 1);
			}

			rs.close();
			ps.close();
		} 
		catch (Exception e) 
		{
			System.out.println("getColumnTypeName " + e.getMessage());
		}

		return retVal;  
	}
	
	public static String[] getColumnList(Connection con, String pTabName)	
	{
		String[] columns = new String[0]; 
		
		try 
		{
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + pTabName);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData rsmd = rs.getMetaData();
			ArrayList<String> list = new ArrayList<String>();

			// Names come out in the order the table's columns appear in SELECT *.
			for (int i = 0; i < rsmd.getColumnCount(); i++)
			{
				list.add(rsmd.getColumnName(i + 1));
			}

			columns = list.toArray(new String[list.size()]);
			
			rs.close();
			ps.close();
		} 
		catch (Exception e) 
		{
			System.out.println("getColumnList " + e.getMessage());
		}
		
		return columns;
	}

	/**
	 * An instance method, unlike the rest, so it needs an object to call. It maps integer type
	 * codes to type names. Codes 91 and 93 both give DATETIME, -7 and 16 both give BIT, and any
	 * unlisted code gives "error".
	 */
	public String getMSQLcolumnType(int i)
	{
		switch (i) 
		{
		case -5 : return "BIGINT";
		case 1: return "VARCHAR";
		case 6 : return "Float";
		case 3 : return "Decimal";
		case 4 : return "INTEGER";
		case -2 : return "BINARY";
		case 8 : return "Double";
		case -7 : return "BIT";
		case 16 : return "BIT";
		case -1 : return "LONGVARCHAR";
		case 91 : return "DATETIME";
		case 93 : return "DATETIME";
		case 12 : return "VARCHAR";
		}
		return "error";
	}
}
