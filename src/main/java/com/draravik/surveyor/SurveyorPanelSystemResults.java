/*
 * Builds a fixed-position Swing panel of read-only fields that show a two-site radio link budget,
 * one column for site A and one for site B, and fills them from values the parent module supplies.
 * The constructor computes column x positions with setColumnPositions, grows a list of row y
 * positions with addRowNumber, and places each data row's label, two fields and two unit labels at
 * getCurrentPosY, so those calls must keep their order. updateSystemResults pulls frequencies,
 * gains, losses, power, distance and sensitivity from parentClass. It derives transmit power,
 * EIRP, free-space path loss, RSSI and fade margin, and writes each one with the locale formatters
 * that setNumberFormats builds. It also keeps the raw fade margins in fields that
 * getAverageFadeMargin reads, and setLocaleChanged rebuilds the formatters and reruns the
 * calculation.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Panel with a null layout, so every child is placed by explicit pixel bounds. Unqualified
 * constants such as MainFont, PanelBackground and GrayedOutBackgroundColour resolve through the
 * implemented interfaces. The panel is its own ActionListener for the start-up timer.
 */
public class SurveyorPanelSystemResults extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, SwingConstants {

	String errorText = UtilsText.getErrorText(this);

	private static final long serialVersionUID = 1L;
	
	// Classes
	DatabaseHSQLDB databaseHSQLDB;  
	MessageBox messageBox;
	/**
	 * Source of every input that updateSystemResults reads (frequencies, gains, losses, power,
	 * distance, obstruction loss, sensitivity), and of the base directory.
	 */
	SurveyorModule1 parentClass;
	SurveyorCommonMethods commonMethods;
	SurveyorProjectXMLfile projectXMLfile;
		
	// Panel Items
	
	JLabel panelLabel;
	JLabel siteNameALabel;
	JLabel siteNameBLabel;
	
	JLabel transmitFrequencyLabel;
	JTextField transmitFrequencyATextField;
	JTextField transmitFrequencyBTextField;
	JLabel transmitFrequencyUnitLabel;
	
	JLabel antennaGainLabel;
	JTextField antennaGainATextField;
	JTextField antennaGainBTextField;
	JLabel antennaGainUnitLabel;

	JLabel feederSystemLossLabel;
	JTextField feederSystemLossATextField;
	JTextField feederSystemLossBTextField;
	JLabel feederSystemLossUnitLabel;


	JLabel transmitPowerLabel;
	JTextField transmitPowerATextField;
	JTextField transmitPowerBTextField;
	JLabel transmitPowerUnitLabel;
	
	JLabel effectiveRadiatedPowerLabel;
	JTextField effectiveRadiatedPowerATextField;
	JTextField effectiveRadiatedPowerBTextField;
	JLabel effectiveRadiatedPowerUnitLabel;
	
	JLabel pathLossLabel;
	JTextField pathLossATextField;
	JTextField pathLossBTextField;
	JLabel pathLossUnitLabel;

	JLabel rSSILabel;
	JTextField rSSIATextField;
	JTextField rSSIBTextField;
	JLabel rSSIUnitLabel;
	
	JLabel fadeMarginLabel;
	JTextField fadeMarginATextField;
	JTextField fadeMarginBTextField;
	JLabel fadeMarginUnitLabel;
	
	/**
	 * Pixel widths passed to setBounds. LabelWidth and TextFieldWidth also size columns 2, 3 and 5
	 * through ColumnWidths, while the result fields themselves are drawn only SmallTextFieldWidth
	 * (130) wide inside those columns.
	 */
	static final int LabelWidth = 180;
	static final int SmallTextFieldWidth = 130;
	static final int TextFieldWidth = 260;
	static final int LargeTextFieldWidth = 300;
	static final int UnitFieldWidth = 120;

	/**
	 * Zero protection losses used when productKey is not 551, so the EIRP and RSSI formulas can
	 * subtract a protection term without a branch; this class only reads the array.
	 */
	double[] blankDouble = {0.0,0.0};
	
	/**
	 * Fade margins below this many dB show as "Too Low!" on red instead of a number; a margin of
	 * exactly 3 still displays as a number.
	 */
	static final int FadeMarginFailLimit = 3;

	// Computed fade margins for sites A and B from the last updateSystemResults call
	double fadeMarginA = 0;
	double fadeMarginB = 0;

	// Tab lists
			
	static final int[] ListTabs11 = {150};
   	static final int[] ListTabs12 = {280};
	static final int[] ListTabs13 = {320};
   	static final int[] ListTabs21 = {120, 120};
 	
	// ------------------------------------------------------------------------------------
	// General
	// ------------------------------------------------------------------------------------

	static final int[] ColumnWidths = new int[] {12, 12, LabelWidth, TextFieldWidth, 24, TextFieldWidth};
	
	/**
	 * Left x of each layout column, filled by setColumnPositions. Only the first
	 * ColumnWidths.length entries are set, and only those are read when placing components.
	 */
	int[] posX = new int[300]; 
	/**
	 * Top y of each row, one entry per step of addRowNumber; the last entry is the row currently
	 * being filled. It must hold at least one element before addRowNumber or getCurrentPosY runs.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer>();
	/**
	 * Overall width and height the layout needs, recomputed by setColumnPositions and
	 * addRowNumber; this class does not apply them to the panel size.
	 */
	int totalWidth = 0;
	int totalHeight = 0;
	/**
	 * Set on the first tick of the start-up timer; after that, actionPerformed takes its other
	 * branch.
	 */
	boolean startUpCompleted = false;
    boolean triggerUpdate = true;
    Timer startupTimer;
    /**
     * Index into posX for the component being placed. The constructor resets it at the start of
     * each row and steps it to move across the row.
     */
    int columnNumber = 0;
    
    /**
     * Selects product-specific tooltip text. For key 551 it also decides that protection losses
     * are fetched from the parent.
     */
    int productKey = -1;
    
    /**
     * One-decimal formatter for the dB and dBm values. setNumberFormats rebuilds it, so it follows
     * Locale.getDefault as it was at that moment.
     */
    NumberFormat numberFormatDP1;
    /**
     * Four-decimal formatter, used only for the two transmit frequencies.
     */
    NumberFormat numberFormatDP4;
    
	// ---------------------------------------------------------------------------------
	// Base Frame Layout
	// ---------------------------------------------------------------------------------
	
    public SurveyorPanelSystemResults(SurveyorModule1 parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey) {

    	// Reference to parent class
        
    	this.parentClass = parentClass;       
    	this.messageBox = messageBox;
    	this.databaseHSQLDB = databaseHSQLDB;
    	this.commonMethods = commonMethods;
    	this.projectXMLfile = projectXMLfile;
    	    	    	    	
    	// Set this as product KEY
    	this.productKey = productKey;
    	
    	// Set layout to null    	
    	setLayout(null);
    	setVisible(true);
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor,2));
		
    	// Set number formats for locales
    	setNumberFormats();

		// Set column positions
 
		setColumnPositions();
		
		// Add panel header
		
		posY.add(new Integer(0));
		// The seeded 0 gives addRowNumber a last row to build on. A factor of 0.2 adds (int)(28 *
		// 0.2) = 5, so the header sits at y = 5. Each later full row adds 28: site names at 33,
		// frequencies at 61, and so on down to fade margin at 257.
		addRowNumber(1,0.2);

		//---------------------------------------------------------------------------
		// Panel Header
		//---------------------------------------------------------------------------
		
		columnNumber = 1;
		
		// Add Main Label
		panelLabel = new JLabel("System Results");
		// Column 1 starts at x = 15, which is the 12-pixel column 0 plus the 3-pixel gap.
		panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		panelLabel.setHorizontalAlignment(SwingConstants.LEFT);
        panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		add(panelLabel);
		
		// Add default line break
		
		addRowNumber(1,1.0);
		
		//---------------------------------------------------------------------------
		// Site names A and B
		//---------------------------------------------------------------------------
		
		columnNumber = 3;
		
		// Add Site Name A label
		siteNameALabel = new JLabel("Site A");
		// Column 3 (x = 213) is where the site A fields sit, so this heading is centred over them
		// at the same 130-pixel width.
		siteNameALabel.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		siteNameALabel.setHorizontalAlignment(SwingConstants.CENTER);
        siteNameALabel.setFont(MainFont);
		siteNameALabel.setForeground(PanelForeground);
		add(siteNameALabel);
		// Stepping by two skips column 4, the narrow 24-pixel gap, and lands on column 5 (x =
		// 503), the site B column.
		columnNumber += 2;

		// Add Site Name B label
		siteNameBLabel = new JLabel("Site B");
		siteNameBLabel.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		siteNameBLabel.setHorizontalAlignment(SwingConstants.CENTER);
        siteNameBLabel.setFont(MainFont);
		siteNameBLabel.setForeground(PanelForeground);
		add(siteNameBLabel);
		
		// Add default line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Transmit Frequency
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		transmitFrequencyLabel = new JLabel("Transmit Frequencies:");
		// Row labels use column 2 (x = 30). At 180 pixels wide they end at 210, just before the
		// site A column at 213.
		transmitFrequencyLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		transmitFrequencyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        transmitFrequencyLabel.setFont(MainFont);
		transmitFrequencyLabel.setForeground(PanelForeground);
		
		String frequencyTip = "";
		String emptyText = "";
		
		// Modify tip for product 594
		
		if (productKey == 594) {
						
			// For key 594 the wording leaves out the manually entered alternative; every other key
			// gets the longer text.
			frequencyTip =  "This is the mid band frequency used for path loss calculation" + emptyText;
			   
		} else {		   
			
			frequencyTip =  "This is the site mid band or manually entered transmit frequency used for path loss calculation" + emptyText;

		}
		// Every tooltip in this panel is passed through UtilsText.wrapText with the same width
		// argument, 85.
		transmitFrequencyLabel.setToolTipText(UtilsText.wrapText(frequencyTip,85));
		add(transmitFrequencyLabel);
		
		columnNumber++;
		
		// Add Site A transmit frequency TextField
		transmitFrequencyATextField = new JTextField();
		// Result fields are not editable and start grayed. updateSystemResults later fills their
		// text and may switch the background to the warning colour.
		transmitFrequencyATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitFrequencyATextField.setHorizontalAlignment(SwingConstants.CENTER);
        transmitFrequencyATextField.setFont(MainFont);
		transmitFrequencyATextField.setEditable(false);
		transmitFrequencyATextField.setBackground(GrayedOutBackgroundColour);
		add(transmitFrequencyATextField);
		
		// Add Units
		transmitFrequencyUnitLabel = new JLabel("MHz");
		// The unit label sits 3 pixels right of the 130-pixel field: 213 + 130 + 3 = 346 for site
		// A. At 120 pixels wide it ends at 466, clear of the site B column at 503.
		transmitFrequencyUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		transmitFrequencyUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		transmitFrequencyUnitLabel.setFont(MainFont);
		transmitFrequencyUnitLabel.setForeground(PanelForeground);
		add(transmitFrequencyUnitLabel);		
		
		columnNumber += 2;
		
		// Add Site B transmit frequency TextField
		transmitFrequencyBTextField = new JTextField();
		transmitFrequencyBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitFrequencyBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        transmitFrequencyBTextField.setFont(MainFont);
		transmitFrequencyBTextField.setEditable(false);
		transmitFrequencyBTextField.setBackground(GrayedOutBackgroundColour);
		add(transmitFrequencyBTextField);
		
		// Add Units
		transmitFrequencyUnitLabel = new JLabel("MHz");
		// The unit label field is reassigned here, so afterwards it refers only to the site B
		// label. The site A label is reachable only as a child of the panel; the same holds for
		// every unit label below.
		transmitFrequencyUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		transmitFrequencyUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		transmitFrequencyUnitLabel.setFont(MainFont);
		transmitFrequencyUnitLabel.setForeground(PanelForeground);
		add(transmitFrequencyUnitLabel);		
		
		// Add default line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Antenna Gain
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		antennaGainLabel = new JLabel("Antenna Gain:");
		antennaGainLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		antennaGainLabel.setHorizontalAlignment(SwingConstants.LEFT);
        antennaGainLabel.setFont(MainFont);
		antennaGainLabel.setForeground(PanelForeground);
		antennaGainLabel.setToolTipText(UtilsText.wrapText("This gain of the antenna system including antenna stacking gain (if used).",85));
		add(antennaGainLabel);
		
		columnNumber++;
		
		// Add Antenna Gain A TextField
		antennaGainATextField = new JTextField();
		antennaGainATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		antennaGainATextField.setHorizontalAlignment(SwingConstants.CENTER);
        antennaGainATextField.setFont(MainFont);
		antennaGainATextField.setEditable(false);
		antennaGainATextField.setBackground(GrayedOutBackgroundColour);
		add(antennaGainATextField);
		
		// Add Units
		antennaGainUnitLabel = new JLabel("dBi");
		antennaGainUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		antennaGainUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		antennaGainUnitLabel.setFont(MainFont);
		antennaGainUnitLabel.setForeground(PanelForeground);
		add(antennaGainUnitLabel);		
		
		columnNumber += 2;
		
		// Add Antenna Gain B TextField
		antennaGainBTextField = new JTextField();
		antennaGainBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		antennaGainBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        antennaGainBTextField.setFont(MainFont);
		antennaGainBTextField.setEditable(false);
		antennaGainBTextField.setBackground(GrayedOutBackgroundColour);
		add(antennaGainBTextField);
		
		// Add Units
		antennaGainUnitLabel = new JLabel("dBi");
		antennaGainUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		antennaGainUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		antennaGainUnitLabel.setFont(MainFont);
		antennaGainUnitLabel.setForeground(PanelForeground);
		add(antennaGainUnitLabel);		
		
		// Add default line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Feeder System Loss (includes: feeder loss, connector losses, insertion loss in lightning arrestor and also jumper cable losses)
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		feederSystemLossLabel = new JLabel("Feeder System Loss:");
		feederSystemLossLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		feederSystemLossLabel.setHorizontalAlignment(SwingConstants.LEFT);
        feederSystemLossLabel.setFont(MainFont);
		feederSystemLossLabel.setForeground(PanelForeground);
		feederSystemLossLabel.setToolTipText(UtilsText.wrapText("This includes feeder loss, connector losses, insertion loss in the lightning arrestor, and jumper cable losses.",85));
		add(feederSystemLossLabel);
		
		columnNumber++;
		
		// Add Feeder System Loss A TextField
		feederSystemLossATextField = new JTextField();
		feederSystemLossATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		feederSystemLossATextField.setHorizontalAlignment(SwingConstants.CENTER);
        feederSystemLossATextField.setFont(MainFont);
		feederSystemLossATextField.setBackground(GrayedOutBackgroundColour);
		feederSystemLossATextField.setEditable(false);
		add(feederSystemLossATextField);
		
		// Add Units
		feederSystemLossUnitLabel = new JLabel("dB");
		feederSystemLossUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		feederSystemLossUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		feederSystemLossUnitLabel.setFont(MainFont);
		feederSystemLossUnitLabel.setForeground(PanelForeground);
		add(feederSystemLossUnitLabel);		
		
		columnNumber += 2;
		
		// Add Feeder System Loss B TextField
		feederSystemLossBTextField = new JTextField();
		feederSystemLossBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		feederSystemLossBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        feederSystemLossBTextField.setFont(MainFont);
		feederSystemLossBTextField.setBackground(GrayedOutBackgroundColour);
		feederSystemLossBTextField.setEditable(false);
		add(feederSystemLossBTextField);
		
		// Add Units
		feederSystemLossUnitLabel = new JLabel("dB");
		feederSystemLossUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		feederSystemLossUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		feederSystemLossUnitLabel.setFont(MainFont);
		feederSystemLossUnitLabel.setForeground(PanelForeground);
		add(feederSystemLossUnitLabel);		
		
		// Add default line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Transmit Power (radio transmit power with transmit power reduction)
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		transmitPowerLabel = new JLabel("Transmit Power:");
		transmitPowerLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		transmitPowerLabel.setHorizontalAlignment(SwingConstants.LEFT);
        transmitPowerLabel.setFont(MainFont);
		transmitPowerLabel.setForeground(PanelForeground);
		
		String transmitPowerLabelTip = "This is the radio transmit power - transmit power reduction (if used)";
		
		// Add duplexer loss unless product 551
		if (productKey != 551) transmitPowerLabelTip += " - duplexer loss (if used)";
		
		transmitPowerLabel.setToolTipText(UtilsText.wrapText(transmitPowerLabelTip,85));
		add(transmitPowerLabel);
		
		columnNumber++;
		
		// Add Site A transmit power TextField
		transmitPowerATextField = new JTextField();
		transmitPowerATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitPowerATextField.setHorizontalAlignment(SwingConstants.CENTER);
        transmitPowerATextField.setFont(MainFont);
		transmitPowerATextField.setBackground(GrayedOutBackgroundColour);
		transmitPowerATextField.setEditable(false);
		add(transmitPowerATextField);
		
		// Add Units
		transmitPowerUnitLabel = new JLabel("dB");
		transmitPowerUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		transmitPowerUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		transmitPowerUnitLabel.setFont(MainFont);
		transmitPowerUnitLabel.setForeground(PanelForeground);
		add(transmitPowerUnitLabel);		
		
		columnNumber += 2;
		
		// Add Site B transmit power TextField
		transmitPowerBTextField = new JTextField();
		transmitPowerBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		transmitPowerBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        transmitPowerBTextField.setFont(MainFont);
		transmitPowerBTextField.setBackground(GrayedOutBackgroundColour);
		transmitPowerBTextField.setEditable(false);
		add(transmitPowerBTextField);
		
		// Add Units
		transmitPowerUnitLabel = new JLabel("dB");
		transmitPowerUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		transmitPowerUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		transmitPowerUnitLabel.setFont(MainFont);
		transmitPowerUnitLabel.setForeground(PanelForeground);
		add(transmitPowerUnitLabel);		
		
		// Add default line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Effective Radiated Power (Eirp)
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		effectiveRadiatedPowerLabel = new JLabel("Effective Radiated Power (EIRP):");
		effectiveRadiatedPowerLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		effectiveRadiatedPowerLabel.setHorizontalAlignment(SwingConstants.LEFT);
        effectiveRadiatedPowerLabel.setFont(MainFont);
		effectiveRadiatedPowerLabel.setForeground(PanelForeground);
		
		String effectiveRadiatedPowerTip = "IEEE standardized definition of directional radio frequency power.\n\n";
		
		// Add protection loss if product 551
		if (productKey == 551) {
			
			// Key 551 tooltips add a protection loss term, matching updateSystemResults, which
			// fetches protection losses only for that key.
			effectiveRadiatedPowerTip += "e.g. EIRP A = transmit power A - feeder system loss A + antenna gain A - protection loss TX (if used)";
		
		} else {
			
			effectiveRadiatedPowerTip += "e.g. EIRP A = transmit power A - feeder system loss A + antenna gain A";

		}

		effectiveRadiatedPowerLabel.setToolTipText(UtilsText.wrapText(effectiveRadiatedPowerTip,85));
		add(effectiveRadiatedPowerLabel);
		
		columnNumber++;
		
		// Add System A Effective Radiated Power TextField
		effectiveRadiatedPowerATextField = new JTextField();
		effectiveRadiatedPowerATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		effectiveRadiatedPowerATextField.setHorizontalAlignment(SwingConstants.CENTER);
        effectiveRadiatedPowerATextField.setFont(MainFont);
		effectiveRadiatedPowerATextField.setBackground(GrayedOutBackgroundColour);
		effectiveRadiatedPowerATextField.setEditable(false);
		add(effectiveRadiatedPowerATextField);
		
		// Add Units
		effectiveRadiatedPowerUnitLabel = new JLabel("dBm");
		effectiveRadiatedPowerUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		effectiveRadiatedPowerUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		effectiveRadiatedPowerUnitLabel.setFont(MainFont);
		effectiveRadiatedPowerUnitLabel.setForeground(PanelForeground);
		add(effectiveRadiatedPowerUnitLabel);		
		
		columnNumber += 2;
		
		// Add System B Effective Radiated Power TextField
		effectiveRadiatedPowerBTextField = new JTextField();
		effectiveRadiatedPowerBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		effectiveRadiatedPowerBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        effectiveRadiatedPowerBTextField.setFont(MainFont);
		effectiveRadiatedPowerBTextField.setBackground(GrayedOutBackgroundColour);
		effectiveRadiatedPowerBTextField.setEditable(false);
		add(effectiveRadiatedPowerBTextField);
		
		// Add Units
		effectiveRadiatedPowerUnitLabel = new JLabel("dBm");
		effectiveRadiatedPowerUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		effectiveRadiatedPowerUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		effectiveRadiatedPowerUnitLabel.setFont(MainFont);
		effectiveRadiatedPowerUnitLabel.setForeground(PanelForeground);
		add(effectiveRadiatedPowerUnitLabel);		

		// Add standard line break
		addRowNumber(1,1.0);
		
		//---------------------------------------------------------------------------
		// Path Loss
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		pathLossLabel = new JLabel("Path Loss:");
		pathLossLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		pathLossLabel.setHorizontalAlignment(SwingConstants.LEFT);
        pathLossLabel.setFont(MainFont);
		pathLossLabel.setForeground(PanelForeground);
		
		pathLossLabel.setToolTipText(UtilsText.wrapText("The attenuation of the electromagnetic wave as it propagates the Path Distance",85));
		add(pathLossLabel);
		
		columnNumber++;
		
		// Add Site A Path Loss Text Field
		pathLossATextField = new JTextField();
		pathLossATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		pathLossATextField.setHorizontalAlignment(SwingConstants.CENTER);
        pathLossATextField.setFont(MainFont);
		pathLossATextField.setBackground(GrayedOutBackgroundColour);
		pathLossATextField.setEditable(false);
		add(pathLossATextField);
		
		// Add Units
		pathLossUnitLabel = new JLabel("dB");
		pathLossUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		pathLossUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		pathLossUnitLabel.setFont(MainFont);
		pathLossUnitLabel.setForeground(PanelForeground);
		add(pathLossUnitLabel);		
		
		columnNumber += 2;
		
		// Add Site B Path Loss Text Field
		pathLossBTextField = new JTextField();
		pathLossBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		pathLossBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        pathLossBTextField.setFont(MainFont);
		pathLossBTextField.setBackground(GrayedOutBackgroundColour);
		pathLossBTextField.setEditable(false);
		add(pathLossBTextField);
		
		// Add Units
		pathLossUnitLabel = new JLabel("dB");
		pathLossUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		pathLossUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		pathLossUnitLabel.setFont(MainFont);
		pathLossUnitLabel.setForeground(PanelForeground);
		add(pathLossUnitLabel);		
		
		// Add standard line break
		addRowNumber(1,1.0);
		
		//---------------------------------------------------------------------------
		// RSSI
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		rSSILabel = new JLabel("RSSI:");
		rSSILabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		rSSILabel.setHorizontalAlignment(SwingConstants.LEFT);
        rSSILabel.setFont(MainFont);
		rSSILabel.setForeground(PanelForeground);
		
		String rSSITip = "Received Signal Strength Indication - is a measurement of the power present in a received radio signal\n\n";
		
		// Use protection loss if product 551, otherwise duplexer loss
		if (productKey == 551) {
			
			rSSITip += "e.g. RSSI A = effective radiated power B - obstruction loss - path loss A + antenna gain A - feeder system loss A - protection loss RX (if used)";
		
		} else {
			
			rSSITip += "e.g. RSSI A = effective radiated power B - obstruction loss - path loss A + antenna gain A - feeder system loss A - duplexer loss A (if used)";
			
		}
		
		rSSILabel.setToolTipText(UtilsText.wrapText(rSSITip,85));
		add(rSSILabel);
		
		columnNumber++;
		
		// Add Site A RSSI Text Field
		rSSIATextField = new JTextField();
		rSSIATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		rSSIATextField.setHorizontalAlignment(SwingConstants.CENTER);
        rSSIATextField.setFont(MainFont);
		rSSIATextField.setBackground(GrayedOutBackgroundColour);
		rSSIATextField.setEditable(false);
		add(rSSIATextField);
		
		// Add Units
		rSSIUnitLabel = new JLabel("dBm");
		rSSIUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		rSSIUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		rSSIUnitLabel.setFont(MainFont);
		rSSIUnitLabel.setForeground(PanelForeground);
		add(rSSIUnitLabel);		
		
		columnNumber += 2;
		
		// Add Site B RSSI Text Field
		rSSIBTextField = new JTextField();
		rSSIBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		rSSIBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        rSSIBTextField.setFont(MainFont);
		rSSIBTextField.setBackground(GrayedOutBackgroundColour);
		rSSIBTextField.setEditable(false);
		add(rSSIBTextField);
		
		// Add Units
		rSSIUnitLabel = new JLabel("dBm");
		rSSIUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		rSSIUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		rSSIUnitLabel.setFont(MainFont);
		rSSIUnitLabel.setForeground(PanelForeground);
		add(rSSIUnitLabel);		
		
		// Add standard line break
		addRowNumber(1,1.0);

		//---------------------------------------------------------------------------
		// Fade Margin
		//---------------------------------------------------------------------------
		
		columnNumber = 2;
		
		// Add Main Label
		fadeMarginLabel = new JLabel("Fade Margin:");
		fadeMarginLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
		fadeMarginLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fadeMarginLabel.setFont(MainFont);
		fadeMarginLabel.setForeground(PanelForeground);
		
		String fadeMarginTip = "The amount by which a received signal level may be reduced without causing system performance to fall below a specified threshold value.\n\n";
		   
		fadeMarginTip += "e.g. Fade Margin A = RSSI A - radio receiver sensitivity";
		
		fadeMarginLabel.setToolTipText(UtilsText.wrapText(fadeMarginTip,85));
		add(fadeMarginLabel);
		
		columnNumber++;
		
		// Add Site A FadeMargin Text Field
		fadeMarginATextField = new JTextField();
		fadeMarginATextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		fadeMarginATextField.setHorizontalAlignment(SwingConstants.CENTER);
        fadeMarginATextField.setFont(MainFont);
		fadeMarginATextField.setBackground(GrayedOutBackgroundColour);
		fadeMarginATextField.setEditable(false);
		add(fadeMarginATextField);
		
		// Add Units
		fadeMarginUnitLabel = new JLabel("dB");
		fadeMarginUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		fadeMarginUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fadeMarginUnitLabel.setFont(MainFont);
		fadeMarginUnitLabel.setForeground(PanelForeground);
		add(fadeMarginUnitLabel);		
		
		columnNumber += 2;
		
		// Add Site B FadeMargin Text Field
		fadeMarginBTextField = new JTextField();
		fadeMarginBTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		fadeMarginBTextField.setHorizontalAlignment(SwingConstants.CENTER);
        fadeMarginBTextField.setFont(MainFont);
		fadeMarginBTextField.setBackground(GrayedOutBackgroundColour);
		fadeMarginBTextField.setEditable(false);
		add(fadeMarginBTextField);
		
		// Add Units
		fadeMarginUnitLabel = new JLabel("dB");
		fadeMarginUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27); 
		fadeMarginUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		fadeMarginUnitLabel.setFont(MainFont);
		fadeMarginUnitLabel.setForeground(PanelForeground);
		add(fadeMarginUnitLabel);		
		
        (startupTimer = new Timer(500, this)).start();
      
    }

	/**
	 * Receives the ticks of the 500 ms start-up timer created at the end of the constructor. A
	 * Swing Timer delivers these on the event dispatch thread.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// Check startup actions have been completed
		if (!startUpCompleted) {
			
			// Before start-up completes, only a tick from the start-up timer is acted on; events
			// from other sources are ignored in that state.
			if (event.getSource() == startupTimer) {
			
				// The flag is set and the timer stopped before startUpAction runs. A Swing Timer
				// repeats by default, so without this the start-up step would run on every tick.
				startUpCompleted = true;
				startupTimer.stop();
				
				startUpAction();
	
			}
		
		} else {

			// Check for triggers to update system results
			if (triggerUpdate) {

			}
			
		}
		
	}
	
	/**
	 * Runs once, from the first timer tick about half a second after construction, and only makes
	 * the panel visible again.
	 */
	public void startUpAction() {

		
		setVisible(true);		
		
	}
	
	/**
	 * Each column starts 3 pixels after the previous one ends. With ColumnWidths {12, 12, 180,
	 * 260, 24, 260} this gives posX = 0, 15, 30, 213, 476, 503 and totalWidth = 503 + 260 + 6 =
	 * 769. It must run before any component is placed, because every setBounds call in the
	 * constructor reads posX.
	 */
	public void setColumnPositions() {
		
		// Calculate column positions from array
		
		for (int i = 0; i < ColumnWidths.length; i++) {

			if (i == 0) {
				
				posX[i] = 0;
				
			} else {
				
				posX[i] = (posX[i-1] + ColumnWidths[i-1] + 3);
				
			}

		}
		
		// Set total width of panel
		totalWidth = posX[ColumnWidths.length -1] + ColumnWidths[ColumnWidths.length -1] + 6;
		
	}
	
	/**
	 * Appends the y positions of `rows` new rows. Each is offset from the same last row by 28
	 * pixels times heightFactor times its count, so rows = 2 with factor 1.0 from y = 33 adds 61
	 * and 89. The int cast truncates, so 28 * 0.2 = 5.6 becomes 5. totalHeight becomes the new
	 * last row plus one 28-pixel row as a bottom margin. posY must be non-empty, or get(size()-1)
	 * throws IndexOutOfBoundsException.
	 */
	public void addRowNumber(int rows, double heightFactor) {
		
		// Add another row the the Y screen positions
		
		int lastY = posY.get(posY.size()-1);

		for (int row = 0; row < rows; row++) {
			
			posY.add(new Integer(lastY + (int)((row+1)*28*heightFactor)));	
			
		}
				
		// Add a margin at the base of the form
		
		totalHeight = posY.get(posY.size()-1) + 28;
		
	}
	
	/**
	 * Every component placed between two addRowNumber calls reads this same value, which is how
	 * the parts of one row share a single y.
	 */
	public int getCurrentPosY() {
		
		// Returns the current row position
		
		int currentRow = posY.get(posY.size()-1);
		return currentRow;

	}
	
	/**
	 * The formatters must be rebuilt before recomputing, because updateSystemResults formats every
	 * value with the current formatter instances.
	 */
	public void setLocaleChanged() {

		// Set number formats for locales
		setNumberFormats();
		
		// Update system results
		updateSystemResults();
		
	}
	
	/**
	 * Both formatters fix the number of decimals by setting minimum equal to maximum, so 12 shows
	 * as 12.0 and 450.5 as 450.5000. Grouping and decimal separators follow the default locale,
	 * for example 1.234,5000 under a German default. This must run before updateSystemResults,
	 * which uses both formatters.
	 */
	public void setNumberFormats() {
		

		// Set number format with 1 decimal place
    	numberFormatDP1 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP1.setMaximumFractionDigits(1);
		numberFormatDP1.setMinimumFractionDigits(1);
	
		// Set number format with 4 decimal places
    	numberFormatDP4 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP4.setMaximumFractionDigits(4);
		numberFormatDP4.setMinimumFractionDigits(4);	

	}
	
	public String getBaseDirectory() {
		
		// Passes the call through to the parent module.
		return parentClass.getBaseDirectory();
		
	}
		
	/**
	 * Pulls every input from parentClass and rebuilds all sixteen result fields in order of
	 * dependency. Frequencies and gains come first, then losses and transmit power, then EIRP from
	 * those. Path loss uses frequency and distance, RSSI uses the opposite site's EIRP, and fade
	 * margin uses RSSI. Each parent array is indexed [0] for site A and [1] for site B, so it
	 * needs at least two elements.
	 */
	public void updateSystemResults() {		

		// Obtain transmit frequencies
		
		double[] transmitFrequencies = parentClass.getFrequencies();
		
		// A frequency of exactly 0 gets the warning background. A nonzero value restores the
		// grayed colour, so a later update clears an earlier warning.
		transmitFrequencyATextField.setText(numberFormatDP4.format(transmitFrequencies[0]));
		transmitFrequencyATextField.setBackground((transmitFrequencies[0] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);
	
		transmitFrequencyBTextField.setText(numberFormatDP4.format(transmitFrequencies[1]));
		transmitFrequencyBTextField.setBackground((transmitFrequencies[1] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);
		
		// Obtain antenna gains
		
		double[] antennaGains = parentClass.getAntennaGains();
		
		// Manually adjust gains if site B has higher transmit frequency
	
		double deltaA = 0.1;
		
		// deltaA moves 0.1 dB of gain between the sites. If B's frequency is higher, A loses 0.1
		// and B gains 0.1; otherwise, including equal frequencies, A gains 0.1 and B loses 0.1.
		// For example, gains {10, 10} with frequencies {450, 460} become {9.9, 10.1}. The change
		// is made on the array that getAntennaGains returned, and the adjusted gains feed EIRP and
		// RSSI below.
		if (transmitFrequencies[1] > transmitFrequencies[0]) {
			
		   deltaA = -deltaA;	
		
		} 
		
		antennaGains[0] += deltaA; 
		antennaGains[1] -= deltaA;
		
		antennaGainATextField.setText(numberFormatDP1.format(antennaGains[0]));
		antennaGainBTextField.setText(numberFormatDP1.format(antennaGains[1]));
		
		// Obtain feeder system losses
		
		double[] feederSystemLosses = parentClass.getFeederSystemLoss();
		
		// A feeder loss of exactly 0 gets the warning background, as a zero frequency does.
		// Antenna gain gets no such check.
		feederSystemLossATextField.setText(numberFormatDP1.format(feederSystemLosses[0]));
		feederSystemLossATextField.setBackground((feederSystemLosses[0] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);
		
		feederSystemLossBTextField.setText(numberFormatDP1.format(feederSystemLosses[1]));
		feederSystemLossBTextField.setBackground((feederSystemLosses[1] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);

		// Obtain transmit power 
		
		double[] transmitPowers = new double[2];		
		double  tp = parentClass.getTransmitPower();
		double[] tpr = parentClass.getTransmitPowerReduction();
		double[] duplexerLoss = parentClass.getDuplexerLoss();
		
		// Each site's transmit power is the parent's single transmit power minus that site's
		// reduction and duplexer loss, for example 30 - 0 - 1 = 29. A result of exactly 0 is
		// flagged with the warning background.
		transmitPowers[0] = tp - tpr[0] - duplexerLoss[0];
		transmitPowerATextField.setText(numberFormatDP1.format(transmitPowers[0]));
		transmitPowerATextField.setBackground((transmitPowers[0] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);
		
		transmitPowers[1] = tp - tpr[1] - duplexerLoss[1];
		transmitPowerBTextField.setText(numberFormatDP1.format(transmitPowers[1]));
		transmitPowerBTextField.setBackground((transmitPowers[1] == 0) ? WarningBackgroundColour : GrayedOutBackgroundColour);

		// Obtain effective radiated power
		
		double[] effectiveRadiatedPowers = new double[2];	
		
		// Obtain protection losses if product 551
		double[] protectionLosses = blankDouble;
		// Only key 551 fetches protection losses; any other key subtracts the zeros in
		// blankDouble.
		if (productKey == 551) {
			
			protectionLosses = parentClass.getProtectionLoss();
	    		    		
		}
		
		// EIRP is transmit power minus feeder loss plus the adjusted antenna gain minus protection
		// loss, for example 29 - 2 + 10 = 37 dBm with no protection loss. The EIRP fields get no
		// zero-value warning.
		effectiveRadiatedPowers[0] = transmitPowers[0] - feederSystemLosses[0] + antennaGains[0] - protectionLosses[0];
		effectiveRadiatedPowerATextField.setText(numberFormatDP1.format(effectiveRadiatedPowers[0]));

		effectiveRadiatedPowers[1] = transmitPowers[1] - feederSystemLosses[1] + antennaGains[1] - protectionLosses[0];
		effectiveRadiatedPowerBTextField.setText(numberFormatDP1.format(effectiveRadiatedPowers[1]));
		
		// Obtain path loss 
		
		double pathLoss[] = new double[2];
		
		double pathDistance = parentClass.getPathDistance();
		
		// Free-space path loss, where the 32.4 constant fits frequency in MHz and distance in km:
		// 100 MHz over 10 km gives 32.4 + 40 + 20 = 92.4 dB. Each site uses its own frequency with
		// the shared distance. A zero frequency or distance makes Math.log10 return negative
		// infinity, which then carries into RSSI and fade margin.
		pathLoss[0] = 32.4D + (20 * Math.log10(transmitFrequencies[0])) + (20 * Math.log10(pathDistance));
		pathLossATextField.setText(numberFormatDP1.format(pathLoss[0]));
		
		pathLoss[1] = 32.4D + (20 * Math.log10(transmitFrequencies[1])) + (20 * Math.log10(pathDistance));
		pathLossBTextField.setText(numberFormatDP1.format(pathLoss[1]));
		
		// Obtain RSSI
		
		double[] rssi = new double[2];
		// Obstruction loss is one value for the whole path, applied in both directions.
		double obstructionLoss = parentClass.getObstructionLoss();
		
		// Each site's RSSI starts from the other site's EIRP, since that is the signal it
		// receives. It then subtracts the shared obstruction loss and its own path loss, adds its
		// own antenna gain, and subtracts its own feeder loss, duplexer loss and a protection
		// term. For example, 37 - 0 - 92.4 + 10 - 2 - 1 = -48.4 dBm.
		rssi[0] = effectiveRadiatedPowers[1] - obstructionLoss - pathLoss[0] + antennaGains[0] - feederSystemLosses[0] - duplexerLoss[0] - protectionLosses[1];
		rSSIATextField.setText(numberFormatDP1.format(rssi[0]));
		
		rssi[1] = effectiveRadiatedPowers[0] - obstructionLoss - pathLoss[1] + antennaGains[1] - feederSystemLosses[1] - duplexerLoss[1] - protectionLosses[1];
		rSSIBTextField.setText(numberFormatDP1.format(rssi[1]));
		
		// Obtain fade margins
		
		double receiverSensitivity = parentClass.getReceiverSensitivity(); 
				
		// Fade margin is RSSI minus the single receiver sensitivity, for example -48.4 - (-110) =
		// 61.6 dB. The raw values are stored before display, so getAverageFadeMargin still gets
		// numbers when a field shows "Too Low!".
		double fmA = rssi[0] - receiverSensitivity;
		fadeMarginA = fmA;
		setFadeMargin(fadeMarginATextField,fmA);
		
		double fmB = rssi[1] - receiverSensitivity;	
		fadeMarginB = fmB;
		setFadeMargin(fadeMarginBTextField,fmB);
		
		// Set update trigger
		
		triggerUpdate = true;
		
	}

	/**
	 * Writes one fade margin into the given field. Below FadeMarginFailLimit it shows "Too Low!"
	 * on Color.red, so 2.9 is flagged while 3.0 shows as 3.0 on the grayed background. Each call
	 * sets both text and background, so the field recovers once the margin rises again.
	 */
	public void setFadeMargin(JTextField textField, double value) {
				
		// Check if fade margin is too low, flag if is
		
		if (value < FadeMarginFailLimit) {
		
			textField.setText("Too Low!");
			textField.setBackground(Color.red);
				
		} else {
			
			textField.setText(numberFormatDP1.format(value));
			textField.setBackground(GrayedOutBackgroundColour);
		
		}
		    
	}
	
	/**
	 * Averages the two computed margins with equal weight.
	 */
	public double getAverageFadeMargin() {
		
		// Before any updateSystemResults call both stored margins are 0, so this returns 0.
		// Margins of 10 and 6 give 8.
		double averageFadeMargin = 0;
	
		// Uses the computed margins rather than the text the two fields display. It
		// therefore reflects only the last updateSystemResults call.
		averageFadeMargin = (fadeMarginA + fadeMarginB) / 2;
		return averageFadeMargin;
		
	}
	
}
