/*
 * Shows and edits two metric grid points, A and B, plus the UTM longitude and latitude zone for
 * one tab of a site-data screen, storing every value as a string tab property in the project XML
 * file. Edits arrive through action and focus-lost events and are routed to per-field process
 * methods. Each process method writes the changed value back, recomputes the distance and bearing
 * from A to B, and reports both to the parent panel. updateGridReferenceData runs the opposite
 * way, filling the controls from the stored properties. The triggerUpdate flag is cleared while
 * the code itself changes controls, so those changes are not written back as user edits.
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import uk.me.jstott.jcoord.LatLng;
import uk.me.jstott.jcoord.UTMRef;

/**
 * The panel is the listener for its own combo boxes, text fields and startup timer, so every
 * handler tells the sources apart by comparing event.getSource() with these fields.
 */
public class SurveyorPanelGridReference extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, FocusListener, SwingConstants
{
	String errorText = UtilsText.getErrorText(this);

	private static final long serialVersionUID = 1L;
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	SurveyorPanelSiteData parentClass;
	SurveyorCommonMethods commonMethods;
	SurveyorProjectXMLfile projectXMLfile;

	static final int SiteSpacing = 24;

	static final int LabelWidth = 180;
	static final int UnitFieldWidth = 38;
	static final int TextFieldWidth = 89;
	static final int ZoneWidth = 62;

	/**
	 * A one-element width array handed to both zone combo box constructors, one column of
	 * ZoneWidth pixels.
	 */
	static final int[] TabsZone = {ZoneWidth};

	//Declarations...
	JLabel zoneLabel;
	JLabel longitudeZoneLabel;
	MultiComboBox longitudeZoneComboBox;
	/**
	 * Each entry is a one-element Vector whose column 0 holds an Integer from 1 to 60; the lookup
	 * calls on commonMethods read that column 0.
	 */
	Vector<Vector<Object>> longitudeZoneList = new Vector<Vector<Object>>();
	JLabel latitudeZoneLabel;
	MultiComboBox latitudeZoneComboBox;
	Vector<Vector<Object>> latitudeZoneList = new Vector<Vector<Object>>();
	String[] LatitudeZoneList = {"C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X"};

	JLabel directionALabel;
	JLabel directionBLabel;
	JLabel gridReferenceLabel;
	JTextField eastingATextField;
	JTextField eastingBTextField;
	JLabel eastingUnitLabel;
	JLabel northingLabel;
	JTextField northingATextField;
	JTextField northingBTextField;
	JLabel northingUnitLabel;
	
	//general variables...
	static final int[] ColumnWidths = {LabelWidth,
		TextFieldWidth, UnitFieldWidth, TextFieldWidth, UnitFieldWidth, 24,
		TextFieldWidth, UnitFieldWidth, TextFieldWidth, UnitFieldWidth};
	/**
	 * Only the first ColumnWidths.length slots (10) are filled by setColumnPositions; the rest of
	 * the 300 stay 0.
	 */
	int[] posX = new int[300];
	/**
	 * Top y of each row added so far; the last entry is the row being laid out, which
	 * getCurrentPosY returns.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer>();
	int totalWidth = 0;
	int totalHeight = 0;

	/**
	 * Stays false until the first startup timer tick; until then actionPerformed ignores every
	 * other source.
	 */
	boolean startUpCompleted = false;
	/**
	 * Cleared while controls are set by code or while an edit is handled, so the listeners skip
	 * events raised in the meantime.
	 */
	boolean triggerUpdate = true;
	Timer startupTimer;

	int columnNumber = 0;
	int productKey = -1;
	int tabNumber = 0;
	
	NumberFormat numberFormatDP2;

	/**
	 * Builds a three-row layout (zone selectors, column headings, then the A and B
	 * easting/northing fields), fills the zone lists and starts the startup timer. The fields stay
	 * empty until updateGridReferenceData is called.
	 */
	public SurveyorPanelGridReference(SurveyorPanelSiteData parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber)
	{

		super();

		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		this.tabNumber = tabNumber;

		// With no layout manager, each component is placed only by its own setBounds call below.
		setLayout(null);
		setBackground(PanelBackground);

		// setColumnPositions has to run before any setBounds call, because every x position is
		// read from posX.
		setNumberFormats();
		setColumnPositions();

		//add the first row position
		posY.add(0);

		//add text fields and buttons...
		columnNumber = 0;
		// getCurrentPosY returns 0 here only because the first row entry was already pushed onto
		// posY.
		zoneLabel = new JLabel("UTM Zone:");
		zoneLabel.setBounds(posX[columnNumber], getCurrentPosY(), ZoneWidth, 27);
		zoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		zoneLabel.setFont(MainFont);
		zoneLabel.setForeground(PanelForeground);
		zoneLabel.setToolTipText(UtilsText.wrapText("This sets the Easting / Northing UTM reference zone.", 85));
		add(zoneLabel);

		columnNumber++;
		longitudeZoneLabel = new JLabel("Lon Zone:");
		longitudeZoneLabel.setBounds(posX[columnNumber], getCurrentPosY(), ZoneWidth, 27);
		longitudeZoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		longitudeZoneLabel.setFont(MainFont);
		longitudeZoneLabel.setForeground(PanelForeground);
		longitudeZoneLabel.setToolTipText(UtilsText.wrapText("This sets the UTM longitude zone numbered 1 to 60 starting at 180°W.", 85));
		add(longitudeZoneLabel);

		longitudeZoneComboBox = new MultiComboBox(TabsZone, 0, 22, MainFont);
		// Sits just right of the label: 183 + 62 + 3 = 248.
		longitudeZoneComboBox.setBounds(posX[columnNumber] + ZoneWidth + 3, getCurrentPosY(), ZoneWidth, 27);
		longitudeZoneComboBox.setMaximumRowCount(20);
		longitudeZoneComboBox.setFont(MainFont);
		longitudeZoneComboBox.setAutoComplete(true);
		longitudeZoneComboBox.setEditable(true);
		longitudeZoneComboBox.addActionListener(this);
		add(longitudeZoneComboBox);

		latitudeZoneLabel = new JLabel("Lat Zone:");
		// Fixed offsets from column 1 instead of posX slots: this label starts at 183 + 130 = 313
		// and the combo box at 183 + 195 = 378.
		latitudeZoneLabel.setBounds(posX[columnNumber] + 130, getCurrentPosY(), ZoneWidth, 27);
		latitudeZoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		latitudeZoneLabel.setFont(MainFont);
		latitudeZoneLabel.setForeground(PanelForeground);
		latitudeZoneLabel.setToolTipText(UtilsText.wrapText("This sets the UTM latitude zone spanning the latitudes 80°S to 84°N and denoted by the letters C to X.", 85));
		add(latitudeZoneLabel);

		latitudeZoneComboBox = new MultiComboBox(TabsZone, 0, 22, MainFont);
		latitudeZoneComboBox.setBounds(posX[columnNumber] + 65 * 3, getCurrentPosY(), ZoneWidth, 27);
		latitudeZoneComboBox.setMaximumRowCount(20);
		latitudeZoneComboBox.setFont(MainFont);
		latitudeZoneComboBox.setAutoComplete(true);
		latitudeZoneComboBox.setEditable(true);
		latitudeZoneComboBox.addActionListener(this);
		add(latitudeZoneComboBox);
		
		// Starts the heading row at y = 28; the next call moves to y = 56 and sets totalHeight to
		// 84.
		addRowNumber(1, 1.0);
		columnNumber = 1;
		directionALabel = new JLabel("Easting");
		directionALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		directionALabel.setHorizontalAlignment(SwingConstants.CENTER);
		directionALabel.setFont(MainFont);
		directionALabel.setForeground(PanelForeground);
		add(directionALabel);

		// Headings sit over columns 1, 3, 6 and 8, the same columns used by the four text fields
		// in the next row.
		columnNumber = columnNumber + 2;
		directionBLabel = new JLabel("Northing");
		directionBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		directionBLabel.setHorizontalAlignment(SwingConstants.CENTER);
		directionBLabel.setFont(MainFont);
		directionBLabel.setForeground(PanelForeground);
		add(directionBLabel);

		columnNumber = columnNumber + 3;
		directionALabel = new JLabel("Easting");
		directionALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		directionALabel.setHorizontalAlignment(SwingConstants.CENTER);
		directionALabel.setFont(MainFont);
		directionALabel.setForeground(PanelForeground);
		add(directionALabel);

		columnNumber = columnNumber + 2;
		directionBLabel = new JLabel("Northing");
		directionBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		directionBLabel.setHorizontalAlignment(SwingConstants.CENTER);
		directionBLabel.setFont(MainFont);
		directionBLabel.setForeground(PanelForeground);
		add(directionBLabel);

		// Both Enter (action) and leaving a field (focus lost) send the text fields to the same
		// process methods; the change check in those methods keeps a second call from writing
		// again.
		addRowNumber(1, 1.0);
		columnNumber = 0;
		gridReferenceLabel = new JLabel("Metric Grid Reference:");
		gridReferenceLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		gridReferenceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		gridReferenceLabel.setFont(MainFont);
		gridReferenceLabel.setForeground(PanelForeground);
		gridReferenceLabel.setToolTipText(UtilsText.wrapText("Metric grid reference eastings and northings relative to an origin point. ", 85));
		add(gridReferenceLabel);

		columnNumber = columnNumber + 1;
		eastingATextField = new JTextField();
		eastingATextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		eastingATextField.setHorizontalAlignment(SwingConstants.CENTER);
		eastingATextField.setFont(MainFont);
		eastingATextField.addFocusListener(this);
		eastingATextField.addActionListener(this);
		add(eastingATextField);

		columnNumber = columnNumber + 1;
		eastingUnitLabel = new JLabel("m");
		eastingUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		eastingUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		eastingUnitLabel.setFont(MainFont);
		eastingUnitLabel.setForeground(PanelForeground);
		add(eastingUnitLabel);

		columnNumber = columnNumber + 1;
		northingATextField = new JTextField();
		northingATextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		northingATextField.setHorizontalAlignment(SwingConstants.CENTER);
		northingATextField.setFont(MainFont);
		northingATextField.addFocusListener(this);
		northingATextField.addActionListener(this);
		add(northingATextField);

		columnNumber = columnNumber + 1;
		northingUnitLabel = new JLabel("m");
		northingUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		northingUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		northingUnitLabel.setFont(MainFont);
		northingUnitLabel.setForeground(PanelForeground);
		add(northingUnitLabel);

		// Skips column 5, the 24-pixel gap that separates point A from point B.
		columnNumber = columnNumber + 2;
		eastingBTextField = new JTextField();
		eastingBTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		eastingBTextField.setHorizontalAlignment(SwingConstants.CENTER);
		eastingBTextField.setFont(MainFont);
		eastingBTextField.addFocusListener(this);
		eastingBTextField.addActionListener(this);
		add(eastingBTextField);

		columnNumber = columnNumber + 1;
		// Assigning the field again leaves the A-side unit label on the panel; the field now
		// refers only to this B-side label.
		eastingUnitLabel = new JLabel("m");
		eastingUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		eastingUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		eastingUnitLabel.setFont(MainFont);
		eastingUnitLabel.setForeground(PanelForeground);
		add(eastingUnitLabel);

		columnNumber = columnNumber + 1;
		northingBTextField = new JTextField();
		northingBTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		northingBTextField.setHorizontalAlignment(SwingConstants.CENTER);
		northingBTextField.setFont(MainFont);
		northingBTextField.addFocusListener(this);
		northingBTextField.addActionListener(this);
		add(northingBTextField);

		columnNumber = columnNumber + 1;
		northingUnitLabel = new JLabel("m");
		northingUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		northingUnitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		northingUnitLabel.setFont(MainFont);
		northingUnitLabel.setForeground(PanelForeground);
		add(northingUnitLabel);

		//setup the static lists...
		setupStaticLists();

		//start the startup timer...
		startupTimer = new Timer(500, this);
		// The 500 ms tick is the only event that can finish startup, and actionPerformed stops the
		// timer on its first tick so it fires just once.
		startupTimer.start();
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{

		// Zone selections and field actions made before the first tick are dropped without being
		// saved.
		if(startUpCompleted == false)
		{
			if(event.getSource() == startupTimer)
			{
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		}
		else
		{
			// Edits are dispatched only after startup and while no code-driven update is running.
			if(triggerUpdate == true)
			{
				if (event.getSource() == longitudeZoneComboBox)
				{
					longitudeZoneProcess();
				}
				else if (event.getSource() == latitudeZoneComboBox)
				{
					latitudeZoneProcess();
				}
				else if (event.getSource() == eastingATextField)
				{
					eastingAProcess();
				}
				else if (event.getSource() == northingATextField)
				{
					northingAProcess();
				}
				else if (event.getSource() == eastingBTextField)
				{
					eastingBProcess();
				}
				else if (event.getSource() == northingBTextField)
				{
					northingBProcess();
				}
			}		
		}
	}

	@Override
	public void focusGained(FocusEvent event){}

	@Override
	public void focusLost(FocusEvent event)
	{
		// Focus events are not held back by startUpCompleted, only by triggerUpdate.
		if(triggerUpdate == true)
		{
			if (event.getSource() == eastingATextField)
			{
				eastingAProcess();
			}
			else if (event.getSource() == northingATextField)
			{
				northingAProcess();
			}
			else if (event.getSource() == eastingBTextField)
			{
				eastingBProcess();
			}
			else if (event.getSource() == northingBTextField)
			{
				northingBProcess();
			}		
		}		
	}

	/**
	 * Called once, from the first startup timer tick, after startUpCompleted is set.
	 */
	public void startUpAction(){
		//empty
	}

	/**
	 * Fills the longitude list with the numbers 1 to 60 and the latitude list from
	 * LatitudeZoneList, each entry a one-element Vector, then hands each list to its combo box.
	 * triggerUpdate is cleared during the fill so any selection events it raises are not saved as
	 * edits.
	 */
	public void setupStaticLists(){

		triggerUpdate = false;

		for(int i = 0; i < 60; i++)
		{
			Vector<Object> entry = new Vector<Object>();
			entry.addElement(new Integer(i + 1));   // text value
			longitudeZoneList.addElement(entry);
		}
		longitudeZoneComboBox.setList(longitudeZoneList);

		for(int i = 0; i < LatitudeZoneList.length; i++)
		{
			Vector<Object> entry = new Vector<Object>();
			entry.addElement(LatitudeZoneList[i]);   // text value
			latitudeZoneList.addElement(entry);
		}
		latitudeZoneComboBox.setList(latitudeZoneList);

		triggerUpdate = true;
	}

	/**
	 * Places each column 3 pixels after the end of the one before it, using ColumnWidths.
	 */
	public void setColumnPositions(){

		totalWidth = 0;
		for(int i = 0; i < ColumnWidths.length; i++)
		{
			if(i == 0)
			{
				posX[i] = 0;
			}
			else
			{
				// posX[1] = 0 + 180 + 3 = 183, posX[2] = 183 + 89 + 3 = 275, and so on up to
				// posX[9] = 701.
				posX[i] = posX[i - 1] + ColumnWidths[i - 1] + 3;
			}
		}
		// The last column's end plus a 6-pixel margin: 701 + 38 + 6 = 745.
		totalWidth = posX[ColumnWidths.length - 1] + ColumnWidths[ColumnWidths.length - 1] + 6;
	}

	/**
	 * Adds number rows after the current last row, each 28 * spacing pixels below the one before,
	 * cut to int. For example, from a last row at 28, addRowNumber(2, 1.5) adds 70 and 112.
	 */
	public void addRowNumber(int number, double spacing){

		int lastRowNumber = posY.get(posY.size() - 1);

		for(int i = 0; i < number; i++)
		{
			posY.add(lastRowNumber + (int)((i + 1) * 28 * spacing));
		}

		// Keeps totalHeight one standard 28-pixel row below the top of the last row.
		totalHeight = posY.get(posY.size() - 1) + 28;
	}

	/**
	 * Requires at least one entry in posY; the constructor pushes 0 before the first use.
	 */
	public int getCurrentPosY(){

		return posY.get(posY.size() - 1);
	}

	/**
	 * Rebuilds the locale-dependent format and then redraws the four numeric fields with it; the
	 * stored properties keep their Locale.US form.
	 */
	public void setLocaleChanged(){
		
		setNumberFormats();
		updateGridReferenceData();
	}

	public void setNumberFormats(){

		// Displays exactly two decimals with the default locale's separators; 1234.5 shows as
		// "1,234.50" under Locale.US.
		numberFormatDP2 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP2.setMaximumFractionDigits(2); 
		numberFormatDP2.setMinimumFractionDigits(2);		
	}
	
	public String getBaseDirectory(){

		return parentClass.getBaseDirectory();		
	}

	/**
	 * Copies the product's default values for all six properties into the tab properties. The
	 * controls show them only after updateGridReferenceData runs.
	 */
	public void setDefaultValues(){

		projectXMLfile.setTabProperty(tabNumber, "longitudeZone", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude Zone"));
		projectXMLfile.setTabProperty(tabNumber, "latitudeZone", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude Zone"));
		projectXMLfile.setTabProperty(tabNumber, "eastingA", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Easting A"));
		projectXMLfile.setTabProperty(tabNumber, "northingA", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Northing A"));
		projectXMLfile.setTabProperty(tabNumber, "eastingB", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Easting B"));
		projectXMLfile.setTabProperty(tabNumber, "northingB", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Northing B"));
	}

	/**
	 * Pushes the stored tab properties into the controls, with triggerUpdate cleared so the
	 * resulting selection and text events are not saved back as edits. Each zone index found in
	 * its list goes through getListIndex before it is selected, and the four numbers are parsed as
	 * Locale.US and formatted for display.
	 */
	public void updateGridReferenceData(){

		triggerUpdate = false;

		//longitude zone
		int intValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeZone"));
		// The stored zone is matched against column 0 of the list entries to find the position of
		// the entry.
		int index = commonMethods.getListArrayIndex(longitudeZoneList, 0, intValue);
		longitudeZoneComboBox.setSelectedIndex(getListIndex(longitudeZoneList.size(), index));
		
		//latitude zone
		String stringValue = projectXMLfile.getTabProperty(tabNumber, "latitudeZone");
		index = commonMethods.getListArrayIndex(latitudeZoneList, 0, stringValue);
		latitudeZoneComboBox.setSelectedIndex(getListIndex(latitudeZoneList.size(), index));

		//easting A
		double doubleValue = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingA"), Locale.US);
		// The stored property is always parsed with Locale.US, but the shown text follows the
		// default locale.
		eastingATextField.setText(numberFormatDP2.format(doubleValue));

		//northing A
		doubleValue = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingA"), Locale.US);
		northingATextField.setText(numberFormatDP2.format(doubleValue));

		//easting B
		doubleValue = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingB"), Locale.US);
		eastingBTextField.setText(numberFormatDP2.format(doubleValue));

		//northing B
		doubleValue = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingB"), Locale.US);
		northingBTextField.setText(numberFormatDP2.format(doubleValue));

		// Restored before calculateGridReference, which reads the text just written and passes the
		// result to the parent.
		triggerUpdate = true;
 
 		calculateGridReference();
	}

	/**
	 * Returns entry when it is a valid index; any other entry, such as -1 for a value not found,
	 * falls back to 0, even for an empty list.
	 */
	public int getListIndex(int listSize, int entry){

		int index = 0;

		if((entry > -1) && (entry < listSize))
		{
			index = entry;
		} 
		else
		{
			//as a fallback option get the first possible entry...
			if(listSize > 0)
			{
				index = 0;
			}
		}

		return index;
	}

	/**
	 * Stores the zone number read from column 0 of the selected entry. This runs on every
	 * selection event with no compare against the stored value, so any selection marks the data as
	 * changed.
	 */
	public void longitudeZoneProcess(){

		int integerValue = commonMethods.getListValueInt(longitudeZoneList, 0, longitudeZoneComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "longitudeZone", String.valueOf(integerValue));
		parentClass.setDataChanged(true);
	}
	
	/**
	 * Works like longitudeZoneProcess with the zone letter string. Neither zone method recomputes
	 * the grid reference, because distance and bearing use only the eastings and northings.
	 */
	public void latitudeZoneProcess(){

		String stringValue = commonMethods.getListValueString(latitudeZoneList, 0, latitudeZoneComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "latitudeZone", String.valueOf(stringValue));
		parentClass.setDataChanged(true);
	}
	
	/**
	 * Saves the field only when its parsed value differs from the stored one, so a focus loss with
	 * no edit does not mark the data as changed. The same pattern repeats for the other three
	 * fields.
	 */
	public void eastingAProcess(){

		triggerUpdate = false;

		// Parsed from the displayed text with UtilsConv.getDouble without a Locale argument, while
		// the stored value is read with Locale.US.
		double newValue = UtilsConv.getDouble(eastingATextField.getText());

		//now compare with the original values if they have changed then save updates
		if(newValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingA"), Locale.US)){

			// String.valueOf always writes a dot as the decimal separator (1234.5 becomes
			// "1234.5"), which matches the Locale.US parsing used on read.
			projectXMLfile.setTabProperty(tabNumber, "eastingA", String.valueOf(newValue));
			calculateGridReference();
			parentClass.setDataChanged(true);
		}

		triggerUpdate = true;		
	}

	public void northingAProcess(){

		triggerUpdate = false;

		double newValue = UtilsConv.getDouble(northingATextField.getText());

		//now compare with the original values if they have changed then save updates
		if(newValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingA"), Locale.US)){

			projectXMLfile.setTabProperty(tabNumber, "northingA", String.valueOf(newValue));
			calculateGridReference();
			parentClass.setDataChanged(true);
		}

		triggerUpdate = true;		
	}

	public void eastingBProcess(){

		triggerUpdate = false;

		double newValue = UtilsConv.getDouble(eastingBTextField.getText());

		//now compare with the original values if they have changed then save updates
		if(newValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingB"), Locale.US)){

			projectXMLfile.setTabProperty(tabNumber, "eastingB", String.valueOf(newValue));
			calculateGridReference();
			parentClass.setDataChanged(true);
		}

		triggerUpdate = true;		
	}

	public void northingBProcess(){

		triggerUpdate = false;

		double newValue = UtilsConv.getDouble(northingBTextField.getText());

		//now compare with the original values if they have changed then save updates
		if(newValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingB"), Locale.US)){

			projectXMLfile.setTabProperty(tabNumber, "northingB", String.valueOf(newValue));
			calculateGridReference();
			parentClass.setDataChanged(true);
		}

		triggerUpdate = true;		
	}
	
	/**
	 * Takes the four numbers from the text fields, not from the stored properties, and passes the
	 * straight-line distance and compass bearing from A to B to the parent.
	 */
	public void calculateGridReference(){

		double eastingA = UtilsConv.getDouble(eastingATextField.getText());
		double northingA = UtilsConv.getDouble(northingATextField.getText());
		double eastingB = UtilsConv.getDouble(eastingBTextField.getText());
		double northingB = UtilsConv.getDouble(northingBTextField.getText());

	    double x = eastingB - eastingA;
	    double y = northingB - northingA;
	    
	    // Metres to kilometres: A = (0, 0) and B = (300, 400) give 500 m, passed on as 0.5.
	    double distance = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)) / 1000.0; // in km

	    // atan2 measures counter-clockwise from east. 90 minus that angle gives clockwise from
	    // north, and adding 360 before % 360 keeps the result in 0 to 360. For example, B due west
	    // of A gives atan2(0, -100) = 180°, so (90 - 180 + 360) % 360 = 270. With A equal to B,
	    // atan2(0, 0) is 0, so the bearing is 90.
	    double bearing = (90 - (Math.atan2(y, x) / Math.PI * 180) + 360) % 360; 

		parentClass.setGridReference(distance, bearing);
	}

	/**
	 * Converts both stored points to latitude/longitude with the same zone pair, giving point A in
	 * slot 0 and point B in slot 1.
	 */
	public String[] getSiteCoordinates(){

		//initialise the array...
		String[] location = new String[2];

		int intValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeZone"));
		String strValue = projectXMLfile.getTabProperty(tabNumber, "latitudeZone");
		double eastingA = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingA"), Locale.US);
		double northingA = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingA"), Locale.US);
		double eastingB = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "eastingB"), Locale.US);
		double northingB = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "northingB"), Locale.US);

		//location a
		double[] latlong = convertUTMtoLatLong(eastingA, northingA, strValue, intValue);
		// Each string has longitude first, then latitude, because latlong[1] is the longitude.
		location[0] = String.valueOf(latlong[1]) + "," + String.valueOf(latlong[0]);

		//location b
		latlong = convertUTMtoLatLong(eastingB, northingB, strValue, intValue);
		location[1] = String.valueOf(latlong[1]) + "," + String.valueOf(latlong[0]);

		return location;
	}

	/**
	 * Only the first character of utmZone is used as the latitude band, so a null or empty string
	 * fails with an exception at charAt before any conversion.
	 */
	public double[] convertUTMtoLatLong(double easting, double northing, String utmZone, int utmZoneNumber){

		double[] latlong = new double[2]; // array to hold latitude[0] and longitude[1];

		//convert the UTM reference to a decimal latitude / longitude
		UTMRef utmCoordinates = new UTMRef(easting, northing, utmZone.charAt(0), utmZoneNumber);
		// The jcoord UTMRef does the projection maths; this method only unpacks the result into
		// the array.
		LatLng latlongLocation = utmCoordinates.toLatLng();

		latlong[0] = latlongLocation.getLat();
		latlong[1] = latlongLocation.getLng();

		return latlong;
	}
	
	/**
	 * Hands the message box, the caller's location and the freshly computed A/B coordinate strings
	 * to a newly built SurveyorGoogleEarth, so it always works from the stored values, not from
	 * unsaved text in the fields.
	 */
	public void openGoogleEarth(String[] location){

		new SurveyorGoogleEarth(messageBox, location, getSiteCoordinates());
	}
}
