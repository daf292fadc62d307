/*
 * Builds the application menu bar with File, Setup, Reports and Help menus plus a Recent Files
 * submenu. Every item click goes to one actionPerformed, which calls the matching method on the
 * Surveyor parent. Fixed items are created from the label arrays, and their array positions decide
 * which handler they trigger. Each recent-file entry carries an action command of "RecentFile"
 * plus a two-digit index into the recent file vector, which actionPerformed parses back to open
 * that file. setRecentFileList rebuilds the submenu and swaps in the new vector, keeping the
 * indices and the list in step.
 */
package com.draravik.surveyor;

import connor.common.misc.UtilsConv;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class SurveyorMenuBar extends JMenuBar implements SurveyorConstants, ActionListener {
	private static final long serialVersionUID = 1L;

	Surveyor parentClass;

	/**
	 * The order of these labels matters, because actionPerformed identifies items by position,
	 * e.g. menu01Item[0] is Open File and menu01Item[4] is Exit.
	 */
	String[] menuList = { "File", "Setup", "Reports", "Help" };
	String[] menu01List = { "Open File", "Save File", "Save File As", "Close File", "Exit" };
	String[] menu02List = { "Options" };
	String[] menu03List = { "Project Report" };
	String[] menu04List = { "About", "User Guide" };

	JMenu menu01;
	JMenu menu02;
	JMenu menu03;
	JMenu menu04;
	JMenuItem[] menu01Item;
	JMenuItem[] menu02Item;
	JMenuItem[] menu03Item;
	JMenuItem[] menu04Item;
	JMenuItem[] menuRecentFiles;
	/**
	 * Element 1 is the Recent Files submenu that is filled and attached to File below.
	 */
	JMenu[] menuRecent = { new JMenu(), new JMenu("Recent Files") };

	Vector<String> recentFileListVector;

	/**
	 * Formats an index as two digits, e.g. 3 becomes "03", so the suffix always sits at characters
	 * 10 and 11 for indices 0 to 99.
	 */
	static final NumberFormat NumberFormatSD2 = new DecimalFormat("00");

	public SurveyorMenuBar(Surveyor parentClass, Vector<String> recentFileListVector) {
		this.parentClass = parentClass;
		this.recentFileListVector = recentFileListVector;

		menu01 = new JMenu(menuList[0]);
		menu02 = new JMenu(menuList[1]);
		menu03 = new JMenu(menuList[2]);
		menu04 = new JMenu(menuList[3]);

		menu01Item = new JMenuItem[menu01List.length];
		for (int i = 0; i < menu01List.length; i++) {
			menu01Item[i] = new JMenuItem(menu01List[i]);
			menu01Item[i].addActionListener(this);
			menu01.add(menu01Item[i]);
		}
		menuRecentFiles = new JMenuItem[recentFileListVector.size()];
		for (int i = 0; i < recentFileListVector.size(); i++) {
			String tempFilename = recentFileListVector.elementAt(i);
			menuRecentFiles[i] = new JMenuItem(tempFilename);
			// The command encodes the vector position, e.g. the sixth entry gets "RecentFile05".
			menuRecentFiles[i].setActionCommand("RecentFile" + NumberFormatSD2.format(i));
			menuRecentFiles[i].addActionListener(this);
			menuRecent[1].add(menuRecentFiles[i]);
		}
		// Recent Files is placed after Exit, between two separators.
		menu01.addSeparator();
		menu01.add(menuRecent[1]);
		menu01.addSeparator();

		menu02Item = new JMenuItem[menu02List.length];
		for (int i = 0; i < menu02List.length; i++) {
			menu02Item[i] = new JMenuItem(menu02List[i]);
			menu02Item[i].addActionListener(this);
			menu02.add(menu02Item[i]);
		}

		menu03Item = new JMenuItem[menu03List.length];
		for (int i = 0; i < menu03List.length; i++) {
			menu03Item[i] = new JMenuItem(menu03List[i]);
			menu03Item[i].addActionListener(this);
			menu03.add(menu03Item[i]);
		}

		menu04Item = new JMenuItem[menu04List.length];
		for (int i = 0; i < menu04List.length; i++) {
			menu04Item[i] = new JMenuItem(menu04List[i]);
			menu04Item[i].addActionListener(this);
			menu04Item[i].setEnabled(true);
			menu04.add(menu04Item[i]);
		}

		this.add(menu01);
		this.add(menu02);
		this.add(menu03);
		this.add(menu04);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because this listener is only registered on menu items.
		JMenuItem jMenuItem = (JMenuItem) e.getSource();
		String actionCommand = jMenuItem.getActionCommand();

		// Check Menu for events
		if (e.getSource() == menu01Item[0]) { // OpenFile
			parentClass.openFile();
		} else if (e.getSource() == menu01Item[1]) { // Save File
			parentClass.saveFile();
		} else if (e.getSource() == menu01Item[2]) { // Save File As
			parentClass.saveFileAs();
		} else if (e.getSource() == menu01Item[3]) { // Close File
			parentClass.closeFile();
		} else if (e.getSource() == menu01Item[4]) { // Exit
			// Ends the JVM at once with status 0; no parent method is called first.
			System.exit(0);
		} else if (e.getSource() == menu02Item[0]) { // Options
			parentClass.openSetupOptions();
		} else if (e.getSource() == menu03Item[0]) { // Project Report
			parentClass.openReportProject();
		} else if (e.getSource() == menu04Item[0]) { // About
			parentClass.aboutDialog();
		} else if (e.getSource() == menu04Item[1]) { // User Guide
			parentClass.openUserGuide();
		} else if (actionCommand.startsWith("RecentFile")) {
			// Takes the two characters after the 10-character prefix, e.g. "RecentFile07" gives
			// "07", which is converted to index 7 in the current vector.
			int index = UtilsConv.stringToInt(actionCommand.substring(10, 12));
			String filename = recentFileListVector.elementAt(index);
			parentClass.openFile(new File(filename), true);
		}
	}

	public void setRecentFileList(Vector<String> recentFileListVector) {
		this.recentFileListVector = recentFileListVector;

		// Old entries are removed first so entries are not repeated. The stored vector is replaced
		// above so later clicks index into the same list the new commands were built from.
		menuRecent[1].removeAll();
		menuRecentFiles = new JMenuItem[recentFileListVector.size()];
		for (int i = 0; i < recentFileListVector.size(); i++) {
			String tempFilename = recentFileListVector.elementAt(i);
			menuRecentFiles[i] = new JMenuItem(tempFilename);
			menuRecentFiles[i].setActionCommand("RecentFile" + NumberFormatSD2.format(i));
			menuRecentFiles[i].addActionListener(this);
			menuRecent[1].add(menuRecentFiles[i]);
		}
	}

	public void commandNotAvailable() {
		// Shows a modal warning dialog anchored to the menu bar.
		JOptionPane.showMessageDialog(this, "This function is currently under development!\n", "Under Development Warning", JOptionPane.WARNING_MESSAGE);
	}
}
