/*
 * Builds a tab panel where the user picks a protection mode and, for space diversity, enters an
 * antenna spacing; both are kept in the project XML under this tab's number. The constructor
 * places components on a fixed grid built by setColumnPositions and addRowNumber, fills the combo
 * box and starts a timer, and user events are ignored until that timer fires. getProtectionData
 * loads stored values into the controls, while protectionProcess and diversitySpacingProcess write
 * edits back and tell the parent to refresh its results. The triggerUpdate flag is cleared
 * whenever code sets the controls itself, so those changes do not come back as edits.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.MultiComboBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Implements both listener interfaces itself, so one actionPerformed sorts events by source: the
 * timer, the combo box or the text field.
 */
public class SurveyorPanelProtection extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys,
		ActionListener, FocusListener, SwingConstants {

	// Common
	String errorText = UtilsText.getErrorText(this);
	private static final long serialVersionUID = 1L;
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	/**
	 * Parent module that supplies the frequency band and receives updateSystemResults and
	 * setDataChanged calls after each stored edit.
	 */
	SurveyorModule1 parentClass;
	SurveyorCommonMethods commonMethods;
	/**
	 * Holds per-tab string properties; every read and write here is keyed by tabNumber plus the
	 * name protection or diversitySpacing.
	 */
	SurveyorProjectXMLfile projectXMLfile;

	// --------- Panel & Component setup ---------//

	// Heading label
	JLabel panelLabel;

	// Labels, Combo Boxes and Text Boxes
	JLabel protectionLabel;
	MultiComboBox protectionComboBox;
	/**
	 * Rows of [label, integer value]; column 1 is the value written to the XML, filled by
	 * setupStaticLists.
	 */
	Vector<Vector<Object>> protectionList = new Vector<Vector<Object>> ();
	/**
	 * Array position doubles as the stored value: None is 0, 1+1 MHSB is 1 and 1+1 Space Diversity
	 * is 2, which matches the two constants below.
	 */
	static final String[] ProtectionValueList = { "None", "1+1 MHSB", "1+1 Space Diversity" };

	static final int Protection_MHSB = 1;
	static final int Protection_HSD = 2;

	JLabel diversitySpacingLabel;
	JTextField diversitySpacingTextField;
	JLabel diversitySpacingUnitLabel;
	
	// Column positions
	static final int LabelWidth = 150;
	static final int TextFieldWidth = 140;
	static final int UnitFieldWidth = 120;

	static final int[] ListTabs1 = { 165 };

	/**
	 * Widths of the four grid columns; setColumnPositions turns them into x offsets in posX, and
	 * only the first four slots of posX are filled.
	 */
	static final int[] ColumnWidths = { 12,	12, LabelWidth, TextFieldWidth };
	int[] posX = new int[300];

	/**
	 * Stack of row y offsets; components are always placed at the last entry, so a row must be
	 * appended before the components that sit on it.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer>();

	// Form panel dimensions
	int totalWidth = 0;
	int totalHeight = 0;

	// Trigger setup
	boolean startUpCompleted = false;
	/**
	 * False while code itself sets control values, so the events that result are not treated as
	 * user edits.
	 */
	boolean triggerUpdate = true;

	// Timer
	Timer startupTimer;

	// Misc
	int columnNumber = 0;
	/**
	 * Stays -1 until the constructor sets it; the layout is built only for key 551.
	 */
	int productKey = -1;
	int tabNumber = 0;

	// Numberformats
	NumberFormat numberFormatDP2;

	// --------------------------------------------------------//
	// ---------------- Start of Main Methods -----------------//
	// --------------------------------------------------------//

	public SurveyorPanelProtection(SurveyorModule1 parentClass, MessageBox messageBox,
			DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods,
			SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber) {

		// Set passed variables
		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		this.tabNumber = tabNumber;

		// Set the panel style
		setLayout(null);

		// Make the panel visible
		setVisible(true);

		// Set the panel to allow focus to be given to any of its components
		setFocusable(false);

		// Panel display
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2));

		// Set number formats
		setNumberFormats();

		// Set column defaults
		setColumnPositions();

		// Add a row to the positions list
		posY.add(new Integer(0));
		// The first row is at (int)(28 * 0.2) = 5 px, which leaves a small top margin above the
		// heading.
		addRowNumber(1, 0.2);

		// Set panel labels depending on product
		if (productKey == 551) {
			// Only this product key gets any components; for other keys the panel stays an empty
			// bordered box.
			columnNumber = 1;
			panelLabel = new JLabel("Protection and Diversity");
			panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), 300, 27);
			panelLabel.setHorizontalAlignment(JLabel.LEFT);
			panelLabel.setFont(HeaderFont);
			panelLabel.setForeground(PanelForeground);
			add(panelLabel);

			// Align for next positions
			addRowNumber(1, 1.5);

			columnNumber = 2;
			protectionLabel = new JLabel("Protection:");
			protectionLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			protectionLabel.setHorizontalAlignment(JLabel.LEFT);
			protectionLabel.setFont(MainFont);
			protectionLabel.setForeground(PanelForeground);
			add(protectionLabel);
			
			columnNumber += 1;
			protectionComboBox = new MultiComboBox(ListTabs1, 0, 22, MainFont);
			protectionComboBox.setBounds(posX[columnNumber], getCurrentPosY(), 160, 27);
			protectionComboBox.setMaximumRowCount(20);
			protectionComboBox.setFont(MainFont);
			protectionComboBox.setName("protection");
			protectionComboBox.setEditable(false);
			protectionComboBox.addActionListener(this);
			add(protectionComboBox);

			// The spacing row sits one full step lower, at 47 + 28 = 75 px.
			addRowNumber(1, 1);

			columnNumber = 2;
			diversitySpacingLabel = new JLabel("Diversity Spacing:");
			diversitySpacingLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			diversitySpacingLabel.setHorizontalAlignment(JLabel.LEFT);
			diversitySpacingLabel.setFont(MainFont);
			diversitySpacingLabel.setForeground(PanelForeground);
			add(diversitySpacingLabel);

			columnNumber += 1;
			diversitySpacingTextField = new JTextField();
			diversitySpacingTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
			diversitySpacingTextField.setHorizontalAlignment(JTextField.CENTER);
			diversitySpacingTextField.setFont(MainFont);
			diversitySpacingTextField.addFocusListener(this);
			diversitySpacingTextField.setEditable(true);
			diversitySpacingTextField.addActionListener(this);
			add(diversitySpacingTextField);
			
			diversitySpacingUnitLabel = new JLabel("m");
			// The unit label starts 3 px right of the text field, at posX[3] + 143.
			diversitySpacingUnitLabel.setBounds(posX[columnNumber] + TextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
			diversitySpacingUnitLabel.setHorizontalAlignment(JLabel.LEFT);
			diversitySpacingUnitLabel.setFont(MainFont);
			diversitySpacingUnitLabel.setForeground(PanelForeground);
			add(diversitySpacingUnitLabel);

			// Align for next positions
			addRowNumber(1, 1.0);

			// Lists setup
			setupStaticLists();

			// Set up the startup delay to reduce startup flicker
			startupTimer = new Timer(500, this);
			startupTimer.start();

		}

	}

	// ////////////////////////////////////////////////////////////////////////////
	@Override
	public void actionPerformed(ActionEvent event) {

		// Before the first timer tick all other events are dropped, including any fired while the
		// combo box is being filled.
		if (!startUpCompleted) {
			if (event.getSource() == startupTimer) {
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		} else {
			if (triggerUpdate) {
				if (event.getSource() == protectionComboBox) {
					protectionProcess();
				} else if (event.getSource() == diversitySpacingTextField) {
					diversitySpacingProcess();
				}
			}
		}

	}

	// ----------------------------------------------------------------------------------
	@Override
	public void focusGained(FocusEvent event) {
	}

	// ----------------------------------------------------------------------------------
	@Override
	public void focusLost(FocusEvent event) {

		if (triggerUpdate) {
			// Leaving the field stores the value the same way as pressing Enter; the change check
			// in diversitySpacingProcess keeps the two paths from storing twice.
			if (event.getSource() == diversitySpacingTextField) {
				diversitySpacingProcess();
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	public void startUpAction() {

		setVisible(true);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setupStaticLists() {

		// setList may fire action events; clearing the flag keeps them from being taken as a user
		// choice.
		triggerUpdate = false;

		for (int i = 0; i < ProtectionValueList.length; i++) {
			Vector<Object> rowList = new Vector<Object>();
			rowList.addElement(ProtectionValueList[i]);
			// The row's value is its index, so value i corresponds to ProtectionValueList[i].
			rowList.addElement(new Integer(i));
			protectionList.addElement(rowList);
		}
		protectionComboBox.setList(protectionList);

		triggerUpdate = true;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setColumnPositions() {

		for (int i = 0; i < ColumnWidths.length; i++) {
			if (i == 0) {
				posX[i] = 0;
			} else {
				// Each column starts 3 px after the previous one ends: with widths 12, 12, 150 and
				// 140, posX becomes 0, 15, 30 and 183.
				posX[i] = posX[i - 1] + ColumnWidths[i - 1] + 3;
			}
		}
		// Right edge of the last column plus a 6 px margin: 183 + 140 + 6 = 329.
		totalWidth = posX[ColumnWidths.length - 1] + ColumnWidths[ColumnWidths.length - 1] + 6;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void addRowNumber(int numberOfRows, double spaceFactor) {

		// New rows are spaced from the last existing row, so posY must not be empty; the
		// constructor seeds it with 0.
		int tmpY = posY.get(posY.size() - 1).intValue();

		for (int i = 0; i < numberOfRows; i++) {
			// Each added row sits 28 * spaceFactor px below the previous one, truncated to int;
			// for example, from 47 with factor 1 the next row is at 75.
			posY.add(new Integer(tmpY + (int) ((i + 1) * 28 * spaceFactor)));
		}

		// The height covers the last row plus one 28 px row; after the constructor's final step
		// this is 103 + 28 = 131.
		totalHeight = posY.get(posY.size() - 1).intValue() + 28;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public int getCurrentPosY() {

		return posY.get(posY.size() - 1).intValue();

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setLocaleChanged() {

		// Rebuilds the formatter for the new default locale, then shows the stored values again
		// with it.
		setNumberFormats();
		getProtectionData();

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setNumberFormats() {

		// Always shows exactly two decimals in the default locale; for example, 12.5 appears as
		// 12.50 or 12,50 depending on the locale.
		numberFormatDP2 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP2.setMaximumFractionDigits(2);
		numberFormatDP2.setMinimumFractionDigits(2);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public String getBaseDirectory() {

		// Get the directory that the main program resides in
		return parentClass.getBaseDirectory();

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setDefaultValues() {

		// Values are written as strings; "0" selects None in the combo box through its value
		// column.
		projectXMLfile.setTabProperty(tabNumber, "protection", "0");
		projectXMLfile.setTabProperty(tabNumber, "diversitySpacing", "0");

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void getProtectionData() {

		double xmlDoubleValue;
		int xmlIntegerValue;
		int protectionIndex = 0;

		// Trigger from combobox
		triggerUpdate = false;

		// Protection
		xmlIntegerValue = UtilsConv.stringToInt(projectXMLfile.getTabProperty(tabNumber, "protection"));

		// Finds the row whose column 1 equals the stored value, then clamps the index with
		// getListIndex.
		protectionIndex = getListIndex(protectionList.size(),
				commonMethods.getListArrayIndex(protectionList, 1, xmlIntegerValue));

		// triggerUpdate is false here, so the event from setSelectedIndex does not run
		// protectionProcess and write the value straight back.
		protectionComboBox.setSelectedIndex(protectionIndex);

		// Diversity Spacing
		xmlDoubleValue = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "diversitySpacing"), Locale.US);
		diversitySpacingTextField.setText(numberFormatDP2.format(xmlDoubleValue));

		// Triggers on
		triggerUpdate = true;

		// Sets spacing visibility and tooltips for the loaded choice; it clears and restores the
		// flag itself.
		updateProtectionConfig();

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void protectionProcess() {

		int listValue;

		// Get selected value
		listValue = commonMethods.getListValueInt(protectionList, 1, protectionComboBox.getSelectedIndex());

		// Store data
		projectXMLfile.setTabProperty(tabNumber, "protection", String.valueOf(listValue));

		// Update the configuration description
		updateProtectionConfig();

		// Update the system results in the CLS
		parentClass.updateSystemResults();

		// The value is stored first and the description refreshed before the parent is told, so
		// the parent is notified only after the XML holds the new value.
		parentClass.setDataChanged(true);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void diversitySpacingProcess() {

		double textValue;

		// TriggerUpdate from text fields
		triggerUpdate = false;

		// Get selected value
		textValue = UtilsConv.getDouble(diversitySpacingTextField.getText());

		// Check for change
		if (textValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "diversitySpacing"),
				Locale.US)) {

			// Store the data
			projectXMLfile.setTabProperty(tabNumber, "diversitySpacing", String.valueOf(textValue));

			// Check if it is outside preferred limits
			int[] limits = commonMethods.getSpaceDiversityLimits(databaseHSQLDB.getConnection(), productKey,
					parentClass.getFrequencyBandKey());

			// Out-of-range values are still kept; the user only gets a warning. limits[0] is the
			// lower and limits[1] the upper recommended spacing.
			if (textValue < (double) limits[0] || textValue > (double) limits[1]) {
				spacingWarningMessage(limits);
			}

			// Update the system results in the CLS
			parentClass.updateSystemResults();

			parentClass.setDataChanged(true);

		}

		// TriggerUpdate on
		triggerUpdate = true;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void spacingWarningMessage(int[] limits) {

		String message;
		JOptionPane optionPane;

		message = "The diversity spacing entered is outside the recommended spacing of between " + limits[0] + "m and "
				+ limits[1] + "m";

		// The empty options array gives the dialog no buttons; it is closed by the timed dispose
		// below.
		optionPane = new JOptionPane(message, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, null,
				new Object[] {});

		// create a dialog
		final JDialog dialog = optionPane.createDialog("Diversity Spacing");

		// create a Thread as follows so you don't lock up the app
		Thread messageThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// sleep some period of time (e.g., 4 seconds)
					Thread.sleep(4000);
					dialog.dispose();
				} catch (Throwable t) {
					System.out.println(t);
				}

			}

		});
		messageThread.start();

		// show the dialog
		dialog.setVisible(true);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void updateProtectionConfig() {

		String toolTipText;
		int listValue;

		// Restored to true at the end, so callers that had cleared it, such as getProtectionData,
		// find it true afterwards.
		triggerUpdate = false;

		// Get selected product
		listValue = commonMethods.getListValueInt(protectionList, 1, protectionComboBox.getSelectedIndex());

		// Value 0 (None) clears the tooltip; the other two values get a description wrapped at 85
		// characters.
		if (listValue == 0) {
			toolTipText = "";
			protectionLabel.setToolTipText(toolTipText);
		} else if (listValue == Protection_MHSB) {
			toolTipText = "1+1 MHSB is used to improve the equipment availability. This actually reduces the RF fade margin and availability.";
			protectionLabel.setToolTipText(UtilsText.wrapText(toolTipText, 85));
		} else if (listValue == Protection_HSD) {
			toolTipText = "1+1 Space Diversity may be used in any band but is less effective in the UHF bands.\n"
					+ "It is typically used in the 1400 MHz band over longer linking paths.\n";
			toolTipText += "It uses a 'hitless' data switch so the antenna switching is seamless.";
			protectionLabel.setToolTipText(UtilsText.wrapText(toolTipText, 85));
		}

		// Set required fields
		diversitySpacingLabel.setVisible((listValue == Protection_HSD));
		diversitySpacingTextField.setVisible((listValue == Protection_HSD));
		diversitySpacingUnitLabel.setVisible((listValue == Protection_HSD));

		// Check if it is outside preferred limits
		int[] limits = commonMethods.getSpaceDiversityLimits(databaseHSQLDB.getConnection(), productKey,
				parentClass.getFrequencyBandKey());

		toolTipText = "The recommended diversity spacing for this frequency band is between " + limits[0] + "m and "
				+ limits[1] + "m";
		diversitySpacingLabel.setToolTipText(UtilsText.wrapText(toolTipText, 85));

		triggerUpdate = true;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public int getListIndex(int listSize, int listValue) {
		// Returns listValue when it is a valid index; otherwise it returns 1 if the list has at
		// least two rows, else 0. With the three protection rows, -1 or 3 gives 1; one-row and
		// empty lists give 0.
		int result = 0;
		if (listValue > -1 && listValue < listSize) {
			result = listValue;
		} else {
			if (listSize > 1) {
				result = 1;
			} else if (listSize > 0) {
				result = 0;
			}
		}
		return result;
	}

	// ////////////////////////////////////////////////////////////////////////////
	public double[] getProtectionLoss() {

		// Starts as {0, 0}, which None and any other value return; MHSB gives {1, 4} and space
		// diversity {1, 0}.
		double[] protectionLoss = new double[2];
		int listValue;

		listValue = commonMethods.getListValueInt(protectionList, 1, protectionComboBox.getSelectedIndex());

		if (listValue == Protection_MHSB) {
			protectionLoss[0] = 1.0;
			protectionLoss[1] = 4.0;
		} else if (listValue == Protection_HSD) {
			protectionLoss[0] = 1.0;
			protectionLoss[1] = 0.0;
		}

		return protectionLoss;

	}

	// ////////////////////////////////////////////////////////////////////////////
	public double getDiversitySpacing() {

		// -1 means space diversity is not selected; otherwise the field text is parsed as the
		// spacing.
		double result = -1;
		int listValue;

		listValue = commonMethods.getListValueInt(protectionList, 1, protectionComboBox.getSelectedIndex());

		if (listValue == Protection_HSD) {
			result = UtilsConv.getDouble(diversitySpacingTextField.getText());
		}

		return result;

	}

}
