/*
 * Lays out seven sub-panels (radio data, protection, contact, site data, system results, path
 * availability and notes) at fixed pixel positions inside a vertically scrolling area, and acts as
 * the hub between them and the Surveyor parent. Panels receive this object and call its getters,
 * which forward to the panel that owns each value, e.g. transmit power from radio data and path
 * distance from site data. Update methods refresh system results and then path availability after
 * an input changes. Bulk calls such as getProjectData, setDefaultValues and setLocaleChanged fan
 * out to the panels and touch protection only when productKey is 551. Project-level queries and
 * the data-changed flag are forwarded to the parent.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;
import connor.common.sql.SQLstring;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SurveyorModule1 extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, SwingConstants {
	String errorText = UtilsText.getErrorText(this);
	private static final long serialVersionUID = 1L;

	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	Surveyor parentClass;
	SurveyorCommonMethods commonMethods;

	JPanel formPanel;
	JPanel scrollablePanel;
	JScrollPane jScrollPane;

	SurveyorPanelRadioData panelRadioData;
	SurveyorPanelProtection panelProtection;
	SurveyorPanelContactUs panelContactUs;
	SurveyorPanelSiteData panelSiteData;
	SurveyorPanelSystemResults panelSystemResults;
	SurveyorPanelPathAvailability panelPathAvailability;
	SurveyorPanelNotes panelNotes;
	SurveyorProjectXMLfile projectXMLfile;

	/**
	 * Selects the segment row read by getProductName and decides whether the protection panel
	 * takes part in bulk calls (only for 551).
	 */
	int productKey = 0;

	int posX[] = new int[300];
	ArrayList<Integer> posY = new ArrayList<Integer>();

	int totalWidth = 0;
	int totalHeight = 0;

	boolean startUpCompleted = false;
	boolean triggerUpdate = true;
	boolean newRecord = false;

	Timer startupTimer;

	int tabIndex = 0;
	int tabNumber = 0;

	/**
	 * segmentType is stored as tabIndex. All collaborators are assigned before createScrollPane
	 * because the sub-panel constructors receive them.
	 */
	public SurveyorModule1(Surveyor pc, MessageBox mb, DatabaseHSQLDB db, SurveyorCommonMethods sqlm, SurveyorProjectXMLfile projectXMLfile, int productKey, int segmentType, int tabNumber) {
		this.parentClass = pc;
		this.messageBox = mb;
		this.databaseHSQLDB = db;
		this.commonMethods = sqlm;
		this.projectXMLfile = projectXMLfile;
		this.productKey = productKey;
		this.tabIndex = segmentType;
		this.tabNumber = tabNumber;

		// With a null layout, formPanel has no bounds until setFormPanelDimensions is called.
		setLayout(null);
		setVisible(true);
		setFocusable(false);

		createScrollPane();
	}

	public void setFormPanelDimensions(int width, int height) {
		setSize(width, height);
		// The form is 30 px shorter than this panel.
		formPanel.setBounds(0, 0, width, height - 30);
		// The scrollable height does not depend on the height argument: Math.max(420, 1316) + 30 =
		// 1346. This covers the notes panel, which ends at 1144 + 196 = 1340, so the vertical bar
		// appears whenever the viewport is shorter than 1346.
		scrollablePanel.setPreferredSize(new Dimension(width, Math.max(420, 1316) + 30));
		formPanel.updateUI();
		validate();
	}

	/**
	 * Panels sit in two columns, 440 px wide at x = 6 and 770 px wide at x = 452 (6 + 440 + 6),
	 * with 6 px gaps. The bottom rows span 1216 px, ending at 1222 = 452 + 770. Vertically the
	 * left column runs 6–426, 432–622 and 628–936, then full-width rows at 942–1138 and 1144–1340.
	 */
	public void createScrollPane() {
		formPanel = new JPanel();
		formPanel.setLayout(null);
		formPanel.setVisible(true);
		formPanel.setName("FormPanel");

		scrollablePanel = new JPanel();
		scrollablePanel.setLayout(null);
		scrollablePanel.setVisible(true);
		scrollablePanel.setName("ScrollablePanel");

		panelRadioData = new SurveyorPanelRadioData(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		panelRadioData.setBounds(6, 6, 440, 420);
		scrollablePanel.add(panelRadioData);

		// The protection panel is always created and added, even though bulk calls reach it only
		// when productKey is 551.
		panelProtection = new SurveyorPanelProtection(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		panelProtection.setBounds(6, 432, 440, 190);
		scrollablePanel.add(panelProtection);

		panelContactUs = new SurveyorPanelContactUs(this, messageBox);
		panelContactUs.setBounds(6, 628, 440, 308);
		scrollablePanel.add(panelContactUs);

		panelSiteData = new SurveyorPanelSiteData(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		panelSiteData.setBounds(452, 6, 770, 616);
		scrollablePanel.add(panelSiteData);

		panelSystemResults = new SurveyorPanelSystemResults(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey);
		panelSystemResults.setBounds(452, 628, 770, 308);
		scrollablePanel.add(panelSystemResults);

		panelPathAvailability = new SurveyorPanelPathAvailability(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey);
		panelPathAvailability.setBounds(6, 942, 1216, 196);
		scrollablePanel.add(panelPathAvailability);

		panelNotes = new SurveyorPanelNotes(this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabNumber);
		panelNotes.setBounds(6, 1144, 1216, 196);
		scrollablePanel.add(panelNotes);

		jScrollPane = new JScrollPane(scrollablePanel);
		jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Blit mode copies already-painted pixels when scrolling instead of repainting the whole
		// view.
		jScrollPane.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		jScrollPane.setVisible(true);
		jScrollPane.setWheelScrollingEnabled(true);
		// Each wheel notch or arrow click moves 27 px.
		jScrollPane.getVerticalScrollBar().setUnitIncrement(27);
		jScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));

		// This layout replaces the null layout set above, so the scroll pane fills formPanel.
		formPanel.setLayout(new BorderLayout());
		formPanel.add(jScrollPane, BorderLayout.CENTER);

		this.add(formPanel);
	}

	public String getBaseDirectory() {
		return parentClass.getBaseDirectory();
	}

	/**
	 * The contact and notes panels are not notified of locale changes.
	 */
	public void setLocaleChanged() {
		panelRadioData.setLocaleChanged();
		panelSiteData.setLocaleChanged();
		if (productKey == 551) {
			panelProtection.setLocaleChanged();
		}
		panelSystemResults.setLocaleChanged();
		panelPathAvailability.setLocaleChanged();
	}

	public boolean isFileActive() {
		return parentClass.isFileActive();
	}

	public int getTabNumber() {
		return tabNumber;
	}

	public String getUserName() {
		return parentClass.getUserName();
	}

	public String getProjectName() {
		return parentClass.getProjectName();
	}

	public String getCountryCode() {
		return parentClass.getCountryCode();
	}

	/**
	 * The input panels are loaded first. System results and path availability are refreshed after
	 * them, in that order, and notes last.
	 */
	public void getProjectData() {
		panelRadioData.getRadioData();
		panelSiteData.getSiteData();
		if (productKey == 551) {
			panelProtection.getProtectionData();
		}
		panelSystemResults.updateSystemResults();
		panelPathAvailability.updatePathAvailability();
		panelNotes.getNotes();
	}

	/**
	 * Only the input panels and notes are reset; results are not recomputed here.
	 */
	public void setDefaultValues() {
		panelRadioData.setDefaultValues();
		panelSiteData.setDefaultValues();
		if (productKey == 551) {
			panelProtection.setDefaultValues();
		}
		panelNotes.setDefaultValues();
	}

	public void setDataChanged(boolean dataState) {
		parentClass.setDataChanged(dataState);
	}

	/**
	 * Deferred onto the event thread so it runs after pending events. It scrolls back to the top,
	 * then gives focus to the radio data panel.
	 */
	public void setFocus() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JScrollBar verticalScrollBar = jScrollPane.getVerticalScrollBar();
				verticalScrollBar.setValue(verticalScrollBar.getMinimum());
				panelRadioData.setFocus();
			}
		});
	}

	public void updateSiteData() {
		panelSiteData.getSiteData();
		panelSystemResults.updateSystemResults();
		panelPathAvailability.updatePathAvailability();
	}

	/**
	 * Unlike the bulk calls, this reaches the protection panel whatever the productKey.
	 */
	public void updateProtection() {
		panelProtection.updateProtectionConfig();
		panelSystemResults.updateSystemResults();
		panelPathAvailability.updatePathAvailability();
	}

	public int getFrequencyBandKey() {
		return panelRadioData.getFrequencyBandKey();
	}

	public double[] getFrequencyRange() {
		return panelRadioData.getFrequencyRange();
	}

	public void setGridReference(double gridReferenceX, double gridReferenceY) {
		panelSiteData.setGridReference(gridReferenceX, gridReferenceY);
		panelSystemResults.updateSystemResults();
		panelPathAvailability.updatePathAvailability();
	}

	public void updateSystemResults() {
		panelSystemResults.updateSystemResults();
		panelPathAvailability.updatePathAvailability();
	}

	public double[] getFrequencies() {
		return panelSiteData.getFrequencies();
	}

	public double getMidRangeFrequency() {
		return panelSiteData.getMidRangeFrequency();
	}

	public double[] getAntennaGains() {
		return panelSiteData.getAntennaGains();
	}

	public double[] getFeederSystemLoss() {
		return panelSiteData.getFeederSystemLoss();
	}

	public double getTransmitPower() {
		return panelRadioData.getTransmitPower();
	}

	public double[] getTransmitPowerReduction() {
		return panelSiteData.getTransmitPowerReduction();
	}

	public double[] getDuplexerLoss() {
		return panelSiteData.getDuplexerLoss();
	}

	public double getPathDistance() {
		return panelSiteData.getPathDistance();
	}

	public double getObstructionLoss() {
		return panelSiteData.getObstructionLoss();
	}

	public double[] getSiteHeightAboveSeaLevel() {
		return panelSiteData.getSiteHeightAboveSeaLevel();
	}

	public int getRefractivityGradient() {
		return panelSiteData.getRefractivityGradient();
	}

	public int getRoughnessFactor() {
		return panelSiteData.getRoughnessFactor();
	}

	public double[] getLatitudeRads() {
		return panelSiteData.getLatitudeRads();
	}

	public double getReceiverSensitivity() {
		return panelRadioData.getReceiverSensitivity();
	}

	public double[] getProtectionLoss() {
		return panelProtection.getProtectionLoss();
	}

	public double getDiversitySpacing() {
		return panelProtection.getDiversitySpacing();
	}

	public double getAverageFadeMargin() {
		return panelSystemResults.getAverageFadeMargin();
	}

	public void openReportProject(String fileName, String filePath) {
		try {
			// The PDF is produced by the report's constructor, and any exception is reported
			// through messageBox rather than thrown.
			new SurveyorReportProjectPrintoutPDF(this, messageBox, fileName, filePath, productKey, getProductName());
		} catch (Exception e) {
			messageBox.addMessage("Error creating PDF export!" + e);
		}
	}

	public String getProductName() {
		// "No Entry" is returned when the read throws; otherwise this is SegmentCode from
		// tblSegmentItems where SegmentItemKey equals productKey.
		String segmentCode = "No Entry";
		try {
			segmentCode = SQLstring.readString(databaseHSQLDB.getConnection(), "tblSegmentItems", "SegmentCode", "SegmentItemKey", productKey);
		} catch (Exception e) {
			messageBox.addMessage("Error creating PDF export!" + e);
		}
		return segmentCode;
	}

	public SurveyorPanelRadioData getPanelRadioData() {
		return panelRadioData;
	}

	public SurveyorPanelSiteData getPanelSiteData() {
		return panelSiteData;
	}

	public SurveyorPanelProtection getPanelProtection() {
		return panelProtection;
	}

	public SurveyorPanelContactUs getPanelContactUs() {
		return panelContactUs;
	}

	public SurveyorPanelSystemResults getPanelSystemResults() {
		return panelSystemResults;
	}

	public SurveyorPanelPathAvailability getPanelPathAvailability() {
		return panelPathAvailability;
	}

	public SurveyorPanelNotes getPanelNotes() {
		return panelNotes;
	}
}
