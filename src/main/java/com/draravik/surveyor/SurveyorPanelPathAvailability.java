/*
 * Lays out a read-only summary of predicted link availability and fills it from path parameters
 * read from parentClass. The constructor builds locale number formats and column x positions
 * first, then stacks label, value and unit rows with addRowNumber; the space diversity row exists
 * only when productKey is 551, and updatePathAvailability touches those components only under the
 * same test. updatePathAvailability computes a worst-month unavailability percentage, optionally
 * divides it by a clamped diversity improvement factor, scales it to a yearly figure chosen by
 * latitude, and shows each result through setAvailabilityLimits and
 * setUnavailabilitySecondsLimits. setLocaleChanged rebuilds the formats and reruns that
 * calculation.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

// Panel for Path Availability Summary.
public class SurveyorPanelPathAvailability extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, SwingConstants {

	private  static final long serialVersionUID = 1L;
	String errorText = UtilsText.getErrorText(this);

	// Classes from caller.
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	SurveyorModule1 parentClass;
	SurveyorCommonMethods commonMethods;
	SurveyorProjectXMLfile projectXMLfile;

	JLabel panelLabel;

	JLabel spaceDiversityImprovementLabel;
	JTextField spaceDiversityImprovementTextField;

	JLabel availabilityLabel;
	JTextField availabilityTextField;

	JLabel unavailableSecondsPerMonthLabel;
	JTextField unavailableSecondsPerMonthTextField;
	JLabel unavailableSecondsPerMonthUnitLabel;

	JLabel availabilityPerYearLabel;
	JTextField availabilityPerYearTextField;

	JLabel unavailableSecondsPerYearLabel;
	JTextField unavailableSecondsPerYearTextField;
	JLabel unavailableSecondsPerYearUnitLabel;

	static final int LabelWidth = 300;
	static final int SmallTextFieldWidth = 130;
	static final int UnitFieldWidth = 120;

	static final int[] ColumnWidths = {	12,
			LabelWidth+40,
			LabelWidth,
			SmallTextFieldWidth,
			UnitFieldWidth};

	/**
	 * Left x of each column, filled by setColumnPositions before any component is placed; labels
	 * go in column 2, values in column 3, and unit labels at posX[3]+SmallTextFieldWidth+3, which
	 * equals posX[4].
	 */
	int [] posX = new int [ColumnWidths.length];
	ArrayList<Integer> posY = new ArrayList<Integer> ();
	int totalWidth = 0;
	int totalHeight = 0;

	// Timer for start up processing.
	boolean startUpCompleted = false;
	boolean triggerUpdate = true;
	Timer startupTimer;

	// Counters for relative layout.
	int columnNumber = 0;

	int productKey = -1;

	// Number formats.
	NumberFormat numberFormatDP1;
	NumberFormat numberFormatDP2;
	/**
	 * Rounds down, so 99.99996 shows as 99.9999 instead of rounding up to 100.0000.
	 */
	DecimalFormat decimalFormatDP4;
	/**
	 * Whole seconds with grouping separators, rounded by the format's default mode.
	 */
	NumberFormat secondsFormat;

	public SurveyorPanelPathAvailability(SurveyorModule1 parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey) {
		// Keep a record of classes.
		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		// Setup and layout main panel.
		setLayout(null);
		setVisible(true);
		setBackground(PanelBackground);
		setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2));

		// Runs before anything is displayed, and setColumnPositions runs before the first
		// setBounds that reads posX.
		setNumberFormats();

		setColumnPositions();
		posY.add(0);

		addRowNumber(1, 0.2);

		columnNumber = 1;

		// Panel caption.
		panelLabel = new JLabel("Path Availability");
		panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		panelLabel.setHorizontalAlignment(SwingConstants.LEFT);
		panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		add(panelLabel);

		addRowNumber(1, 1.0);

		// For any other productKey the diversity label and field stay null, so every later use
		// must sit behind the same test.
		if (productKey == 551) {
			// Space Diversity Improvement Factor title.
			columnNumber = 2;
			spaceDiversityImprovementLabel = new JLabel("Space Diversity Improvement Factor:");
			spaceDiversityImprovementLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
			spaceDiversityImprovementLabel.setHorizontalAlignment(SwingConstants.LEFT);
			spaceDiversityImprovementLabel.setFont(MainFont);
			spaceDiversityImprovementLabel.setForeground(PanelForeground);
			spaceDiversityImprovementLabel.setToolTipText(UtilsText.wrapText("Improvement factor is limited to an upper factor of 50 and a lower factor of 1.", 85));
			add(spaceDiversityImprovementLabel);

			// Space Diversity Improvement Factor value.
			columnNumber++;
			spaceDiversityImprovementTextField = new JTextField();
			spaceDiversityImprovementTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
			spaceDiversityImprovementTextField.setHorizontalAlignment(SwingConstants.CENTER);
			spaceDiversityImprovementTextField.setFont(MainFont);
			spaceDiversityImprovementTextField.setEditable(false);
			spaceDiversityImprovementTextField.setBackground(GrayedOutBackgroundColour);
			add(spaceDiversityImprovementTextField);

			addRowNumber(1, 1.0);
		}
		
		// Link availability title.
		columnNumber = 2;
		availabilityLabel = new JLabel("ITU-R P.530-16 Availability (worst month of the year):");
		availabilityLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		availabilityLabel.setHorizontalAlignment(SwingConstants.LEFT);
		availabilityLabel.setFont(MainFont);
		availabilityLabel.setForeground(PanelForeground);
		availabilityLabel.setToolTipText(UtilsText.wrapText("The availability prediction considers the month of the year when atmospheric behaviour is at its worst.", 85));
		add(availabilityLabel);

		// Availability value.
		columnNumber++;
		availabilityTextField = new JTextField();
		availabilityTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		availabilityTextField.setHorizontalAlignment(SwingConstants.CENTER);
		availabilityTextField.setFont(MainFont);
		availabilityTextField.setEditable(false);
		availabilityTextField.setBackground(GrayedOutBackgroundColour);
		add(availabilityTextField);

		addRowNumber(1, 1.0);

		// Link unavailable seconds in worst month title.
		columnNumber = 2;
		unavailableSecondsPerMonthLabel = new JLabel("Unavailable seconds (worst month of the year):");
		unavailableSecondsPerMonthLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		unavailableSecondsPerMonthLabel.setHorizontalAlignment(SwingConstants.LEFT);
		unavailableSecondsPerMonthLabel.setFont(MainFont);
		unavailableSecondsPerMonthLabel.setForeground(PanelForeground);
		unavailableSecondsPerMonthLabel.setToolTipText(UtilsText.wrapText("The unavailable seconds in the worst month of the year.", 85));
		add(unavailableSecondsPerMonthLabel);

		// Unavailable seconds value.
		columnNumber++;
		unavailableSecondsPerMonthTextField = new JTextField();
		unavailableSecondsPerMonthTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		unavailableSecondsPerMonthTextField.setHorizontalAlignment(SwingConstants.CENTER);
		unavailableSecondsPerMonthTextField.setFont(MainFont);
		unavailableSecondsPerMonthTextField.setBackground(GrayedOutBackgroundColour);
		unavailableSecondsPerMonthTextField.setEditable(false);
		add(unavailableSecondsPerMonthTextField);

		// Unavailable seconds units.
		unavailableSecondsPerMonthUnitLabel = new JLabel("seconds"); 
		// Placed just right of the value field: 661+130+3 = 794.
		unavailableSecondsPerMonthUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27);
		unavailableSecondsPerMonthUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		unavailableSecondsPerMonthUnitLabel.setFont(MainFont);
		unavailableSecondsPerMonthUnitLabel.setForeground(PanelForeground);
		add(unavailableSecondsPerMonthUnitLabel);

		addRowNumber(1, 1.0);
		
		// Link availability per year title.
		columnNumber = 2;
		availabilityPerYearLabel = new JLabel("ITU-R P.530-16 Availability per Year:");
		availabilityPerYearLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		availabilityPerYearLabel.setHorizontalAlignment(SwingConstants.LEFT);
		availabilityPerYearLabel.setFont(MainFont);
		availabilityPerYearLabel.setForeground(PanelForeground);
		availabilityPerYearLabel.setToolTipText(UtilsText.wrapText("The availability prediction over a year-long period.", 85));
		add(availabilityPerYearLabel);

		// Availability per year value.
		columnNumber++;
		availabilityPerYearTextField = new JTextField();
		availabilityPerYearTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		availabilityPerYearTextField.setHorizontalAlignment(SwingConstants.CENTER);
		availabilityPerYearTextField.setFont(MainFont);
		availabilityPerYearTextField.setBackground(GrayedOutBackgroundColour);
		availabilityPerYearTextField.setEditable(false);
		add(availabilityPerYearTextField);

		addRowNumber(1, 1.0);
		
		// Link unavailable seconds per year title.
		columnNumber = 2;
		unavailableSecondsPerYearLabel = new JLabel("Unavailable Seconds per Year:");
		unavailableSecondsPerYearLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		unavailableSecondsPerYearLabel.setHorizontalAlignment(SwingConstants.LEFT);
		unavailableSecondsPerYearLabel.setFont(MainFont);
		unavailableSecondsPerYearLabel.setForeground(PanelForeground);
		add(unavailableSecondsPerYearLabel);

		// Unavailable seconds value.
		columnNumber++;
		unavailableSecondsPerYearTextField = new JTextField();
		unavailableSecondsPerYearTextField.setBounds(posX[columnNumber], getCurrentPosY(), SmallTextFieldWidth, 27);
		unavailableSecondsPerYearTextField.setHorizontalAlignment(SwingConstants.CENTER);
		unavailableSecondsPerYearTextField.setFont(MainFont);
		unavailableSecondsPerYearTextField.setBackground(GrayedOutBackgroundColour);
		unavailableSecondsPerYearTextField.setEditable(false);
		add(unavailableSecondsPerYearTextField);

		// Unavailable seconds units.
		unavailableSecondsPerYearUnitLabel = new JLabel("seconds"); 
		unavailableSecondsPerYearUnitLabel.setBounds(posX[columnNumber]+SmallTextFieldWidth+3, getCurrentPosY(), UnitFieldWidth, 27);
		unavailableSecondsPerYearUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
		unavailableSecondsPerYearUnitLabel.setFont(MainFont);
		unavailableSecondsPerYearUnitLabel.setForeground(PanelForeground);
		add(unavailableSecondsPerYearUnitLabel);

		// Timer for start up action.
		startupTimer = new Timer(500, this);
		startupTimer.start();
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Only the start-up timer's first tick does anything; later events fall through the empty
		// branch.
		if (!startUpCompleted) {
			if (actionEvent.getSource() == startupTimer) {
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		} else {
			if (triggerUpdate) {
			}
		}
	}

	// Initialisation code, setup final display elements.
	public void startUpAction() {
		setVisible(true);
	}

	// Add columns to the positioning array.
	public void setColumnPositions() {
		// With widths 12, 340, 300, 130 and 120 and a 3-pixel gap, posX becomes 0, 15, 358, 661
		// and 794.
		for (int columnNumber=0; columnNumber<ColumnWidths.length; columnNumber++) {
			if (columnNumber==0) {
				posX[columnNumber] = 0;
			} else {
				posX[columnNumber] = posX[columnNumber-1] + ColumnWidths[columnNumber-1] + 3;
			}
		}
		// 794+120+6 gives a totalWidth of 920.
		totalWidth = posX[ColumnWidths.length-1] + ColumnWidths[ColumnWidths.length-1] + 6;
	}

	// Add rows to the positioning array.
	public void addRowNumber(int numberOfRows, double  rowLengthFactor) {
		// Rows are offset from this one base; the caption lands at y=5 and the first data row at
		// 33, and with productKey 551 every following row moves down by 28.
		int rowPosY = posY.get(posY.size()-1);
		for (int rowNumber=0; rowNumber<numberOfRows; rowNumber++) {
			int yPosition = rowPosY + (int) ((double) ((rowNumber+1)*28)*rowLengthFactor);
			posY.add(yPosition);
		}
		int xPosition = posY.get(posY.size()-1) + 28;
		totalHeight = xPosition;
	}

	// Get latest y position for the last row.
	public int getCurrentPosY() {
		return posY.get(posY.size()-1);
	}

	// Callback when locale is changed.
	public void setLocaleChanged() {
		// Rebuilding the formats alone would leave the old text in place, so the values are
		// recomputed and rewritten.
		setNumberFormats();
		updatePathAvailability();
	}

	// Setup all number formats.
	public void setNumberFormats() {
		// Each format follows the current default locale, so separators change with it.
		numberFormatDP1 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP1.setMaximumFractionDigits(1);
		numberFormatDP1.setMinimumFractionDigits(1);
		numberFormatDP2 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP2.setMaximumFractionDigits(2);
		numberFormatDP2.setMinimumFractionDigits(2);

		decimalFormatDP4 = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
		decimalFormatDP4.setMaximumFractionDigits(4);
		decimalFormatDP4.setMinimumFractionDigits(4);
		decimalFormatDP4.setRoundingMode(RoundingMode.DOWN);

		secondsFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
		secondsFormat.setMaximumFractionDigits(0);
		secondsFormat.setMinimumFractionDigits(0);
		secondsFormat.setGroupingUsed(true);
	}

	// Method to return base directory for program.
	public String getBaseDirectory() {
		return parentClass.getBaseDirectory();
	}

	// Method to calculate path availability.
	public void updatePathAvailability() {
		double spaceDiversityImprovementFactor = 0.0d;

		double averageFadeMargin = parentClass.getAverageFadeMargin();
		// Below a 3.0 fade margin all value fields are blanked and set back to the grey
		// background, which also clears any red warning, and the method returns before reading
		// path parameters.
		if (averageFadeMargin < 3.0 ) {
			if (productKey == 551) {
				spaceDiversityImprovementTextField.setText(null);
			}
			availabilityTextField.setText(null);
			availabilityTextField.setBackground(GrayedOutBackgroundColour);
			unavailableSecondsPerMonthTextField.setText(null);
			unavailableSecondsPerMonthTextField.setBackground(GrayedOutBackgroundColour);
			availabilityPerYearTextField.setText(null);
			availabilityPerYearTextField.setBackground(GrayedOutBackgroundColour);
			unavailableSecondsPerYearTextField.setText(null);
			unavailableSecondsPerYearTextField.setBackground(GrayedOutBackgroundColour);
			return;
		} else {
			double pathDistance = parentClass.getPathDistance();
			double refractivityGradient = parentClass.getRefractivityGradient();
			double roughnessFactor = parentClass.getRoughnessFactor();
			double midRangeFrequency = parentClass.getMidRangeFrequency();
			double [] siteHeightAboveSeaLevel = parentClass.getSiteHeightAboveSeaLevel();
			double [] latitudeRads = parentClass.getLatitudeRads();

			// ITU-R P.530-16 calculations.
			double refractivityGradientFactor = Math.pow(10.0, -3.9 - 0.003 * refractivityGradient) * Math.pow(roughnessFactor,-0.42);
			double h_L = Math.min(siteHeightAboveSeaLevel[0], siteHeightAboveSeaLevel[1]);
			// Heights of 100 and 300 with pathDistance 20 give atan(200/20000) ≈ 0.0099997 rad,
			// about 10.0 mrad.
			double clearanceAngleMrad = 1000.d * Math.atan((Math.abs(siteHeightAboveSeaLevel[0] - siteHeightAboveSeaLevel[1]) / (1000.d * pathDistance)));
			// Continuing the example: 5.0e-4 * 20^3 * (1+10)^-1.2 ≈ 5.0e-4 * 8000 * 0.0563 ≈
			// 0.225.
			double availabilityCalcNumerator = refractivityGradientFactor * Math.pow(pathDistance, 3) * Math.pow((1.d + Math.abs(clearanceAngleMrad)), -1.2);
		
			// Worst month values, frequency in GHz.
			final double midRangeFrequencyGHz = midRangeFrequency / 1000.0;
			// This value leaves out the fade margin and feeds only the diversity function; it is
			// reassigned below for the yearly result.
			double unavailabilityYear = availabilityCalcNumerator * Math.pow(10, (0.033 * midRangeFrequencyGHz - 0.001 * h_L));
			// The extra -0.1*averageFadeMargin divides by 10^(margin/10): a 30 dB margin scales
			// the figure by 1/1000.
			double unavailabilityWorstMonth = availabilityCalcNumerator * Math.pow(10, (0.033 * midRangeFrequencyGHz - 0.001 * h_L - 0.1*averageFadeMargin));

			// Space Diversity Improvement Factor.
			double improvementFactor = 1.0d;
			if (productKey == 551) {
				// Only calculated when a diversity spacing has been set (greater than -1).
				double diversitySpacingInMetres =  parentClass.getDiversitySpacing();
				// A spacing of -1 means none set: the diversity row is hidden and
				// improvementFactor stays 1, leaving the results undivided.
				boolean spaceDiversityCalculationSetup = (diversitySpacingInMetres > -1);
				spaceDiversityImprovementLabel.setVisible(spaceDiversityCalculationSetup);
				spaceDiversityImprovementTextField.setVisible(spaceDiversityCalculationSetup);
				if (spaceDiversityCalculationSetup) {
					// Intermediate value B is zero.
					double intermediateValueB = 0.0d;
					double sH = diversitySpacingInMetres;
					final double spaceDiversityFunction = 0.04 * Math.pow(sH, 0.87) * Math.pow(midRangeFrequencyGHz, -0.12) * Math.pow(pathDistance, 0.48) * Math.pow(unavailabilityYear, -1.04);
					// With intermediateValueB at zero the second factor is
					// 10^(averageFadeMargin/10), e.g. 1000 for a 30 dB margin.
					final double r = (1.0 - Math.exp(-spaceDiversityFunction))
							* Math.pow(10, ((averageFadeMargin - intermediateValueB) / 10));
					// Clamped to the range 1 to 50: r = 0.4 becomes 1, r = 120 becomes 50.
					improvementFactor = Math.max(r, 1.0);
					improvementFactor = Math.min(50, improvementFactor);
					// Display improvementFactor.
					spaceDiversityImprovementTextField.setText(numberFormatDP2.format(improvementFactor));
				}
			}

			// Set availability value.
			double availabilityValue = 100.0 - unavailabilityWorstMonth/improvementFactor; 
			setAvailabilityLimits(availabilityTextField, availabilityValue);
			// Set worst month unavailable seconds value.
			double unavailabilityMonth = unavailabilityWorstMonth / improvementFactor; 
			// 0.001 over 30.417 days gives 0.001*86400*30.417/100 ≈ 26.28, shown as 26.
			setUnavailabilitySecondsLimits(unavailableSecondsPerMonthTextField, unavailabilityMonth, 30.417);

			// Per year values, chosen by average latitude.
			double avgLat = (latitudeRads[0] + latitudeRads[1])/2.0;
			double avgLatDegrees = Math.abs(Math.toDegrees(avgLat));

			double Q_m;
			// Exactly 45° uses this branch; the two branches differ only in the sign before the
			// cosine term inside the first logarithm.
			if (avgLatDegrees <= 45.0) {
				Q_m = 10.5
						- (5.6 * (Math.log10(1.1+Math.pow((Math.abs(Math.cos(2.0*avgLat))), 0.7))))
						- 2.7*(Math.log10(pathDistance))
						+ 1.7*(Math.log10(1.0+(Math.abs(clearanceAngleMrad))));
			} else {
				Q_m = 10.5
						- (5.6 * (Math.log10(1.1-Math.pow((Math.abs(Math.cos(2.0*avgLat))), 0.7))))
						- 2.7*(Math.log10(pathDistance))
						+ 1.7*(Math.log10(1.0+(Math.abs(clearanceAngleMrad))));
			}

			// The yearly value scales the worst-month figure after the diversity division, so the
			// yearly results include improvementFactor.
			unavailabilityYear = Math.pow(10.0, -Q_m/10.0) * unavailabilityMonth;
			// Set availability per year value.
			availabilityValue = 100.0 - unavailabilityYear;
			// availabilityValue is reused for the yearly figure: a Q_m of 10 gives a factor of
			// 10^-1, so 0.001 becomes 0.0001 and 99.9999 % is shown.
			setAvailabilityLimits(availabilityPerYearTextField, availabilityValue);

			// Set unavailable seconds per year.
			setUnavailabilitySecondsLimits(unavailableSecondsPerYearTextField, unavailabilityYear, 365.0);
		}

		triggerUpdate = true;
	}

	// Set limits for availability by updating the supplied textField.
	public void setAvailabilityLimits(JTextField textField, double availabilityValue) {
		// Below 50 only the marker text is shown, on red; any other value goes back to the grey
		// background.
		if (availabilityValue < 50.0) {
			textField.setText("< 50 %");
			textField.setBackground(Color.red);
		} else {
			// Above the cap the threshold itself is shown, and the rounding-down format turns
			// 99.99999 into "> 99.9999 %".
			if (availabilityValue > 99.99999) {
				textField.setText("> " + decimalFormatDP4.format(99.99999) + " %");
			} else {
				textField.setText(decimalFormatDP4.format(availabilityValue) + " %");
			}
			textField.setBackground(GrayedOutBackgroundColour);
		}
	}

	// Set unavailability (in seconds) over the given number of days by updating the supplied textField.
	public void setUnavailabilitySecondsLimits(JTextField textField, double unavailabilityPercent, double days) {
		// Converts a percentage of the period into seconds: 0.01 over 365 days gives
		// 0.01*86400*365/100 = 3153.6, shown as 3,154 in an English locale.
		final double value = (unavailabilityPercent * 60.0 * 60.0 * 24.0 * days) / 100.0;
		double secondsPerX = value;
		textField.setText(secondsFormat.format(secondsPerX));
		textField.setBackground(GrayedOutBackgroundColour);
	}
}
