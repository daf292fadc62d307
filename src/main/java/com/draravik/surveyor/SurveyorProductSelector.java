/*
 * Shows a small centred window where the user picks a product from a database list and adds a tab
 * for it to the parent. The constructor builds the components at fixed positions, starts a 200 ms
 * timer and fills the combo box from getProductList; the window appears and starts handling events
 * only when the timer fires. productKey tracks the key of the selected row and is what
 * processAddProduct passes to the parent. Cancel clears the parent's inputSheetTypeSelectorOpen
 * flag before disposing the window.
 */
package com.draravik.surveyor;

import connor.common.misc.Computer;
import connor.common.misc.MessageBox;
import connor.common.misc.MultiComboBox;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;

public class SurveyorProductSelector extends JFrame implements SurveyorConstants, SurveyorDatabaseKeys,
		ActionListener {

	// Common
	String errorText = UtilsText.getErrorText(this);
	private static final long serialVersionUID = 1L;
	/**
	 * Receives each new tab and owns the inputSheetTypeSelectorOpen flag, which is cleared on
	 * Cancel.
	 */
	Surveyor parentClass;
	DatabaseHSQLDB databaseHSQLDB;
	MessageBox messageBox;
	SurveyorCommonMethods commonMethods;

	// Main panel
	JPanel mainPanel;

	// Labels and Textboxes
	static final int LabelWidth = 150;
	static final int TextFieldWidth = 200;
	static final int ButtonWidth = 120;

	JLabel iconLabel;
	JLabel productLabel;
	MultiComboBox productComboBox;
	/**
	 * Rows of [description, key]; ProductValueElement and ProductKeyElement name the two columns.
	 */
	Vector<Vector<Object>> productList = new Vector<Vector<Object>>();
	static final int[] ProductTabs = { 220 };
	/**
	 * Stays 0 until buildProductList selects the first row; it is also 0 for the No Items
	 * placeholder.
	 */
	int productKey = 0;
	static final int ProductValueElement = 0;
	static final int ProductKeyElement = 1;

	// Buttons
	JButton addProductTabButton;
	JButton cancelButton;

	// Dimensions
	int screenWidth = 0;
	int screenHeight = 0;
	int frameHeight = 0;
	int frameWidth = 0;
	int screenX = 0;
	int screenY = 0;

	// Positions
	static final int RowSpacing = 10;
	static final int Col1 = 6;
	/**
	 * Col2 starts 50 px right of Col1, past the 50 px icon.
	 */
	static final int Col2 = Col1 + 50;
	static final int Col3 = 185;
	static final int TotalWidth = 341;
	/**
	 * Rows are 47 px apart (20, 67, 114), and TotalHeight adds one more step: 114 + 47 = 161.
	 */
	static final int Row1 = 20;
	static final int Row2 = 67;
	static final int Row3 = 114;
	static final int TotalHeight = 161;

	// Triggers
	boolean startUpCompleted = false;

	// Timer
	Timer startupTimer;

	// --------------------------------------------------------//
	// ---------------- Start of Main Methods -----------------//
	// --------------------------------------------------------//

	public SurveyorProductSelector(Surveyor parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB,
			SurveyorCommonMethods commonMethods) {
		super("Product Selector");

		// Set passed variables
		this.parentClass = parentClass;
		this.messageBox = messageBox;
		this.databaseHSQLDB = databaseHSQLDB;
		this.commonMethods = commonMethods;

		// Create the frame
		pack();
		setFrameDimensions();

		// Create the main panel
		mainPanel = new JPanel();
		mainPanel.setLayout(null);
		mainPanel.setVisible(true);

		// Set frame and panel dimensions
		setFormPanelDimensions();

		Icon icon = UIManager.getIcon("OptionPane.questionIcon");

		iconLabel = new JLabel(icon);
		iconLabel.setBounds(Col1, Row1, 50, 50);
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
		mainPanel.add(iconLabel);

		productLabel = new JLabel("Select The Product:");
		productLabel.setBounds(Col2, Row1, LabelWidth, 27);
		productLabel.setHorizontalAlignment(SwingConstants.LEFT);
		productLabel.setFont(MainFont);
		mainPanel.add(productLabel);

		productComboBox = new MultiComboBox(ProductTabs, 0, 22, MainFont);
		productComboBox.setBounds(Col2, Row2, TextFieldWidth, 27);
		productComboBox.setOpaque(true);
		productComboBox.setFont(MainFont);
		productComboBox.setMaximumRowCount(20);
		productComboBox.setEditable(true);
		productComboBox.addActionListener(this);
		mainPanel.add(productComboBox);

		addProductTabButton = new JButton("Add Product Tab");
		addProductTabButton.setBounds(Col2, Row3, ButtonWidth, 27);
		addProductTabButton.setMargin(new Insets(0, 0, 0, 0));
		addProductTabButton.setFont(ButtonFont);
		addProductTabButton.addActionListener(this);
		mainPanel.add(addProductTabButton);

		cancelButton = new JButton("Cancel");
		cancelButton.setBounds(Col3, Row3, ButtonWidth, 27);
		cancelButton.setFont(ButtonFont);
		cancelButton.addActionListener(this);
		mainPanel.add(cancelButton);

		getContentPane().add(mainPanel);
		// Applies the centred bounds from setFrameDimensions again after the components are added.
		setBounds(screenX, screenY, frameWidth, frameHeight);

		// Set up the startup delay to reduce startup flicker
		startupTimer = new Timer(200, this);
		// The frame stays hidden until the first tick, 200 ms later, when startUpAction shows it.
		startupTimer.start();

		// Do lists and stuff here
		buildProductList();

	}


	// ////////////////////////////////////////////////////////////////////////////
	@Override
	public void actionPerformed(ActionEvent event) {

		if (!startUpCompleted) {
			if (event.getSource() == startupTimer) {
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		} else {
			if (startUpCompleted) {
				if (event.getSource() == productComboBox) {
					// A selection change only records the key; no tab is added until the button is
					// pressed.
					processProduct();
				} else if (event.getSource() == addProductTabButton) {
					// The window stays open, so several tabs can be added one after another.
					processAddProduct();
				} else if (event.getSource() == cancelButton) {
					// Allow the opening of another product selector
					parentClass.inputSheetTypeSelectorOpen = false;
					dispose();
				}
			}
		}

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void startUpAction() {

		setVisible(true);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void screenRefresh() {

		// Get dimensions on frame
		frameHeight = getHeight();
		frameWidth = getWidth();

		// Set frame and panel dimensions
		setFormPanelDimensions();

		mainPanel.updateUI();

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setFrameDimensions() {

		// Get screen size to set the frame
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		screenWidth = dim.width;
		// The usable height leaves out the taskbar, so the window is centred within the free area.
		screenHeight = dim.height - Computer.getTaskbarHeight();

		// Set up the form frame
		frameWidth = TotalWidth + 6;
		// Fixed frame size of 347 x 195 px: the layout size plus 6 px of width and 34 px of
		// height.
		frameHeight = TotalHeight + 34;

		// Get screen co-ordinates (top left) (center on screen)
		screenX = Math.max((screenWidth - frameWidth) / 2, 0);
		// The position is centred and clamped at 0, so on a screen smaller than the frame the
		// top-left corner stays visible; a 1920 x 1040 usable area gives (786, 422).
		screenY = Math.max((screenHeight - frameHeight) / 2, 0);

		setBounds(screenX, screenY, frameWidth, frameHeight);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void setFormPanelDimensions() {

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void processAddProduct() {

		parentClass.addNewTab(productKey);

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void processProduct() {

		productKey = commonMethods.getListValueInt(productList, ProductKeyElement,
				productComboBox.getSelectedIndex());

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void buildProductList() {

		getProductList();

		productComboBox.setList(productList);
		// The list can be empty only if the query failed before any row was read, which is why its
		// size is checked here.
		if (productList.size() > 0) {
			productComboBox.setSelectedIndex(0);
			productKey = commonMethods.getListValueInt(productList, ProductKeyElement,
					productComboBox.getSelectedIndex());
		}

	}

	// ////////////////////////////////////////////////////////////////////////////
	public void getProductList() {

		int paramIndex = 0;
		PreparedStatement preparedStatement;
		ResultSet resultSet;
		String queryString = "";

		// DISTINCT over description, key and sort value removes the duplicate rows the join
		// produces when a product has several range rows; SegmentSort is selected so the ORDER BY
		// column appears in the distinct list.
		queryString += "SELECT DISTINCT T01.SegmentDesc, T01.SegmentItemKey, T01.SegmentSort" //
				+ " FROM tblSegmentItems AS T01";

		queryString += " INNER JOIN tblProductRange AS T02 ON T02.ProductKey = T01.SegmentItemKey";

		// Restrict to the product category
		queryString += " WHERE T01.CategoryKey = ?";

		// Only get the active segment items
		queryString += " AND T01.Active = ?";

		// Only get the active records from the Product Range
		queryString += " AND T02.Active = ?";

		queryString += " ORDER BY T01.SegmentSort";

		// Clear the lists
		productList.clear();

		// -------------------------------------------------------------
		try {

			preparedStatement = databaseHSQLDB.getConnection().prepareStatement(queryString);

			paramIndex += 1;
			// Parameter order must follow the placeholders: category, then segment item active,
			// then product range active.
			preparedStatement.setInt(paramIndex, 81);

			paramIndex += 1;
			preparedStatement.setBoolean(paramIndex, true);

			paramIndex += 1;
			preparedStatement.setBoolean(paramIndex, true);

			resultSet = preparedStatement.executeQuery();

			while (resultSet.next()) {
				Vector<Object> rowList = new Vector<Object>();
				rowList.addElement(resultSet.getObject(1));
				rowList.addElement(new Integer(resultSet.getInt(2)));
				productList.addElement(rowList);
			}

			// Add a placeholder entry when no products are found
			if (productList.size() == 0) {
				Vector<Object> rowList = new Vector<Object>();
				rowList.addElement("No Items");
				rowList.addElement(new Integer(0));
				productList.addElement(rowList);
			}

			resultSet.close();
			preparedStatement.close();

		} catch (SQLException ex) {
			// Errors go to the message box only; the caller then works with whatever rows are in
			// the list.
			messageBox.addMessage(errorText + " > getProductList : " + ex);
		}

	}

}
