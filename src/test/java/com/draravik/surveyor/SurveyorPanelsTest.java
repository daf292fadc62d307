/*
 * Drives the panels of one running program through the test support helpers, comparing what they
 * show with values read from the database or worked out here. The checks cover radio figures,
 * antenna gain, feeder loss, duplexer coupling, distance and bearing from grid or
 * latitude/longitude input, the KML path, and the protection, link budget and availability
 * figures. The program is started once and closed after all tests, so tabs keep what an earlier
 * test left. Each test first selects the inputs it depends on.
 */
package com.draravik.surveyor;

import static com.draravik.surveyor.SurveyorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import connor.common.misc.UtilsConv;

/**
 * Jobs 3 to 10 on the default tabs: radio data, site data, grid reference, latitude/longitude,
 * Google Earth, protection, system results and path availability.
 */
class SurveyorPanelsTest
{
	/**
	 * con is the program's own connection, so expected figures come from the same data the panels
	 * read.
	 */
	static Surveyor surveyor;
	static SurveyorCommonMethods commonMethods;
	static Connection con;

	@BeforeAll
	static void startProgram() throws Exception
	{
		surveyor = start();
		commonMethods = surveyor.commonMethods;
		con = surveyor.databaseHSQLDB.getConnection();
	}

	@AfterAll
	static void closeProgram() throws Exception
	{
		close(surveyor);
	}

	/**
	 * Turns a database key into a combo box index by finding the row whose given column holds it.
	 */
	static int row(Vector<Vector<Object>> list, int column, int key)
	{
		return commonMethods.getListArrayIndex(list, column, key);
	}

	static double number(javax.swing.JTextField field) throws Exception
	{
		return UtilsConv.getDouble(text(field));
	}

	@Test
	void radioDataFollowsTheDatabase() throws Exception
	{
		// Tab 0 is checked against product 551 below; choosing body 202 must rebuild the band list
		// to 4 rows.
		SurveyorPanelRadioData radio = tab(surveyor, 0).panelRadioData;
		select(radio.complianceBodyComboBox, row(radio.complianceBodyList, 2, 202));
		assertEquals(4, radio.frequencyBandList.size(), "FCC bands refilled");
		select(radio.frequencyBandComboBox, row(radio.frequencyBandList, 3, 301));
		select(radio.channelSizeComboBox, row(radio.channelSizeList, 2, 405));
		select(radio.modulationTypeComboBox, row(radio.modulationTypeList, 1, 3));
		select(radio.bitErrorRateComboBox, 2);
		assertEquals(commonMethods.getTransmitPower(con, 551, 202, 301, 3), radio.getTransmitPower());
		double capacity = commonMethods.getGrossCapacity(con, 551, 202, 301, 405, 3);
		// Expected figures come from the same lookups with the keys just chosen, so the test holds
		// whatever the table values are.
		assertEquals(capacity, number(radio.grossCapacityTextField));
		double sensitivity = commonMethods.getReceiverSensitivity(con, 551, 202, 301, 405, 3);
		assertEquals(sensitivity, radio.getReceiverSensitivity());
		// FCC is a T1 body
		assertEquals("T1 Frame", onEdt(() -> radio.frameCapacityUnitLabel.getText()));
		// Wayside capacity is gross capacity less a fixed frame amount, 1584 for a T1 body; a
		// gross of, say, 2000 would show 416.
		assertEquals(capacity - 1584, number(radio.waysideCapacityTextField));
		assertTrue(onEdt(() -> radio.frameCapacityLabel.getToolTipText()).contains("T1"));
		// ETSI is an E1 body, and BER 10^-3 lowers the sensitivity by 1 dB
		select(radio.complianceBodyComboBox, row(radio.complianceBodyList, 2, 201));
		select(radio.bitErrorRateComboBox, 1);
		assertEquals("E1 Frame", onEdt(() -> radio.frameCapacityUnitLabel.getText()));
		assertEquals(capacity - 2088, number(radio.waysideCapacityTextField));
		assertTrue(onEdt(() -> radio.frameCapacityLabel.getToolTipText()).contains("E1"));
		assertEquals(commonMethods.getReceiverSensitivity(con, 551, 201, 301, 405, 3) - 1, radio.getReceiverSensitivity());

		SurveyorPanelRadioData sri = tab(surveyor, 2).panelRadioData;
		select(sri.complianceBodyComboBox, row(sri.complianceBodyList, 2, 202));
		assertEquals("902.0-928.0", text(sri.frequencyRange1TextField));
		assertEquals("25", text(sri.channelsPerHopZoneTextField));
		assertEquals("10", text(sri.standardHopZonesTextField));
		assertEquals("Yes", text(sri.fullBandOptionTextField));
	}

	@Test
	void siteDataGivesGainsLossesDuplexersAndBandChecks() throws Exception
	{
		// Tab 1 is product 516. Stacking key 2 must add 2.5 to the gain found in column 3 of the
		// chosen antenna's row.
		SurveyorModule1 module = tab(surveyor, 1);
		SurveyorPanelSiteData site = module.panelSiteData;
		int yagi = commonMethods.getListArrayIndex(site.antennaList, 2, 1);
		select(site.antennaAComboBox, yagi);
		select(site.antennaStackingAComboBox, row(site.antennaStackingAList, 2, 2));
		assertEquals(commonMethods.getListValueDouble(site.antennaList, 3, yagi) + 2.5, module.getAntennaGains()[0], 1e-9);

		int foam = row(site.feederTypeList, 3, 2);
		select(site.feederTypeBComboBox, foam);
		type(site.feederLengthBTextField, "50");
		// Loss is the length times column 4 over 100, plus column 2; with 50 typed, 6.0 and 0.5
		// there would give 3.0 + 0.5 = 3.5.
		double expected = 50 * commonMethods.getListValueDouble(site.feederTypeList, 4, foam) / 100 + commonMethods.getListValueDouble(site.feederTypeList, 2, foam);
		assertEquals(expected, module.getFeederSystemLoss()[1], 1e-9);

		// 516: A and B follow each other once both have a duplexer
		select(site.duplexerBComboBox, 1);
		// B is set first so both sides hold a duplexer; A to 2 then pulls B to 2, and B back to 1
		// pulls A along.
		select(site.duplexerAComboBox, 2);
		assertEquals(2, (int) onEdt(() -> site.duplexerBComboBox.getSelectedIndex()));
		select(site.duplexerBComboBox, 1);
		assertEquals(1, (int) onEdt(() -> site.duplexerAComboBox.getSelectedIndex()));
		// 551: B always follows A
		SurveyorPanelSiteData xe = tab(surveyor, 0).panelSiteData;
		select(xe.duplexerAComboBox, 0);
		assertEquals(0, (int) onEdt(() -> xe.duplexerBComboBox.getSelectedIndex()));

		// 500 lies outside the selected band and turns the field red; 440 lies inside it and
		// restores white.
		type(site.transmitFrequencyATextField, "500");
		assertEquals(Color.red, onEdt(() -> site.transmitFrequencyATextField.getBackground()));
		type(site.transmitFrequencyATextField, "440");
		assertEquals(Color.white, onEdt(() -> site.transmitFrequencyATextField.getBackground()));

		select(site.distanceTypeComboBox, row(site.distanceTypeList, 1, 1));
		type(site.pathDistanceTextField, "20");
		assertEquals(20.0, module.getPathDistance());
	}

	@Test
	void gridReferenceGivesPlanarDistanceAndBearing() throws Exception
	{
		SurveyorPanelSiteData site = tab(surveyor, 0).panelSiteData;
		// Key 2 means grid references. The points differ by 3000 east and 4000 north, so the
		// distance is 5000, shown as 5.0, and the bearing is atan(3000/4000) = 36.87 degrees.
		select(site.distanceTypeComboBox, row(site.distanceTypeList, 1, 2));
		SurveyorPanelGridReference grid = site.panelGridReference;
		type(grid.eastingATextField, "500000");
		type(grid.northingATextField, "4980000");
		type(grid.eastingBTextField, "503000");
		type(grid.northingBTextField, "4984000");
		assertEquals(5.0, number(site.pathDistanceTextField), 1e-9);
		assertEquals(36.87, number(site.gridBearingTextField), 1e-9);
	}

	@Test
	void latitudeLongitudeGivesGreatCircleDistanceAndBearing() throws Exception
	{
		SurveyorPanelSiteData site = tab(surveyor, 1).panelSiteData;
		select(site.distanceTypeComboBox, row(site.distanceTypeList, 1, 3));
		SurveyorPanelLatitudeLongitude latLong = site.panelLatitudeLongitude;
		type(latLong.latitudeADegreesTextField, "45");
		type(latLong.longitudeADegreesTextField, "9");
		type(latLong.latitudeBDegreesTextField, "45");
		type(latLong.latitudeBMinutesTextField, "10");
		type(latLong.longitudeBDegreesTextField, "9");
		type(latLong.longitudeBMinutesTextField, "15");
		assertEquals(26.99, number(site.pathDistanceTextField), 1e-9);
		assertEquals(46.56, number(site.gridBearingTextField), 1e-9);
		// due east
		type(latLong.latitudeBMinutesTextField, "0");
		type(latLong.longitudeBMinutesTextField, "30");
		assertEquals(89.82, number(site.gridBearingTextField), 1e-9);
	}

	@Test
	void googleEarthWritesTheKmlPathInWgs84() throws Exception
	{
		SurveyorPanelSiteData site = tab(surveyor, 2).panelSiteData;
		select(site.distanceTypeComboBox, row(site.distanceTypeList, 1, 2));
		SurveyorPanelGridReference grid = site.panelGridReference;
		// Index 59 picks zone 60, and band G is found by its name in column 0.
		select(grid.longitudeZoneComboBox, 59);
		select(grid.latitudeZoneComboBox, commonMethods.getListArrayIndex(grid.latitudeZoneList, 0, "G"));
		type(grid.eastingATextField, "312973.66");
		type(grid.northingATextField, "5427383.88");
		type(grid.eastingBTextField, "500000");
		type(grid.northingBTextField, "4982950.40");
		// One second back allows for file times kept to the whole second; the newest matching temp
		// file since then is read.
		long before = System.currentTimeMillis() - 1000;
		// The click raises a dialog that the helper thread disposes; join waits for that before
		// the file is looked for.
		Thread dialog = whenDialog(d -> d.dispose());
		onEdt(() -> site.googleEarthButton.doClick());
		join(dialog);
		File newest = null;
		for (File file : new File(System.getProperty("java.io.tmpdir")).listFiles((d, n) -> n.startsWith("surveyor") && n.endsWith(".kml")))
			if (file.lastModified() >= before && (newest == null || file.lastModified() > newest.lastModified()))
				newest = file;
		assertNotNull(newest, "KML written");
		// KML gives longitude, latitude and height, here 100, per point; groups 1 and 2 are site
		// A.
		Matcher matcher = Pattern.compile("<coordinates>([-0-9.]+),([-0-9.]+),100\\s+([-0-9.]+),([-0-9.]+),100</coordinates>").matcher(new String(Files.readAllBytes(newest.toPath())));
		assertTrue(matcher.find());
		// site A in zone 60 G lies south of the equator
		assertEquals(174.7667, Double.parseDouble(matcher.group(1)), 1e-4);
		assertEquals(-41.2833, Double.parseDouble(matcher.group(2)), 1e-4);
	}

	@Test
	void protectionResultsAndAvailability() throws Exception
	{
		SurveyorModule1 module = tab(surveyor, 0);
		SurveyorPanelSiteData site = module.panelSiteData;
		SurveyorPanelSystemResults results = module.panelSystemResults;
		// Distance 20 and obstruction 3 are typed, and power reduction index 2 takes 2 off site A,
		// as the expected figures show.
		select(site.distanceTypeComboBox, row(site.distanceTypeList, 1, 1));
		type(site.pathDistanceTextField, "20");
		type(site.obstructionLossTextField, "3");
		select(site.transmitPowerReductionAComboBox, 2);
		SurveyorPanelProtection protection = module.panelProtection;
		select(protection.protectionComboBox, 1);
		// Protection index 1 gives losses 1.0 and 4.0. The first is taken off each transmitter's
		// EIRP and the second off the received level.
		assertArrayEquals(new double[] { 1.0, 4.0 }, module.getProtectionLoss());

		double[] frequencies = module.getFrequencies();
		double[] gains = { number(results.antennaGainATextField), number(results.antennaGainBTextField) };
		double[] feeders = module.getFeederSystemLoss();
		double power = module.getTransmitPower();
		double eirpA = power - 2 - 0 - feeders[0] + gains[0] - 1.0;
		double eirpB = power - 0 - 0 - feeders[1] + gains[1] - 1.0;
		assertEquals(eirpA, number(results.effectiveRadiatedPowerATextField), 0.051);
		// Free-space loss with the 20 distance; at 450, for instance, it is 32.4 + 53.06 + 26.02 =
		// 111.48. The 0.051 tolerance allows for fields rounded to one decimal.
		double pathLossA = 32.4 + 20 * Math.log10(frequencies[0]) + 20 * Math.log10(20);
		assertEquals(pathLossA, number(results.pathLossATextField), 0.051);
		// Site A receives B's EIRP less obstruction and path loss, plus A's gain, less A's feeder
		// loss and the receive protection loss.
		double rssiA = eirpB - 3 - pathLossA + gains[0] - feeders[0] - 0 - 4.0;
		assertEquals(rssiA, number(results.rSSIATextField), 0.051);
		assertEquals(rssiA - module.getReceiverSensitivity(), number(results.fadeMarginATextField), 0.051);

		// availability from the worst-month formula for level sites (no clearance angle)
		SurveyorPanelPathAvailability availability = module.panelPathAvailability;
		// Worst-month unavailability in percent uses the frequency divided by 1000 and the
		// distance cubed; availability is 100 less it.
		double fadeMargin = module.getAverageFadeMargin();
		double f = module.getMidRangeFrequency() / 1000.0;
		double unavailable = Math.pow(10.0, -3.9 - 0.003 * module.getRefractivityGradient()) * Math.pow(module.getRoughnessFactor(), -0.42)
				* Math.pow(20, 3) * Math.pow(10, 0.033 * f - 0.001 * 10 - 0.1 * fadeMargin);
		assertEquals(100.0 - unavailable, number(availability.availabilityTextField), 0.0001);
		assertEquals(unavailable * 864 * 30.417, number(availability.unavailableSecondsPerMonthTextField), 1.0);

		type(site.pathDistanceTextField, "60");
		double yearPerMonth = number(availability.unavailableSecondsPerYearTextField) / number(availability.unavailableSecondsPerMonthTextField);

		// space diversity: the improvement shows in the worst month and the year alike, and a
		// spacing outside the limits is flagged
		select(protection.protectionComboBox, 2);
		int[] limits = commonMethods.getSpaceDiversityLimits(con, 551, module.getFrequencyBandKey());
		type(protection.diversitySpacingTextField, String.valueOf(limits[0] + 1));
		assertTrue(onEdt(() -> availability.spaceDiversityImprovementTextField.isVisible()));
		assertTrue(number(availability.spaceDiversityImprovementTextField) > 1.0);
		assertEquals(yearPerMonth, number(availability.unavailableSecondsPerYearTextField) / number(availability.unavailableSecondsPerMonthTextField), 0.05 * yearPerMonth);
		// The one-element array lets the dialog handler show that it ran for the spacing 10 over
		// the upper limit.
		Thread[] seen = { null };
		Thread dialog = whenDialog(d -> {
			seen[0] = Thread.currentThread();
			assertEquals("Diversity Spacing", d.getTitle());
			d.dispose();
		});
		type(protection.diversitySpacingTextField, String.valueOf(limits[1] + 10));
		join(dialog);
		assertNotNull(seen[0], "out-of-limit spacing flagged");

		// a site under the limit still counts in the average with its computed margin
		double marginA = number(results.fadeMarginATextField);
		double marginB = number(results.fadeMarginBTextField);
		type(site.obstructionLossTextField, String.valueOf(3 + marginB - 2.5));
		assertEquals("Too Low!", text(results.fadeMarginBTextField));
		assertEquals((marginA - marginB) / 2 + 2.5, module.getAverageFadeMargin(), 0.1);
		assertNotEquals("", text(availability.availabilityTextField));

		// a heavy obstruction leaves too little margin
		type(site.obstructionLossTextField, "100");
		assertEquals("Too Low!", text(results.fadeMarginATextField));
		assertEquals("", text(availability.availabilityTextField));
	}
}
