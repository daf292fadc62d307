package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.MultiComboBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Radio Survey Parameters and Default Settings
 * This is the primary panel for selecting compliance body, frequency range, channel size, etc.
 * The data entered here is the minimum data needed for site radio modelling.
 */
public class SurveyorPanelRadioData extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, SwingConstants
	{
	String errorText = UtilsText.getErrorText(this); // Error text prefix for this class
	private static final long serialVersionUID = 1L;	
	DatabaseHSQLDB databaseHSQLDB; // Handle to database
	MessageBox messageBox; // Handle to message box
	SurveyorModule1 parentClass; // Handle to parent
	SurveyorCommonMethods commonMethods; // Handle to calculation methods 
	SurveyorProjectXMLfile projectXMLfile; // Handle to XML document
	// Frame Data
	static final int LabelWidth = 150; // Width of Label cells
	static final int TextFieldWidth = 140; // Width of TextField cells
	static final int UnitFieldWidth = 140; // Width of Units of measurement label cells
	// Header Data
	JLabel panelLabel; // Radio Data
	JLabel logoLabel; // Aprisa logo
	// Regulatory Authority Data
	JLabel complianceBodyLabel; // Compliance Body (ETSI, FCC, etc)
	MultiComboBox complianceBodyComboBox; // Dropdown to select the compliance body	
	Vector<Vector<Object>> complianceBodyList = new Vector<Vector<Object>>(); // List of data for dropdown
	static final int[] TabsComplianceBody = {160}; // Widths of descriptions columns
	// Frequency Band
	JLabel frequencyBandLabel; // Frequency band name
	MultiComboBox frequencyBandComboBox; // Dropdown to select the frequency band
	Vector<Vector<Object>> frequencyBandList = new Vector<Vector<Object>>(); // List of data for dropdown
	static final int[] TabsFrequencyBand = {70, 160, 300}; // Widths of descriptions columns
	// Channel Size
	JLabel channelSizeLabel; // Channel Size
	MultiComboBox channelSizeComboBox; // Dropdown to select the channel size
	Vector<Vector<Object>> channelSizeList = new Vector<Vector<Object>>(); // List of data for dropdown
	static final int[] TabsChannelSize = {70, 160}; // Widths of descriptions columns
	// Modulation Type
	JLabel modulationTypeLabel; // Modulation Type
	MultiComboBox modulationTypeComboBox; // Dropdown to select the modulation type
	Vector<Vector<Object>> modulationTypeList = new Vector<Vector<Object>>(); // List of data for dropdown
	static final int[] TabsModulationType = {160}; // Widths of descriptions columns
	// Transmit Power
	JLabel transmitPowerLabel; // Transmit Power
	JTextField transmitPowerTextField; // Transmit Power TextField
	JLabel transmitPowerUnitLabel; // Transmit Power Unit Label
	// Gross Capacity
	JLabel grossCapacityLabel; // Gross Capcity label
	JTextField grossCapacityTextField; // Gross Capacity TextField
	JLabel grossCapacityUnitLabel; // Gross Capacity Unit Label
	// Frame Capacity (For Aprisa XE only)
	JLabel frameCapacityLabel; // Frame Capacity label
	JTextField frameCapacityTextField; // Frame Capacity TextField
	JLabel frameCapacityUnitLabel; // Frame Capacity Unit Label 
	// Wayside Capacity (For Aprisa XE only)
	JLabel waysideCapacityLabel; // Wayside capacity label
	JTextField waysideCapacityTextField; // Wayside Capacity TextField
	JLabel waysideCapacityUnitLabel; // Wayside Capacity Unit Label
	// Frequency Range (For Aprisa SRi only)
	JLabel frequencyRangeLabel; // Frequency Range(s)
	JTextField frequencyRange1TextField; // Frequency Range #1
	JTextField frequencyRange2TextField; // Frequency Range #2
	JLabel frequencyRangeUnitLabel; // Frequency Range Unit Label
	// Channels Per Hop Zone (For Aprisa SRi only)
	JLabel channelsPerHopZoneLabel; // Channels Per Hop Zone Label
	JTextField channelsPerHopZoneTextField; // Channels Per Hop Zone TextField
	JLabel channelsPerHopZoneUnitLabel; // Channels Per Hop Zone Unit Label
	// Standard Hop Zones (For Aprisa SRi only)
	JLabel standardHopZonesLabel; // Standard Hop Zones Label
	JTextField standardHopZonesTextField; // Standard Hop Zones TextField
	JLabel standardHopZonesUnitLabel; // Standard Hop Zones Unit Label
	// Full Band Option (For Aprisa SRi only)
	JLabel fullBandOptionLabel; // Full Band Option Label
	JTextField fullBandOptionTextField; // Full Band Option TextField
	JLabel fullBandOptionUnitLabel; // Full Band Option Unit Label
	// Bit Error Rate
	JLabel bitErrorRateLabel; // Bit Error Rate label
	MultiComboBox bitErrorRateComboBox; // Dropdown to select the bit error rate
	Vector<Vector<Object>> bitErrorRateList = new Vector<Vector<Object>>(); // List of data for dropdown
	static final int[] TabsBitErrorRate = {160}; // Widths of descriptions columns
	static final String[] BitErrorRate_ValueList = {"<html>BER 10<sup>-3</sup></html>" , "<html>BER 10<sup>-6</sup></html>"}; // List of values
	// Receiver Sensitivity
	JLabel receiverSensitivityLabel; // Receiver Sensitivity Label
	JTextField receiverSensitivityTextField; // Receiver Sensitivity TextField
	JLabel receiverSensitivityUnitLabel; // Receiver Sensitivity Unit Label
	// General Data
	static final int[] ColumnWidths = {12, 12, LabelWidth, TextFieldWidth, 3, UnitFieldWidth}; // Widths of columns in the table, including spacing columns
	int[] posX = new int[ColumnWidths.length]; // Column position in X direction
	ArrayList<Integer> posY = new ArrayList<Integer>(); // List of row positions in the Y direction
	int totalWidth = 0; // Total frame width
	int totalHeight = 0; // Total frame height
	/**
	 * Set by the first startup timer tick; until then actionPerformed ignores every event.
	 */
	boolean startUpCompleted = false; // Start up conditions not complete	
	/**
	 * False while the program fills or selects dropdowns; dropdown events are ignored while it is
	 * false.
	 */
	boolean triggerUpdate = true; // Avoid update events being triggered by program
	Timer startupTimer; // Handle to timer to trigger one event
	int columnNumber = 0; // Column number where items are placed
	int productKey = -1; // Database key for the product
	int tabNumber = 1; // Tab number of this panel
	NumberFormat numberFormatDP0; // Numeric format with zero decimaal places
	NumberFormat numberFormatDP1; // Numeric format with one decimaal place

	/**
	 * Surveyor Panel frame
	 * @param parentClass - Passed parent class
	 * @param messageBox - Passed message box
	 * @param databaseHSQLDB - Database object of the application
	 * @param projectXMLfile - Document object of the application
	 * @param productKey - Passed database key for the Aprisa product	
	 * @param tabNumber - Passed tab number
	 */
	public SurveyorPanelRadioData(SurveyorModule1 parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber)
		{	
		this.parentClass = parentClass; // Save the passed instance			
		this.messageBox = messageBox; // Save the passed instance
		this.databaseHSQLDB = databaseHSQLDB; // Save the passed instance
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;	
		this.productKey = productKey;
		this.tabNumber = tabNumber;
	    setLayout(null); // Absolute positioning	    
	    setVisible(true);					
		setFocusable(false);
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2)); // Line borders
		// The number formats must exist before calculateParameters formats any value.
		setNumberFormats();
		// Construct the Radio Data Panel
	    setColumnPositions(); // Automatically set column X positions
	    // addRowNumber and getCurrentPosY both read the last entry, so this seed must exist before
	    // any row is added.
	    posY.add(new Integer(0)); // Set first row
	    addRowNumber(1, 0.2); // Leave a gap for the frame heading	 
	    // Frame Header
	    columnNumber = 1;
	    panelLabel = new JLabel("Radio Data"); // General description panel label
	    panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		panelLabel.setHorizontalAlignment(LEFT);
		panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		add(panelLabel); // Add the panel label to the panel
		logoLabel = new JLabel();
		logoLabel.setIcon(getProductLogo()); // Set product logo
		logoLabel.setVerticalAlignment(TOP);
	    logoLabel.setHorizontalAlignment(RIGHT);		
	    logoLabel.setBounds(287, getCurrentPosY(), 150, 28);
	    add(logoLabel); // Add the logo to the panel	    
	    // Compliance Body
	    addRowNumber(1, 1.5);
	    columnNumber = 2;
		complianceBodyLabel = new JLabel("Compliance Body:");
		complianceBodyLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		complianceBodyLabel.setHorizontalAlignment(LEFT);
		complianceBodyLabel.setFont(MainFont);
		complianceBodyLabel.setForeground(PanelForeground);
		add(complianceBodyLabel);
		// Add the compliance body dropdown box		
		columnNumber++; 
		complianceBodyComboBox = new MultiComboBox(TabsComplianceBody, 0, 22, MainFont);
		complianceBodyComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		complianceBodyComboBox.setMaximumRowCount(20);
		complianceBodyComboBox.setFont(MainFont);
		complianceBodyComboBox.setName("complianceBody");
		complianceBodyComboBox.setEditable(false);
		complianceBodyComboBox.addActionListener(this);
		add(complianceBodyComboBox);
		// Frequency Band		
		addRowNumber(1, 1.0);
		columnNumber = 2; 
		frequencyBandLabel = new JLabel("Frequency Band:"); 
		frequencyBandLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		frequencyBandLabel.setHorizontalAlignment(LEFT);
		frequencyBandLabel.setFont(MainFont);
		frequencyBandLabel.setForeground(PanelForeground);
		add(frequencyBandLabel); // Add the label to the panel
		// Add the international band dropdown box		
		columnNumber++;
		frequencyBandComboBox = new MultiComboBox(TabsFrequencyBand, 1, 22, MainFont);
		frequencyBandComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		frequencyBandComboBox.setMaximumRowCount(20);
		frequencyBandComboBox.setFont(MainFont);		
		frequencyBandComboBox.setName("frequencyBand");		
		frequencyBandComboBox.setEditable(false);
		frequencyBandComboBox.addActionListener(this);
		add(frequencyBandComboBox);
		// Channel Size
		addRowNumber(1, 1.0);
		columnNumber = 2; 
		channelSizeLabel = new JLabel("Channel Size:");
		channelSizeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		channelSizeLabel.setHorizontalAlignment(LEFT);
		channelSizeLabel.setOpaque(false);
		channelSizeLabel.setFont(MainFont);
		channelSizeLabel.setForeground(PanelForeground);
		add(channelSizeLabel);
		// Add the channel size dropdown box		
		columnNumber++; 
		channelSizeComboBox = new MultiComboBox(TabsChannelSize, 1, 22, MainFont);
		channelSizeComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		channelSizeComboBox.setFont(MainFont);		
		channelSizeComboBox.setName("channelSize");
		channelSizeComboBox.addActionListener(this);
		channelSizeComboBox.setMaximumRowCount(20);
		channelSizeComboBox.setEditable(false);
		channelSizeComboBox.setAutoComplete(true);
		add(channelSizeComboBox);
		// Modulation Type
		addRowNumber(1, 1.0);
		columnNumber = 2; 
		modulationTypeLabel = new JLabel("Modulation:");
		modulationTypeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		modulationTypeLabel.setHorizontalAlignment(LEFT);
		modulationTypeLabel.setOpaque(false);
		modulationTypeLabel.setFont(MainFont);
		modulationTypeLabel.setForeground(PanelForeground);
		add(modulationTypeLabel);
		// Add the modulation type dropdown box		
		columnNumber++; 
		modulationTypeComboBox = new MultiComboBox(TabsModulationType, 0, 22, MainFont);
		modulationTypeComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		modulationTypeComboBox.setFont(MainFont);		
		modulationTypeComboBox.setName("Modulation");
		modulationTypeComboBox.addActionListener(this);
		modulationTypeComboBox.setMaximumRowCount(20);
		modulationTypeComboBox.setEditable(false);
		modulationTypeComboBox.setAutoComplete(true);
		add(modulationTypeComboBox);
		// Transmit Power
		addRowNumber(1, 1.0);
		columnNumber = 2; 
		transmitPowerLabel = new JLabel("Transmit Power:");
		transmitPowerLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		transmitPowerLabel.setHorizontalAlignment(LEFT);
		transmitPowerLabel.setFont(MainFont);
		transmitPowerLabel.setForeground(PanelForeground);
		transmitPowerLabel.setToolTipText(UtilsText.wrapText("The transmit power is automatically set to the maximum level for the product variant selected.", 85));
		add(transmitPowerLabel); // Add label
		// Transmit Power TextField
		columnNumber++; 
		transmitPowerTextField = new JTextField();
		transmitPowerTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		transmitPowerTextField.setHorizontalAlignment(RIGHT);
		transmitPowerTextField.setFont(MainFont);		
		transmitPowerTextField.setName("PartNumber");
		transmitPowerTextField.setEditable(false);
		transmitPowerTextField.setBackground(GrayedOutBackgroundColour);
		add(transmitPowerTextField);
		columnNumber = columnNumber + 2;
		transmitPowerUnitLabel = new JLabel("dBm"); // Transmit Power Unit
		transmitPowerUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		transmitPowerUnitLabel.setHorizontalAlignment(LEFT);
		transmitPowerUnitLabel.setFont(MainFont);
		transmitPowerUnitLabel.setForeground(PanelForeground);
		add(transmitPowerUnitLabel); // Add the Transmit Power Units Label to the panel
		// Gross Capacity
		addRowNumber(1, 1.0);
		columnNumber = 2;
		grossCapacityLabel = new JLabel("Gross Capacity:"); // Gross capacity label
		grossCapacityLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		grossCapacityLabel.setHorizontalAlignment(LEFT);
		grossCapacityLabel.setFont(MainFont);
		grossCapacityLabel.setForeground(PanelForeground);
		add(grossCapacityLabel); // Add the Label to the panel
		columnNumber++;
		grossCapacityTextField = new JTextField(); // Gross capacity
		grossCapacityTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		grossCapacityTextField.setHorizontalAlignment(RIGHT);
		grossCapacityTextField.setFont(MainFont);		
		grossCapacityTextField.setName("grossCapacity");
		grossCapacityTextField.setEditable(false);		
		grossCapacityTextField.setBackground(GrayedOutBackgroundColour);
		add(grossCapacityTextField);
		columnNumber = columnNumber + 2;
		grossCapacityUnitLabel = new JLabel("kbit/s"); // Gross capacity unit
		grossCapacityUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		grossCapacityUnitLabel.setHorizontalAlignment(LEFT);
		grossCapacityUnitLabel.setFont(MainFont);
		grossCapacityUnitLabel.setForeground(PanelForeground);
		add(grossCapacityUnitLabel); // Add the Gross Capacity Units Label to the panel
		// Frame Capacity and Wayside Capacity (For Aprisa XE only)
		addRowNumber(1, 1.0);
		// The frame and wayside fields are created only for 551 and stay null otherwise. Every
		// later use of them is guarded by the same product key.
		if (productKey == 551) // Only for the Aprisa XE version
			{
			columnNumber = 2;
			frameCapacityLabel = new JLabel("Frame Capacity:"); // Frame capacity label
			frameCapacityLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			frameCapacityLabel.setHorizontalAlignment(LEFT);
			frameCapacityLabel.setFont(MainFont);
			frameCapacityLabel.setForeground(PanelForeground);
			frameCapacityLabel.setToolTipText(UtilsText.wrapText("The number of " + (UtilsConv.getInt(commonMethods.getListValueString(complianceBodyList, 1, complianceBodyComboBox.getSelectedIndex())) == 2 ? "T1" : "E1") + " frames / 64 kbit/s timeslots possible.", 85));
			add(frameCapacityLabel); // Add the Label to the panel
			columnNumber++;
			frameCapacityTextField = new JTextField(); // Frame capacity
			frameCapacityTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
			frameCapacityTextField.setHorizontalAlignment(RIGHT);
			frameCapacityTextField.setFont(MainFont);		
			frameCapacityTextField.setName("timeslots");
			frameCapacityTextField.setEditable(false);		
			frameCapacityTextField.setBackground(GrayedOutBackgroundColour);
			add(frameCapacityTextField);
			columnNumber = columnNumber + 2;
			frameCapacityUnitLabel = new JLabel(""); // Frame capacity unit
			frameCapacityUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			frameCapacityUnitLabel.setHorizontalAlignment(LEFT);
			frameCapacityUnitLabel.setFont(MainFont);
			frameCapacityUnitLabel.setForeground(PanelForeground);
			add(frameCapacityUnitLabel); // Add the Frame Capacity Units Label to the panel
			// Wayside Capacity (unused capacity)			
			addRowNumber(1, 1.0);
			columnNumber = 2;
			waysideCapacityLabel = new JLabel("Wayside Capacity:"); // Wayside capacity label
			waysideCapacityLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			waysideCapacityLabel.setHorizontalAlignment(LEFT);
			waysideCapacityLabel.setFont(MainFont);
			waysideCapacityLabel.setForeground(PanelForeground);
			waysideCapacityLabel.setToolTipText(UtilsText.wrapText("The wayside is the remainder capacity;\nWayside Capacity = Gross Capacity - Frame Capacity.", 85));
			add(waysideCapacityLabel); // Add the Label to the panel
			columnNumber++;
			waysideCapacityTextField = new JTextField(); // Wayside capacity
			waysideCapacityTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
			waysideCapacityTextField.setHorizontalAlignment(RIGHT);
			waysideCapacityTextField.setFont(MainFont);			
			waysideCapacityTextField.setEditable(false);		
			waysideCapacityTextField.setBackground(GrayedOutBackgroundColour);
			add(waysideCapacityTextField);
			columnNumber = columnNumber + 2;
			waysideCapacityUnitLabel = new JLabel("kbit/s"); // Wayside capacity unit
			waysideCapacityUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			waysideCapacityUnitLabel.setHorizontalAlignment(LEFT);
			waysideCapacityUnitLabel.setFont(MainFont);
			waysideCapacityUnitLabel.setForeground(PanelForeground);
			add(waysideCapacityUnitLabel); // Add the Wayside Capacity Units Label to the panel
			addRowNumber(1, 1.0);
			}
		else if (productKey == 594) // Only for the Aprisa SRi version
			{
			// Frequency Range			
			columnNumber = 2;
			// The SRi fields are created only for 594 and stay null otherwise. getFrequencyRange
			// and setAprisaSRiParameters read them only under that key.
			frequencyRangeLabel = new JLabel("Frequency Range(s):"); // Frequency range label
			frequencyRangeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			frequencyRangeLabel.setHorizontalAlignment(LEFT);
			frequencyRangeLabel.setFont(MainFont);
			frequencyRangeLabel.setForeground(PanelForeground);
			frequencyRangeLabel.setToolTipText(UtilsText.wrapText("The frequency range(s) allowed by the compliance body.", 85));
			add(frequencyRangeLabel); // Add the Frequency Range Label to the panel			
			columnNumber++;
			frequencyRange1TextField = new JTextField(); // Frequency range #1
			frequencyRange1TextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
			frequencyRange1TextField.setHorizontalAlignment(RIGHT);
			frequencyRange1TextField.setFont(MainFont);			
			frequencyRange1TextField.setEditable(false);		
			frequencyRange1TextField.setBackground(GrayedOutBackgroundColour);
			add(frequencyRange1TextField);
			frequencyRange2TextField = new JTextField(); // Frequency range #2
			// The second range field sits 24 px below the first (27 - 3), so the two borders
			// overlap by 3 px.
			frequencyRange2TextField.setBounds(posX[columnNumber], getCurrentPosY()+27-3, TextFieldWidth, 27);
			frequencyRange2TextField.setHorizontalAlignment(RIGHT);
			frequencyRange2TextField.setFont(MainFont);			
			frequencyRange2TextField.setEditable(false);		
			frequencyRange2TextField.setBackground(GrayedOutBackgroundColour);
			add(frequencyRange2TextField);
			columnNumber = columnNumber + 2;
			frequencyRangeUnitLabel = new JLabel("MHz"); // Frequency range unit
			frequencyRangeUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			frequencyRangeUnitLabel.setHorizontalAlignment(LEFT);
			frequencyRangeUnitLabel.setFont(MainFont);
			frequencyRangeUnitLabel.setForeground(PanelForeground);
			add(frequencyRangeUnitLabel); // Add the Frequency Range Units Label to the panel
			// Advancing two rows moves the cursor past the second range field before the next
			// label is placed.
			addRowNumber(2, 0.95);
			// Number of channels per hop zone
			columnNumber = 2;
			channelsPerHopZoneLabel = new JLabel("Channels Per Hop Zone:"); // Channels per hop zone label
			channelsPerHopZoneLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			channelsPerHopZoneLabel.setHorizontalAlignment(LEFT);
			channelsPerHopZoneLabel.setFont(MainFont);
			channelsPerHopZoneLabel.setForeground(PanelForeground);
			channelsPerHopZoneLabel.setToolTipText(UtilsText.wrapText("The frequency hopping spread spectrum (FHSS) randomly shifted channels per hop zone.\nChannels Per Hop Zone = Full Band Option / Standard Hop Zones", 85));
			add(channelsPerHopZoneLabel); // Add the Channels Per Hop Zone to the panel
			columnNumber++;
			channelsPerHopZoneTextField = new JTextField(); // Channels per hop zone
			channelsPerHopZoneTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
			channelsPerHopZoneTextField.setHorizontalAlignment(RIGHT);
			channelsPerHopZoneTextField.setFont(MainFont);			
			channelsPerHopZoneTextField.setEditable(false);		
			channelsPerHopZoneTextField.setBackground(GrayedOutBackgroundColour);
			add(channelsPerHopZoneTextField);
			columnNumber = columnNumber + 2;
			channelsPerHopZoneUnitLabel = new JLabel("Channels"); // Channels per hop zone unit
			channelsPerHopZoneUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			channelsPerHopZoneUnitLabel.setHorizontalAlignment(LEFT);
			channelsPerHopZoneUnitLabel.setFont(MainFont);
			channelsPerHopZoneUnitLabel.setForeground(PanelForeground);
			add(channelsPerHopZoneUnitLabel); // Add the Channels Per Hop Zone to the panel
			addRowNumber(1, 1.0);
			// Standard Hop Zones
			columnNumber = 2;
			standardHopZonesLabel = new JLabel("Standard Hop Zones:"); // Standard hop zones label
			standardHopZonesLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			standardHopZonesLabel.setHorizontalAlignment(LEFT);
			standardHopZonesLabel.setFont(MainFont);
			standardHopZonesLabel.setForeground(PanelForeground);
			standardHopZonesLabel.setToolTipText(UtilsText.wrapText("The number of standard non-overlapping hop zones.\nThis is the minimum number of channels that can be grouped together without any overlapping channels.", 85));
			add(standardHopZonesLabel); // Add the Standard Hop Zones to the panel
			columnNumber++;
			standardHopZonesTextField = new JTextField(); // Standard hop zones
			standardHopZonesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);			
			standardHopZonesTextField.setHorizontalAlignment(RIGHT);			
			standardHopZonesTextField.setFont(MainFont);				
			standardHopZonesTextField.setEditable(false);		
			standardHopZonesTextField.setBackground(GrayedOutBackgroundColour);
			add(standardHopZonesTextField);
			columnNumber = columnNumber + 2;
			standardHopZonesUnitLabel = new JLabel("Zones"); // Standard hop zones unit
			standardHopZonesUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			standardHopZonesUnitLabel.setHorizontalAlignment(LEFT);
			standardHopZonesUnitLabel.setFont(MainFont);
			standardHopZonesUnitLabel.setForeground(PanelForeground);
			add(standardHopZonesUnitLabel); // Add the Standard Hop Zones to the panel
			addRowNumber(1, 1.0);
			// Full Band Option
			columnNumber = 2;
			fullBandOptionLabel = new JLabel("Full Band Option:"); // Full band option label
			fullBandOptionLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			fullBandOptionLabel.setHorizontalAlignment(LEFT);
			fullBandOptionLabel.setFont(MainFont);
			fullBandOptionLabel.setForeground(PanelForeground);
			fullBandOptionLabel.setToolTipText(UtilsText.wrapText("The full band single zone option.\nThe radio can hop over all available channels", 85));
			add(fullBandOptionLabel); // Add the Full Band Option to the panel
			columnNumber++;
			fullBandOptionTextField = new JTextField(); // Full band option
			fullBandOptionTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);				
			fullBandOptionTextField.setHorizontalAlignment(RIGHT);			
			fullBandOptionTextField.setFont(MainFont);				
			fullBandOptionTextField.setEditable(false);		
			fullBandOptionTextField.setBackground(GrayedOutBackgroundColour);
			add(fullBandOptionTextField);
			columnNumber = columnNumber + 2;
			fullBandOptionUnitLabel = new JLabel("Channels"); // Full band option unit
			fullBandOptionUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
			fullBandOptionUnitLabel.setHorizontalAlignment(LEFT);
			fullBandOptionUnitLabel.setFont(MainFont);
			fullBandOptionUnitLabel.setForeground(PanelForeground);
			add(fullBandOptionUnitLabel); // Add the Full Band Option Units to the panel
			addRowNumber(1, 1.0);
			}
		// Bit Error Rate
		columnNumber = 2;
		bitErrorRateLabel = new JLabel("Bit Error Rate:");
		bitErrorRateLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		bitErrorRateLabel.setHorizontalAlignment(LEFT);
		bitErrorRateLabel.setOpaque(false);
		bitErrorRateLabel.setFont(MainFont);
		bitErrorRateLabel.setForeground(PanelForeground);
		add(bitErrorRateLabel);
		// Add the bit error rate dropdown box		
		columnNumber++; 
		bitErrorRateComboBox = new MultiComboBox(TabsBitErrorRate, 0, 22, MainFont);
		bitErrorRateComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		bitErrorRateComboBox.setFont(MainFont);		
		bitErrorRateComboBox.setName("bitErrorRate");		
		bitErrorRateComboBox.setMaximumRowCount(20);
		bitErrorRateComboBox.addActionListener(this);
		bitErrorRateComboBox.setEditable(false);
		add(bitErrorRateComboBox);
		// Receiver Sensitivity
		addRowNumber(1, 1.0);
		columnNumber = 2;
		receiverSensitivityLabel = new JLabel("Receiver Sensitivity:"); // Receiver sensitivity label
		receiverSensitivityLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		receiverSensitivityLabel.setHorizontalAlignment(LEFT);
		receiverSensitivityLabel.setFont(MainFont);
		receiverSensitivityLabel.setForeground(PanelForeground);
		receiverSensitivityLabel.setToolTipText(UtilsText.wrapText("The radio receiver sensitivity in dBm", 85));
		add(receiverSensitivityLabel); // Add the Label to the panel
		columnNumber++;
		receiverSensitivityTextField = new JTextField(); // Receiver sensitivity
		receiverSensitivityTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		receiverSensitivityTextField.setHorizontalAlignment(RIGHT);
		receiverSensitivityTextField.setFont(MainFont);			
		receiverSensitivityTextField.setEditable(false);		
		receiverSensitivityTextField.setBackground(GrayedOutBackgroundColour);
		add(receiverSensitivityTextField);
		columnNumber = columnNumber + 2;
		receiverSensitivityUnitLabel = new JLabel("dBm"); // Receiver sensitivity unit
		receiverSensitivityUnitLabel.setBounds(posX[columnNumber], getCurrentPosY(), UnitFieldWidth, 27);
		receiverSensitivityUnitLabel.setHorizontalAlignment(LEFT);
		receiverSensitivityUnitLabel.setFont(MainFont);
		receiverSensitivityUnitLabel.setForeground(PanelForeground);
		add(receiverSensitivityUnitLabel); // Add the Receiver Sensitivity Units Label to the panel
		// Last Line on the panel; Always leave this blank line after the last data
		addRowNumber(1, 1.0);
		// General settings		
		// Set up the permanent dropdown lists
		setupStaticLists();
		// Set up a timer to trigger some events after the screen is drawn
		startupTimer = new Timer(500, this); // Set up the timebase
		// The timer fires 500 ms after construction, and actionPerformed treats its first tick as
		// the end of startup.
		startupTimer.start();
		}

	/**
	 * Handle the startup timer and dropdown selection events
	 */
	@Override
	public void actionPerformed(ActionEvent event)
		{
		// Until the first timer tick every event is dropped, including the combo box events fired
		// while the constructor fills the lists. The timer repeats every 500 ms, so it is stopped
		// on that first tick.
		if (!startUpCompleted) // Wait for startup to complete
			{
			if (event.getSource() == startupTimer) // Only do once after timer message
				{
				startUpCompleted = true; // Flag the startup has completed
				startupTimer.stop(); // Stop the startup timer
				startUpAction();
				} // End startup timer events
			} // End start up
		else // Startup completed so not in timer mode
			{			
			// Updates triggered by program so ignore
			if (triggerUpdate)
				{
				// Only the five dropdowns are dispatched here. The text fields are read-only and
				// have no listener.
				if (event.getSource() == complianceBodyComboBox)
					complianceBodyProcess();
				else if (event.getSource() == frequencyBandComboBox)
					frequencyBandProcess();
				else if (event.getSource() == channelSizeComboBox)
					channelSizeProcess();
				else if (event.getSource() == modulationTypeComboBox)
					modulationProcess();
				else if (event.getSource() == bitErrorRateComboBox)
					bitErrorRateProcess();
				} // End update trigger
			} // End startup not in timer
		}

	/**
	 * Actions only done at start up	
	 */
	public void startUpAction()
		{
		// This runs once, from the first startup timer tick.
		setVisible(true);
		}
	
	/**
	 * Set up the static data lists	
	 */
	public void setupStaticLists()
		{		
		// Changing a dropdown's selection fires an action event. With the flag false, those events
		// reach actionPerformed and are ignored instead of rewriting the XML.
		triggerUpdate = false; // Prevent update events being triggered by list fills	
		complianceBodyList = commonMethods.getComplianceBodyList(databaseHSQLDB.getConnection(), productKey, true, "No Entry"); // Fill the dropdown list
		complianceBodyComboBox.setList(complianceBodyList);
		// Bit Error Rate list
		Vector<Object> rowData = new Vector<Object>();
		// Add the No Entry element
		rowData.addElement("No Entry"); // No entry option for no selection
		rowData.addElement(new Integer(0));
		// Each row is {label, Integer key}, and column 1 is the key that
		// getListValueInt(bitErrorRateList, 1, ...) reads. Rows are appended to the field's
		// existing list, so this method must run only once; a second call would repeat the
		// entries.
		bitErrorRateList.addElement(rowData);		
		for (int index = 0; index < BitErrorRate_ValueList.length; index++)
			{
			rowData = new Vector<Object>();
			rowData.addElement(BitErrorRate_ValueList[index]); 
			// Each key is its position plus one: the first BitErrorRate_ValueList entry is key 1,
			// the second is key 2, and No Entry is key 0. This key is what gets stored in the XML
			// and what calculateParameters tests for the 1 dB offset. Reordering the array
			// therefore changes the meaning of saved projects.
			rowData.addElement(new Integer(index+1)); // Values start from one
			// Add the row element
			bitErrorRateList.addElement(rowData);
			}
		// Update the category box with the list elements
		bitErrorRateComboBox.setList(bitErrorRateList);
		triggerUpdate = true; // Updates by program can trigger events
		}
	
	/**
	 * Set column X positions using column width array
	 */
	public void setColumnPositions()
		{
		for (int index = 0; index < ColumnWidths.length; index++)
			{
			// Columns
			if (index == 0)
				posX[index] = 0; // Start with zero
			else
				posX[index] = posX[index - 1] + ColumnWidths[index - 1] + 3; // Add a 3 pixel space to the previous cell 
			} // End columns
		// Last value for total width
		totalWidth = posX[ColumnWidths.length - 1] + ColumnWidths[ColumnWidths.length - 1] + 6;
		}
	
	/**
	 * Add a new Row number
	 * @param rowCount - Number of rows to add
	 * @param heightFactor - Scale factor for the row height
	 */
	public void addRowNumber(int rowCount, double heightFactor)
		{
		// posY must already hold at least one entry; the constructor seeds it with 0.
		int lastY = posY.get(posY.size()-1).intValue();
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
			posY.add(new Integer(lastY + (int)(28 * (rowIndex+1) * heightFactor))); // Row height of 28 pixels scaled by the height factor
		// The height leaves one 28 px row below the last position.
		totalHeight = posY.get(posY.size()-1).intValue() + 28; // Last row
		}

	/**
	 * Return the current row position (never the last)
	 * @return - Current position
	 */
	public int getCurrentPosY()
		{return posY.get(posY.size()-1).intValue();}

	/**
	 * If the locale changes then redraw text fields	
	 */
	public void setLocaleChanged()
		{
		// The formats are rebuilt from the new default locale first, then getRadioData re-reads
		// the XML and reformats every field.
		setNumberFormats(); // Reset with new locale
		getRadioData(); // Refresh the data
		}
	
	/**
	 * Set the zero and one decimal place number formats
	 */
	public void setNumberFormats()
		{
		// Zero decimal places for frame and wayside capacity
		numberFormatDP0 = NumberFormat.getInstance(java.util.Locale.getDefault()); 
		// Frame counts and wayside are shown as whole numbers, with grouping separators from the
		// default locale.
		numberFormatDP0.setMaximumFractionDigits(0); // Zero Decimal place
		numberFormatDP0.setMinimumFractionDigits(0);
		// One decimal place for transmit power, gross capacity and receive sensitivity
		numberFormatDP1 = NumberFormat.getInstance(java.util.Locale.getDefault()); 
		// Exactly one decimal place is shown, so 30.04 displays as "30.0". The getters parse this
		// displayed text back, so they return the rounded value.
		numberFormatDP1.setMaximumFractionDigits(1); // Decimal place
		numberFormatDP1.setMinimumFractionDigits(1);
		}
	
	/**
	 * Get the correct product logo
	 * @return - Product logo image
	 */
	public ImageIcon getProductLogo()
		{
		ImageIcon productLogo = null; // Return null by default
		URL imageLocation = null; // No location to start with
		// Product keys other than the four listed keep this empty name.
		String fileName = "";
		switch (productKey)
			{
			case 516: // Aprisa SR+
				fileName = "/Logo Aprisa SR+ White.png";
				break;
			case 551: // Aprisa XE
				fileName = "/Logo Aprisa XE White.png";
				break;
			case 594: // Aprisa SRi
				fileName = "/Logo Aprisa SRi White.png";
				break;
			case 681: // Aprisa SRq
				fileName = "/Logo Aprisa SRq White.png";
				break; 
			} // End product switch
		// Try to load the logo
		try
			{
			// Any exception while locating, loading or scaling the image is logged and null is
			// returned, which leaves the label without an icon.
			imageLocation = getClass().getResource(fileName); // Get Icon location
			ImageIcon iconOrig =  new ImageIcon(imageLocation); // Load the icon
			Image img = iconOrig.getImage();
 			// A width of -1 keeps the aspect ratio at a height of 28 px, matching the 28 px label.
 			Image imgScaled = img.getScaledInstance(-1,28, Image.SCALE_SMOOTH);
 			productLogo = new ImageIcon(imgScaled);
			} // End of try
		catch (Exception ee)
			{messageBox.addMessage(errorText + " > Error with product logo icon: " + ee);}						
		return productLogo;
		}
	
	/**
	 * Refresh the data in the panel
	 */
	public void refreshData()
		{}	
	
	/**
	 * Get the base directory from the parent frame
	 */
	public String getBaseDirectory()
		{return parentClass.getBaseDirectory();}
	
	/**
	 * Set Default values	
	 */
	public void setDefaultValues()
		{
		// Defaults
		projectXMLfile.setTabProperty(tabNumber, "complianceBody", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Compliance Body"));
		// Like the line above, this writes only the XML. The dropdowns show the defaults only
		// after getRadioData runs.
		projectXMLfile.setTabProperty(tabNumber, "frequencyBand", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Frequency Band"));
		projectXMLfile.setTabProperty(tabNumber, "channelSize", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Channel Size"));
		projectXMLfile.setTabProperty(tabNumber, "modulationType", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Modulation Type"));
		projectXMLfile.setTabProperty(tabNumber, "bitErrorRate", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Bit Error Rate"));	
		}
	
	/**
	 * Set the field focus	
	 */
	public void setFocus()
		{complianceBodyComboBox.requestFocus();}
	
	/**
	 * Get the data from the document	
	 */
	public void getRadioData()
		{
		triggerUpdate = false; // Prevent update events being triggered by list fills	
		int complianceBodyKey = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "complianceBody"));
		// Key columns: compliance body 2, frequency band 3, channel size 2, modulation 1, bit
		// error rate 1. These must match the layout of the lists built by the common methods.
		int listIndex = commonMethods.getListArrayIndex(complianceBodyList, 2, complianceBodyKey); // Get the index of the selected key
		// A key missing from the list selects row 0. Unlike the *Process methods, a fallback
		// chosen here is not written back to the XML.
		complianceBodyComboBox.setSelectedIndex(listIndex > -1 ? listIndex : 0);
		// Row 0 is the "No Entry" row, shown red to mark a missing selection.
		complianceBodyComboBox.setComboBackground(complianceBodyComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection		
		// International Frequency Band
		frequencyBandList = commonMethods.getFrequencyBandList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, true, "No Entry"); // Fill the dropdown list
		frequencyBandComboBox.setList(frequencyBandList);		
		int frequencyBandValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "frequencyBand"));
		listIndex = commonMethods.getListArrayIndex(frequencyBandList, 3, frequencyBandValue); // Get the index of the selected key
		frequencyBandComboBox.setSelectedIndex(getListIndex(frequencyBandList.size(), listIndex)); 
		frequencyBandComboBox.setComboBackground(frequencyBandComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection		
		// Channel Size
		channelSizeList = commonMethods.getChannelSizeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandValue, true, "No Entry"); // Fill the dropdown list
		channelSizeComboBox.setList(channelSizeList);
		int channelSizeValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "channelSize"));
		listIndex = commonMethods.getListArrayIndex(channelSizeList, 2, channelSizeValue); // Get the index of the selected key     
		channelSizeComboBox.setSelectedIndex(getListIndex(channelSizeList.size(), listIndex));
		channelSizeComboBox.setComboBackground(channelSizeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection	
		// Modulation Type
		modulationTypeList = commonMethods.getModulationTypeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandValue, channelSizeValue, true, "No Entry"); // Fill the dropdown list
		modulationTypeComboBox.setList(modulationTypeList);
		int modulationValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "modulationType"));
		listIndex = commonMethods.getListArrayIndex(modulationTypeList, 1, modulationValue); // Get the index of the selected key
		modulationTypeComboBox.setSelectedIndex(getListIndex(modulationTypeList.size(), listIndex));
		modulationTypeComboBox.setComboBackground(modulationTypeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection	
		// Bit Error Rate
		int bitErrorRateValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "bitErrorRate"));
		listIndex = commonMethods.getListArrayIndex(bitErrorRateList, 1, bitErrorRateValue);
		bitErrorRateComboBox.setSelectedIndex(getListIndex(bitErrorRateList.size(), listIndex));		
		bitErrorRateComboBox.setComboBackground(bitErrorRateComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		triggerUpdate = true; // Updates by program can trigger events
		// Calculate the other parameters
		calculateParameters();
		}			
	
	/**
	 * Compliance body selection	 
	 */
	public void complianceBodyProcess()
		{
		// The cascade runs in a fixed order: compliance body, then frequency band, then channel
		// size, then modulation. Each list is filtered by the keys resolved before it, so this
		// order cannot change. Events stay off until every box has been refilled.
		triggerUpdate = false; // Prevent update events being triggered by refresh of other boxes	
		int complianceBodyKey = commonMethods.getListValueInt(complianceBodyList, 2, complianceBodyComboBox.getSelectedIndex());			
		projectXMLfile.setTabProperty(tabNumber, "complianceBody", String.valueOf(complianceBodyKey));
		complianceBodyComboBox.setComboBackground(complianceBodyComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection		
		// International frequency band
		frequencyBandList = commonMethods.getFrequencyBandList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, true, "No Entry"); // Filter frequency band
		frequencyBandComboBox.setList(frequencyBandList); // Fill the dropdown list		
		// The stored band key is kept if the list filtered by the new compliance body still offers
		// it. Otherwise row 0 (No Entry) is selected and its key is written back, so the XML never
		// keeps a band the new body does not offer.
		int listIndex = commonMethods.getListArrayIndex(frequencyBandList, 3, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "frequencyBand"))); // Get the index of the stored key value
		int frequencyBandIndex = getListIndex(frequencyBandList.size(), listIndex);
		frequencyBandComboBox.setSelectedIndex(frequencyBandIndex);
		int frequencyBandValue = commonMethods.getListValueInt(frequencyBandList, 3, frequencyBandIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "frequencyBand", String.valueOf(frequencyBandValue));
		frequencyBandComboBox.setComboBackground(frequencyBandComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		// Channel Size
		channelSizeList = commonMethods.getChannelSizeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandValue, true, "No Entry"); // Filter channel size
		channelSizeComboBox.setList(channelSizeList); // Fill the dropdown list
		// Same keep-or-reset rule, with the list filtered by the body and by the band just
		// resolved above.
		listIndex = commonMethods.getListArrayIndex(channelSizeList, 2, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "channelSize"))); // Get the index of the stored key value     
		int channelSizeIndex = getListIndex(channelSizeList.size(), listIndex);	
		channelSizeComboBox.setSelectedIndex(channelSizeIndex); 
		int channelSizeValue = commonMethods.getListValueInt(channelSizeList, 2, channelSizeIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "channelSize", String.valueOf(channelSizeValue));
		channelSizeComboBox.setComboBackground(channelSizeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection										
		// Modulation Data
		modulationTypeList = commonMethods.getModulationTypeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandValue, channelSizeValue, true, "No Entry"); // Filter modulation type
		modulationTypeComboBox.setList(modulationTypeList); // Fill the dropdown list
		// Same keep-or-reset rule, with the list filtered by body, band and the channel size just
		// resolved above.
		listIndex = commonMethods.getListArrayIndex(modulationTypeList, 1, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "modulationType"))); // Get the index of the stored key value		
		int modulationIndex = getListIndex(modulationTypeList.size(), listIndex);
		modulationTypeComboBox.setSelectedIndex(modulationIndex); 
		int modulationTypeValue = commonMethods.getListValueInt(modulationTypeList, 1, modulationIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "modulationType", String.valueOf(modulationTypeValue));
		modulationTypeComboBox.setComboBackground(modulationTypeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		// Change the timeslots to (E1 or T1) depending on the compliance body
		if (productKey == 551)
			frameCapacityLabel.setToolTipText(UtilsText.wrapText("The number of " + (UtilsConv.getInt(commonMethods.getListValueString(complianceBodyList, 1, complianceBodyComboBox.getSelectedIndex())) == 2 ? "T1" : "E1") + " frames possible in the Gross Capacity.", 85));
		triggerUpdate = true; // Updates from program can trigger events
		// Reset other values, that is gross capacity, frame capacity, receiver sensitivity, etc
		calculateParameters();
		// These calls come after the fields are recomputed, so anything that reads this panel's
		// getters during the update sees the new values.
		parentClass.updateSiteData(); // Update the site data
	    parentClass.setDataChanged(true); // Flag the data as changed
		}
	
	/**
	 * International frequency band selection
	 */
	public void frequencyBandProcess()
		{
		triggerUpdate = false; // Prevent update events being triggered by refresh of other boxes	
		int complianceBodyKey = commonMethods.getListValueInt(complianceBodyList, 2, complianceBodyComboBox.getSelectedIndex());
		int frequencyBandKey = commonMethods.getListValueInt(frequencyBandList, 3, frequencyBandComboBox.getSelectedIndex()); // Get the key value for the new selection
		projectXMLfile.setTabProperty(tabNumber, "frequencyBand", String.valueOf(frequencyBandKey));
		frequencyBandComboBox.setComboBackground(frequencyBandComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection		
		// Channel Size
		channelSizeList = commonMethods.getChannelSizeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, true, "No Entry"); // Filter channel size
		channelSizeComboBox.setList(channelSizeList); // Fill the dropdown list		
		// Same keep-or-reset rule as in complianceBodyProcess. The compliance body key here comes
		// from its dropdown, not from the XML.
		int listIndex = commonMethods.getListArrayIndex(channelSizeList, 2, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "channelSize"))); // Get the index of the stored key value  
		int channelSizeIndex = getListIndex(channelSizeList.size(), listIndex);
		channelSizeComboBox.setSelectedIndex(channelSizeIndex); 
		int channelSizeValue = commonMethods.getListValueInt(channelSizeList, 2, channelSizeIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "channelSize", String.valueOf(channelSizeValue));
		channelSizeComboBox.setComboBackground(channelSizeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection						
		// Modulation Data
		modulationTypeList = commonMethods.getModulationTypeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, channelSizeValue, true, "No Entry"); // Filter modulation type
		modulationTypeComboBox.setList(modulationTypeList); // Fill the dropdown list
		listIndex = commonMethods.getListArrayIndex(modulationTypeList, 1, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "modulationType"))); // Get the index of the stored key value
		int modulationIndex = getListIndex(modulationTypeList.size(), listIndex);
		modulationTypeComboBox.setSelectedIndex(modulationIndex); 
		int modulationValue = commonMethods.getListValueInt(modulationTypeList, 1, modulationIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "modulationType", String.valueOf(modulationValue));
		modulationTypeComboBox.setComboBackground(modulationTypeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		triggerUpdate = true; // Updates from program can trigger events
		// Reset gross capacity, frame capacity, receiver sensitivity, etc
		calculateParameters();
		parentClass.updateSiteData(); // Update the site data
		// Update the protection settings for the Aprisa XE only
		if (productKey == 551)
			parentClass.updateProtection();
	    parentClass.setDataChanged(true); // Flag the data as changed
		}

	/**
	 * Channel Size selection
	 */
	public void channelSizeProcess()
		{
		triggerUpdate = false; // Prevent update events being triggered by refresh of other boxes	
		int complianceBodyKey = commonMethods.getListValueInt(complianceBodyList, 2, complianceBodyComboBox.getSelectedIndex());
		int frequencyBandKey = commonMethods.getListValueInt(frequencyBandList, 3, frequencyBandComboBox.getSelectedIndex());
		int channelSizeKey = commonMethods.getListValueInt(channelSizeList, 2, channelSizeComboBox.getSelectedIndex()); // Store new selection
		projectXMLfile.setTabProperty(tabNumber, "channelSize", String.valueOf(channelSizeKey));
		channelSizeComboBox.setComboBackground(channelSizeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection						
		// Modulation Data
		modulationTypeList = commonMethods.getModulationTypeList(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, channelSizeKey, true, "No Entry"); // Filter modulation type
		modulationTypeComboBox.setList(modulationTypeList); // Fill the dropdown list
		// Only the modulation list depends on channel size, so it is the only box refilled and
		// re-resolved here.
		int listIndex = commonMethods.getListArrayIndex(modulationTypeList, 1, UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "modulationType"))); // Get the index of the stored key value		
		int modulationIndex = getListIndex(modulationTypeList.size(), listIndex);
		modulationTypeComboBox.setSelectedIndex(modulationIndex); 
		int modulationValue = commonMethods.getListValueInt(modulationTypeList, 1, modulationIndex); // Get the selected key value
		projectXMLfile.setTabProperty(tabNumber, "modulationType", String.valueOf(modulationValue));
		modulationTypeComboBox.setComboBackground(modulationTypeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		triggerUpdate = true; // Updates from program can trigger events		
		// Reset gross capacity, frame capacity, receiver sensitivity, etc
		calculateParameters();
		parentClass.updateSiteData(); // Update the site data
	    parentClass.setDataChanged(true); // Flag the data as changed
		}

	/**
	 * Modulation Selection	 
	 */
	public void modulationProcess()
		{
		// No other list is refilled here, so the event flag is left alone; calculateParameters
		// suppresses events around its own writes.
		int modulationKey = commonMethods.getListValueInt(modulationTypeList, 1, modulationTypeComboBox.getSelectedIndex()); // Get the key value for the new selection
		projectXMLfile.setTabProperty(tabNumber, "modulationType", String.valueOf(modulationKey));
		modulationTypeComboBox.setComboBackground(modulationTypeComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection		
		// Reset gross capacity, frame capacity, receiver sensitivity, etc
		calculateParameters();
		parentClass.updateSiteData(); // Update the site data
	    parentClass.setDataChanged(true); // Flag the data as changed
		}

	/**
	 * Bit Error Rate selection
	 */
	public void bitErrorRateProcess()
		{
		// Nothing depends on this key except receiver sensitivity, so no list is refilled.
		int bitErrorRateKey = commonMethods.getListValueInt(bitErrorRateList, 1, bitErrorRateComboBox.getSelectedIndex()); // Get the key value for the new selection
		projectXMLfile.setTabProperty(tabNumber, "bitErrorRate", String.valueOf(bitErrorRateKey));
		bitErrorRateComboBox.setComboBackground(bitErrorRateComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		bitErrorRateComboBox.setBackground(bitErrorRateComboBox.getSelectedIndex() == 0 ? Color.red : Color.white); // Field error detection
		// Reset gross capacity, frame capacity, receiver sensitivity, etc
		calculateParameters();
		parentClass.updateSiteData(); // Update the site data
	    parentClass.setDataChanged(true); // Flag the data as changed
		}
	
	/**
	 * Get the index from the list allowing for -1 selection
	 * @param listSize - Size of the list array
	 * @param listIndex - Passed list index
	 * @return - Actual index
	 */
	public int getListIndex(int listSize, int listIndex)
		{
		// Any index outside 0..listSize-1 maps to 0, including -1 for "not found". For example,
		// size 5 with index 7 or -1 gives 0, and an empty list also gives 0.
		int outputIndex = 0; // Default
		if (listIndex > -1 && listIndex < listSize)
			outputIndex = listIndex;
		else if (listSize > 0)			
			outputIndex = 0; // No entry selcted
		return outputIndex;
		}
	
	/**
	 * Calculate the transmit power, gross capacity and receiver sensitivity	
	 */
	public void calculateParameters()
		{
		// All keys are read from the current dropdown selections, not from the XML, so callers
		// must set the selections first.
		triggerUpdate = false;
		// Get the key values
		int complianceBodyType = UtilsConv.getInt(commonMethods.getListValueString(complianceBodyList, 1, complianceBodyComboBox.getSelectedIndex()));
		int complianceBodyKey = commonMethods.getListValueInt(complianceBodyList, 2, complianceBodyComboBox.getSelectedIndex());
		int frequencyBandKey = commonMethods.getListValueInt(frequencyBandList, 3, frequencyBandComboBox.getSelectedIndex());
		int channelSizeKey = commonMethods.getListValueInt(channelSizeList, 2, channelSizeComboBox.getSelectedIndex());
		int modulationKey = commonMethods.getListValueInt(modulationTypeList, 1, modulationTypeComboBox.getSelectedIndex());
		int bitErrorRateKey = commonMethods.getListValueInt(bitErrorRateList, 1,  bitErrorRateComboBox.getSelectedIndex());
		double value = commonMethods.getTransmitPower(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, modulationKey); // Calculate transmit power
		transmitPowerTextField.setText(numberFormatDP1.format(value));
		double grossCapacity = commonMethods.getGrossCapacity(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, channelSizeKey, modulationKey); // Calculation
		grossCapacityTextField.setText(numberFormatDP1.format(grossCapacity));		
		// Calculate the receiver sensitivity
		// Lookup the receiver sensitivity and lower it by 1 dB when bit error rate key 1 is selected
		value = commonMethods.getReceiverSensitivity(databaseHSQLDB.getConnection(), productKey, complianceBodyKey, frequencyBandKey, channelSizeKey, modulationKey); // Calculation
		// Key 1 is the first BitErrorRate_ValueList entry, so a looked-up -100.0 dBm is shown as
		// -101.0 dBm. Keys 0 (No Entry) and 2 show the looked-up value unchanged.
		value = value + (bitErrorRateKey==1?-1:0); // Lower by 1 dB for bit error rate key 1
		receiverSensitivityTextField.setText(numberFormatDP1.format(value));
		// This leaves the flag true whatever it was on entry. Call it only after the caller's own
		// suppressed section has ended. The product-specific steps below only write text fields.
		triggerUpdate = true;
		// Perform Frame capacity calculations for the Aprisa XE
		if (productKey == 551)
			calculateFrameCapacity(complianceBodyType, grossCapacity);
		// Other calculations for Aprisa SRi
		else if (productKey == 594)
			setAprisaSRiParameters(complianceBodyKey);
		}
	
	/**
	 * Calculate the frame capacity for E1 or T1
	 * @param complianceBodyType - Compliance Body type; 1 = E1, 2 = T1
	 * @param grossCapacity - Gross capacity calculated earlier
	 */
	public void calculateFrameCapacity(int complianceBodyType, double grossCapacity)
		{
		// These three arrays are all indexed by complianceBodyType - 1, so they must keep the same
		// length and order, with E1 first and T1 second.
		int[] frameCapacity = {2088, 1584}; // E1 and T1 frame capacity
		int[] maxFrames = {28, 32}; // E1 and T1 Number of frames
		String unitName[] = {"E1 Frame", "T1 Frame"}; // E1 and T1 unit names
		// Types 1 and 2 become indexes 0 and 1. Any type outside 1..2 skips the block, and the
		// frame, unit and wayside text keep their values from the previous calculation.
		complianceBodyType--; // Index starts at Zero
		if (complianceBodyType > -1 && complianceBodyType < frameCapacity.length)
			{
			// Frame capacity	
			if (grossCapacity > frameCapacity[complianceBodyType]) // Capacity is above 1 frame			
			     {
				 // Worked E1 example: a gross capacity of 8448 kbit/s gives 8448 / 2088 = 4.04,
				 // which truncates to 4 frames. The count is capped at 28 E1 or 32 T1 frames, so
				 // 70000 kbit/s on E1 shows 28 frames rather than 33.
				 int numberOfFrames = Math.min((int)(grossCapacity/frameCapacity[complianceBodyType]), maxFrames[complianceBodyType]); // The number of whole frames
				 frameCapacityTextField.setText(numberFormatDP0.format(numberOfFrames));				 
				 String newUnitText = unitName[complianceBodyType];
				 newUnitText = newUnitText + (numberOfFrames==1 ? "" : "s");
				 frameCapacityUnitLabel.setText(newUnitText);
				 // Wayside capacity	
				 double remainderCapacity = grossCapacity - numberOfFrames * frameCapacity[complianceBodyType]; // Capacity remaining
				 waysideCapacityTextField.setText(numberFormatDP0.format(remainderCapacity));
			     }
			else // Less than one frame
				{
				// This branch is reached by an exact one-frame gross capacity too, because the
				// test above is strictly greater. So 2088 kbit/s on E1 shows 32 timeslots and 2088
				// - 2048 = 40 kbit/s wayside, while 1000 kbit/s shows 15 timeslots and 40 kbit/s
				// wayside.
				int numberOfTimslots = (int)(grossCapacity / 64); // The number of whole timeslots
				frameCapacityTextField.setText(numberFormatDP0.format(numberOfTimslots));
				String newUnitText = "64 kbit/s Timeslot";
				newUnitText = newUnitText + (numberOfTimslots==1 ? "" : "s");
				frameCapacityUnitLabel.setText(newUnitText);
				// Wayside capacity	
				double remainderCapacity = grossCapacity - numberOfTimslots * 64; // Capacity remaining
				waysideCapacityTextField.setText(numberFormatDP0.format(remainderCapacity));
				}
			}
		}
	
	/**
	 * Set the Aprisa SRi parameters based on compliance body	
	 */
	public void setAprisaSRiParameters(int complianceBodyKey)
		{
		// Frequnecy Range
		double[] frequencyRange = commonMethods.getAprisaSRiFrequencyRanges(databaseHSQLDB.getConnection(), complianceBodyKey);
		// The text is built from doubles by string concatenation, e.g. 406.1 and 470.0 give
		// "406.1-470.0". getFrequencyRange splits it on '-' and parses it with Locale.US. The
		// returned array needs at least four entries.
		String displayRange = frequencyRange[0] + "-" + frequencyRange[1];
		frequencyRange1TextField.setText(displayRange);
		// When both second-range bounds are zero there is no second range, and the field is
		// cleared.
		if (frequencyRange[2] == 0 && frequencyRange[3] == 0) // No second range
			frequencyRange2TextField.setText(null);
		else if (productKey == 594) // Set frequency range #2
			{
			displayRange = frequencyRange[2] + "-" + frequencyRange[3];
			frequencyRange2TextField.setText(displayRange);
			}
		// Channels per hop zone
		String value = commonMethods.getAprisaSRiData(databaseHSQLDB.getConnection(), "channelsPerHopZone", complianceBodyKey);
		channelsPerHopZoneTextField.setText(value);
		// Standard Hop Zones
		value = commonMethods.getAprisaSRiData(databaseHSQLDB.getConnection(), "standardHopZones", complianceBodyKey);
		standardHopZonesTextField.setText(value);
		// Full Band Option
		value = commonMethods.getAprisaSRiData(databaseHSQLDB.getConnection(), "fullBandOption", complianceBodyKey);
		fullBandOptionTextField.setText(value);
		}
	
	/**
	 * Return the frequency band key	
	 */
	public int getFrequencyBandKey()
		{return commonMethods.getListValueInt(frequencyBandList, 3, frequencyBandComboBox.getSelectedIndex());}
	
	/**
	 * Return the frequency band range in MHz	 
	 */
	public double[] getFrequencyRange()
		{
		double[] frequencyRange = new double[2]; // Create the return array
		String selectedRange = "";
		// SRi takes the compliance body range shown in the first range field. Other products take
		// column 1 of the band list.
		if (productKey == 594) // For the Aprisa SRi use the first frequency range
			selectedRange = frequencyRange1TextField.getText(); // Get the selection from the frequency range text 
		else
			{
			int listIndex = frequencyBandComboBox.getSelectedIndex();
			selectedRange = commonMethods.getListValueString(frequencyBandList, 1, listIndex);
			} 
		// Anything other than exactly two parts, such as an empty string, leaves the result as {0,
		// 0}.
		String[] frequencySplit = selectedRange.split("-"); // Split the range into two
		// There are two parameters, so its a range
		if (frequencySplit.length == 2)
			{
			// Locale.US is used whatever the default locale is, because the range text uses '.' as
			// its decimal point.
			frequencyRange[0] = UtilsConv.getDouble(frequencySplit[0], Locale.US);
			frequencyRange[1] = UtilsConv.getDouble(frequencySplit[1], Locale.US);
			}
		return frequencyRange;
		}
	
	/**
	 * Return the transmit power in dBm	
	 */
	public double getTransmitPower()
		{return UtilsConv.getDouble(transmitPowerTextField.getText());}
	
	/**
	 * Return the receiver sensitivity in dBm
	 */
	public double getReceiverSensitivity()
		{return UtilsConv.getDouble(receiverSensitivityTextField.getText());}
	
	} // End of SurveyorPanelRadioData class
