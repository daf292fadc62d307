/*
 * Shows an editable notes box and a fixed disclaimer block in a null-layout panel whose rows are
 * stacked by addRowNumber and read back with getCurrentPosY. The notes text is kept per tab in
 * projectXMLfile under the "notes" property: getNotes loads it into the text area, and focusLost
 * calls processNotesTextArea to write it back and flag the parent's data as changed. A one-shot
 * start-up timer has to fire before any write-back, so a focus loss in roughly the first 500 ms
 * writes nothing.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;

// Panel for Notes for Results Table.
public class SurveyorPanelNotes extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, FocusListener, SwingConstants {

	private  static final long serialVersionUID = 1L;
	String errorText = UtilsText.getErrorText(this);

	// Classes from caller.
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	SurveyorModule1 parentClass;
	SurveyorCommonMethods commonMethods;
	SurveyorProjectXMLfile projectXMLfile;

	JLabel panelLabel;

	JTextArea notesTextArea;
	static final int NotesLines = 3;
	JTextArea disclaimerTextArea;
	static final int DisclaimerLines = 4;

	static final int LabelWidth = 300;

	/**
	 * Y offset of each laid-out row; it starts as [0] and only grows, so its last entry is where
	 * the next component is placed.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer> ();
	int totalWidth = 0;
	int totalHeight = 0;

	// Timer for start up processing.
	boolean startUpCompleted = false;
	/**
	 * Cleared by getNotes while it loads stored text, so the handlers that check it skip
	 * processNotesTextArea during that load.
	 */
	boolean triggerUpdate = true;
	Timer startupTimer;

	// Counters for relative layout.
	int columnNumber = 0;

	int productKey = -1;
	/**
	 * Selects which tab's properties in projectXMLfile this panel reads and writes.
	 */
	int tabNumber = 1;

	public SurveyorPanelNotes(SurveyorModule1 parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber) {
		// Keep a record of classes.
		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		this.tabNumber = tabNumber;
		// Setup and layout main panel.
		setLayout(null);
		setVisible(true);
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2));
		posY.add(0);

		// Small top gap: 28*0.2 = 5.6 truncates to 5, so the caption sits at y=5 and posY becomes
		// [0, 5].
		addRowNumber(1, 0.2);

		columnNumber = 1;

		// Panel caption.
		panelLabel = new JLabel("Notes");
		panelLabel.setBounds(12, getCurrentPosY(), LabelWidth, 27);
		panelLabel.setHorizontalAlignment(SwingConstants.LEFT);
		panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		add(panelLabel);
		
		// A full row: 5+28 puts the notes box at y=33.
		addRowNumber(1, 1.0);

		// Notes text.
		notesTextArea = new JTextArea(1, 1);
		notesTextArea.setFont(MainFont);
		notesTextArea.setWrapStyleWord(true);
		notesTextArea.setLineWrap(true);
		notesTextArea.addFocusListener(this);
		JScrollPane scrollPane = new JScrollPane(notesTextArea);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(12, getCurrentPosY(), 1192, 3*28);
		add(scrollPane);

		// Reserves NotesLines rows at 1.1 spacing from base 33: offsets 30, 61 and 92 give 63, 94
		// and 125, so the disclaimer starts at y=125 and totalHeight becomes 153.
		addRowNumber(NotesLines, 1.1);

		// Disclaimer text.
		disclaimerTextArea = new JTextArea(1, 1);
		disclaimerTextArea.setBounds(12, getCurrentPosY(), 1192, 4*28);
		disclaimerTextArea.setFont(MainFont);
		disclaimerTextArea.setForeground(Color.white);
		disclaimerTextArea.setOpaque(false);
		disclaimerTextArea.setWrapStyleWord(true);
		disclaimerTextArea.setLineWrap(true);
		// Non-opaque with a fully transparent background, so the panel background shows behind the
		// white text.
		disclaimerTextArea.setBackground(new Color(0, 0, 0, 0));
		disclaimerTextArea.setBorder(BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		add(disclaimerTextArea);

		// The upper year of the first disclaimer line comes from the clock each time the panel is
		// built.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		String disclaimer = "Copyright 2019 to " + NumberFormatSD4.format(currentYear) + " Northwind Radio Ltd\n";
		disclaimer += "The results of ITU-R P.530-16 availability are estimates and may differ from other availability standards.\n";
		disclaimer += "All calculations are an engineering estimate of performance and do not constitute a path survey. ";
		disclaimer += "No guarantee of path performance is expressed or implied.\n";
		disclaimer += "Northwind Radio recommends that detailed path planning be performed for each link, including site investigations to confirm the viability of the linking path.";

		disclaimerTextArea.setText(disclaimer);

		// Timer for start up action.
		startupTimer = new Timer(500, this);
		// A Swing Timer repeats by default; actionPerformed stops it on its first tick.
		startupTimer.start();
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Before start-up completes only the timer's own event is acted on; afterwards only events
		// whose source is notesTextArea, while triggerUpdate is set, reach processNotesTextArea.
		if (!startUpCompleted) {
			if (actionEvent.getSource() == startupTimer) {
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		} else {
			if (triggerUpdate) {
				if (actionEvent.getSource() == notesTextArea) {
					processNotesTextArea();
				}
			}
		}
	}

	@Override
	public void focusGained(FocusEvent focusEvent) {
	}

	@Override
	public void focusLost(FocusEvent focusEvent) {
		// Same gates as actionPerformed: focus leaving the notes box after start-up and outside a
		// getNotes load saves the text.
		if (startUpCompleted) {
			if (triggerUpdate) {
				if (focusEvent.getSource() == notesTextArea) {
					processNotesTextArea();
				}
			}
		}
	}

	// Initialisation code, setup final display elements.
	public void startUpAction() {
		setVisible(true);
	}

	// Add rows to the positioning array.
	public void addRowNumber(int numberOfRows, double  rowLengthFactor) {
		// Every new row is offset from this same base by (rowNumber+1)*28*rowLengthFactor,
		// truncated to int, so truncation does not accumulate from row to row.
		int rowPosY = posY.get(posY.size()-1);
		for (int rowNumber=0; rowNumber<numberOfRows; rowNumber++) {
			int yPosition = rowPosY + (int) ((double) ((rowNumber+1)*28)*rowLengthFactor);
			posY.add(yPosition);
		}
		// totalHeight leaves room for one more 28-pixel row below the last entry.
		int xPosition = posY.get(posY.size()-1) + 28;
		totalHeight = xPosition;
	}

	// Get latest y position for the last row.
	public int getCurrentPosY() {
		return posY.get(posY.size()-1);
	}

	// Method to refresh panel data.
	public void refreshData() {
	}

	// Method to return base directory for program.
	public String getBaseDirectory() {
		return parentClass.getBaseDirectory();
	}

	// Store the notes text in the project file.
	public void processNotesTextArea() {
		// Only a real change is written, so focusing in and out without editing leaves the
		// parent's data-changed flag untouched.
		if (!notesTextArea.getText().equals(projectXMLfile.getTabProperty(tabNumber, "notes"))) {
			projectXMLfile.setTabProperty(tabNumber, "notes", notesTextArea.getText());
			parentClass.setDataChanged(true);
		}
	}

	// Get notes.
	public void getNotes() {
		// Cleared around setText so handlers that check triggerUpdate do not treat the loaded text
		// as a user edit.
		triggerUpdate = false;
		notesTextArea.setText(projectXMLfile.getTabProperty(tabNumber, "notes"));
		triggerUpdate = true;
	}

	public void setDefaultValues() {
		// Only the stored property is reset; the text area keeps what it shows until getNotes
		// runs.
		projectXMLfile.setTabProperty(tabNumber, "notes", "");
	}

}
