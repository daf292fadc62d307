/*
 * Starts the program twice in separate tests, each with its own frame that is closed in a finally
 * block. The first test runs main and checks the default tabs, their database-filled lists and
 * that no dialog is showing. The second test saves a project from one frame, then starts a new
 * frame with that file as its argument and checks that the saved name and tabs come back.
 */
package com.draravik.surveyor;

import static com.draravik.surveyor.SurveyorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

/**
 * Jobs 1 and 2: the program starts with its three default tabs, and opens a project given on the
 * command line.
 */
class SurveyorStartTest
{
	@Test
	void startShowsTheDefaultTabsFilledFromTheDatabase() throws Exception
	{
		// startMain goes through main itself, so the command-line start-up path is what gets
		// checked.
		Surveyor surveyor = startMain();
		try
		{
			assertTrue(onEdt(() -> surveyor.getTitle()).startsWith("Surveyor v2.25"));
			assertEquals(3, (int) onEdt(() -> surveyor.moduleTabPane.getTabCount()));
			assertEquals("XE Radios", onEdt(() -> surveyor.moduleTabPane.getTitleAt(0)));
			assertEquals("SR+ Radios", onEdt(() -> surveyor.moduleTabPane.getTitleAt(1)));
			assertEquals("SRi Radios", onEdt(() -> surveyor.moduleTabPane.getTitleAt(2)));
			for (int i = 0; i < 3; i++)
			{
				SurveyorPanelRadioData radio = tab(surveyor, i).panelRadioData;
				assertTrue(radio.complianceBodyList.size() > 1);
				assertTrue(radio.modulationTypeList.size() > 1);
				// An index above 0 shows that the database load picked an entry, not just the
				// first list item.
				assertTrue(onEdt(() -> radio.complianceBodyComboBox.getSelectedIndex()) > 0);
				assertTrue(onEdt(() -> radio.getTransmitPower()) > 0);
				assertTrue(tab(surveyor, i).panelSiteData.antennaList.size() > 1);
			}
			assertTrue(surveyor.messageBox.getMessages().contains("Local Server connection to database 'Surveyor' open successful!"));
			for (Window window : Window.getWindows())
				assertFalse(window instanceof JDialog && window.isShowing(), "no dialog at start");
		}
		finally
		{
			close(surveyor);
		}
	}

	@Test
	void commandLineProjectOpensAtStart() throws Exception
	{
		File project = new File(Home, "startup.sur");
		Surveyor first = start();
		type(first.projectNameTextField, "Hill link");
		onEdt(() -> first.moduleTabPane.setSelectedIndex(1));
		// deleteTab asks for confirmation in a modal dialog, so the helper that clicks "Delete the
		// tab" must be running before the call.
		answer("Delete the tab");
		// Tab 1 (SR+) is removed, leaving XE and SRi, which is why SRi is expected at index 1
		// after reopening.
		onEdt(() -> first.deleteTab());
		onEdt(() -> first.saveFileProcess(Home.getPath(), project.getName()));
		close(first);

		Surveyor surveyor = start(project.getPath());
		try
		{
			assertEquals("Hill link", text(surveyor.projectNameTextField));
			assertEquals(2, (int) onEdt(() -> surveyor.moduleTabPane.getTabCount()));
			assertEquals("SRi Radios", onEdt(() -> surveyor.moduleTabPane.getTitleAt(1)));
			assertTrue(onEdt(() -> surveyor.getTitle()).contains("startup.sur"));
		}
		finally
		{
			close(surveyor);
		}
	}
}
