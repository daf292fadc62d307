/*
 * Starts a fresh program in each test and drives the File menu, tab popup, file chooser and
 * prompts as a user would. It then checks tab titles, field values and the XML written under Home.
 * Menu items 0, 1, 2 and 3 open, save, save as and close, as the checks after each click show.
 * Prompts are answered by helper threads armed before the click that raises them, and every test
 * closes its program in a finally block.
 */
package com.draravik.surveyor;

import static com.draravik.surveyor.SurveyorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;

/**
 * Jobs 11, 13, 14 and 15: notes, project name, project files and tabs, through the menus and the
 * tab pane as a user drives them.
 */
class SurveyorProjectTest
{
	/**
	 * choose readies the chooser's answer before the click opens it.
	 */
	static void saveAs(Surveyor surveyor, File file) throws Exception
	{
		choose(file);
		onEdt(() -> surveyor.menuBar.menu01Item[2].doClick());
	}

	static void open(Surveyor surveyor, File file) throws Exception
	{
		choose(file);
		onEdt(() -> surveyor.menuBar.menu01Item[0].doClick());
		settle();
	}

	static String titles(Surveyor surveyor) throws Exception
	{
		// Titles are read on the event thread, each followed by a bar, so an empty pane gives "".
		return onEdt(() -> {
			StringBuilder titles = new StringBuilder();
			for (int i = 0; i < surveyor.moduleTabPane.getTabCount(); i++)
				titles.append(surveyor.moduleTabPane.getTitleAt(i)).append('|');
			return titles.toString();
		});
	}

	@Test
	void projectNameNotesAndTabValuesComeBackFromTheFile() throws Exception
	{
		File file = new File(Home, "link.sur");
		Surveyor surveyor = start();
		try
		{
			type(surveyor.projectNameTextField, "Ridge link");
			SurveyorModule1 module = tab(surveyor, 1);
			type(module.panelSiteData.siteNameATextField, "Ridge");
			select(module.panelRadioData.complianceBodyComboBox, 2);
			select(module.panelSiteData.distanceTypeComboBox, surveyor.commonMethods.getListArrayIndex(module.panelSiteData.distanceTypeList, 1, 2));
			saveAs(surveyor, file);
			assertTrue(file.exists());
			assertFalse(surveyor.dataChanged);

			// editing only the notes marks the project changed and is saved with it
			SurveyorPanelNotes notes = tab(surveyor, 0).panelNotes;
			// setText raises no focus event, so focusLost is called as a real focus loss would,
			// and that marks the project changed.
			onEdt(() -> {
				notes.notesTextArea.setText("Mast needs a permit");
				notes.focusLost(new FocusEvent(notes.notesTextArea, FocusEvent.FOCUS_LOST));
			});
			assertTrue(surveyor.dataChanged);
			onEdt(() -> surveyor.menuBar.menu01Item[1].doClick());
			assertFalse(surveyor.dataChanged);
			String xml = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
			assertTrue(xml.contains("Mast needs a permit") && xml.contains("Ridge link"));
			// The saved file heads the recent list and is written to the recent-files store in the
			// base directory.
			assertTrue(surveyor.recentFileList.getRecentFileList()[0].endsWith("link.sur"));
			String store = new String(Files.readAllBytes(new File(surveyor.getBaseDirectory(), "DataStore RecentFiles.properties").toPath()));
			assertTrue(store.contains("link.sur"));

			// closing with unsaved data asks first
			type(surveyor.projectNameTextField, "changed");
			// The answer thread picks Discard changes in the prompt raised by Close, leaving no
			// tabs.
			Thread prompt = answer("Discard changes");
			onEdt(() -> surveyor.menuBar.menu01Item[3].doClick());
			join(prompt);
			assertEquals(0, (int) onEdt(() -> surveyor.moduleTabPane.getTabCount()));

			open(surveyor, file);
			assertEquals("Ridge link", text(surveyor.projectNameTextField));
			// Reopening gives the three default tabs in order and the typed values back; distance
			// type key 2 brings back the grid reference with its button.
			assertEquals("XE Radios|SR+ Radios|SRi Radios|", titles(surveyor));
			SurveyorModule1 reopened = tab(surveyor, 1);
			assertEquals("Ridge", text(reopened.panelSiteData.siteNameATextField));
			assertTrue(onEdt(() -> reopened.panelSiteData.googleEarthButton.isVisible()), "grid reference offers Google Earth");
			assertEquals(2, (int) onEdt(() -> reopened.panelRadioData.complianceBodyComboBox.getSelectedIndex()));
			SurveyorPanelNotes reopenedNotes = tab(surveyor, 0).panelNotes;
			assertEquals("Mast needs a permit", onEdt(() -> reopenedNotes.notesTextArea.getText()));
		}
		finally
		{
			close(surveyor);
		}
	}

	/** Closes the next dialog with its window close button. */
	static Thread closeNextDialog()
	{
		// WINDOW_CLOSING is what the title bar close button sends, so none of the dialog's own
		// buttons is used.
		return whenDialog(dialog -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
	}

	/** Picks this file in the file chooser, then closes the next dialog. */
	static Thread chooseThenClose(File file)
	{
		// The dialog must hold a file chooser. Approving it lets the program go on, and the close
		// helper is then armed for the refusal message or replace prompt that follows.
		return whenDialog(dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			closeNextDialog();
		});
	}

	@Test
	void aRefusedFileOrAClosedPromptLeavesTheProjectAsItWas() throws Exception
	{
		File file = new File(Home, "kept.sur");
		File other = new File(Home, "other.sur");
		// other.sur holds text that does not load as a project; its bytes are checked unchanged
		// after each step.
		Files.write(other.toPath(), "<Surveyor> cut short".getBytes("ISO-8859-1"));
		Surveyor surveyor = start();
		try
		{
			type(surveyor.projectNameTextField, "Kept link");
			saveAs(surveyor, file);

			// a file that does not load is refused, and Save still writes the open project
			chooseThenClose(other);
			onEdt(() -> surveyor.menuBar.menu01Item[0].doClick());
			type(surveyor.projectNameTextField, "Kept link 2");
			onEdt(() -> surveyor.menuBar.menu01Item[1].doClick());
			assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("Kept link 2"));
			assertEquals("<Surveyor> cut short", new String(Files.readAllBytes(other.toPath()), "ISO-8859-1"));

			// closing the replace prompt keeps the existing file
			chooseThenClose(other);
			onEdt(() -> surveyor.menuBar.menu01Item[2].doClick());
			assertEquals("<Surveyor> cut short", new String(Files.readAllBytes(other.toPath()), "ISO-8859-1"));

			// closing the unsaved-data prompt keeps the project open
			type(surveyor.projectNameTextField, "Kept link 3");
			// Closing the unsaved-data prompt cancels the close: the tabs stay and the project is
			// still marked changed.
			Thread prompt = closeNextDialog();
			onEdt(() -> surveyor.menuBar.menu01Item[3].doClick());
			join(prompt);
			assertEquals("XE Radios|SR+ Radios|SRi Radios|", titles(surveyor));
			assertTrue(surveyor.dataChanged);
		}
		finally
		{
			close(surveyor);
		}
	}

	@Test
	void oldLayoutFileIsConvertedOnOpen() throws Exception
	{
		File file = new File(Home, "old.sur");
		// The old layout keeps project data in ProjectInfo and a tab's values in SiteData,
		// numbered by product.
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Surveyor>\n"
				+ " <ProjectInfo><ProjectName>Old link</ProjectName><TabFocus>000</TabFocus></ProjectInfo>\n"
				+ " <SiteData Number=\"0551\"><complianceBody>202</complianceBody><siteNameA>North</siteNameA></SiteData>\n"
				+ "</Surveyor>\n").getBytes("ISO-8859-1"));
		Surveyor surveyor = start();
		try
		{
			open(surveyor, file);
			assertEquals("Old link", text(surveyor.projectNameTextField));
			assertEquals("Aprisa XE Radio|", titles(surveyor));
			SurveyorModule1 module = tab(surveyor, 0);
			assertEquals(551, module.productKey);
			assertEquals("North", text(module.panelSiteData.siteNameATextField));
			assertEquals(202, surveyor.commonMethods.getListValueInt(module.panelRadioData.complianceBodyList, 2,
					onEdt(() -> module.panelRadioData.complianceBodyComboBox.getSelectedIndex())));
			String xml = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
			// Opening writes the file back in the new layout: a Tab element, field names starting
			// lower case, and no SiteData.
			assertTrue(xml.contains("<Tab Number=\"0551\">") && xml.contains("<projectName>Old link</projectName>"));
			assertFalse(xml.contains("SiteData"));
		}
		finally
		{
			close(surveyor);
		}
	}

	@Test
	void tabsAreAddedCopiedDeletedRenamedAndReordered() throws Exception
	{
		File file = new File(Home, "tabs.sur");
		Surveyor surveyor = start();
		try
		{
			// Add Tab through the product selector
			onEdt(() -> surveyor.popupMenu.menuItems[0].doClick());
			waitFor(() -> surveyor.inputSheetTypeSelector != null && surveyor.inputSheetTypeSelector.startUpCompleted);
			SurveyorProductSelector selector = surveyor.inputSheetTypeSelector;
			assertTrue(selector.productList.size() >= 4, "active products with a range");
			select(selector.productComboBox, surveyor.commonMethods.getListArrayIndex(selector.productList, SurveyorProductSelector.ProductKeyElement, 681));
			onEdt(() -> selector.addProductTabButton.doClick());
			onEdt(() -> selector.dispose());
			settle();
			assertEquals("XE Radios|SR+ Radios|SRi Radios|SRq Radios|", titles(surveyor));
			assertTrue(tab(surveyor, 3).panelRadioData.complianceBodyList.size() > 1);

			// Copy, Delete and Rename through the tab popup
			onEdt(() -> surveyor.moduleTabPane.setSelectedIndex(1));
			// Copy appends a copy of the selected tab, here 516, at the end; Delete removes the
			// selected tab and Rename takes the typed name.
			answer("Copy the tab");
			onEdt(() -> surveyor.popupMenu.menuItems[1].doClick());
			settle();
			assertEquals("XE Radios|SR+ Radios|SRi Radios|SRq Radios|SR+ Radios|", titles(surveyor));
			assertEquals(516, tab(surveyor, 4).productKey);
			onEdt(() -> surveyor.moduleTabPane.setSelectedIndex(3));
			answer("Delete the tab");
			onEdt(() -> surveyor.popupMenu.menuItems[2].doClick());
			assertEquals("XE Radios|SR+ Radios|SRi Radios|SR+ Radios|", titles(surveyor));
			onEdt(() -> surveyor.moduleTabPane.setSelectedIndex(3));
			answerInput("Spare link");
			onEdt(() -> surveyor.popupMenu.menuItems[3].doClick());
			assertEquals("XE Radios|SR+ Radios|SRi Radios|Spare link|", titles(surveyor));

			// drag the last tab onto the first place of the strip
			onEdt(() -> {
				Rectangle from = surveyor.moduleTabPane.getBoundsAt(3);
				Rectangle to = surveyor.moduleTabPane.getBoundsAt(0);
				long now = System.currentTimeMillis();
				surveyor.moduleTabPane.dispatchEvent(new MouseEvent(surveyor.moduleTabPane, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK,
						from.x + 5, from.y + 5, 1, false, MouseEvent.BUTTON1));
				surveyor.moduleTabPane.dispatchEvent(new MouseEvent(surveyor.moduleTabPane, MouseEvent.MOUSE_DRAGGED, now + 50, InputEvent.BUTTON1_DOWN_MASK,
						to.x + 5, to.y + 5, 0, false, MouseEvent.NOBUTTON));
				surveyor.moduleTabPane.dispatchEvent(new MouseEvent(surveyor.moduleTabPane, MouseEvent.MOUSE_RELEASED, now + 100, 0,
						to.x + 5, to.y + 5, 1, false, MouseEvent.BUTTON1));
			});
			assertEquals("Spare link|XE Radios|SR+ Radios|SRi Radios|", titles(surveyor));
			assertTrue(surveyor.dataChanged);

			saveAs(surveyor, file);
			String xml = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
			assertTrue(xml.contains("<tabName>Spare link</tabName>"));
			// closed, then reopened from File > Recent Files
			onEdt(() -> surveyor.menuBar.menu01Item[3].doClick());
			assertEquals("", titles(surveyor));
			onEdt(() -> surveyor.menuBar.menuRecentFiles[0].doClick());
			settle();
			assertEquals("Spare link|XE Radios|SR+ Radios|SRi Radios|", titles(surveyor));
		}
		finally
		{
			close(surveyor);
		}
	}
}
