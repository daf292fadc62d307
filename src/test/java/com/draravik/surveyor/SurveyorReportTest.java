/*
 * Drives the running program through its setup options, the project report and the help menu, all
 * against one frame that is started once for the whole class and closed at the end. The report
 * tests pick a reports directory, either through the options' file chooser or by setting the text
 * field directly. They then click the first Report menu item and check the PDF that appears there.
 * The locale test changes the country, checks titles and number formats, and puts the country back
 * in a finally block so that later tests see the start-up locale again.
 */
package com.draravik.surveyor;

import static com.draravik.surveyor.SurveyorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;

import connor.common.misc.SysPropList;
import connor.common.misc.UtilsConv;

/**
 * Jobs 16, 17 and 18: the project report, the setup options and help.
 */
class SurveyorReportTest
{
	/**
	 * Shared by every test in this class, so a directory, text or country set in one test is still
	 * in place when the next one runs.
	 */
	static Surveyor surveyor;

	@BeforeAll
	static void startProgram() throws Exception
	{
		surveyor = start();
		// start already waits for the frame; this also waits until the setup options have finished
		// their own start-up, because the tests read and click the options at once.
		waitFor(() -> surveyor.setupOptions.startUpCompleted);
	}

	@AfterAll
	static void closeProgram() throws Exception
	{
		close(surveyor);
	}

	@Test
	void optionsDirectoriesLieUnderHomeAndTheChosenReportsDirectoryIsUsed() throws Exception
	{
		SurveyorSetupOptions options = surveyor.setupOptions;
		for (String directory : new String[] { options.getBaseDirectory(), options.getReportsDirectory(), options.getFilesDirectory() })
		{
			// The directory is printed as the failure message so a failing path can be seen.
			assertTrue(new File(directory).isAbsolute() && new File(directory).isDirectory(), directory);
			assertTrue(directory.startsWith(Home.getPath()), directory);
		}
		assertEquals(options.getFilesDirectory(), surveyor.currentFilesDirectory);

		File projects = new File(Home, "projects");
		projects.mkdirs();
		// The chooser is armed before the click because the button opens a modal file chooser and
		// onEdt blocks until it closes; the helper thread picks the file from inside that dialog.
		choose(projects);
		onEdt(() -> options.filesDirectoryButton.doClick());
		assertEquals(projects.getPath(), options.getFilesDirectory());
		assertEquals(projects.getPath(), surveyor.currentFilesDirectory);

		File reports = new File(Home, "reports");
		reports.mkdirs();
		choose(reports);
		onEdt(() -> options.reportsDirectoryButton.doClick());
		assertEquals(reports.getPath(), options.getReportsDirectory());
		// Choosing a directory must also be written to the stored properties, not only to the
		// options field.
		assertTrue(options.dataStoreProperties.getProperty("ReportsDirectory").equals(reports.getPath()));

		// The report covers the selected tab, so tab 0 is selected, which gives the name checked
		// below.
		onEdt(() -> surveyor.moduleTabPane.setSelectedIndex(0));
		onEdt(() -> surveyor.menuBar.menu03Item[0].doClick());
		// Each report test uses a new directory of its own, so this count of exactly one PDF does
		// not depend on the other test's output.
		File[] written = reports.listFiles((d, n) -> n.endsWith(".pdf"));
		assertEquals(1, written.length);
		assertTrue(written[0].getName().contains("Surveyor Project - XE"));
	}

	@Test
	void reportHasTwoNumberedPagesWithThePanelValues() throws Exception
	{
		File reports = new File(Home, "report-pages");
		reports.mkdirs();
		// Setting the field directly avoids the file chooser; the report is expected to be written
		// wherever this field points.
		onEdt(() -> surveyor.setupOptions.reportsDirectoryTextField.setText(reports.getPath()));
		type(surveyor.projectNameTextField, "Valley link");
		SurveyorModule1 module = tab(surveyor, 0);
		type(module.panelSiteData.siteNameATextField, "Summit");
		select(module.panelRadioData.bitErrorRateComboBox, 1);
		onEdt(() -> surveyor.moduleTabPane.setSelectedIndex(0));
		onEdt(() -> surveyor.menuBar.menu03Item[0].doClick());
		File[] written = reports.listFiles((d, n) -> n.endsWith(".pdf"));
		assertEquals(1, written.length);
		PdfReader reader = new PdfReader(written[0].getPath());
		try
		{
			assertEquals(2, reader.getNumberOfPages());
			String page1 = PdfTextExtractor.getTextFromPage(reader, 1);
			String page2 = PdfTextExtractor.getTextFromPage(reader, 2);
			assertTrue(page1.contains("Page 1 of 2"), page1);
			assertTrue(page2.contains("Page 2 of 2"), page2);
			String all = page1 + page2;
			assertTrue(all.contains("Valley link") && all.contains("Summit"));
			assertTrue(all.contains(text(module.panelRadioData.transmitPowerTextField)));
			// in content order the exponent follows its base
			String inOrder = PdfTextExtractor.getTextFromPage(reader, 1, new SimpleTextExtractionStrategy());
			assertTrue(inOrder.replaceAll("\\s", "").contains("BER10-3"), "chosen bit error rate");
		}
		finally
		{
			reader.close();
		}
	}

	@Test
	void countryChangesTheLocaleOfTitleAndTabs() throws Exception
	{
		SurveyorSetupOptions options = surveyor.setupOptions;
		// Stays -1 if no country in the list has code DE.
		int germany = -1;
		for (int i = 0; i < options.countryList.size(); i++)
			if ("DE".equals(options.countryList.get(i).get(SurveyorSetupOptions.Country_CountryCodeElement)))
				germany = i;
		int row = germany;
		// a Grid Reference tab and a Manual tab keep their own distance and bearing
		SurveyorPanelSiteData grid = tab(surveyor, 0).panelSiteData;
		// The two tabs get different distance types through getListArrayIndex, so the locale
		// change can be checked on a computed value and on a typed one.
		select(grid.distanceTypeComboBox, surveyor.commonMethods.getListArrayIndex(grid.distanceTypeList, 1, 2));
		double gridDistance = UtilsConv.getDouble(text(grid.pathDistanceTextField));
		double gridBearing = UtilsConv.getDouble(text(grid.gridBearingTextField));
		SurveyorPanelSiteData manual = tab(surveyor, 2).panelSiteData;
		select(manual.distanceTypeComboBox, surveyor.commonMethods.getListArrayIndex(manual.distanceTypeList, 1, 1));
		type(manual.pathDistanceTextField, "20.5");
		type(manual.gridBearingTextField, "45");
		try
		{
			// With a German locale, decimals use a comma, so a typed 20.5 shows as "20,50" while
			// the values parsed back must stay the same.
			select(options.countryComboBox, row);
			assertEquals("DE", Locale.getDefault().getCountry());
			assertTrue(onEdt(() -> surveyor.getTitle()).contains("Location: " + Locale.getDefault().getDisplayCountry()));
			assertTrue(text(tab(surveyor, 1).panelRadioData.transmitPowerTextField).contains(","));
			assertEquals(gridDistance, UtilsConv.getDouble(text(grid.pathDistanceTextField)));
			assertEquals(gridBearing, UtilsConv.getDouble(text(grid.gridBearingTextField)));
			assertEquals("20,50", text(manual.pathDistanceTextField));
			assertEquals(20.5, tab(surveyor, 2).getPathDistance());
			assertEquals(45.0, UtilsConv.getDouble(text(manual.gridBearingTextField)));
		}
		finally
		{
			// Row 0 is expected to mean automatic choice, which the next assertion checks in the
			// stored LocaleId.
			select(options.countryComboBox, 0);
		}
		assertEquals("Auto", options.dataStoreProperties.getProperty("LocaleId"));
		// a stored country that this machine does not list starts with the start-up locale
		options.dataStoreProperties.setProperty("LocaleId", "xx_XX");
		onEdt(() -> options.readDataStore());
		// Put back right after reading, so the stored properties do not keep the unknown id for
		// later tests.
		options.dataStoreProperties.setProperty("LocaleId", "Auto");
		assertEquals(options.defaultLocale, Locale.getDefault());

		// The button is expected to open a SysPropList frame; each one found showing is disposed
		// so it does not stay open after the test.
		onEdt(() -> options.systemPropertiesButton.doClick());
		boolean shown = false;
		for (Frame frame : Frame.getFrames())
			if (frame instanceof SysPropList && frame.isShowing())
			{
				shown = true;
				onEdt(() -> frame.dispose());
			}
		assertTrue(shown, "System Properties window");
	}

	@Test
	void helpShowsAboutAndCopiesTheUserGuide() throws Exception
	{
		File guide = new File(surveyor.getBaseDirectory(), "Surveyor User Guide.pdf");
		// The guide is expected to have been copied into the base directory at start.
		assertTrue(guide.length() > 0);
		PdfReader reader = new PdfReader(guide.getPath());
		assertEquals(1, reader.getNumberOfPages());
		reader.close();
		// A one-element array lets the dialog callback, which runs on the event thread, hand the
		// title back to the test.
		String[] title = { null };
		// Armed before the click: the About dialog blocks the menu click until it is closed, and
		// the helper closes it through invokeLater.
		Thread about = whenDialog(dialog -> {
			title[0] = dialog.getTitle();
			dialog.dispose();
		});
		onEdt(() -> surveyor.menuBar.menu04Item[0].doClick());
		// Waits up to 20 seconds for the helper thread to find the dialog.
		join(about);
		assertEquals("About", title[0]);
	}
}
