/*
 * Checks the local database with one connection opened before all tests and closed after them.
 * First, the default keys of products 551, 516 and 594 must each be found in the lists built from
 * the keys chosen before them. Second, the check tool's printed report must name four tables.
 * Third, sortVectorList must put tab rows into the expected order.
 */
package com.draravik.surveyor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsConv;
import connor.common.sql.DatabaseHSQLDB;

/**
 * The local database as Surveyor opens it, read through SurveyorCommonMethods (job 1's lists), the
 * database check tool (job 20) and the tab order rule that opening a project uses.
 */
class SurveyorDatabaseTest
{
	static DatabaseHSQLDB database;
	static SurveyorCommonMethods commonMethods;

	@BeforeAll
	static void open()
	{
		MessageBox messageBox = new MessageBox();
		database = new DatabaseHSQLDB(messageBox, 1, "Surveyor", "surveyor", "4rf", true);
		commonMethods = new SurveyorCommonMethods(messageBox);
	}

	@AfterAll
	static void close()
	{
		database.closeConnection();
	}

	@Test
	void everyDefaultProductHasItsListsAndFigures()
	{
		Connection con = database.getConnection();
		for (int product : new int[] { 551, 516, 594 })
		{
			// The keys chain: the band list depends on the body, the channel list on body and
			// band, and the modulation list on all three.
			int body = UtilsConv.getInt(commonMethods.getDefaultValue(con, product, "Compliance Body"));
			int band = UtilsConv.getInt(commonMethods.getDefaultValue(con, product, "Frequency Band"));
			int channel = UtilsConv.getInt(commonMethods.getDefaultValue(con, product, "Channel Size"));
			int modulation = UtilsConv.getInt(commonMethods.getDefaultValue(con, product, "Modulation Type"));
			// Each default must sit at an index above 0 in its list; the second argument is the
			// column holding the key, which differs from list to list.
			assertTrue(commonMethods.getListArrayIndex(commonMethods.getComplianceBodyList(con, product, true, "No Entry"), 2, body) > 0);
			assertTrue(commonMethods.getListArrayIndex(commonMethods.getFrequencyBandList(con, product, body, true, "No Entry"), 3, band) > 0);
			assertTrue(commonMethods.getListArrayIndex(commonMethods.getChannelSizeList(con, product, body, band, true, "No Entry"), 2, channel) > 0);
			assertTrue(commonMethods.getListArrayIndex(commonMethods.getModulationTypeList(con, product, body, band, channel, true, "No Entry"), 1, modulation) > 0);
			int antenna = UtilsConv.getInt(commonMethods.getDefaultValue(con, product, "Antenna A"));
			assertTrue(commonMethods.getListArrayIndex(commonMethods.getAntennaList(con, product, String.valueOf(band), true, "No Entry"), 1, antenna) > 0);
			assertTrue(commonMethods.getFeederTypeList(con, product, band, false, "No Entry").size() > 0);
			Vector<Vector<Object>> duplexers = commonMethods.getDuplexerList(con, product, band, true, "No Duplexer");
			// More than one duplexer row is required, and the product number labels a failure.
			assertTrue(duplexers.size() > 1, "duplexers of " + product);
			assertTrue(commonMethods.getTransmitPower(con, product, body, band, modulation) > 0);
			assertTrue(commonMethods.getGrossCapacity(con, product, body, band, channel, modulation) > 0);
			assertTrue(commonMethods.getReceiverSensitivity(con, product, body, band, channel, modulation) < -90);
		}
		assertEquals("SR+", commonMethods.getProductName(con, 516));
	}

	@Test
	void databaseCheckToolListsEveryTable()
	{
		// System.out is swapped for a buffer so the tool's report can be searched, and the finally
		// block restores it even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			SurveyorUtilTestDatabase.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String text = printed.toString();
		// The space after the name stops a longer table name that begins with the same text from
		// matching.
		for (String table : new String[] { "TBLSEGMENTITEMS", "TBLCHANNELDATA", "TBLSURVEYORANTENNAS", "TBLSURVEYORDEFAULTVALUES" })
			assertTrue(text.contains("Table: " + table + " "), table);
	}

	@Test
	void tabsSortBySavedIndexThenTabNumber()
	{
		// rows are {tab number, saved tab index}, as Surveyor.setupProjectTabs builds them
		int[][] tabs = { { 4, 1 }, { 2, 0 }, { 7, 1 }, { 1, 2 } };
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (int[] tab : tabs)
		{
			Vector<Object> row = new Vector<Object>();
			row.add(tab[0]);
			row.add(tab[1]);
			rows.add(row);
		}
		// Key columns are 1, then 0, each with order 0. Saved index 0 holds tab 2, index 1 holds
		// tabs 4 and 7, and index 2 holds tab 1, giving 2, 4, 7, 1.
		Vector<Vector<Object>> sorted = commonMethods.sortVectorList(rows, 2, new int[] { 1, 0 }, new int[] { 0, 0 });
		int[] order = new int[sorted.size()];
		for (int i = 0; i < order.length; i++)
			order[i] = (Integer) sorted.get(i).get(0);
		assertArrayEquals(new int[] { 2, 4, 7, 1 }, order);
	}
}
