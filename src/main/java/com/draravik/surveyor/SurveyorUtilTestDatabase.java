/*
 * Opens the local HSQLDB database through the DatabaseHSQLDB wrapper, prints the name and type of
 * each base table to standard output, then closes the connection; the constructor runs those three
 * steps in that order and main only constructs one instance.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsFile;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;
import connor.common.sql.SQLstring;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JPanel;

public class SurveyorUtilTestDatabase extends JPanel implements SurveyorConstants {
	private static final long serialVersionUID = 1;

	String errorText = UtilsText.getErrorText(this);

	DatabaseHSQLDB databaseHSQLDB;

	boolean databaseLocalServerActive = false;

	MessageBox messageBox = new MessageBox();

	public SurveyorUtilTestDatabase() {

		setupLocalServer();

		getTableList();

		closeDatabases();
	}

	public void setupLocalServer() {
		try {
			// If this constructor throws, databaseHSQLDB stays null, the flag stays false and the
			// error message is printed.
			databaseHSQLDB = new DatabaseHSQLDB(messageBox, 1,
					"Surveyor", "surveyor", "4rf", true);

			System.out.println("setupLocalServer > active: "
					+ databaseHSQLDB.isConnectionActive());

			databaseLocalServerActive = databaseHSQLDB != null
					&& databaseHSQLDB.isConnectionActive();
		} catch (Exception ee) {
			System.out.println("setupLocalServer: " + ee.getMessage());

			String message = "There is a problem with the local database script file '"
					+ UtilsFile.getCurrentDirectory()
					+ File.separator
					+ "Surveyor.script" + "'\n";

			message += "The problem is:\n";
			message += ee + "\n";
		}
	}

	public void getTableList() {
		try {
			// Reads the standard INFORMATION_SCHEMA catalog, keeping base tables only and sorting
			// by name.
			String sqlString = "SELECT Table_Name, Table_Type" + " FROM INFORMATION_SCHEMA.TABLES";

			sqlString += " WHERE TABLE_TYPE = 'BASE TABLE'";
			sqlString += " ORDER BY Table_Name";

			// With a null wrapper this call throws, and the catch below prints the error instead
			// of listing tables.
			PreparedStatement preparedStatement = databaseHSQLDB.getConnection()
					.prepareStatement(sqlString);

			ResultSet resultSet = preparedStatement.executeQuery();

			while (resultSet.next()) {
				System.out.println("Table: " + resultSet.getString(1) + "       Type: "
						+ resultSet.getString(2));
			}

			resultSet.close();

			preparedStatement.close();
		} catch (Exception ee) {
			System.out.println("getTableList " + ee.getMessage());
		}
	}

	public void testTable() {
		try {
			// Prints each string the shared helper reads from tblSegmentItems, one per line; any
			// failure is printed rather than thrown.
			String[] parts = SQLstring.readStringList(databaseHSQLDB.getConnection(),
					"tblSegmentItems",
					"SegmentCode",
					"SegmentCode",
					"SegmentCode");

			for (int ii = 0; ii < parts.length; ii++) {
				System.out.println("Part: " + parts[ii]);
			}
		} catch (Exception ee) {
			System.out.println("testTable: " + ee.getMessage());
		}
	}

	public void closeDatabases() {
		// Guarded because the wrapper is null when setupLocalServer failed.
		if (databaseHSQLDB != null) {
			databaseHSQLDB.closeConnection();
		}
	}

	public static void main(String[] args) {
		new SurveyorUtilTestDatabase();
	}

}
