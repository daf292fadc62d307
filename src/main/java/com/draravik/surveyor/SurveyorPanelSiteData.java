/*
 * Builds and drives a two-site form: site names, antennas and stacking, feeders, heights,
 * duplexers, transmit frequencies, power reduction, obstruction loss, distance method, path
 * distance and bearing, world region and terrain type. Values are held as strings in
 * projectXMLfile under tabNumber. getSiteData loads them into the widgets with triggerUpdate off.
 * Each edit reaches a matching *Process method through actionPerformed or focusLost; that method
 * writes the value back, then usually calls parentClass.updateSystemResults and setDataChanged.
 * Selection lists come from the database through commonMethods: some are loaded once at
 * construction, and the others are rebuilt on each load from the parent's frequency band. Getters
 * such as getAntennaGains and getFeederSystemLoss turn the current widget state into pairs, where
 * index 0 is site A and index 1 is site B.
 */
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Acts as its own ActionListener and FocusListener for every input, so dispatch is done by
 * comparing event sources. The implemented interfaces supply the constants used unqualified below,
 * such as LEFT, CENTER, PanelBackground, MainFont and GrayedOutBackgroundColour.
 */
public class SurveyorPanelSiteData extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener,
		FocusListener, SwingConstants {

	// Class Constants
	String errorText = UtilsText.getErrorText(this);
	private static final long serialVersionUID = 1L;

	// Passed Variables
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	/**
	 * Owner that supplies the frequency band key and range, the file-active flag, the base
	 * directory and the product name. It receives updateSystemResults and setDataChanged calls
	 * after edits.
	 */
	SurveyorModule1 parentClass;
	SurveyorCommonMethods commonMethods;
	/**
	 * Per-tab string property store. Numbers are written with String.valueOf, which always uses a
	 * dot decimal point, so every read here parses them with Locale.US rather than the display
	 * locale.
	 */
	SurveyorProjectXMLfile projectXMLfile;

	// Local Variables
	JLabel panelLabel;
	JLabel siteNameALabel;
	JLabel siteNameBLabel;
	JLabel siteNamesLabel;
	JTextField siteNameATextField;
	JTextField siteNameBTextField;
	JLabel antennaLabel;
	MultiComboBox antennaAComboBox;
	MultiComboBox antennaBComboBox;
	/**
	 * Antenna rows for the current frequency band, shared by both antenna combos and rebuilt by
	 * getSiteData. Column 1 is the key saved as antennaA/antennaB, column 2 selects the stacking
	 * list, and column 3 is read as the antenna gain.
	 */
	Vector<Vector<Object>> antennaList = new Vector<Vector<Object>>();
	JLabel antennaStackingLabel;
	MultiComboBox antennaStackingAComboBox;
	MultiComboBox antennaStackingBComboBox;
	/**
	 * Stacking rows for site A's chosen antenna, rebuilt whenever antenna A changes. Column 1 is
	 * added to the gain, and column 2 is the key saved as antennaStackingA.
	 */
	Vector<Vector<Object>> antennaStackingAList = new Vector<Vector<Object>>();
	Vector<Vector<Object>> antennaStackingBList = new Vector<Vector<Object>>();
	JLabel feederTypeLabel;
	MultiComboBox feederTypeAComboBox;
	MultiComboBox feederTypeBComboBox;
	/**
	 * Feeder rows shared by both feeder combos. Column 2 is a fixed loss, column 3 is the saved
	 * key, and column 4 is the loss per 100 m used by getFeederSystemLoss.
	 */
	Vector<Vector<Object>> feederTypeList = new Vector<Vector<Object>>();
	final static String[] FeederTypeHeader = { "Feeder Type", "dB per 100m" };
	final static int[] FeederTypeAlignments = { LEFT, CENTER };
	JLabel feederLengthLabel;
	JTextField feederLengthATextField;
	JTextField feederLengthBTextField;
	JLabel feederLengthUnitLabel;
	JLabel siteHeightAboveSeaLevelLabel;
	JTextField siteHeightAboveSeaLevelATextField;
	JTextField siteHeightAboveSeaLevelBTextField;
	JLabel siteHeightAboveSeaLevelUnitLabel;
	JLabel antennaHeightAboveLabel;
	JTextField antennaHeightAboveATextField;
	JTextField antennaHeightAboveBTextField;
	JLabel antennaHeightAboveUnitLabel;
	JLabel duplexerLabel;
	MultiComboBox duplexerAComboBox;
	MultiComboBox duplexerBComboBox;
	/**
	 * Duplexer rows for the band, shared by both duplexer combos. Column 2 is the loss, column 3
	 * is the saved key, and column 5 is the split that sets the gap between the two derived
	 * transmit frequencies.
	 */
	Vector<Vector<Object>> duplexerList = new Vector<Vector<Object>>();
	final static String[] DuplexerListHeader = { "Split", "Duplexer Code" };
	final static int[] DuplexerListAlignments = { CENTER, CENTER };
	JLabel transmitFrequencyLabel;
	JTextField transmitFrequencyATextField;
	JTextField transmitFrequencyBTextField;
	JLabel transmitFrequencyUnitLabel;
	JLabel transmitPowerReductionLabel;
	MultiComboBox transmitPowerReductionAComboBox;
	MultiComboBox transmitPowerReductionBComboBox;
	/**
	 * Built once in setupStaticLists as thirteen rows. Row 0 is None with value 0, and row n shows
	 * -n dB with value n, up to 12.
	 */
	Vector<Vector<Object>> transmitPowerReductionList = new Vector<Vector<Object>>();
	JLabel obstructionLossLabel;
	JTextField obstructionLossTextField;
	JLabel obstructionLossUnitLabel;
	JLabel distanceTypeLabel;
	MultiComboBox distanceTypeComboBox;
	/**
	 * Distance method rows, where column 1 is the type value. Type 1 makes distance and bearing
	 * editable, 2 shows panelGridReference and 3 shows panelLatitudeLongitude; setupDistanceType,
	 * googleEarthProcess and getLatitudeRads all branch on these values.
	 */
	Vector<Vector<Object>> distanceTypeList = new Vector<Vector<Object>>();
	/**
	 * Both coordinate sub-panels are given this panel as owner and occupy identical bounds.
	 * setupDistanceType makes at most one of them visible.
	 */
	SurveyorPanelGridReference panelGridReference;
	SurveyorPanelLatitudeLongitude panelLatitudeLongitude;
	JButton googleEarthButton;
	final static int ButtonHeight = 40;
	JLabel pathDistanceLabel;
	JTextField pathDistanceTextField;
	JLabel pathDistanceUnitLabel;
	JLabel gridBearingLabel;
	JTextField gridBearingTextField;
	JLabel gridBearingUnitLabel;
	JLabel worldRegionLabel;
	MultiComboBox worldRegionComboBox;
	/**
	 * Region rows: column 1 is returned by getRefractivityGradient and column 2 is the key saved
	 * as worldRegion.
	 */
	Vector<Vector<Object>> worldRegionList = new Vector<Vector<Object>>();
	JLabel terrainTypeLabel;
	MultiComboBox terrainTypeComboBox;
	/**
	 * Terrain rows: column 1 is returned by getRoughnessFactor and column 2 is the key saved as
	 * terrainType.
	 */
	Vector<Vector<Object>> terrainTypeList = new Vector<Vector<Object>>();

	// Positioning Constants
	final static int LabelWidth = 180;
	final static int TextFieldWidth = 260;
	final static int SmallTextFieldWidth = 130;
	final static int LargeTextFieldWidth = 300;
	final static int UnitFieldWidth = 120;

	/**
	 * Layout columns: two narrow indents, the label column, the site A column, a spacer, and the
	 * site B column.
	 */
	final static int[] ColumnWidths = { 12, 12, LabelWidth, TextFieldWidth, 24, TextFieldWidth };
	/**
	 * X start of each layout column, filled by setColumnPositions before any widget is placed.
	 */
	int[] posX = new int[ColumnWidths.length];
	/**
	 * Y of every row added so far. The last entry is the current row returned by getCurrentPosY,
	 * and the constructor seeds the list with a single 0.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer>();
	int totalWidth = 0;
	/**
	 * Y of the last row plus one 28-pixel row, recomputed on each addRowNumber call.
	 */
	int totalHeight = 0;

	// List Constants
	final static int[] ListTabs11 = { 150 };
	final static int[] ListTabs12 = { 280 };
	final static int[] ListTabs13 = { 320 };
	final static int[] ListTabs21 = { UnitFieldWidth, UnitFieldWidth };
	final static int[] ListTabs22 = { TextFieldWidth + 20, UnitFieldWidth - 20 };

	// Other Variables
	boolean startUpCompleted = false;
	/**
	 * Gate checked by actionPerformed and focusLost. It is cleared while code changes widgets
	 * itself, so events raised by those changes are not handled as user edits. Each method that
	 * clears it sets it back to true before it returns normally.
	 */
	boolean triggerUpdate = true;
	/**
	 * Fires after 500 ms and is stopped in actionPerformed. Until then every action event is
	 * ignored.
	 */
	Timer startupTimer;
	/**
	 * Column cursor into posX while the constructor places widgets; it is reset at the start of
	 * each row.
	 */
	int columnNumber = 0;
	/**
	 * Product identifier passed in by the caller. The specific values 516, 551, 594 and 681 change
	 * duplexer pairing, frequency handling and loss rules below.
	 */
	int productKey = -1;
	/**
	 * Tab whose properties this panel reads and writes in projectXMLfile.
	 */
	int tabNumber = 1;

	// Operating Variables
	NumberFormat numberFormatDP1;
	NumberFormat numberFormatDP2;
	/**
	 * DP1 shows lengths, heights and loss, DP2 shows distance and bearing, and DP4 shows
	 * frequencies. All three follow the default locale as it was when setNumberFormats last ran.
	 */
	NumberFormat numberFormatDP4;

	// Constructor
	public SurveyorPanelSiteData(SurveyorModule1 parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB,
			SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber) {

		// Passed Variables
		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		this.tabNumber = tabNumber;

		// Panel
		setLayout(null);
		// With the null layout set above, placement depends entirely on the setBounds calls below,
		// which take their positions from posX and getCurrentPosY.
		setVisible(true);
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2));

		// Setup
		setNumberFormats();
		// Column positions must exist before the first setBounds call. The seed row 0 then gives
		// addRowNumber a previous row to read.
		setColumnPositions();
		posY.add(new Integer(0));
		// A 0.2 multiplier gives a short top gap: (int)(0 + 1 * 28 * 0.2) = 5 pixels.
		addRowNumber(1, .2);
		// The heading starts at column 1, while field labels use column 2, so the labels are
		// indented by one narrow column.
		columnNumber = 1;

		// Heading
		panelLabel = new JLabel("Site Data");
		panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		panelLabel.setHorizontalAlignment(LEFT);
		panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		this.add(panelLabel);
		addRowNumber(1, 1.0);
		columnNumber = 3;

		// Site A Label
		siteNameALabel = new JLabel("Site A");
		// Column 3 is site A's field column. Adding 2 skips the spacer column 4 and reaches site B
		// in column 5.
		siteNameALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		siteNameALabel.setHorizontalAlignment(CENTER);
		siteNameALabel.setFont(MainFont);
		siteNameALabel.setForeground(PanelForeground);
		this.add(siteNameALabel);
		columnNumber += 2;

		// Site B Label
		siteNameBLabel = new JLabel("Site B");
		siteNameBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		siteNameBLabel.setHorizontalAlignment(CENTER);
		siteNameBLabel.setFont(MainFont);
		siteNameBLabel.setForeground(PanelForeground);
		this.add(siteNameBLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Site Names Label
		siteNamesLabel = new JLabel("Site Names:");
		siteNamesLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		siteNamesLabel.setHorizontalAlignment(LEFT);
		siteNamesLabel.setFont(MainFont);
		siteNamesLabel.setForeground(PanelForeground);
		this.add(siteNamesLabel);
		columnNumber++;

		// Site A TextField
		siteNameATextField = new JTextField();
		siteNameATextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		siteNameATextField.setHorizontalAlignment(LEFT);
		siteNameATextField.setFont(MainFont);
		// Both listeners are attached to each field: Enter raises an action event and leaving the
		// field raises focusLost. The process methods compare against the stored value, so the
		// second of the two calls changes nothing.
		siteNameATextField.addFocusListener(this);
		siteNameATextField.addActionListener(this);
		this.add(siteNameATextField);
		columnNumber += 2;

		// Site B TextField
		siteNameBTextField = new JTextField();
		siteNameBTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		siteNameBTextField.setHorizontalAlignment(LEFT);
		siteNameBTextField.setFont(MainFont);
		siteNameBTextField.addFocusListener(this);
		siteNameBTextField.addActionListener(this);
		this.add(siteNameBTextField);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Antenna Type Label
		antennaLabel = new JLabel("Antenna:");
		antennaLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		antennaLabel.setHorizontalAlignment(LEFT);
		antennaLabel.setFont(MainFont);
		antennaLabel.setForeground(PanelForeground);
		this.add(antennaLabel);
		columnNumber++;

		// Antenna Type Type A ComboBox
		antennaAComboBox = new MultiComboBox(ListTabs12, CENTER, 22, MainFont);
		antennaAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		antennaAComboBox.setMaximumRowCount(20);
		antennaAComboBox.setFont(MainFont);
		antennaAComboBox.setName("antennaA");
		antennaAComboBox.setEditable(false);
		antennaAComboBox.addActionListener(this);
		this.add(antennaAComboBox);
		columnNumber += 2;

		// Antenna Type Type B ComboBox
		antennaBComboBox = new MultiComboBox(ListTabs12, CENTER, 22, MainFont);
		antennaBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		antennaBComboBox.setMaximumRowCount(20);
		antennaBComboBox.setFont(MainFont);
		antennaBComboBox.setName("antennaB");
		antennaBComboBox.setEditable(false);
		antennaBComboBox.addActionListener(this);
		this.add(antennaBComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Antenna Stacking Label
		antennaStackingLabel = new JLabel("Antenna Stacking:");
		antennaStackingLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		antennaStackingLabel.setHorizontalAlignment(LEFT);
		antennaStackingLabel.setOpaque(false);
		antennaStackingLabel.setFont(MainFont);
		antennaStackingLabel.setForeground(PanelForeground);
		antennaStackingLabel.setToolTipText(UtilsText
				.wrapText("Only used in the UHF bands (300 to 900 MHz bands).\nNot recommended in the higher frequency bands.", 85));
		this.add(antennaStackingLabel);
		columnNumber++;

		// Antenna Stacking A ComboBox
		antennaStackingAComboBox = new MultiComboBox(ListTabs12, CENTER, 22, MainFont);
		antennaStackingAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		antennaStackingAComboBox.setFont(MainFont);
		antennaStackingAComboBox.setName("antennaStacking");
		antennaStackingAComboBox.addActionListener(this);
		antennaStackingAComboBox.setMaximumRowCount(20);
		antennaStackingAComboBox.setEditable(false);
		this.add(antennaStackingAComboBox);
		columnNumber += 2;

		// Antenna Stacking B ComboBox
		antennaStackingBComboBox = new MultiComboBox(ListTabs12, CENTER, 22, MainFont);
		antennaStackingBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		antennaStackingBComboBox.setFont(MainFont);
		antennaStackingBComboBox.setName("antennaStacking");
		antennaStackingBComboBox.addActionListener(this);
		antennaStackingBComboBox.setMaximumRowCount(20);
		antennaStackingBComboBox.setEditable(false);
		this.add(antennaStackingBComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Feeder Type Label
		feederTypeLabel = new JLabel("Feeder Type:");
		feederTypeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		feederTypeLabel.setHorizontalAlignment(LEFT);
		feederTypeLabel.setFont(MainFont);
		feederTypeLabel.setForeground(PanelForeground);
		this.add(feederTypeLabel);
		columnNumber++;

		// Feeder Type Type A ComboBox
		feederTypeAComboBox = new MultiComboBox(ListTabs22, CENTER, 22, MainFont);
		feederTypeAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		feederTypeAComboBox.setMaximumRowCount(20);
		feederTypeAComboBox.setFont(MainFont);
		feederTypeAComboBox.setName("feederTypeA");
		feederTypeAComboBox.setEditable(false);
		feederTypeAComboBox.addActionListener(this);
		feederTypeAComboBox.setListHeader(true);
		feederTypeAComboBox.setListHeader(FeederTypeHeader);
		feederTypeAComboBox.setColumnAlignments(true);
		feederTypeAComboBox.setColumnAlignments(FeederTypeAlignments);
		this.add(feederTypeAComboBox);
		columnNumber += 2;

		// Feeder Type Type B ComboBox
		feederTypeBComboBox = new MultiComboBox(ListTabs22, CENTER, 22, MainFont);
		feederTypeBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		feederTypeBComboBox.setMaximumRowCount(20);
		feederTypeBComboBox.setFont(MainFont);
		feederTypeBComboBox.setName("feederTypeB");
		feederTypeBComboBox.setEditable(false);
		feederTypeBComboBox.addActionListener(this);
		feederTypeBComboBox.setListHeader(true);
		feederTypeBComboBox.setListHeader(FeederTypeHeader);
		feederTypeBComboBox.setColumnAlignments(true);
		feederTypeBComboBox.setColumnAlignments(FeederTypeAlignments);
		this.add(feederTypeBComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Feeder Length Label
		feederLengthLabel = new JLabel("Feeder Length:");
		feederLengthLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		feederLengthLabel.setHorizontalAlignment(LEFT);
		feederLengthLabel.setFont(MainFont);
		feederLengthLabel.setForeground(PanelForeground);
		this.add(feederLengthLabel);
		columnNumber++;

		// Feeder Length A TextField
		feederLengthATextField = new JTextField();
		feederLengthATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		feederLengthATextField.setHorizontalAlignment(CENTER);
		feederLengthATextField.setFont(MainFont);
		feederLengthATextField.addFocusListener(this);
		feederLengthATextField.addActionListener(this);
		this.add(feederLengthATextField);

		// Feeder Length A Unit Label
		feederLengthUnitLabel = new JLabel("m");
		// Unit labels sit just right of the small field at posX + 130 + 3. For site A that is 213
		// + 133 = 346.
		feederLengthUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		feederLengthUnitLabel.setHorizontalAlignment(LEFT);
		feederLengthUnitLabel.setFont(MainFont);
		feederLengthUnitLabel.setForeground(PanelForeground);
		this.add(feederLengthUnitLabel);
		columnNumber += 2;

		// Feeder Length B TextField
		feederLengthBTextField = new JTextField();
		feederLengthBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		feederLengthBTextField.setHorizontalAlignment(CENTER);
		feederLengthBTextField.setFont(MainFont);
		feederLengthBTextField.addFocusListener(this);
		feederLengthBTextField.addActionListener(this);
		this.add(feederLengthBTextField);

		// Feeder Length B Unit Label
		feederLengthUnitLabel = new JLabel("m");
		feederLengthUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		feederLengthUnitLabel.setHorizontalAlignment(LEFT);
		feederLengthUnitLabel.setFont(MainFont);
		feederLengthUnitLabel.setForeground(PanelForeground);
		this.add(feederLengthUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Site Height Above Sea Level Label
		siteHeightAboveSeaLevelLabel = new JLabel("Site Height Above Sea Level:");
		siteHeightAboveSeaLevelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		siteHeightAboveSeaLevelLabel.setHorizontalAlignment(LEFT);
		siteHeightAboveSeaLevelLabel.setFont(MainFont);
		siteHeightAboveSeaLevelLabel.setForeground(PanelForeground);
		this.add(siteHeightAboveSeaLevelLabel);
		columnNumber++;

		// Site Height Above Sea Level A TextField
		siteHeightAboveSeaLevelATextField = new JTextField();
		siteHeightAboveSeaLevelATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		siteHeightAboveSeaLevelATextField.setHorizontalAlignment(CENTER);
		siteHeightAboveSeaLevelATextField.setFont(MainFont);
		siteHeightAboveSeaLevelATextField.addFocusListener(this);
		siteHeightAboveSeaLevelATextField.addActionListener(this);
		this.add(siteHeightAboveSeaLevelATextField);

		// Site Height Above Sea Level A Unit Label
		siteHeightAboveSeaLevelUnitLabel = new JLabel("m");
		siteHeightAboveSeaLevelUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		siteHeightAboveSeaLevelUnitLabel.setHorizontalAlignment(LEFT);
		siteHeightAboveSeaLevelUnitLabel.setFont(MainFont);
		siteHeightAboveSeaLevelUnitLabel.setForeground(PanelForeground);
		this.add(siteHeightAboveSeaLevelUnitLabel);
		columnNumber += 2;

		// Site Height Above Sea Level B TextField
		siteHeightAboveSeaLevelBTextField = new JTextField();
		siteHeightAboveSeaLevelBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		siteHeightAboveSeaLevelBTextField.setHorizontalAlignment(CENTER);
		siteHeightAboveSeaLevelBTextField.setFont(MainFont);
		siteHeightAboveSeaLevelBTextField.addFocusListener(this);
		siteHeightAboveSeaLevelBTextField.addActionListener(this);
		this.add(siteHeightAboveSeaLevelBTextField);

		// Site Height Above Sea Level B Unit Label
		siteHeightAboveSeaLevelUnitLabel = new JLabel("m");
		siteHeightAboveSeaLevelUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		siteHeightAboveSeaLevelUnitLabel.setHorizontalAlignment(LEFT);
		siteHeightAboveSeaLevelUnitLabel.setFont(MainFont);
		siteHeightAboveSeaLevelUnitLabel.setForeground(PanelForeground);
		this.add(siteHeightAboveSeaLevelUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Antenna Height Above Label
		antennaHeightAboveLabel = new JLabel("Antenna Height Above Ground:");
		antennaHeightAboveLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		antennaHeightAboveLabel.setHorizontalAlignment(LEFT);
		antennaHeightAboveLabel.setFont(MainFont);
		antennaHeightAboveLabel.setForeground(PanelForeground);
		this.add(antennaHeightAboveLabel);
		columnNumber++;

		// Antenna Height Above A TextField
		antennaHeightAboveATextField = new JTextField();
		antennaHeightAboveATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		antennaHeightAboveATextField.setHorizontalAlignment(CENTER);
		antennaHeightAboveATextField.setFont(MainFont);
		antennaHeightAboveATextField.addFocusListener(this);
		antennaHeightAboveATextField.addActionListener(this);
		this.add(antennaHeightAboveATextField);

		// Antenna Height Above A Unit Label
		antennaHeightAboveUnitLabel = new JLabel("m");
		antennaHeightAboveUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		antennaHeightAboveUnitLabel.setHorizontalAlignment(LEFT);
		antennaHeightAboveUnitLabel.setFont(MainFont);
		antennaHeightAboveUnitLabel.setForeground(PanelForeground);
		this.add(antennaHeightAboveUnitLabel);
		columnNumber += 2;

		// Antenna Height Above B TextField
		antennaHeightAboveBTextField = new JTextField();
		antennaHeightAboveBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		antennaHeightAboveBTextField.setHorizontalAlignment(CENTER);
		antennaHeightAboveBTextField.setFont(MainFont);
		antennaHeightAboveBTextField.addFocusListener(this);
		antennaHeightAboveBTextField.addActionListener(this);
		this.add(antennaHeightAboveBTextField);

		// Antenna Height Above B Unit Label
		antennaHeightAboveUnitLabel = new JLabel("m");
		antennaHeightAboveUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		antennaHeightAboveUnitLabel.setHorizontalAlignment(LEFT);
		antennaHeightAboveUnitLabel.setFont(MainFont);
		antennaHeightAboveUnitLabel.setForeground(PanelForeground);
		this.add(antennaHeightAboveUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Duplexer (Split) Label
		duplexerLabel = new JLabel("Duplexer (split):");
		duplexerLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		duplexerLabel.setHorizontalAlignment(LEFT);
		duplexerLabel.setOpaque(false);
		duplexerLabel.setFont(MainFont);
		duplexerLabel.setForeground(PanelForeground);
		duplexerLabel.setToolTipText(UtilsText
				.wrapText("Select the duplexer from the available frequency band duplexer options or set to No Duplexer.", 85));
		this.add(duplexerLabel);
		columnNumber++;

		// Duplexer A ComboBox
		duplexerAComboBox = new MultiComboBox(ListTabs21, CENTER, 22, MainFont);
		// Duplexer combos use the small width and a two-column list with the headers Split and
		// Duplexer Code.
		duplexerAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		duplexerAComboBox.setFont(MainFont);
		duplexerAComboBox.setName("duplexerA");
		duplexerAComboBox.setMaximumRowCount(20);
		duplexerAComboBox.addActionListener(this);
		duplexerAComboBox.setEditable(false);
		duplexerAComboBox.setListHeader(true);
		duplexerAComboBox.setListHeader(DuplexerListHeader);
		duplexerAComboBox.setColumnAlignments(true);
		duplexerAComboBox.setColumnAlignments(DuplexerListAlignments);
		this.add(duplexerAComboBox);
		columnNumber += 2;

		// Duplexer B ComboBox
		duplexerBComboBox = new MultiComboBox(ListTabs21, CENTER, 22, MainFont);
		duplexerBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		duplexerBComboBox.setFont(MainFont);
		duplexerBComboBox.setName("duplexerA");
		duplexerBComboBox.setMaximumRowCount(20);
		duplexerBComboBox.addActionListener(this);
		duplexerBComboBox.setEditable(false);
		duplexerBComboBox.setListHeader(true);
		duplexerBComboBox.setListHeader(DuplexerListHeader);
		duplexerBComboBox.setColumnAlignments(true);
		duplexerBComboBox.setColumnAlignments(DuplexerListAlignments);
		this.add(duplexerBComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Transmit Frequency Label
		transmitFrequencyLabel = new JLabel("Transmit Frequency:");
		transmitFrequencyLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		transmitFrequencyLabel.setHorizontalAlignment(LEFT);
		transmitFrequencyLabel.setFont(MainFont);
		transmitFrequencyLabel.setForeground(PanelForeground);
		transmitFrequencyLabel.setToolTipText(UtilsText
				.wrapText("The transmit frequencies can be manually entered if the exact frequencies are known, or they will be derived from the frequency split about mid-band.", 85));
		this.add(transmitFrequencyLabel);
		columnNumber++;

		// Transmit Frequency A TextField
		transmitFrequencyATextField = new JTextField();
		transmitFrequencyATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitFrequencyATextField.setHorizontalAlignment(RIGHT);
		transmitFrequencyATextField.setFont(MainFont);
		transmitFrequencyATextField.addFocusListener(this);
		transmitFrequencyATextField.addActionListener(this);
		this.add(transmitFrequencyATextField);

		// Transmit Frequency Type A Unit Label
		transmitFrequencyUnitLabel = new JLabel("MHz");
		transmitFrequencyUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		transmitFrequencyUnitLabel.setHorizontalAlignment(LEFT);
		transmitFrequencyUnitLabel.setFont(MainFont);
		transmitFrequencyUnitLabel.setForeground(PanelForeground);
		this.add(transmitFrequencyUnitLabel);
		columnNumber += 2;

		// Transmit Frequency B TextField
		transmitFrequencyBTextField = new JTextField();
		transmitFrequencyBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitFrequencyBTextField.setHorizontalAlignment(RIGHT);
		transmitFrequencyBTextField.setFont(MainFont);
		transmitFrequencyBTextField.addFocusListener(this);
		transmitFrequencyBTextField.addActionListener(this);
		this.add(transmitFrequencyBTextField);

		// Transmit Frequency Type B Unit Label
		transmitFrequencyUnitLabel = new JLabel("MHz");
		transmitFrequencyUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		transmitFrequencyUnitLabel.setHorizontalAlignment(LEFT);
		transmitFrequencyUnitLabel.setFont(MainFont);
		transmitFrequencyUnitLabel.setForeground(PanelForeground);
		this.add(transmitFrequencyUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Transmit Power Reduction
		transmitPowerReductionLabel = new JLabel("Transmit Power Reduction:");
		transmitPowerReductionLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		transmitPowerReductionLabel.setHorizontalAlignment(LEFT);
		transmitPowerReductionLabel.setFont(MainFont);
		transmitPowerReductionLabel.setForeground(PanelForeground);
		transmitPowerReductionLabel.setToolTipText(UtilsText
				.wrapText("A reduction is transmitter power may be required for RF licensing, or on-site interference reasons.", 85));
		this.add(transmitPowerReductionLabel);
		columnNumber++;

		// Transmit Power Reduction A ComboBox
		transmitPowerReductionAComboBox = new MultiComboBox(ListTabs11, CENTER, 22, MainFont);
		transmitPowerReductionAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitPowerReductionAComboBox.setMaximumRowCount(20);
		transmitPowerReductionAComboBox.setFont(MainFont);
		transmitPowerReductionAComboBox.setName("transmitPowerReductionA");
		transmitPowerReductionAComboBox.setEditable(false);
		transmitPowerReductionAComboBox.addActionListener(this);
		this.add(transmitPowerReductionAComboBox);
		columnNumber += 2;

		// Transmit Reduction Power B ComboBox
		transmitPowerReductionBComboBox = new MultiComboBox(ListTabs11, CENTER, 22, MainFont);
		transmitPowerReductionBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitPowerReductionBComboBox.setMaximumRowCount(20);
		transmitPowerReductionBComboBox.setFont(MainFont);
		transmitPowerReductionBComboBox.setName("transmitPowerReductionB");
		transmitPowerReductionBComboBox.setEditable(false);
		transmitPowerReductionBComboBox.addActionListener(this);
		this.add(transmitPowerReductionBComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Obstruction Loss Label
		obstructionLossLabel = new JLabel("Estimated Obstruction Loss:");
		obstructionLossLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		obstructionLossLabel.setHorizontalAlignment(LEFT);
		obstructionLossLabel.setFont(MainFont);
		obstructionLossLabel.setForeground(PanelForeground);
		/* @formatter:off */
		String text =	 "This considers all steady-state propagation losses over and above the normal spreading loss, indicated below. " +
						 "Typically, terrain obstruction causes the most significant loss to the propagating signal.\n\n";
		text += 		 "Leave as 0 dB if the propagation is open and line-of-sight i.e. with better 0.6F1 clearance over the whole path.\n\n";
		text += 		 "Use 6 dB if the propagation is a grazing over a knife-edge obstruction, like a mountain range.\n\n";
		text += 		 "Use 10 dB if it is a grazing over typical 'average' terrain, like rounded hills.\n\n";
		text += 		 "Use 15 dB if it is grazing over the bulge of the sea.";
		/* @formatter:on */
		obstructionLossLabel.setToolTipText(UtilsText.wrapText(text, 85));
		this.add(obstructionLossLabel);
		columnNumber++;

		// Obstruction Loss TextField
		obstructionLossTextField = new JTextField();
		obstructionLossTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		obstructionLossTextField.setHorizontalAlignment(CENTER);
		obstructionLossTextField.setFont(MainFont);
		obstructionLossTextField.addFocusListener(this);
		obstructionLossTextField.addActionListener(this);
		this.add(obstructionLossTextField);

		// Obstruction Loss Unit Label
		obstructionLossUnitLabel = new JLabel("dB");
		obstructionLossUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		obstructionLossUnitLabel.setHorizontalAlignment(LEFT);
		obstructionLossUnitLabel.setFont(MainFont);
		obstructionLossUnitLabel.setForeground(PanelForeground);
		this.add(obstructionLossUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Distance Type Label
		distanceTypeLabel = new JLabel("Distance Type:");
		distanceTypeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		distanceTypeLabel.setHorizontalAlignment(LEFT);
		distanceTypeLabel.setFont(MainFont);
		distanceTypeLabel.setForeground(PanelForeground);
		distanceTypeLabel.setToolTipText(UtilsText.wrapText("The Distance Type option selects the method for determining the path distance and bearing.",
				85));
		this.add(distanceTypeLabel);
		columnNumber++;

		// Distance Type ComboBox
		distanceTypeComboBox = new MultiComboBox(ListTabs12, CENTER, 22, MainFont);
		distanceTypeComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		distanceTypeComboBox.setMaximumRowCount(20);
		distanceTypeComboBox.setFont(MainFont);
		distanceTypeComboBox.setName("distanceType");
		distanceTypeComboBox.setEditable(false);
		distanceTypeComboBox.addActionListener(this);
		this.add(distanceTypeComboBox);
		columnNumber += 2;

		// Google Earth Button
		URL url = this.getClass().getResource("/Google_Earth_Logo.png");
		ImageIcon imageIcon = new ImageIcon(url);
		// Resize
		int desiredHeight = 28;
		// For an icon 56 high and 200 wide, scale = 28 / 56 = 0.5 and desiredWidth = (int)(200 *
		// 0.5) = 100.
		double scale = (double) desiredHeight / imageIcon.getIconHeight();
		int desiredWidth = (int) (imageIcon.getIconWidth() * scale);
		Image image = imageIcon.getImage();
		Image scaledImage = image.getScaledInstance(desiredWidth, desiredHeight, Image.SCALE_SMOOTH);
		ImageIcon icon = new ImageIcon(scaledImage);
		googleEarthButton = new JButton();
		googleEarthButton.setIcon(icon);
		// The button is 40 pixels high against 27 for the other widgets, so it starts 6 pixels
		// above the row and overlaps it.
		googleEarthButton.setBounds(posX[columnNumber], getCurrentPosY() - 6, SmallTextFieldWidth, ButtonHeight);
		googleEarthButton.addActionListener(this);
		googleEarthButton
				.setToolTipText(UtilsText.wrapText(
						"Click to see your link shown on Google Earth Pro.\nThe Elevation Profile can be shown by selecting Edit > Show Elevation Profile from the Google Earth Pro menu",
						85));
		this.add(googleEarthButton);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Grid Reference Panel
		panelGridReference = new SurveyorPanelGridReference(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		// A width of 734 from posX[2] = 30 reaches 764, which covers the label column and both
		// site columns within totalWidth 769.
		panelGridReference.setBounds(posX[columnNumber], getCurrentPosY(), 734, 86);
		panelGridReference.setVisible(false);
		this.add(panelGridReference);

		// Latitude/Longitude Panel
		panelLatitudeLongitude = new SurveyorPanelLatitudeLongitude(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		panelLatitudeLongitude.setBounds(posX[columnNumber], getCurrentPosY(), 734, 86);
		panelLatitudeLongitude.setVisible(false);
		this.add(panelLatitudeLongitude);
		// Reserves three rows (84 pixels) for the shared sub-panel slot before the path distance
		// row.
		addRowNumber(3, 1.0);
		columnNumber = 2;

		// Path Distance Label
		pathDistanceLabel = new JLabel("Path Distance:");
		pathDistanceLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		pathDistanceLabel.setHorizontalAlignment(LEFT);
		pathDistanceLabel.setFont(MainFont);
		pathDistanceLabel.setForeground(PanelForeground);
		pathDistanceLabel.setToolTipText(UtilsText.wrapText("The path distance between the two sites", 85));
		this.add(pathDistanceLabel);
		columnNumber++;

		// Path Distance TextField
		pathDistanceTextField = new JTextField();
		pathDistanceTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		pathDistanceTextField.setHorizontalAlignment(CENTER);
		pathDistanceTextField.setFont(MainFont);
		pathDistanceTextField.addFocusListener(this);
		pathDistanceTextField.addActionListener(this);
		this.add(pathDistanceTextField);

		// Path Distance Unit Label
		pathDistanceUnitLabel = new JLabel("km");
		pathDistanceUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		pathDistanceUnitLabel.setHorizontalAlignment(LEFT);
		pathDistanceUnitLabel.setFont(MainFont);
		pathDistanceUnitLabel.setForeground(PanelForeground);
		this.add(pathDistanceUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Grid Bearing Label
		gridBearingLabel = new JLabel("Grid Bearing:");
		gridBearingLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		gridBearingLabel.setHorizontalAlignment(LEFT);
		gridBearingLabel.setFont(MainFont);
		gridBearingLabel.setForeground(PanelForeground);
		gridBearingLabel.setToolTipText(UtilsText.wrapText("The degrees true between the two sites", 85));
		this.add(gridBearingLabel);
		columnNumber++;

		// Grid Bearing TextField
		gridBearingTextField = new JTextField();
		gridBearingTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		gridBearingTextField.setHorizontalAlignment(CENTER);
		gridBearingTextField.setFont(MainFont);
		gridBearingTextField.addFocusListener(this);
		gridBearingTextField.addActionListener(this);
		this.add(gridBearingTextField);

		// Grid Bearing Unit Label
		gridBearingUnitLabel = new JLabel("<html><sup>o</sup> True</html>");
		gridBearingUnitLabel.setBounds(posX[columnNumber] + SmallTextFieldWidth + 3, getCurrentPosY(), UnitFieldWidth, 27);
		gridBearingUnitLabel.setHorizontalAlignment(LEFT);
		gridBearingUnitLabel.setFont(MainFont);
		gridBearingUnitLabel.setForeground(PanelForeground);
		this.add(gridBearingUnitLabel);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// World Region Label
		worldRegionLabel = new JLabel("World Region:");
		worldRegionLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		worldRegionLabel.setHorizontalAlignment(LEFT);
		worldRegionLabel.setFont(MainFont);
		worldRegionLabel.setForeground(PanelForeground);
		worldRegionLabel.setToolTipText(UtilsText.wrapText(
				"The World Region selects the Radio Refractivity Gradient in the lowest layer of the atmosphere which is an important parameter for the estimation of path clearance and propagation.",
				85));
		this.add(worldRegionLabel);
		columnNumber++;

		// World Region ComboBox
		worldRegionComboBox = new MultiComboBox(ListTabs13, CENTER, 22, MainFont);
		worldRegionComboBox.setBounds(posX[columnNumber], getCurrentPosY(), LargeTextFieldWidth, 27);
		worldRegionComboBox.setMaximumRowCount(20);
		worldRegionComboBox.setFont(MainFont);
		worldRegionComboBox.setName("worldRegion");
		worldRegionComboBox.setEditable(false);
		worldRegionComboBox.addActionListener(this);
		this.add(worldRegionComboBox);
		addRowNumber(1, 1.0);
		columnNumber = 2;

		// Terrain Type Label
		terrainTypeLabel = new JLabel("Terrain Type:");
		terrainTypeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		terrainTypeLabel.setHorizontalAlignment(LEFT);
		terrainTypeLabel.setFont(MainFont);
		terrainTypeLabel.setForeground(PanelForeground);
		terrainTypeLabel.setToolTipText(UtilsText.wrapText(
				"This further improves the accuracy of the availabiity calculations by using the historically-measured propagation over different terrain types.",
				85));
		this.add(terrainTypeLabel);
		columnNumber++;

		// Terrain Type ComboBox
		terrainTypeComboBox = new MultiComboBox(ListTabs13, CENTER, 22, MainFont);
		terrainTypeComboBox.setBounds(posX[columnNumber], getCurrentPosY(), LargeTextFieldWidth, 27);
		terrainTypeComboBox.setMaximumRowCount(20);
		terrainTypeComboBox.setFont(MainFont);
		terrainTypeComboBox.setName("terrainType");
		terrainTypeComboBox.setEditable(false);
		terrainTypeComboBox.addActionListener(this);
		this.add(terrainTypeComboBox);

		// Setup
		setupStaticLists();

		// Timer
		startupTimer = new Timer(500, this);
		// setupStaticLists has already run and restored triggerUpdate by this point. The timer
		// only ends the startup period.
		startupTimer.start();
	}

	/**
	 * Single dispatcher for the startup timer, the text fields, the combos and the button. Before
	 * startup completes only the timer's event counts; after that, events are routed by source,
	 * but only while triggerUpdate is true.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// startUpCompleted stays false for the first 500 ms, so no action event can reach a
		// process method during that time.
		if (!startUpCompleted) {
			// Startup Timer
			if (e.getSource() == startupTimer) {
				// The flag is set first so that any later event takes the else branch. A Swing
				// Timer repeats by default, which is why it is stopped here.
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		} else {
			// Programmatic updates clear triggerUpdate, so the setSelectedIndex and setList calls
			// made inside the process methods do not re-enter this dispatch.
			if (triggerUpdate) {
				if (e.getSource() == siteNameATextField) {
					siteNameAProcess();
				} else if (e.getSource() == siteNameBTextField) {
					siteNameBProcess();
				} else if (e.getSource() == antennaAComboBox) {
					antennaAProcess();
				} else if (e.getSource() == antennaBComboBox) {
					antennaBProcess();
				} else if (e.getSource() == antennaStackingAComboBox) {
					antennaStackingAProcess();
				} else if (e.getSource() == antennaStackingBComboBox) {
					antennaStackingBProcess();
				} else if (e.getSource() == feederTypeAComboBox) {
					feederTypeAProcess();
				} else if (e.getSource() == feederTypeBComboBox) {
					feederTypeBProcess();
				} else if (e.getSource() == feederLengthATextField) {
					feederLengthAProcess();
				} else if (e.getSource() == feederLengthBTextField) {
					feederLengthBProcess();
				} else if (e.getSource() == siteHeightAboveSeaLevelATextField) {
					siteHeightAboveSeaLevelAProcess();
				} else if (e.getSource() == siteHeightAboveSeaLevelBTextField) {
					siteHeightAboveSeaLevelBProcess();
				} else if (e.getSource() == antennaHeightAboveATextField) {
					antennaHeightAboveAProcess();
				} else if (e.getSource() == antennaHeightAboveBTextField) {
					antennaHeightAboveBProcess();
				} else if (e.getSource() == duplexerAComboBox) {
					duplexerAProcess();
				} else if (e.getSource() == duplexerBComboBox) {
					duplexerBProcess();
				} else if (e.getSource() == transmitFrequencyATextField) {
					transmitFrequencyAProcess();
				} else if (e.getSource() == transmitFrequencyBTextField) {
					transmitFrequencyBProcess();
				} else if (e.getSource() == transmitPowerReductionAComboBox) {
					transmitPowerReductionAProcess();
				} else if (e.getSource() == transmitPowerReductionBComboBox) {
					transmitPowerReductionBProcess();
				} else if (e.getSource() == obstructionLossTextField) {
					obstructionLossProcess();
				} else if (e.getSource() == distanceTypeComboBox) {
					distanceTypeProcess();
				} else if (e.getSource() == pathDistanceTextField) {
					pathDistanceProcess();
				} else if (e.getSource() == gridBearingTextField) {
					gridBearingProcess();
				} else if (e.getSource() == worldRegionComboBox) {
					worldRegionProcess();
				} else if (e.getSource() == terrainTypeComboBox) {
					terrainTypeProcess();
				} else if (e.getSource() == googleEarthButton) {
					// The button only opens a view of the link; it stores nothing and does not set
					// the changed flag.
					googleEarthProcess();
				}
			}
		}
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	/**
	 * Handles only the text fields; combos report through actionPerformed. Unlike actionPerformed,
	 * this method does not wait for startUpCompleted.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// Shares the triggerUpdate gate with actionPerformed, so a focus change that occurs while
		// code is setting fields is ignored as well.
		if (triggerUpdate) {
			if (e.getSource() == siteNameATextField) {
				siteNameAProcess();
			} else if (e.getSource() == siteNameBTextField) {
				siteNameBProcess();
			} else if (e.getSource() == feederLengthATextField) {
				feederLengthAProcess();
			} else if (e.getSource() == feederLengthBTextField) {
				feederLengthBProcess();
			} else if (e.getSource() == siteHeightAboveSeaLevelATextField) {
				siteHeightAboveSeaLevelAProcess();
			} else if (e.getSource() == siteHeightAboveSeaLevelBTextField) {
				siteHeightAboveSeaLevelBProcess();
			} else if (e.getSource() == antennaHeightAboveATextField) {
				antennaHeightAboveAProcess();
			} else if (e.getSource() == antennaHeightAboveBTextField) {
				antennaHeightAboveBProcess();
			} else if (e.getSource() == transmitFrequencyATextField) {
				transmitFrequencyAProcess();
			} else if (e.getSource() == transmitFrequencyBTextField) {
				transmitFrequencyBProcess();
			} else if (e.getSource() == obstructionLossTextField) {
				obstructionLossProcess();
			} else if (e.getSource() == pathDistanceTextField) {
				pathDistanceProcess();
			} else if (e.getSource() == gridBearingTextField) {
				gridBearingProcess();
			}
		}
	}

	/**
	 * Runs once from the startup timer and only makes the panel visible again.
	 */
	public void startUpAction() {

		// Set Panel Variables
		setVisible(true);
	}

	/**
	 * Loads the lists that do not depend on the frequency band, once, during construction.
	 * triggerUpdate is cleared so that any events raised while the lists are set are ignored.
	 */
	public void setupStaticLists() {

		// Trigger
		triggerUpdate = false;

		// None
		Vector<Object> vector = new Vector<Object>();
		vector.addElement("None");
		vector.addElement(new Integer(0));
		transmitPowerReductionList.addElement(vector);

		// Reduction
		for (int i = 0; i < 12; i++) {
			// Each row pairs a display string with a positive int. For example, i = 2 gives the
			// label -3 dB with value 3.
			vector = new Vector<Object>();
			vector.addElement(String.valueOf(-(i + 1)) + " dB");
			vector.addElement(new Integer(i + 1)); // Value
			transmitPowerReductionList.addElement(vector);
		}
		// Both combos share one list object, so a row index means the same thing on A and B.
		transmitPowerReductionAComboBox.setList(transmitPowerReductionList);
		transmitPowerReductionBComboBox.setList(transmitPowerReductionList);

		// Distance Types
		distanceTypeList = commonMethods.getSelectionList(databaseHSQLDB.getConnection(), "tblSurveyorDistanceTypes", "DistanceType", "DistanceTypeKey",
				"DistanceTypeKey", false, "No Entry");
		distanceTypeComboBox.setList(distanceTypeList);

		// WorldRegions
		worldRegionList = commonMethods.getSelectionList(databaseHSQLDB.getConnection(), "tblSurveyorGlobalRegions", "GlobalRegion", "RefractivityGradient",
				"GlobalRegionKey", "GlobalRegion", false, "No Entry");
		// Unlike the distance type list, the region and terrain lists carry an extra value column,
		// and their saved keys sit in column 2.
		worldRegionComboBox.setList(worldRegionList);

		// Terrain Types
		terrainTypeList = commonMethods.getSelectionList(databaseHSQLDB.getConnection(), "tblSurveyorTerrainTypes", "TerrainType", "RoughnessFactor",
				"TerrainTypeKey", "RoughnessFactor", false, "No Entry");
		terrainTypeComboBox.setList(terrainTypeList);

		// Trigger
		triggerUpdate = true;
		return;
	}

	/**
	 * Each column starts 3 pixels after the previous one ends, and totalWidth adds 6 pixels after
	 * the last column.
	 */
	public void setColumnPositions() {

		// Build array position locations
		for (int i = 0; i < ColumnWidths.length; i++) {
			if (i == 0)
				posX[i] = 0;
			else
				posX[i] = posX[i - 1] + ColumnWidths[i - 1] + 3;
		}
		// With the widths 12, 12, 180, 260, 24, 260 this gives posX = 0, 15, 30, 213, 476, 503 and
		// totalWidth = 503 + 260 + 6 = 769.
		totalWidth = posX[ColumnWidths.length - 1] + ColumnWidths[ColumnWidths.length - 1] + 6;

		// Finish
		return;
	}

	/**
	 * Appends rows spaced 28 * multiplier pixels apart, counting from the last existing row, then
	 * recomputes totalHeight. Passing rows = 0 adds nothing but still recomputes totalHeight.
	 */
	public void addRowNumber(int rows, double multiplier) {

		// Get previous
		int index = posY.get(posY.size() - 1);

		// Add new
		for (int i = 0; i < rows; i++) {
			// Starting from y = 33 with rows 3 and multiplier 1.0, this adds 61, 89 and 117. The
			// cast truncates, so fractional steps round down.
			int value = (int) (index + (i + 1) * 28 * multiplier);
			posY.add(new Integer(value));
		}

		// Get next Y
		index = posY.get(posY.size() - 1);
		// totalHeight leaves one full 28-pixel row below the last Y.
		totalHeight = index + 28;
	}

	/**
	 * Returns the Y of the most recent row. posY is not empty here because the constructor seeds
	 * it before any widget is placed.
	 */
	public int getCurrentPosY() {

		// Get Y
		int value = posY.get(posY.size() - 1);
		return value;
	}

	/**
	 * Rebuilds the formats first, then reloads every field from the file. The file holds
	 * US-formatted numbers, so redisplaying them is enough to switch separators. The sub-panels
	 * go first, so that setupDistanceType in getSiteData sets the distance and bearing last.
	 */
	public void setLocaleChanged() {

		// Set Format
		setNumberFormats();

		// Other Objects
		panelGridReference.setLocaleChanged();
		panelLatitudeLongitude.setLocaleChanged();

		// Update
		getSiteData();

		// Finish
		return;
	}

	/**
	 * Reads Locale.getDefault() on every call, so calling it again after a locale switch changes
	 * how numbers are displayed. Stored values are still parsed with Locale.US.
	 */
	public void setNumberFormats() {

		// Decimal Format
		numberFormatDP1 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP1.setMaximumFractionDigits(1);
		numberFormatDP1.setMinimumFractionDigits(1);

		// Decimal Format
		numberFormatDP2 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP2.setMaximumFractionDigits(2);
		numberFormatDP2.setMinimumFractionDigits(2);

		// Decimal Format
		numberFormatDP4 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP4.setMaximumFractionDigits(4);
		numberFormatDP4.setMinimumFractionDigits(4);
		return;
	}

	/**
	 * Delegates to parentClass each time; this panel keeps no copy of the value.
	 */
	public String getBaseDirectory() {

		// Get from Module1
		String fileName = parentClass.getBaseDirectory();
		return fileName;
	}

	/**
	 * Delegates to parentClass on each call.
	 */
	public String getCountryCode() {

		// Get from Module1
		String text = parentClass.getCountryCode();
		return text;
	}

	/**
	 * Writes starting values for this tab into projectXMLfile only; the widgets stay unchanged
	 * until getSiteData reads the values back. Antenna, world region and terrain defaults come
	 * from the database per product, and the rest are literals.
	 */
	public void setDefaultValues() {

		// Set Indices
		projectXMLfile.setTabProperty(tabNumber, "siteNameA", "");
		projectXMLfile.setTabProperty(tabNumber, "siteNameB", "");
		// Feeder and stacking defaults are key 1, matched later against column 3 and column 2 of
		// their lists. If the key is not in the list, getListIndex falls back to row 0.
		projectXMLfile.setTabProperty(tabNumber, "feederTypeA", String.valueOf(1));
		projectXMLfile.setTabProperty(tabNumber, "feederTypeB", String.valueOf(1));
		projectXMLfile.setTabProperty(tabNumber, "antennaA",
				commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Antenna A"));
		projectXMLfile.setTabProperty(tabNumber, "antennaB",
				commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Antenna B"));
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingA", String.valueOf(1));
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingB", String.valueOf(1));
		projectXMLfile.setTabProperty(tabNumber, "feederLengthA", "20");
		projectXMLfile.setTabProperty(tabNumber, "feederLengthB", "20");
		projectXMLfile.setTabProperty(tabNumber, "siteHeightAboveSeaLevelA", "10");
		projectXMLfile.setTabProperty(tabNumber, "siteHeightAboveSeaLevelB", "10");
		projectXMLfile.setTabProperty(tabNumber, "antennaHeightAboveA", "10");
		projectXMLfile.setTabProperty(tabNumber, "antennaHeightAboveB", "10");
		// Transmit frequencies start empty. When no file is active, getSiteData replaces them with
		// derived mid-band values.
		projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyA", "");
		projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyB", "");
		projectXMLfile.setTabProperty(tabNumber, "transmitPowerReductionA", "0");
		projectXMLfile.setTabProperty(tabNumber, "transmitPowerReductionB", "0");
		projectXMLfile.setTabProperty(tabNumber, "obstructionLoss", "0.0");
		// Distance type 3 makes the latitude/longitude panel the default coordinate input.
		projectXMLfile.setTabProperty(tabNumber, "distanceType", String.valueOf(3));
		projectXMLfile.setTabProperty(tabNumber, "pathDistance", "0");
		projectXMLfile.setTabProperty(tabNumber, "gridBearing", "0");
		projectXMLfile.setTabProperty(tabNumber, "worldRegion",
				commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "World Region"));
		projectXMLfile.setTabProperty(tabNumber, "terrainType",
				commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Terrain Type"));

		// Panels
		panelGridReference.setDefaultValues();
		// Each sub-panel writes its own defaults after this panel's keys are written.
		panelLatitudeLongitude.setDefaultValues();

		// Finish
		return;
	}

	/**
	 * Loads every widget from projectXMLfile with triggerUpdate off. Order matters: lists are
	 * loaded before defaults, defaults before selections, duplexer selections before derived
	 * frequencies, and triggerUpdate is turned back on before the frequency checks and
	 * setupDistanceType.
	 */
	public void getSiteData() {

		// Stop Triggers
		triggerUpdate = false;
		String fileText;

		// Set Text
		fileText = projectXMLfile.getTabProperty(tabNumber, "siteNameA");
		siteNameATextField.setText(fileText);
		fileText = projectXMLfile.getTabProperty(tabNumber, "siteNameB");
		siteNameBTextField.setText(fileText);

		// Duplexer List
		duplexerList = commonMethods.getDuplexerList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), true, "No Duplexer");
		// The duplexer and antenna lists depend on the parent's current frequency band, so they
		// are rebuilt on every load instead of once.
		duplexerAComboBox.setList(duplexerList);
		duplexerBComboBox.setList(duplexerList);

		// Antenna List
		antennaList = commonMethods.getAntennaList(databaseHSQLDB.getConnection(), productKey, String.valueOf(parentClass.getFrequencyBandKey()), true,
				"No Entry");
		antennaAComboBox.setList(antennaList);
		antennaBComboBox.setList(antennaList);

		// Dynamic defaults need the freshly loaded lists, and they must be written before the
		// selections below read them back.
		if (!parentClass.isFileActive()) {
			// Set up defaults where needed
			setupDynamicDefaultValues();
		}

		// Antenna A
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaA");
		int value = UtilsConv.getInt(fileText);
		// Looks up the stored key in column 1. A result of -1 means not found, and getListIndex
		// turns that into row 0.
		int antennaIndexA = commonMethods.getListArrayIndex(antennaList, 1, value);
		int selectedIndex = getListIndex(antennaList.size(), antennaIndexA); // Value Check
		antennaAComboBox.setSelectedIndex(selectedIndex);
		// Red marks both a missing key (-1) and row 0, the same rule antennaAProcess applies when
		// the selected index is 0.
		antennaAComboBox.setComboBackground(antennaIndexA <= 0 ? Color.red : Color.white);

		// Antenna B
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaB");
		value = UtilsConv.getInt(fileText);
		int antennaIndexB = commonMethods.getListArrayIndex(antennaList, 1, value);
		selectedIndex = getListIndex(antennaList.size(), antennaIndexB); // Value Check
		antennaBComboBox.setSelectedIndex(selectedIndex);
		antennaBComboBox.setComboBackground(antennaIndexB <= 0 ? Color.red : Color.white);

		// Antenna Stacking A
		int index = commonMethods.getListValueInt(antennaList, 2, antennaIndexA);
		// The stacking list for A depends on column 2 of the chosen antenna row, so it can only be
		// loaded after antenna A's row is known.
		antennaStackingAList = commonMethods.getAntennaStackingList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), index, true,
				"No Entry");
		antennaStackingAComboBox.setList(antennaStackingAList);
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaStackingA");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(antennaStackingAList, 2, value);
		selectedIndex = getListIndex(antennaStackingAList.size(), index); // Value Check
		antennaStackingAComboBox.setSelectedIndex(selectedIndex);

		// Antenna Stacking B
		index = commonMethods.getListValueInt(antennaList, 2, antennaIndexB);
		antennaStackingBList = commonMethods.getAntennaStackingList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), index, true,
				"No Entry");
		antennaStackingBComboBox.setList(antennaStackingBList);
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaStackingB");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(antennaStackingBList, 2, value);
		selectedIndex = getListIndex(antennaStackingBList.size(), index); // Value Check
		antennaStackingBComboBox.setSelectedIndex(selectedIndex);

		// Feeder Type A ComboBox
		feederTypeList = commonMethods.getFeederTypeList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), true,
				"No Entry");
		feederTypeAComboBox.setList(feederTypeList);
		fileText = projectXMLfile.getTabProperty(tabNumber, "feederTypeA");
		value = UtilsConv.getInt(fileText);
		// Feeder keys live in column 3. The list is fetched once here and shared by both feeder
		// combos.
		index = commonMethods.getListArrayIndex(feederTypeList, 3, value);
		selectedIndex = getListIndex(feederTypeList.size(), index); // Value Check
		feederTypeAComboBox.setSelectedIndex(selectedIndex);
		// Feeder row 0 or a missing key is shown red.
		feederTypeAComboBox.setComboBackground(index <= 0 ? Color.red : Color.white);

		// Feeder Type B ComboBox
		feederTypeBComboBox.setList(feederTypeList);
		fileText = projectXMLfile.getTabProperty(tabNumber, "feederTypeB");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(feederTypeList, 3, value);
		selectedIndex = getListIndex(feederTypeList.size(), index); // Value Check
		feederTypeBComboBox.setSelectedIndex(selectedIndex);
		feederTypeBComboBox.setComboBackground(index <= 0 ? Color.red : Color.white);

		// Feeder Length A
		fileText = projectXMLfile.getTabProperty(tabNumber, "feederLengthA");
		// Stored text is dot-decimal, so it is parsed with Locale.US and shown with the locale
		// formatter. For example, a stored 20 shows as 20,0 under a German default locale.
		double dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		feederLengthATextField.setText(fileText);

		// Feeder Length B
		fileText = projectXMLfile.getTabProperty(tabNumber, "feederLengthB");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		feederLengthBTextField.setText(fileText);

		// Site Height A
		fileText = projectXMLfile.getTabProperty(tabNumber, "siteHeightAboveSeaLevelA");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		siteHeightAboveSeaLevelATextField.setText(fileText);

		// Site Height B
		fileText = projectXMLfile.getTabProperty(tabNumber, "siteHeightAboveSeaLevelB");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		siteHeightAboveSeaLevelBTextField.setText(fileText);

		// Antenna Height A
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaHeightAboveA");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		antennaHeightAboveATextField.setText(fileText);

		// Antenna Height B
		fileText = projectXMLfile.getTabProperty(tabNumber, "antennaHeightAboveB");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		antennaHeightAboveBTextField.setText(fileText);

		// Duplexer A ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "duplexerA");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(duplexerList, 3, value);
		selectedIndex = getListIndex(duplexerList.size(), index); // Value Check
		duplexerAComboBox.setSelectedIndex(selectedIndex);

		// Duplexer B ComboBox
		if (productKey == 551) {
			// For product 551, B is greyed, locked and given A's row, which matches
			// duplexerAProcess keeping B equal to A.
			duplexerBComboBox.setBackground(GrayedOutBackgroundColour);
			duplexerBComboBox.setLocked(true);
			duplexerBComboBox.setSelectedIndex(selectedIndex);

		} else {
			duplexerBComboBox.setBackground(Color.white);
			fileText = projectXMLfile.getTabProperty(tabNumber, "duplexerB");
			value = UtilsConv.getInt(fileText);
			index = commonMethods.getListArrayIndex(duplexerList, 3, value);
			selectedIndex = getListIndex(duplexerList.size(), index); // Value Check
			duplexerBComboBox.setSelectedIndex(selectedIndex);
		}

		// Transmit Frequencies
		if (productKey == 594) {

			// Switch off
			transmitFrequencyATextField.setBackground(GrayedOutBackgroundColour);
			// For product 594 the fields are greyed but neither filled nor validated.
			// getFrequencies then ignores them and always returns mid-band values.
			transmitFrequencyBTextField.setBackground(GrayedOutBackgroundColour);

		} else {

			// File Active?
			if (!parentClass.isFileActive()) {
				// Set up defaults
				setTransmitFrequencies();
			} else {
				// Transmit Frequency A
				fileText = projectXMLfile.getTabProperty(tabNumber, "transmitFrequencyA");
				// With a file active, the stored frequencies are shown to four decimals. With no
				// file active, setTransmitFrequencies instead derives them from the duplexer
				// selections made above.
				dValue = UtilsConv.getDouble(fileText, Locale.US);
				fileText = numberFormatDP4.format(dValue);
				transmitFrequencyATextField.setText(fileText);

				// Transmit Frequency B
				fileText = projectXMLfile.getTabProperty(tabNumber, "transmitFrequencyB");
				dValue = UtilsConv.getDouble(fileText, Locale.US);
				fileText = numberFormatDP4.format(dValue);
				transmitFrequencyBTextField.setText(fileText);
			}
		}

		// Transmit Reduction Power A ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "transmitPowerReductionA");
		value = UtilsConv.getInt(fileText);
		// A stored reduction value n is found in column 1, and for this list that is row n: value
		// 3 selects row 3.
		index = commonMethods.getListArrayIndex(transmitPowerReductionList, 1, value);
		selectedIndex = getListIndex(transmitPowerReductionList.size(), index); // Value Check
		transmitPowerReductionAComboBox.setSelectedIndex(selectedIndex);

		// Transmit Reduction Power B ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "transmitPowerReductionB");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(transmitPowerReductionList, 1, value);
		selectedIndex = getListIndex(transmitPowerReductionList.size(), index); // Value Check
		transmitPowerReductionBComboBox.setSelectedIndex(selectedIndex);

		// Obstruction Loss
		fileText = projectXMLfile.getTabProperty(tabNumber, "obstructionLoss");
		dValue = UtilsConv.getDouble(fileText, Locale.US);
		fileText = numberFormatDP1.format(dValue);
		obstructionLossTextField.setText(fileText);

		// Distance Type ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "distanceType");
		int distanceType = UtilsConv.getInt(fileText);
		// distanceType is kept in a local so it can drive setupDistanceType after all widgets are
		// filled.
		index = commonMethods.getListArrayIndex(distanceTypeList, 1, distanceType);
		selectedIndex = getListIndex(distanceTypeList.size(), index); // Value Check
		distanceTypeComboBox.setSelectedIndex(selectedIndex);

		// World Region ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "worldRegion");
		value = UtilsConv.getInt(fileText);
		// Region and terrain keys sit in column 2, unlike the distance type's column 1.
		index = commonMethods.getListArrayIndex(worldRegionList, 2, value);
		selectedIndex = getListIndex(worldRegionList.size(), index); // Value Check
		worldRegionComboBox.setSelectedIndex(selectedIndex);

		// Terrain Type ComboBox
		fileText = projectXMLfile.getTabProperty(tabNumber, "terrainType");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(terrainTypeList, 2, value);
		selectedIndex = getListIndex(terrainTypeList.size(), index); // Value Check
		terrainTypeComboBox.setSelectedIndex(selectedIndex);

		// Trigger
		triggerUpdate = true;

		// Transmit Frequencies
		if (productKey != 594) {
			// These calls only recolour the fields, and they run after triggerUpdate is back on.
			checkForValidFrequency(transmitFrequencyATextField);
			checkForValidFrequency(transmitFrequencyBTextField);
		}
		// Switches the visible sub-panel and field editability. For types 2 and 3 it also asks
		// that panel to recompute distance and bearing.
		setupDistanceType(distanceType);
		// This matches the button visibility set in setupDistanceType: after a load, the button
		// is hidden only for type 1.
		googleEarthButton.setVisible(distanceType != 1);

		// Finish
		return;
	}

	/**
	 * Called by getSiteData when the parent reports no active file, after the lists are rebuilt.
	 * It only writes projectXMLfile, which getSiteData reads straight afterwards.
	 */
	public void setupDynamicDefaultValues() {

		// Duplexers
		if (duplexerList.size() > 0) {
			// Row 1 is treated as the first real duplexer, and its column 3 key becomes the
			// default.
			int index = 1;
			int value = commonMethods.getListValueInt(duplexerList, 3, index);

			// Product 551 pairs both sites on the same duplexer. Products 516 and 681 give A the
			// first duplexer and B key 0. Other products keep their stored duplexer keys.
			if (productKey == 551) {

				// Set both to same value
				projectXMLfile.setTabProperty(tabNumber, "duplexerA", String.valueOf(value));
				projectXMLfile.setTabProperty(tabNumber, "duplexerB", String.valueOf(value));

			} else if (productKey == 516 || productKey == 681) {

				// Set A to first, and B to 'No Duplexer'
				projectXMLfile.setTabProperty(tabNumber, "duplexerA", String.valueOf(value));
				projectXMLfile.setTabProperty(tabNumber, "duplexerB", String.valueOf(0));
			}
		}

		// Antenna List
		if (antennaList.size() > 1) {
			// Getting Current Value
			int currentValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "antennaA"));
			// A valid stored antenna key is kept, and only a key missing from column 1 is replaced
			// by row 1's key. The size > 1 check guarantees that row 1 exists.
			if (commonMethods.getListArrayIndex(antennaList, 1, currentValue) == -1) {
				// Set Default Value
				int value = commonMethods.getListValueInt(antennaList, 1, 1);
				projectXMLfile.setTabProperty(tabNumber, "antennaA", String.valueOf(value));
			}

			// Getting Current Value
			currentValue = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "antennaB"));
			if (commonMethods.getListArrayIndex(antennaList, 1, currentValue) == -1) {
				// Set Default Value
				int value = commonMethods.getListValueInt(antennaList, 1, 1);
				projectXMLfile.setTabProperty(tabNumber, "antennaB", String.valueOf(value));
			}
		}
		return;
	}

	/**
	 * Writes the text only when it differs from the stored name, so a repeated Enter or focus loss
	 * does not mark the data changed. No updateSystemResults call follows a name change.
	 */
	public void siteNameAProcess() {

		// Stop Triggers
		triggerUpdate = false;

		// Check
		if (!siteNameATextField.getText().equals(projectXMLfile.getTabProperty(tabNumber, "siteNameA"))) {

			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "siteNameA", siteNameATextField.getText());

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Same as the site A version, for siteNameB.
	 */
	public void siteNameBProcess() {

		// Stop Triggers
		triggerUpdate = false;

		// Check
		if (!siteNameBTextField.getText().equals(projectXMLfile.getTabProperty(tabNumber, "siteNameB"))) {

			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "siteNameB", siteNameBTextField.getText());

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Saves antenna A's key and recolours the combo. It then rebuilds the A stacking list for the
	 * new antenna and reselects the stored stacking key, falling back to row 0 if the new list
	 * lacks it. The resulting stacking key is saved before results are recalculated.
	 */
	public void antennaAProcess() {

		// Set Values
		int value = commonMethods.getListValueInt(antennaList, 1, antennaAComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "antennaA", String.valueOf(value));

		// Set Colour
		Color color = antennaAComboBox.getSelectedIndex() == 0 ? Color.red : Color.white;
		antennaAComboBox.setComboBackground(color);

		// Antenna Stacking
		triggerUpdate = false;
		// Column 2 of the antenna row chooses which stacking list applies. setList and
		// setSelectedIndex run with triggerUpdate off, so antennaStackingAProcess does not fire
		// midway through.
		int index = commonMethods.getListValueInt(antennaList, 2, antennaAComboBox.getSelectedIndex());
		antennaStackingAList = commonMethods.getAntennaStackingList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), index, true,
				"No Entry");
		antennaStackingAComboBox.setList(antennaStackingAList);
		String fileText = projectXMLfile.getTabProperty(tabNumber, "antennaStackingA");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(antennaStackingAList, 2, value);
		int selectedIndex = getListIndex(antennaStackingAList.size(), index); // Value Check
		antennaStackingAComboBox.setSelectedIndex(selectedIndex);
		triggerUpdate = true;

		// Antenna Selection
		value = commonMethods.getListValueInt(antennaStackingAList, 2, antennaStackingAComboBox.getSelectedIndex());
		// Writes back the stacking key actually shown, which differs from the stored one when the
		// fallback to row 0 took effect.
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingA", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Mirror of antennaAProcess for site B, using antennaStackingBList.
	 */
	public void antennaBProcess() {

		// Set Values
		int value = commonMethods.getListValueInt(antennaList, 1, antennaBComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "antennaB", String.valueOf(value));

		// Set Colour
		Color color = antennaBComboBox.getSelectedIndex() == 0 ? Color.red : Color.white;
		antennaBComboBox.setComboBackground(color);

		// Antenna Stacking
		triggerUpdate = false;
		int index = commonMethods.getListValueInt(antennaList, 2, antennaBComboBox.getSelectedIndex());
		antennaStackingBList = commonMethods.getAntennaStackingList(databaseHSQLDB.getConnection(), productKey, parentClass.getFrequencyBandKey(), index, true,
				"No Entry");
		antennaStackingBComboBox.setList(antennaStackingBList);
		String fileText = projectXMLfile.getTabProperty(tabNumber, "antennaStackingB");
		value = UtilsConv.getInt(fileText);
		index = commonMethods.getListArrayIndex(antennaStackingBList, 2, value);
		int selectedIndex = getListIndex(antennaStackingBList.size(), index); // Value Check
		antennaStackingBComboBox.setSelectedIndex(selectedIndex);
		triggerUpdate = true;

		// Antenna Selection
		value = commonMethods.getListValueInt(antennaStackingBList, 2, antennaStackingBComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingB", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Saves the column 2 stacking key and recalculates; the list itself is left as it is.
	 */
	public void antennaStackingAProcess() {

		// Antenna Selection
		int value = commonMethods.getListValueInt(antennaStackingAList, 2, antennaStackingAComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingA", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Mirror of antennaStackingAProcess for site B.
	 */
	public void antennaStackingBProcess() {

		// Antenna Selection
		int value = commonMethods.getListValueInt(antennaStackingBList, 2, antennaStackingBComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "antennaStackingB", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Saves the feeder key from column 3. Row 0 is shown red as having no valid feeder.
	 */
	public void feederTypeAProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(feederTypeList, 3, feederTypeAComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "feederTypeA", String.valueOf(value));

		// Set Colour
		Color color = feederTypeAComboBox.getSelectedIndex() == 0 ? Color.red : Color.white;
		feederTypeAComboBox.setComboBackground(color);

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Mirror of feederTypeAProcess for site B.
	 */
	public void feederTypeBProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(feederTypeList, 3, feederTypeBComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "feederTypeB", String.valueOf(value));

		// Set Colour
		Color color = feederTypeBComboBox.getSelectedIndex() == 0 ? Color.red : Color.white;
		feederTypeBComboBox.setComboBackground(color);

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Parses the field and acts only if the value differs from the stored dot-decimal value. In
	 * that case it stores the value with String.valueOf, paints the field red when the value is
	 * zero, recalculates and flags a change. An unchanged value leaves the colour as it was.
	 */
	public void feederLengthAProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(feederLengthATextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "feederLengthA"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "feederLengthA", String.valueOf(dValue));

			// Set Colour
			Color color = dValue == 0 ? Color.red : Color.white;
			feederLengthATextField.setBackground(color);

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Mirror of feederLengthAProcess for site B.
	 */
	public void feederLengthBProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(feederLengthBTextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "feederLengthB"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "feederLengthB", String.valueOf(dValue));

			// Set Colour
			Color color = dValue == 0 ? Color.red : Color.white;
			feederLengthBTextField.setBackground(color);

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Same compare-then-store pattern as the feeder length, but without recolouring.
	 */
	public void siteHeightAboveSeaLevelAProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(siteHeightAboveSeaLevelATextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "siteHeightAboveSeaLevelA"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "siteHeightAboveSeaLevelA", String.valueOf(dValue));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	public void siteHeightAboveSeaLevelBProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(siteHeightAboveSeaLevelBTextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "siteHeightAboveSeaLevelB"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "siteHeightAboveSeaLevelB", String.valueOf(dValue));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	public void antennaHeightAboveAProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(antennaHeightAboveATextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "antennaHeightAboveA"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "antennaHeightAboveA", String.valueOf(dValue));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	public void antennaHeightAboveBProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(antennaHeightAboveBTextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "antennaHeightAboveB"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "antennaHeightAboveB", String.valueOf(dValue));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Saves A's duplexer key, then keeps B consistent according to the product. Unless the product
	 * is 594, it rederives both transmit frequencies and rechecks their colours before
	 * recalculating. Any manually typed frequencies are replaced by the derived mid-band values.
	 */
	public void duplexerAProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(duplexerList, 3, duplexerAComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "duplexerA", String.valueOf(value));

		// Stop Triggers
		triggerUpdate = false;

		// Product 551 always copies A's row and key to B. Products 516 and 681 copy only when both
		// sides already have a duplexer, so a side left at row 0 stays without one.
		if (productKey == 551) {

			// Both to Same
			duplexerBComboBox.setSelectedIndex(duplexerAComboBox.getSelectedIndex());
			projectXMLfile.setTabProperty(tabNumber, "duplexerB", String.valueOf(value));

		} else if (productKey == 516 || productKey == 681) {

			// Check if Duplexer B selected already
			if (duplexerAComboBox.getSelectedIndex() != 0 && duplexerBComboBox.getSelectedIndex() != 0) {

				// Both to Same
				duplexerBComboBox.setSelectedIndex(duplexerAComboBox.getSelectedIndex());
				projectXMLfile.setTabProperty(tabNumber, "duplexerB", String.valueOf(value));
			}
		}

		// Setup Transmit Frequencies
		if (productKey != 594) {
			// Derivation reads the combo selections just updated above, so it must come after the
			// pairing step.
			setTransmitFrequencies();
			checkForValidFrequency(transmitFrequencyATextField);
			checkForValidFrequency(transmitFrequencyBTextField);
		}

		// Trigger
		triggerUpdate = true;

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * For product 551, B is locked and follows A, so its own events change nothing. For other
	 * products, the pairing rule of duplexerAProcess applies in reverse and copies B's row into A.
	 */
	public void duplexerBProcess() {

		// Duplexer B follows Duplexer A for this product
		if (productKey == 551) {

			// Do nothing

		} else {

			// Set Value
			int value = commonMethods.getListValueInt(duplexerList, 3, duplexerBComboBox.getSelectedIndex());
			projectXMLfile.setTabProperty(tabNumber, "duplexerB", String.valueOf(value));

			// Stop Triggers
			triggerUpdate = false;

			if (productKey == 516 || productKey == 681) {

				// Check if Duplexer A selected already
				if (duplexerAComboBox.getSelectedIndex() != 0 && duplexerBComboBox.getSelectedIndex() != 0) {

					// Both to Same
					duplexerAComboBox.setSelectedIndex(duplexerBComboBox.getSelectedIndex());
					projectXMLfile.setTabProperty(tabNumber, "duplexerA", String.valueOf(value));
				}
			}

			// Setup Transmit Frequencies
			if (productKey != 594) {
				setTransmitFrequencies();
				checkForValidFrequency(transmitFrequencyATextField);
				checkForValidFrequency(transmitFrequencyBTextField);
			}

			// Trigger
			triggerUpdate = true;

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}
	}

	/**
	 * Stores a changed frequency, reformats the field to four decimals in the current locale, and
	 * rechecks its range colour. With a dot-decimal locale, typing 435.1 stores 435.1 and shows
	 * 435.1000.
	 */
	public void transmitFrequencyAProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(transmitFrequencyATextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "transmitFrequencyA"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyA", String.valueOf(dValue));
			// The field is rewritten from the parsed value, so the text is normalised to four
			// decimals.
			transmitFrequencyATextField.setText(numberFormatDP4.format(dValue));

			// Check Valid
			checkForValidFrequency(transmitFrequencyATextField);

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Mirror of transmitFrequencyAProcess for site B.
	 */
	public void transmitFrequencyBProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(transmitFrequencyBTextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "transmitFrequencyB"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyB", String.valueOf(dValue));
			transmitFrequencyBTextField.setText(numberFormatDP4.format(dValue));

			// Check Valid
			checkForValidFrequency(transmitFrequencyBTextField);

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Stores the positive reduction value n from column 1, so choosing -3 dB saves 3.
	 */
	public void transmitPowerReductionAProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(transmitPowerReductionList, 1, transmitPowerReductionAComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "transmitPowerReductionA", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Mirror of transmitPowerReductionAProcess for site B.
	 */
	public void transmitPowerReductionBProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(transmitPowerReductionList, 1, transmitPowerReductionBComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "transmitPowerReductionB", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Follows the compare-then-store pattern. No range is enforced; the tooltip's 0, 6, 10 and 15
	 * dB values are only guidance shown to the user.
	 */
	public void obstructionLossProcess() {

		// Validate
		triggerUpdate = false;
		double dValue = UtilsConv.getDouble(obstructionLossTextField.getText());

		// Change
		if (dValue != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "obstructionLoss"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "obstructionLoss", String.valueOf(dValue));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Saves the type from column 1, then immediately reconfigures the sub-panels and distance
	 * fields before recalculating.
	 */
	public void distanceTypeProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(distanceTypeList, 1, distanceTypeComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "distanceType", String.valueOf(value));

		// Setup Panels
		setupDistanceType(value);

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Reads the current type from the combo, not from the file. Types 2 and 3 pass the site names
	 * to the matching sub-panel; any other type does nothing.
	 */
	public void googleEarthProcess() {

		// Distance Type
		int value = commonMethods.getListValueInt(distanceTypeList, 1, distanceTypeComboBox.getSelectedIndex());

		// Grid Reference
		if (value == 2) {
			panelGridReference.openGoogleEarth(getSiteNames());
		}
		// Latitude & Longitude
		else if (value == 3) {
			panelLatitudeLongitude.openGoogleEarth(getSiteNames());
		}

		// Finish
		return;
	}

	/**
	 * The field is only editable for type 1. A changed value is parsed and stored;
	 * setGridReference, by contrast, shows computed values without storing them.
	 */
	public void pathDistanceProcess() {

		// Stop Triggers
		triggerUpdate = false;
		double value = UtilsConv.getDouble(pathDistanceTextField.getText());

		if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "pathDistance"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "pathDistance", String.valueOf(value));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Same as pathDistanceProcess, for the bearing.
	 */
	public void gridBearingProcess() {

		// Stop Triggers
		triggerUpdate = false;
		double value = UtilsConv.getDouble(gridBearingTextField.getText());

		if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "gridBearing"), Locale.US)) {
			// Set Value
			projectXMLfile.setTabProperty(tabNumber, "gridBearing", String.valueOf(value));

			// Calculate
			parentClass.updateSystemResults();

			// Set Changed Flag
			parentClass.setDataChanged(true);
		}

		// Trigger
		triggerUpdate = true;
	}

	/**
	 * Saves the column 2 key; column 1 of the same row is what getRefractivityGradient returns.
	 */
	public void worldRegionProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(worldRegionList, 2, worldRegionComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "worldRegion", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Saves the column 2 key; column 1 of the same row is what getRoughnessFactor returns.
	 */
	public void terrainTypeProcess() {

		// Set Value
		int value = commonMethods.getListValueInt(terrainTypeList, 2, terrainTypeComboBox.getSelectedIndex());
		projectXMLfile.setTabProperty(tabNumber, "terrainType", String.valueOf(value));

		// Calculate
		parentClass.updateSystemResults();

		// Set Changed Flag
		parentClass.setDataChanged(true);
	}

	/**
	 * Writes both derived mid-band frequencies to projectXMLfile and to the fields. It is skipped
	 * entirely when the duplexer list is empty, which leaves the earlier values in place.
	 */
	public void setTransmitFrequencies() {

		// Create Transmit Frequencies
		if (duplexerList.size() > 0) {
			// Set Values
			double[] frequencies = getMidBandFrequencies();
			projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyA", String.valueOf(frequencies[0]));
			transmitFrequencyATextField.setText(numberFormatDP4.format(frequencies[0]));
			projectXMLfile.setTabProperty(tabNumber, "transmitFrequencyB", String.valueOf(frequencies[1]));
			transmitFrequencyBTextField.setText(numberFormatDP4.format(frequencies[1]));

		}
		return;
	}

	/**
	 * Colours one frequency field. It is red when neither side has a duplexer and the field reads
	 * 0; otherwise it is white unless a positive value falls outside the parent's inclusive range.
	 * With a range of 400 to 470, 435 is white, 480 is red, and 0 is white when a duplexer is
	 * chosen.
	 */
	public void checkForValidFrequency(JTextField textField) {

		// Entered Frequency
		double value = UtilsConv.getDouble(textField.getText());

		// Get Frequency Range
		double[] array = parentClass.getFrequencyRange();
		String frequencyRange = getFrequencyRange(array);

		if (duplexerAComboBox.getSelectedIndex() == 0 && duplexerBComboBox.getSelectedIndex() == 0 && value == 0) {

			// Show Red
			textField.setBackground(Color.red);

		} else {
			// Validate
			if (value > 0 && !frequencyRange.equals("No Entry")) {

				// Check Range
				if (value >= array[0] && value <= array[1]) {

					// In Range OK
					textField.setBackground(Color.white);
				} else {

					// Out of Range
					textField.setBackground(Color.red);
				}

			} else {

				// Switch Off
				textField.setBackground(Color.white);
			}
		}

		// Finish
		return;
	}

	/**
	 * Formats a range for display: {400.0, 470.0} gives 400.0-470.0 MHz. String.valueOf keeps the
	 * dot decimal regardless of locale.
	 */
	public String getFrequencyRange(double[] array) {

		// Format
		String fileText = String.valueOf(array[0]) + "-" + String.valueOf(array[1]) + " MHz";
		return fileText;
	}

	/**
	 * Returns index when it is a valid row for a list of this size, otherwise row 0. For size 5,
	 * index 3 gives 3, while -1 or 7 give 0; an empty list also yields 0.
	 */
	public int getListIndex(int size, int index) {

		// Get Value
		int selectedIndex = 0;

		if (index > -1 && index < size) {
			// Found
			selectedIndex = index;
		} else {
			if (size > 0) {
				// Set to first
				selectedIndex = 0;
			}
		}
		return selectedIndex;
	}

	/**
	 * Type 1 makes distance and bearing editable and shows the stored values. Types 2 and 3 grey
	 * both fields and ask the visible coordinate panel to recompute them. The Google Earth button
	 * is hidden only for type 1.
	 */
	public void setupDistanceType(int value) {

		// Setup Panels
		panelGridReference.setVisible(value == 2);
		panelLatitudeLongitude.setVisible(value == 3);

		// Google Button
		googleEarthButton.setVisible(value != 1);

		// Manual
		if (value == 1) {
			// Path Distance
			pathDistanceTextField.setEditable(true);
			pathDistanceTextField.setBackground(Color.white);
			String fileText = projectXMLfile.getTabProperty(tabNumber, "pathDistance");
			// The stored text is in US format; the field shows it in the current locale.
			pathDistanceTextField.setText(numberFormatDP2.format(UtilsConv.getDouble(fileText, Locale.US)));
			// Grid Bearing
			gridBearingTextField.setEditable(true);
			gridBearingTextField.setBackground(Color.white);
			fileText = projectXMLfile.getTabProperty(tabNumber, "gridBearing");
			gridBearingTextField.setText(numberFormatDP2.format(UtilsConv.getDouble(fileText, Locale.US)));

		} else {
			// Path Distance
			pathDistanceTextField.setEditable(false);
			pathDistanceTextField.setBackground(GrayedOutBackgroundColour);
			// Grid Bearing
			gridBearingTextField.setEditable(false);
			gridBearingTextField.setBackground(GrayedOutBackgroundColour);
			// Grid Reference
			if (value == 2) {
				// Update Grid Reference
				panelGridReference.updateGridReferenceData();
			}
			// Latitude & Longitude
			else if (value == 3) {
				// Update Latitude & Longitude
				panelLatitudeLongitude.updateLatitudeLongitudeData();
			}
		}

		// Finish
		return;
	}

	/**
	 * Shows a distance and bearing to two decimals with triggerUpdate off, then recalculates. It
	 * does not store pathDistance or gridBearing and does not set the changed flag.
	 */
	public void setGridReference(double value1, double value2) {

		// Set Values
		triggerUpdate = false;
		pathDistanceTextField.setText(numberFormatDP2.format(value1));
		gridBearingTextField.setText(numberFormatDP2.format(value2));
		triggerUpdate = true;

		// Calculate
		parentClass.updateSystemResults();

		// Return
		return;
	}

	/**
	 * Returns the transmit frequencies used for calculation. Product 594 always uses mid-band
	 * values. With no duplexer on either side, the field values are used as read; otherwise a
	 * field that reads 0 is replaced by its mid-band value.
	 */
	public double[] getFrequencies() {
		double[] transmitFrequencies = new double[2];
		double[] tempFrequencies = new double[2];

		// Mid Band Frequencies
		tempFrequencies = getMidBandFrequencies();

		// Transmit Frequency Object Values
		transmitFrequencies[0] = UtilsConv.getDouble(transmitFrequencyATextField.getText());
		transmitFrequencies[1] = UtilsConv.getDouble(transmitFrequencyBTextField.getText());

		// Check Product
		if (productKey == 594) {
			// Mid Band
			transmitFrequencies[0] = tempFrequencies[0];
			transmitFrequencies[1] = tempFrequencies[1];

		} else {

			// Check Duplexers
			if (duplexerAComboBox.getSelectedIndex() == 0 && duplexerBComboBox.getSelectedIndex() == 0) {

				// No Duplexers - use TX Frequencies
				transmitFrequencies[0] = transmitFrequencies[0];
				transmitFrequencies[1] = transmitFrequencies[1];

			} else {

				// Duplexers - use TX Frequencies if exist or Mid Band
				if (transmitFrequencies[0] == 0)
					transmitFrequencies[0] = tempFrequencies[0];
				else
					transmitFrequencies[0] = transmitFrequencies[0];
				// Each side falls back independently. For example, A reading 0 and B reading 441
				// with mid-band 430/440 gives 430 and 441.
				if (transmitFrequencies[1] == 0)
					transmitFrequencies[1] = tempFrequencies[1];
				else
					transmitFrequencies[1] = transmitFrequencies[1];
			}
		}

		// Finish
		return transmitFrequencies;
	}

	/**
	 * Centres a pair on the band midpoint, separated by the duplexer split. A's duplexer takes
	 * precedence if both are set, and with no duplexer the split is 0, so both values equal the
	 * midpoint.
	 */
	public double[] getMidBandFrequencies() {
		double[] split = new double[2];

		// Get Split
		double splitValue = 0;
		// The split comes from column 5 of the duplexer row. If both combos are at index 0,
		// splitValue stays 0.
		if (duplexerAComboBox.getSelectedIndex() != 0) {
			splitValue = commonMethods.getListValueDouble(duplexerList, 5, duplexerAComboBox.getSelectedIndex());
		} else if (duplexerBComboBox.getSelectedIndex() != 0) {
			splitValue = commonMethods.getListValueDouble(duplexerList, 5, duplexerBComboBox.getSelectedIndex());
		}

		// Get Frequency Range
		double[] range = parentClass.getFrequencyRange();

		// Calculate
		if (productKey == 594) {
			// Product 594 ignores the split and uses the midpoint for both sites.
			split[0] = range[0] + (range[1] - range[0]) / 2;
			split[1] = split[0];
		} else {
			// For a range of 400 to 470 with split 10, the midpoint is 435, so A = 430 and B =
			// 440.
			split[0] = (range[0] + (range[1] - range[0]) / 2) - splitValue / 2;
			split[1] = (range[0] + (range[1] - range[0]) / 2) + splitValue / 2;
		}

		// Return
		return split;
	}

	/**
	 * Midpoint only: a range of 400 to 470 gives 435.
	 */
	public double getMidRangeFrequency() {

		// Get Frequency Range
		double[] range = parentClass.getFrequencyRange();
		double frequency = range[0] + (range[1] - range[0]) / 2;
		return frequency;
	}

	/**
	 * Reads the current field text, not the stored value, so an edit that has not been processed
	 * yet is already included.
	 */
	public double[] getSiteHeightAboveSeaLevel() {

		// Site Heights
		double[] height = new double[2];
		height[0] = UtilsConv.getDouble(siteHeightAboveSeaLevelATextField.getText());
		height[1] = UtilsConv.getDouble(siteHeightAboveSeaLevelBTextField.getText());

		// Return Array
		return height;
	}

	/**
	 * For each site, adds column 3 of the antenna row to column 1 of the stacking row. For
	 * example, antenna 6.0 plus stacking 3.0 gives 9.0.
	 */
	public double[] getAntennaGains() {

		// Antenna Gains
		double[] gain = new double[2];

		// Antenna Gain plus Stacking Gain
		gain[0] = commonMethods.getListValueDouble(antennaList, 3, antennaAComboBox.getSelectedIndex());
		gain[0] += commonMethods.getListValueDouble(antennaStackingAList, 1, antennaStackingAComboBox.getSelectedIndex());
		gain[1] = commonMethods.getListValueDouble(antennaList, 3, antennaBComboBox.getSelectedIndex());
		gain[1] += commonMethods.getListValueDouble(antennaStackingBList, 1, antennaStackingBComboBox.getSelectedIndex());

		// Return Array
		return gain;
	}

	/**
	 * For each site, multiplies the length by column 4, divides by 100, and adds column 2's fixed
	 * loss. For example, 20 m at 5.0 per 100 m with a fixed 0.5 gives 20 * 5.0 / 100 + 0.5 = 1.5.
	 */
	public double[] getFeederSystemLoss() {

		// Feeder System Losses
		double[] loss = new double[2];

		// Feeder Loss
		loss[0] = UtilsConv.stringToDouble(feederLengthATextField.getText())
				* commonMethods.getListValueDouble(feederTypeList, 4, feederTypeAComboBox.getSelectedIndex()) / 100
				+ commonMethods.getListValueDouble(feederTypeList, 2, feederTypeAComboBox.getSelectedIndex());
		loss[1] = UtilsConv.stringToDouble(feederLengthBTextField.getText())
				* commonMethods.getListValueDouble(feederTypeList, 4, feederTypeBComboBox.getSelectedIndex()) / 100
				+ commonMethods.getListValueDouble(feederTypeList, 2, feederTypeBComboBox.getSelectedIndex());

		// Return Array
		return loss;
	}

	/**
	 * Returns the positive reduction for each site, widened from int; the row labelled -3 dB gives
	 * 3.0.
	 */
	public double[] getTransmitPowerReduction() {

		// Transmit Power Reductions
		double[] loss = new double[2];

		// Transmit Power Loss
		loss[0] = commonMethods.getListValueInt(transmitPowerReductionList, 1, transmitPowerReductionAComboBox.getSelectedIndex());
		loss[1] = commonMethods.getListValueInt(transmitPowerReductionList, 1, transmitPowerReductionBComboBox.getSelectedIndex());

		// Return Array
		return loss;
	}

	/**
	 * Returns the column 2 loss for each site. Product 551 reports 0 for both, whatever is
	 * selected.
	 */
	public double[] getDuplexerLoss() {

		// Duplexer Losses
		double[] loss = new double[2];

		// Duplexer Loss
		loss[0] = (productKey == 551) ? 0
				: commonMethods.getListValueDouble(duplexerList, 2, duplexerAComboBox.getSelectedIndex());
		loss[1] = (productKey == 551) ? 0
				: commonMethods.getListValueDouble(duplexerList, 2, duplexerBComboBox.getSelectedIndex());

		// Return Array
		return loss;
	}

	/**
	 * Reads the text currently shown, which holds either the typed distance or the one the
	 * sub-panel computed.
	 */
	public double getPathDistance() {

		// Path Distance
		double value = UtilsConv.getDouble(pathDistanceTextField.getText());
		return value;
	}

	/**
	 * Reads the field text, as getPathDistance does.
	 */
	public double getObstructionLoss() {

		// Obstruction Loss
		double value = UtilsConv.getDouble(obstructionLossTextField.getText());
		return value;
	}

	/**
	 * Returns column 1 of the selected region row as an int.
	 */
	public int getRefractivityGradient() {

		// Refractivity Gradient
		int value = commonMethods.getListValueInt(worldRegionList, 1, worldRegionComboBox.getSelectedIndex());
		return value;
	}

	/**
	 * Returns column 1 of the selected terrain row as an int.
	 */
	public int getRoughnessFactor() {

		// Roughness Factor
		int value = commonMethods.getListValueInt(terrainTypeList, 1, terrainTypeComboBox.getSelectedIndex());
		return value;
	}

	/**
	 * Types 1 and 2 use a fixed 25 degrees for both sites (about 0.4363 rad). Type 3 asks the
	 * latitude/longitude panel. Any other type leaves both values at 0.
	 */
	public double[] getLatitudeRads() {

		// Latitudes
		double[] value = new double[2];

		// Distance Type
		int distanceType = commonMethods.getListValueInt(distanceTypeList, 1, distanceTypeComboBox.getSelectedIndex());

		// Latitudes
		if (distanceType == 2 || distanceType == 1) {

			// Both at 25 Degrees
			value[0] = Math.toRadians(25);
			value[1] = Math.toRadians(25);

		} else if (distanceType == 3) {

			// Get Latitudes
			value = panelLatitudeLongitude.getLatitudeRads();
		}
		return value;
	}

	/**
	 * Delegates to parentClass on each call.
	 */
	public String getProductName() {

		// Get from Module1
		String text = parentClass.getProductName();
		return text;
	}

	/**
	 * Returns the current text of both name fields, with index 0 for site A; googleEarthProcess
	 * passes this to the sub-panels.
	 */
	public String[] getSiteNames() {

		// Get Site Names
		String[] names = new String[2];
		names[0] = siteNameATextField.getText();
		names[1] = siteNameBTextField.getText();
		return names;
	}

	/**
	 * Forwards the flag to parentClass unchanged.
	 */
	public void setDataChanged(boolean value) {

		// Set Flag
		parentClass.setDataChanged(value);

		// Finish
		return;
	}
}
