package com.draravik.surveyor;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfDestination;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsDate;
import connor.common.misc.UtilsFile;
import connor.common.misc.UtilsText;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

// SurveyorReportProjectPrintoutPDF generates a printout in PDF format of the system parameters for a project

public class SurveyorReportProjectPrintoutPDF extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Prefix from UtilsText.getErrorText for this object; every error line this class sends to the
	 * message box starts with it, then " > " and the place that failed.
	 */
	String						errorText			= UtilsText.getErrorText(this);

	/**
	 * Supplies the user name for the author metadata, the project name for the title block and
	 * every data panel read by createMainForm. It must be set and its panels filled before
	 * construction, because the constructor builds the whole document at once.
	 */
	SurveyorModule1				parentClass;
	/**
	 * Receives progress and error lines: the "Opening" notice, the missing-font and logo-lookup
	 * errors, and exceptions caught in createFormTitle and createMainForm.
	 */
	MessageBox					messageBox;

	/**
	 * Bound to document and the output stream in createDocument; it carries the page events that
	 * draw the header and footer and must exist before document.open().
	 */
	PdfWriter					pdfWriter;
	Document					document;
	/**
	 * companyLogoImage is drawn in each page header by the event helper; productLogoImage fills
	 * the heading row of the radio panel. Both are loaded in createDocument before the document is
	 * opened.
	 */
	Image						companyLogoImage, productLogoImage;
	static final int			ProductLogoHeight	= 30;

	/**
	 * reportTitle feeds the file name, the title metadata, the keywords and the right-hand footer
	 * text; productName feeds the file name, the keywords and the project-name line. The
	 * constructor replaces these empty defaults before anything reads them.
	 */
	String						reportTitle			= "", reportsDirectory = "", outputFilePath = "", productName = "";
	/**
	 * Selects the product logo in getProductLogo and switches optional rows in createMainForm: 551
	 * adds the frame and wayside capacity rows, the protection rows and possibly the
	 * space-diversity row; 594 adds the frequency-range and hop-zone rows.
	 */
	int							productKey			= 0;

	/**
	 * Page width minus the left and right margins, set in createDocument before the writer exists.
	 * createFormTitle, createMainForm and the page-event helper all size their tables from it, so
	 * any read before createDocument runs sees 0.
	 */
	float						usableWidth			= 0;

	Rectangle					pageSize;

	/**
	 * HeaderMargin and FooterMargin place the header logo and footer table drawn by the event
	 * helper; the other four are the content margins passed to the Document. BottomMargin is 15 mm
	 * and the footer table's top edge sits 8 mm from the bottom, so the footer lies inside the
	 * bottom margin, below the body content.
	 */
	static final float			HeaderMargin 		= (float) UtilsConv.mmToPoints(5.0),
								FooterMargin 		= (float) UtilsConv.mmToPoints(8.0),
								LeftMargin 			= (float) UtilsConv.mmToPoints(8.0),
								RightMargin 		= (float) UtilsConv.mmToPoints(8.0),
								TopMargin 			= (float) UtilsConv.mmToPoints(5.0),
								BottomMargin 		= (float) UtilsConv.mmToPoints(15.0);

	static final int			BoxHeight			= 16, BoxWidth = 45;

	static final int[]			ITextAlignment		= new int[] {
															Element.ALIGN_CENTER, Element.ALIGN_LEFT,
															Element.ALIGN_LEFT, Element.ALIGN_LEFT,
															Element.ALIGN_RIGHT
														};

	/**
	 * Working cell in createMainForm. It is replaced by a new PdfPCell before each label or value
	 * is added, so no alignment, border or height setting carries over from one cell to the next.
	 */
	PdfPCell					dataCell			= new PdfPCell();

	/**
	 * Embedded font loaded from the bundled arial.ttf with CP1252 encoding. It serves the title,
	 * labels, values, footer text and page numbers, so it must exist before document.open()
	 * triggers onOpenDocument, which builds the footer font from it.
	 */
	BaseFont					baseFont;
	/**
	 * Size of body and label text; headings use 4 points more (12.5) and the superscripts 2 points
	 * less (6.5).
	 */
	static final float			MainFontSize		= 08.5F;

	static final BaseColor		HeaderBackgroundColour	= new BaseColor(200, 200, 200);
	
	/**
	 * Stores the arguments, derives the output path and then builds, writes and opens the PDF by
	 * calling createDocument; callers need no further call after construction.
	 */
	public SurveyorReportProjectPrintoutPDF(
			SurveyorModule1 _parentClass, MessageBox _messageBox,
			String _reportsDirectory, String _reportTitle,
			int _productKey, String _productName
		) {
		parentClass			= _parentClass;
		messageBox			= _messageBox;
		reportsDirectory	= _reportsDirectory;
		reportTitle			= _reportTitle;
		productKey			= _productKey;
		productName			= _productName;

		// The path is the reports directory, a separator, a name that begins with a space and
		// "Surveyor Project - ", the product name, the report title passed through
		// UtilsFile.getFileNameMinusSuffix, the current date-time from UtilsDate and the .pdf
		// suffix.
		outputFilePath		= reportsDirectory + File.separator + " Surveyor Project - " + _productName + " - " + UtilsFile.getFileNameMinusSuffix(_reportTitle) + " " + UtilsDate.getCurrentDateTime() + ".pdf";

		// Must come last: createDocument reads every field set above, including outputFilePath,
		// productKey and the parent module.
		createDocument();
	}

	/**
	 * Hands the finished file to the desktop's default application for its type. A missing file, a
	 * platform without desktop support or no associated application ends in the catch, which only
	 * logs the message and leaves the PDF on disk.
	 */
	public void openFile(){
		messageBox.addMessage("Opening " + outputFilePath);
		try {
			Desktop.getDesktop().open(new File(outputFilePath));
		} catch (Exception exception) {
			messageBox.addMessage(errorText + " > Opening Application Error " + exception.getMessage());
		}
	}

	/**
	 * Runs the export in a fixed order: page size and margins, usable width, output stream and
	 * writer, logos, page events, metadata and font, then open, the title and main form, the open
	 * action and close. The page-event helper must be registered and its shared fields set before
	 * open(), and close() fires onCloseDocument, which writes the page total. Only after a clean
	 * close is the file's existence checked and the file opened.
	 */
	public void createDocument(){

		try {
			// rotate() swaps the A4 sides to give a landscape page, so the usable width below is
			// measured along the long side.
			document = new Document(PageSize.A4.rotate());
			document.setMargins(LeftMargin, RightMargin, TopMargin, BottomMargin);
			// With mirroring off the left and right margins stay the same on every page, which the
			// fixed LeftMargin offsets used by the header and footer rely on.
			document.setMarginMirroring(false);

			// Taken from the Document before any content exists. For example, the 842-point wide
			// landscape A4 page with margins of 20 points on each side leaves 802 points for
			// tables.
			usableWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();

			// Creates or truncates the output file; if the directory is missing or not writable
			// the exception goes to the catch below and no PDF is produced.
			FileOutputStream outputStream = new FileOutputStream(outputFilePath);

			// Binds the writer to the document and the stream; this has to happen before
			// document.open() so that opening starts writing into this file.
			pdfWriter = PdfWriter.getInstance(document, outputStream);
			pdfWriter.setViewerPreferences(16777216);

			// Header logo loaded from the class path and scaled to 15 percent in both directions;
			// onOpenDocument puts this image into the header table, so it must be loaded before
			// the page events fire.
			companyLogoImage = Image.getInstance(getClass().getResource("/4RFlogoBlack.png"));
			companyLogoImage.setAlignment(Image.RIGHT);
			companyLogoImage.scalePercent(15f, 15f);

			// getProductLogo picks the resource from productKey; the image is placed later in the
			// radio panel's heading row.
			productLogoImage = Image.getInstance(getProductLogo());
			productLogoImage.setAlignment(Image.RIGHT);

			// Registered before document.open() so its onOpenDocument runs when the document opens
			// and its onEndPage runs for every page, the first included.
			PageNumbersEventHelper pageNumbers = new PageNumbersEventHelper();
			pdfWriter.setPageEvent(pageNumbers);

			// Document information: the report title, the parent's user name as author, a fixed
			// subject, keywords from the title and product name, a fixed creator string and the
			// current time as creation date.
			document.addTitle(reportTitle);                                            // Metadata
			document.addAuthor(parentClass.getUserName());
			document.addSubject("Surveyor");
			document.addKeywords(reportTitle + ", " + productName);
			document.addCreator("Alex Sample");
			document.addCreationDate();

			// Class.getResource returns null when the font is not on the class path; that case is
			// reported to the message box here.
			URL fontURL = getClass().getResource("/arial.ttf");

			if (fontURL == null) {
				messageBox.addMessage(errorText + " > Cannot find the resource font arial.ttf");
			}

			// CP1252 covers Western European characters, and EMBEDDED writes the font into the PDF
			// so the text renders the same on machines that lack it.
			baseFont = BaseFont.createFont(fontURL.toString(), BaseFont.CP1252, BaseFont.EMBEDDED);

			PdfPCell dummyColumnCell = new PdfPCell();
			dummyColumnCell.setMinimumHeight(10);
			dummyColumnCell.setBorder(Rectangle.NO_BORDER);

			// Opening fires PageNumbersEventHelper.onOpenDocument, which builds the page-count
			// template, the footer font and the header table from the fields prepared above.
			document.open();

			// Title block first, then the panels. Each builder adds its tables straight into the
			// open document and catches its own exceptions, so a failure there is only logged and
			// the export still closes and opens the file.
			createFormTitle(usableWidth);
			createMainForm(usableWidth);

			// Add the "jump to the first page" user experience
			PdfAction action = PdfAction.gotoLocalPage(1, new PdfDestination(PdfDestination.XYZ, -1, -1, 0.9f), pdfWriter);
			// The open action points the viewer at page 1 with a zoom of 0.9; the negative
			// coordinates are written as nulls, which leaves the scroll position to the viewer.
			pdfWriter.setOpenAction(action);

			// Closing ends the last page, which fires onEndPage for it, then onCloseDocument,
			// which writes the total into the shared page-count template; it also finishes and
			// closes the file.
			document.close();

		} catch (Exception exception) {
			// Any exception from setup, open or close ends up here: the stack trace is printed,
			// the user sees a warning with the exception text, and the method returns without
			// checking for the file or opening a viewer.
			exception.printStackTrace();
			String errorMessage = 
				"There is a system error in the creation of the PDF file!\n"
				+ "The error is " + exception + "\n";
			JOptionPane.showMessageDialog(
				this, errorMessage + "Contact the program administrator\n", "PDF File Error",
				JOptionPane.WARNING_MESSAGE
			);
			return;
		}

		// Covers the case where no exception was raised but the file is still absent; only an
		// existing file is handed to openFile.
		if (!(new File(outputFilePath).exists())) {
			JOptionPane.showMessageDialog(
					this, "The PDF export file '" + outputFilePath + "' has not been generated for an unknown reason!\n",
					"File Not Created", JOptionPane.WARNING_MESSAGE);
			return;
		}

		openFile();
	}

	/**
	 * Maps productKey to a logo resource path. Keys not listed keep the default path, which is the
	 * same resource as the header's company logo. The result is null when the resource is not on
	 * the class path, since Class.getResource returns null in that case instead of throwing.
	 */
	public URL getProductLogo(){
		URL logoURL = null;
		String logoLocation = "/4RFlogoBlack.png";

		switch(productKey){
		default:						break;
		// Four keys have their own logo; two of them, 551 and 594, are also the keys that switch
		// extra rows in createMainForm.
		case 516:	logoLocation = "/Logo Aprisa SR+ White.png";	break;
		case 594:	logoLocation = "/Logo Aprisa SRi White.png";	break;
		case 681:	logoLocation = "/Logo Aprisa SRq White.png";	break;
		case 551:	logoLocation = "/Logo Aprisa XE White.png";		break;
		}

		try{
			logoURL = getClass().getResource(logoLocation);

		}catch(Exception e){
			messageBox.addMessage(errorText + " > Error with product logo: " + e);
		}

		return logoURL;
	}
	
	/**
	 * Adds a borderless three-column table holding the large grey "Surveyor" heading across all
	 * columns and, below it, a "Project Name:" label and the product and project names, followed
	 * by a blank paragraph as a gap. The width argument is the page's usable width; any exception
	 * is logged and the rest of the document is still built.
	 */
	public void createFormTitle(float usableWidth){

		try{
			// Title at 28 points and labels at 10.5 points, both grey and in the embedded base
			// font, so they differ from the white labels used inside the panels.
			Font titleFont = new Font(baseFont, 28);
			titleFont.setColor(BaseColor.GRAY);

			Font labelFont = new Font(baseFont, 10.5f);
			labelFont.setColor(BaseColor.GRAY);

			// With a usable width of 103 points these ratios give columns of 20, 13 and 70 points.
			// The first column stays empty on the second row, which indents the label under the
			// heading.
			double formRowWidthRatios[] 		= { 20.0, 13.0, 70.0 };

			float formRowWidths[] = getColumnWidths(usableWidth, formRowWidthRatios);
			PdfPTable table = new PdfPTable(formRowWidths);
			table.setTotalWidth(usableWidth);
			// Locking the width makes iText use the total width as set, instead of a percentage of
			// the page, so the widths from getColumnWidths apply unchanged.
			table.setLockedWidth(true);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);

			PdfPCell cell = new PdfPCell(new Phrase("Surveyor", titleFont));
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			// Spanning all three columns lets this single cell fill the first row.
			cell.setColspan(3);
			table.addCell(cell);

			PdfPCell dummyColumnCell = new PdfPCell();
			dummyColumnCell.setMinimumHeight(10);
			dummyColumnCell.setBorder(Rectangle.NO_BORDER);
			// Blank first cell of the second row; together with the label and the name it makes
			// the row's three cells.
			addCells(table, dummyColumnCell, 1);

			cell = new PdfPCell(new Phrase("Project Name:", labelFont));
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			// Prints only the product name when UtilsText.isNull reports no project name,
			// otherwise "product - project".
			cell = new PdfPCell(new Phrase(productName + (UtilsText.isNull(parentClass.getProjectName()) ? "" : " - " + parentClass.getProjectName()), labelFont));
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(Rectangle.NO_BORDER);
			table.addCell(cell);

			document.add(table);

			// A paragraph of spaces in the label font adds one blank line between the title block
			// and the panels.
			Paragraph paragraph = new Paragraph("             ", labelFont);
			document.add(paragraph);

		}catch(Exception e){
			messageBox.addMessage(errorText + " > createFormTitle: " + e);
		}
	}

	/**
	 * Lays out the parent's data panels as boxed sub-tables nested in the cells of an outer
	 * three-column table with ratios 440:7:770, where the narrow middle column is a gap. The first
	 * outer table holds the radio panel, a 5-point spacer and the protection panel in the left
	 * column, and the site panel spanning all three rows on the right. After document.newPage() a
	 * second outer table holds the contact box and system results side by side, then full-width
	 * path availability and notes rows. Cells fill columns in order, so the filler counts in every
	 * row must add up to the column count or every later cell shifts into the wrong column.
	 */
	public void createMainForm(float width){

		try{
			// bodyFont keeps the default colour for values printed in white boxes; labelFont and
			// headingFont are white so they read on the panel background. The two superscript
			// fonts use built-in Helvetica at 6.5 points, one in the default colour and one in
			// white.
			Font bodyFont = new Font(baseFont, MainFontSize);

			Font labelFont = new Font(baseFont, MainFontSize);
			labelFont.setColor(new BaseColor(255, 255, 255));

			Font headingFont = new Font(baseFont, MainFontSize + 4.0F);
			headingFont.setColor(new BaseColor(255, 255, 255));

			Font superscriptFont = new Font(Font.FontFamily.HELVETICA, MainFontSize - 2);
			Font superscriptFontW = new Font(Font.FontFamily.HELVETICA, MainFontSize - 2);
			superscriptFontW.setColor(new BaseColor(255, 255, 255));

			// PanelBackground and PanelBorderColor are AWT colours; their red, green and blue
			// parts are copied into iText BaseColor objects for panel fills, filler cells and box
			// borders.
			BaseColor PanelBackgroundColor = new BaseColor(PanelBackground.getRed(), PanelBackground.getGreen(), PanelBackground.getBlue());
			BaseColor whiteColor = new BaseColor(255, 255, 255);
			BaseColor PanelBorderColourColor = new BaseColor(PanelBorderColor.getRed(), PanelBorderColor.getGreen(), PanelBorderColor.getBlue());
			// Border width in points for each boxed panel and for the dividing edges between the
			// latitude and longitude part boxes.
			int borderWidth = 2;

			PdfPCell secondatoryCell;
			Paragraph paragraph;

			// Shared filler cell: 5 points high, borderless and in the panel colour. addCells uses
			// it both to pad rows and to build whole spacer rows, which put a 5-point gap between
			// value rows.
			PdfPCell dummyRowCell = new PdfPCell();
			dummyRowCell.setFixedHeight(5);
			dummyRowCell.setBorder(Rectangle.NO_BORDER);
			dummyRowCell.setBackgroundColor(PanelBackgroundColor);

			// Value rows are 15 points high and heading rows 19. Leading is passed as both the
			// fixed and the multiplied part of setLeading, so a body line's leading is 0.6 + 0.6 ×
			// 8.5 = 5.7 points and a heading line's 0.6 + 0.6 × 12.5 = 8.1 points.
			int BoxUnitHeight = 15;
			float Leading = 0.6f;
			// Space before and after each panel sub-table, inside its boxed outer cell.
			float BoxSpacing = 5;

			// Outer columns: left panel, gap, right panel. With a usable width of 1217 points the
			// widths would be 440, 7 and 770 points.
			double formRowWidthRatios[] = { 440, 7, 770 };

			float formRowWidths[] = getColumnWidths(width, formRowWidthRatios);
			PdfPTable table = new PdfPTable(formRowWidths);
			table.setTotalWidth(width);
			table.setLockedWidth(true);
			// The default cell only applies to content added without its own PdfPCell; every cell
			// added here sets its own border.
			table.getDefaultCell().setBorder(0);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);

			// Radio values are read from the panel object as it stands when the export runs, so
			// the printout shows whatever the panel displays at that moment.
			SurveyorPanelRadioData panelRadioData = parentClass.getPanelRadioData();

			// Six columns for the radio and protection panels: two margin columns of 3, the label
			// column 55, the value column 50, the unit column 40 and a right margin of 3. A value
			// row is two leading fillers, label, value, an optional unit and trailing fillers up
			// to six cells.
			double formColumnWidthRatios[] = { 3, 3, 55, 50, 40, 3 };

			// The sub-table fills the left outer column exactly, as its total width is
			// formRowWidths[0].
			float formColumnWidths[] = getColumnWidths(formRowWidths[0], formColumnWidthRatios);
			PdfPTable subTable1 = new PdfPTable(formColumnWidths);
			subTable1.setTotalWidth(formRowWidths[0]);
			subTable1.setLockedWidth(true);
			subTable1.setHorizontalAlignment(Element.ALIGN_LEFT);
			subTable1.setSpacingBefore(BoxSpacing);
			subTable1.setSpacingAfter(BoxSpacing);

			// Heading row: one filler, the panel title over columns 1 and 2, the product logo over
			// columns 3 and 4 and one closing filler, 1 + 2 + 2 + 1 = 6 cells.
			addCells(subTable1, dummyRowCell, 1);      // Front

			dataCell = new PdfPCell(new Phrase(panelRadioData.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(2);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			// Heading cells are 4 points taller than value rows, 19 points, to fit the larger
			// heading font.
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable1.addCell(dataCell);

			// The logo cell shares the heading row's fixed 19-point height and panel colour; right
			// alignment pushes the image toward the panel's right side.
			dataCell = new PdfPCell(productLogoImage);
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(2);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			// Two full six-cell spacer rows under the heading, then the two leading fillers that
			// start the compliance row.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);             // End

			// First Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.complianceBodyLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Combo selections are read through getSelectedItem and cast to String, then printed
			// left-aligned in a white box.
			dataCell = new PdfPCell(new Phrase((String) panelRadioData.complianceBodyComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			// Two trailing fillers complete the row: 2 + label + value + 2 = 6 cells.
			addCells(subTable1, dummyRowCell, 2);             // End

			// A spacer row followed by the two leading fillers of the next row; this pair sits
			// between every two value rows.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Second Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.frequencyBandLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Frequency band follows the compliance row's layout: label in column 2, selection in
			// column 3, fillers in columns 4 and 5.
			dataCell = new PdfPCell(new Phrase((String) panelRadioData.frequencyBandComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Third Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.channelSizeLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Channel size repeats the same six-cell pattern; only the source combo changes.
			dataCell = new PdfPCell(new Phrase((String) panelRadioData.channelSizeComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Fourth Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.modulationTypeLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Modulation type closes the run of combo rows; the rows after it add a unit column.
			dataCell = new PdfPCell(new Phrase((String) panelRadioData.modulationTypeComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Fifth Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.transmitPowerLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Numbers from text fields are right-aligned in their box, whereas combo selections
			// above are left-aligned.
			dataCell = new PdfPCell(new Phrase(panelRadioData.transmitPowerTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			// The unit text takes column 4, on the panel background instead of a white box.
			dataCell = new PdfPCell(new Phrase(panelRadioData.transmitPowerUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Only one trailing filler here, because the unit cell occupies column 4: 2 + 3 + 1 =
			// 6.
			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Sixth Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.grossCapacityLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Gross capacity uses the transmit-power layout of value, unit and one filler.
			dataCell = new PdfPCell(new Phrase(panelRadioData.grossCapacityTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelRadioData.grossCapacityUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			// Spacer row after gross capacity. Which rows follow depends on productKey, and every
			// branch ends with its own spacer row, so the two shared leading fillers before the
			// BER row always start a fresh row.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);

			// Key 551 adds the frame and wayside capacity rows, each laid out like the
			// transmit-power row.
			if (productKey == 551) {          // Aprisa XE

				addCells(subTable1, dummyRowCell, 2);	          // End

				// Seventh Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.frameCapacityLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Frame capacity value, right-aligned like the other numeric fields, with its unit
				// in column 4.
				dataCell = new PdfPCell(new Phrase(panelRadioData.frameCapacityTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.frameCapacityUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
				addCells(subTable1, dummyRowCell, 2);          // End

				// Eigth Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.waysideCapacityLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Wayside capacity closes this branch with one trailing filler and a spacer row.
				dataCell = new PdfPCell(new Phrase(panelRadioData.waysideCapacityTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.waysideCapacityUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);

			}else if(productKey == 594){      // Aprisa SRi

				// Key 594 adds a two-line frequency range and the channels-per-hop-zone,
				// standard-hop-zones and full-band-option rows.
				addCells(subTable1, dummyRowCell, 2); // End

				// Seventh Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.frequencyRangeLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// First frequency-range value; its unit sits beside it, while the second value on
				// the next line has none.
				dataCell = new PdfPCell(new Phrase(panelRadioData.frequencyRange1TextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.frequencyRangeUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				// Second frequency-range line: three fillers cover columns 0 to 2, leaving the
				// label column empty so this value sits directly under the first in column 3; then
				// 3 + 1 + 2 = 6.
				addCells(subTable1, dummyRowCell, 3);             // End

				dataCell = new PdfPCell(new Phrase(panelRadioData.frequencyRange2TextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 2);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
				addCells(subTable1, dummyRowCell, 2);             // End

				// Eigth Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.channelsPerHopZoneLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Channels per hop zone uses the value, unit and one-filler layout.
				dataCell = new PdfPCell(new Phrase(panelRadioData.channelsPerHopZoneTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.channelsPerHopZoneUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
				addCells(subTable1, dummyRowCell, 2);             // End

				// Ninth Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.standardHopZonesLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Standard hop zones follows the same pattern.
				dataCell = new PdfPCell(new Phrase(panelRadioData.standardHopZonesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.standardHopZonesUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
				addCells(subTable1, dummyRowCell, 2);             // End

				// Tenth Line
				dataCell = new PdfPCell(new Phrase(panelRadioData.fullBandOptionLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Full band option is the last row of this branch, followed by its closing spacer
				// row.
				dataCell = new PdfPCell(new Phrase(panelRadioData.fullBandOptionTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelRadioData.fullBandOptionUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			}

			// Two leading fillers of the BER row, reached for every key after the branch's closing
			// spacer row.
			addCells(subTable1, dummyRowCell, 2);             // End

			// 11th Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.bitErrorRateLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// The BER value is a Paragraph: "BER 10" in the body font, then the exponent as a
			// smaller chunk raised 4 points so it prints as a superscript.
			paragraph = new Paragraph();
			paragraph.add(new Chunk("BER 10", bodyFont));
			// Combo index 1 (BER 10-3) prints 10 to the -3; every other index prints 10 to the -6.
			// Keep this in step with the order of the items in the combo box.
			Chunk superscriptText = new Chunk(panelRadioData.bitErrorRateComboBox.getSelectedIndex() == 1 ? "-3" : "-6", superscriptFont);
			superscriptText.setTextRise(4);
			paragraph.add(superscriptText);
			dataCell = new PdfPCell(new Phrase(paragraph));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			// BER row has no unit, so two trailing fillers: 2 + 1 + 1 + 2 = 6.
			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Twelth Line
			dataCell = new PdfPCell(new Phrase(panelRadioData.receiverSensitivityLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Receiver sensitivity is the last radio row: value, unit and one filler.
			dataCell = new PdfPCell(new Phrase(panelRadioData.receiverSensitivityTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelRadioData.receiverSensitivityUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			// Closing spacer row of the radio panel.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios.length);

			// The finished sub-table becomes a single bordered cell of the outer table: no
			// padding, so the sub-table's own margin columns set the inset, and a 2-point border
			// in the panel border colour on all four sides. It fills column 0 of the outer table's
			// first row.
			secondatoryCell = new PdfPCell(subTable1);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			table.addCell(secondatoryCell);

			// An empty one-column table wrapped in a cell acts as the gap column. Its rowspan of 3
			// matches the site panel's, so the gap runs beside the radio panel, the 5-point spacer
			// and the protection panel.
			PdfPTable seperationTable = new PdfPTable(1);
			seperationTable.setTotalWidth(formRowWidths[1]);
			seperationTable.getDefaultCell().setBorder(0);
			seperationTable.setLockedWidth(true);

			PdfPCell seperationCell = new PdfPCell(seperationTable);
			seperationCell.setPadding(0);
			seperationCell.setRowspan(3);
			seperationCell.setBorder(0);
			table.addCell(seperationCell);

			// Site panel values are read from the parent in the same way as the radio panel.
			SurveyorPanelSiteData panelSiteData = parentClass.getPanelSiteData();

			// Thirteen columns: margins of 3 and 3, the label column 58, four 20-unit columns for
			// site A, a 6-unit divider, four 20-unit columns for site B and a right margin of 3.
			// Site A values occupy columns 3 to 6 and site B values columns 8 to 11, so both sides
			// line up under their site headings.
			double formColumnWidthRatios2[] = { 3, 3, 58, 20, 20, 20, 20, 6, 20, 20, 20, 20, 3 };

			float formColumnWidths2[] = getColumnWidths(formRowWidths[2], formColumnWidthRatios2);
			// The subTable1 variable is reused for the site panel; the radio sub-table already
			// sits inside its outer cell.
			subTable1 = new PdfPTable(formColumnWidths2);
			subTable1.setTotalWidth(formRowWidths[2]);
			subTable1.setLockedWidth(true);
			subTable1.setHorizontalAlignment(Element.ALIGN_LEFT);
			subTable1.setSpacingBefore(BoxSpacing);
			subTable1.setSpacingAfter(BoxSpacing);

			// Site Data
			// Front
			addCells(subTable1, dummyRowCell, 1);

			dataCell = new PdfPCell(new Phrase(panelSiteData.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(2);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable1.addCell(dataCell);

			// Heading row: 1 filler + title over two columns + 13 − 3 = 10 fillers = 13 cells;
			// then a full spacer row and three leading fillers that leave the label column empty
			// on the site-name row.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length - 3);
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 3);

			// Site Names
			dataCell = new PdfPCell(new Phrase(panelSiteData.siteNameALabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			// Site A heading spans columns 3 to 6; one filler takes the divider column 7, then the
			// site B heading covers 8 to 11 and one filler closes: 3 + 4 + 1 + 4 + 1 = 13.
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteNameBLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteNamesLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Site names row: label, site A name over four columns, divider filler, site B name
			// over four columns, closing filler, 2 + 1 + 4 + 1 + 4 + 1 = 13.
			dataCell = new PdfPCell(new Phrase(panelSiteData.siteNameATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteNameBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Antennas
			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Antenna selections span four columns per site, matching the site-name layout, so
			// each value sits under its site heading.
			dataCell = new PdfPCell(new Phrase((String) panelSiteData.antennaAComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.antennaBComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Antennas Stacking
			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaStackingLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Antenna stacking repeats the four-column-per-site layout.
			dataCell = new PdfPCell(new Phrase((String) panelSiteData.antennaStackingAComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.antennaStackingBComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Feeder
			dataCell = new PdfPCell(new Phrase(panelSiteData.feederTypeLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Feeder type also uses four columns per site.
			dataCell = new PdfPCell(new Phrase((String) panelSiteData.feederTypeAComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.feederTypeBComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 1);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Feeder Length
			dataCell = new PdfPCell(new Phrase(panelSiteData.feederLengthLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Feeder length switches to a two-column value and a unit cell per site: 2 + label + 2
			// + unit + 2 fillers for site A, then 2 + unit + 2 for site B, 13 cells. The same unit
			// label text is printed for both sites.
			dataCell = new PdfPCell(new Phrase(panelSiteData.feederLengthATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.feederLengthUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.feederLengthBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.feederLengthUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Site Height
			dataCell = new PdfPCell(new Phrase(panelSiteData.siteHeightAboveSeaLevelLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Site height above sea level uses the feeder-length pattern of value, unit and two
			// fillers per site.
			dataCell = new PdfPCell(new Phrase(panelSiteData.siteHeightAboveSeaLevelATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteHeightAboveSeaLevelUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteHeightAboveSeaLevelBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.siteHeightAboveSeaLevelUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Antenna Above Site
			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaHeightAboveLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Antenna height above site uses the same pattern.
			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaHeightAboveATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaHeightAboveUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaHeightAboveBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.antennaHeightAboveUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Duplexer
			dataCell = new PdfPCell(new Phrase(panelSiteData.duplexerLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Duplexer selections take two columns per site and have no unit.
			dataCell = new PdfPCell(new Phrase((String) panelSiteData.duplexerAComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			// Three fillers take the unit column, the last site-A column and the divider: 2 + 1 +
			// 2 + 3 + 2 + 3 = 13.
			addCells(subTable1, dummyRowCell, 3);             // End

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.duplexerBComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 3);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Transmitter Frequency
			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitFrequencyLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Transmit frequency returns to the value-and-unit pattern for each site.
			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitFrequencyATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitFrequencyUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitFrequencyBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitFrequencyUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 2);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Transmitter Power Reduction
			dataCell = new PdfPCell(new Phrase(panelSiteData.transmitPowerReductionLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Transmit power reduction has no unit, so it mirrors the duplexer row with three
			// fillers after each value.
			dataCell = new PdfPCell(new Phrase((String) panelSiteData.transmitPowerReductionAComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 3);             // End

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.transmitPowerReductionBComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 3);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Obstruction Loss
			dataCell = new PdfPCell(new Phrase(panelSiteData.obstructionLossLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Obstruction loss is one value for the whole link rather than one per site.
			dataCell = new PdfPCell(new Phrase(panelSiteData.obstructionLossTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.obstructionLossUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Seven fillers cover columns 6 to 12, leaving the site B area blank: 2 + 1 + 2 + 1 +
			// 7 = 13.
			addCells(subTable1, dummyRowCell, 7);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Transmitter to Receiver Distance Type
			dataCell = new PdfPCell(new Phrase(panelSiteData.distanceTypeLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.distanceTypeComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			// The distance-type selection spans three columns: 2 + 1 + 3 + 7 = 13.
			dataCell.setColspan(3);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 7);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);

			// The item numbers are one-based: the combo index is incremented before comparison, so
			// index 1 selects the grid-reference rows and index 2 the latitude/longitude rows. Any
			// other selection, including -1 for no selection, adds neither block, and the spacer
			// row after the if then follows the one above directly.
			final int
				SRSGridReference			= 2,        // Selected Item numbers
				SRSLatitudeLongitude		= 3;

			int selectedIndex = panelSiteData.distanceTypeComboBox.getSelectedIndex() + 1;

			if (selectedIndex == SRSGridReference) {

				// Grid-reference block: a heading row with the two direction labels for each site,
				// then one row of easting and northing values, each with its unit.
				SurveyorPanelGridReference panelGridReference = panelSiteData.panelGridReference;

				// Initial Headings
				addCells(subTable1, dummyRowCell, 3);

				// Heading row: 3 fillers, direction A in column 3, filler, direction B in column
				// 5, 2 fillers, then the same for site B at columns 8 and 10 and 2 closing
				// fillers: 13 cells.
				dataCell = new PdfPCell(new Phrase(panelGridReference.directionALabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				dataCell = new PdfPCell(new Phrase(panelGridReference.directionBLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 2);

				dataCell = new PdfPCell(new Phrase(panelGridReference.directionALabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				dataCell = new PdfPCell(new Phrase(panelGridReference.directionBLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 2); // End

				addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
				addCells(subTable1, dummyRowCell, 2); // End

				// Grid Reference
				dataCell = new PdfPCell(new Phrase(panelGridReference.gridReferenceLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				// Value row: label, then easting, unit, northing and unit in columns 3 to 6 for
				// site A, a divider filler, the same in columns 8 to 11 for site B and one closing
				// filler: 2 + 1 + 4 + 1 + 4 + 1 = 13.
				dataCell = new PdfPCell(new Phrase(panelGridReference.eastingATextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.eastingUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.northingATextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.northingUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

				dataCell = new PdfPCell(new Phrase(panelGridReference.eastingBTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.eastingUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.northingBTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelGridReference.northingUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End

			} else if (selectedIndex == SRSLatitudeLongitude){

				// Latitude/longitude block: a heading row with degree, minute and second captions
				// for each site, then a latitude row and a longitude row, each holding a
				// hemisphere selection and three numeric parts per site.
				SurveyorPanelLatitudeLongitude panelLatitudeLongitude = panelSiteData.panelLatitudeLongitude;

				// "Deg" followed by a small raised "o" forms the degree caption; the same
				// Paragraph is placed in the captions for both sites.
				paragraph = new Paragraph();
				paragraph.add(new Chunk("Deg", labelFont));
				superscriptText = new Chunk("o", superscriptFontW);

				superscriptText.setTextRise(4);
				paragraph.add(superscriptText);
				dataCell = new PdfPCell(new Phrase(paragraph));

				// Initial Headings
				addCells(subTable1, dummyRowCell, 4);

				// Heading row: four fillers reach column 4 so the captions sit over the degree,
				// minute and second columns 4 to 6; then two fillers, site B's captions over
				// columns 9 to 11 and a closing filler: 4 + 3 + 2 + 3 + 1 = 13.
				dataCell = new PdfPCell(new Phrase(paragraph));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.minutesALabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.secondsALabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				addCells(subTable1, dummyRowCell, 2);
	
				dataCell = new PdfPCell(new Phrase(paragraph));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.minutesBLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.secondsBLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				addCells(subTable1, dummyRowCell, 1);
	
				addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
				addCells(subTable1, dummyRowCell, 2);
	
				// Latitude Details
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				// Latitude row: hemisphere selection in column 3, then degrees, minutes and
				// seconds in columns 4 to 6, under their captions.
				dataCell = new PdfPCell(new Phrase((String) panelLatitudeLongitude.latitudeAComboBox.getSelectedItem(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeADegreesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				// Left and right borders 2 points wide in the panel colour cut visible gaps
				// between neighbouring white part boxes; the seconds box needs only a left edge
				// because a panel-coloured filler follows it.
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeAMinutesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeASecondsTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				addCells(subTable1, dummyRowCell, 1);
	
				// Site B latitude repeats the site A pattern from column 8, after the divider
				// filler in column 7.
				dataCell = new PdfPCell(new Phrase((String) panelLatitudeLongitude.latitudeBComboBox.getSelectedItem(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeBDegreesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeBMinutesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.latitudeBSecondsTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				addCells(subTable1, dummyRowCell, 1);
	
				addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
				addCells(subTable1, dummyRowCell, 2);
	
				// Longitude Details
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable1.addCell(dataCell);
	
				// Longitude row repeats the latitude row's layout with the longitude fields.
				dataCell = new PdfPCell(new Phrase((String) panelLatitudeLongitude.longitudeAComboBox.getSelectedItem(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeADegreesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeAMinutesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeASecondsTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				addCells(subTable1, dummyRowCell, 1);
	
				dataCell = new PdfPCell(new Phrase((String) panelLatitudeLongitude.longitudeBComboBox.getSelectedItem(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeBDegreesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeBMinutesTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);
	
				dataCell = new PdfPCell(new Phrase(panelLatitudeLongitude.longitudeBSecondsTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.LEFT);
				dataCell.setBorderWidth(borderWidth);
				dataCell.setBorderColor(PanelBackgroundColor);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable1.addCell(dataCell);

				addCells(subTable1, dummyRowCell, 1);             // End
			}

			// Spacer row plus two leading fillers; reached after either coordinate block or
			// directly when neither was added.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			dataCell = new PdfPCell(new Phrase(panelSiteData.pathDistanceLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Path distance is one value for the link, shown over two columns with its unit.
			dataCell = new PdfPCell(new Phrase(panelSiteData.pathDistanceTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSiteData.pathDistanceUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Seven fillers, as for obstruction loss, leave the site B area blank: 2 + 1 + 2 + 1 +
			// 7 = 13.
			addCells(subTable1, dummyRowCell, 7);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// Grid Bearing
			dataCell = new PdfPCell(new Phrase(panelSiteData.gridBearingLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			// Grid bearing value, centred over two columns like the path distance.
			dataCell = new PdfPCell(new Phrase(panelSiteData.gridBearingTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(2);
			subTable1.addCell(dataCell);

			// The unit cell is a small raised "o" followed by " True", built as a Paragraph so the
			// degree mark can be superscripted in the white superscript font.
			paragraph = new Paragraph();
			superscriptText = new Chunk("o", superscriptFontW);
			superscriptText.setTextRise(4);
			paragraph.add(superscriptText);
			paragraph.add(new Chunk(" True", labelFont));
			dataCell = new PdfPCell(new Phrase(paragraph));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			addCells(subTable1, dummyRowCell, 7);             // End

			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);          // End

			// World Region
			dataCell = new PdfPCell(new Phrase(panelSiteData.worldRegionLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.worldRegionComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			// 13 − 7 = 6 fillers close the row after the four-column selection: 2 + 1 + 4 + 6 =
			// 13, then a spacer row and two leading fillers.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length - 7);
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);
			addCells(subTable1, dummyRowCell, 2);             // End

			// Terrain Type
			dataCell = new PdfPCell(new Phrase(panelSiteData.terrainTypeLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable1.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase((String) panelSiteData.terrainTypeComboBox.getSelectedItem(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			dataCell.setColspan(4);
			subTable1.addCell(dataCell);

			// Terrain type mirrors the world-region row, then a closing spacer row ends the site
			// panel.
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length - 7);             // End
			addCells(subTable1, dummyRowCell, formColumnWidthRatios2.length);

			// The site panel cell spans three outer rows, so the left column must receive exactly
			// three cells, radio panel, spacer and protection panel, before the outer rows line up
			// again.
			secondatoryCell = new PdfPCell(subTable1);
			secondatoryCell.setPadding(0);
			secondatoryCell.setRowspan(3);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			table.addCell(secondatoryCell);

			// Spacer for column 0 of the second outer row: an empty table in a cell fixed at 5
			// points high, separating the radio panel from the protection panel.
			seperationTable = new PdfPTable(1);
			seperationTable.setTotalWidth(formRowWidths[0]);
			seperationTable.getDefaultCell().setBorder(0);
			seperationTable.setLockedWidth(true);

			seperationCell = new PdfPCell(seperationTable);
			seperationCell.setPadding(0);
			seperationCell.setFixedHeight(5);
			seperationCell.setBorder(0);
			table.addCell(seperationCell);

			// Protection values come from the parent's protection panel.
			SurveyorPanelProtection panelProtection = parentClass.getPanelProtection();

			// The protection sub-table reuses the radio panel's six column ratios, so its label,
			// value and unit columns line up with those above it.
			PdfPTable subTable2 = new PdfPTable(getColumnWidths(formRowWidths[0], formColumnWidthRatios));
			subTable2.setTotalWidth(formRowWidths[0]);
			subTable2.getDefaultCell().setBorder(0);
			subTable2.setLockedWidth(true);
			subTable2.setSpacingBefore(BoxSpacing);
			subTable2.setSpacingAfter(BoxSpacing);

			// Only key 551 fills the protection panel; for other keys subTable2 receives no cells,
			// while its bordered cell is still added below.
			if (productKey == 551) {          // Aprisa XE

				// First Line
				addCells(subTable2, dummyRowCell, 1);

				dataCell = new PdfPCell(new Phrase(panelProtection.panelLabel.getText(), headingFont));
				dataCell.setVerticalAlignment(Element.ALIGN_TOP);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setColspan(3);
				dataCell.setFixedHeight(BoxUnitHeight + 4);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable2.addCell(dataCell);

				// Heading row: 1 filler + title over three columns + (6 − 4 = 2) fillers = 6; no
				// spacer row follows, so the two fillers after it start the protection row
				// directly.
				addCells(subTable2, dummyRowCell, formColumnWidthRatios.length - 4);             // End
				addCells(subTable2, dummyRowCell, 2);             // End

				// Second Line
				dataCell = new PdfPCell(new Phrase(panelProtection.protectionLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable2.addCell(dataCell);

				// Protection selection printed in column 3, followed by two fillers and then a
				// spacer row.
				dataCell = new PdfPCell(new Phrase((String) panelProtection.protectionComboBox.getSelectedItem(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable2.addCell(dataCell);

				addCells(subTable2, dummyRowCell, formColumnWidthRatios.length - 4);             // End
				addCells(subTable2, dummyRowCell, formColumnWidthRatios.length);
				addCells(subTable2, dummyRowCell, 2);             // End

				// Third Line
				dataCell = new PdfPCell(new Phrase(panelProtection.diversitySpacingLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable2.addCell(dataCell);

				// Diversity spacing uses the value, unit and one-filler layout of the radio
				// panel's numeric rows.
				dataCell = new PdfPCell(new Phrase(panelProtection.diversitySpacingTextField.getText(), bodyFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setLeading(Leading, Leading);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(whiteColor);
				subTable2.addCell(dataCell);

				dataCell = new PdfPCell(new Phrase(panelProtection.diversitySpacingUnitLabel.getText(), labelFont));
				dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				dataCell.setLeading(Leading, Leading);
				dataCell.setBorder(Rectangle.NO_BORDER);
				dataCell.setFixedHeight(BoxUnitHeight);
				dataCell.setBackgroundColor(PanelBackgroundColor);
				subTable2.addCell(dataCell);

				addCells(subTable2, dummyRowCell, formColumnWidthRatios.length - 4);             // End
				addCells(subTable2, dummyRowCell, formColumnWidthRatios.length);
			}

			// Third cell of the left column, completing the three rows spanned by the site panel.
			secondatoryCell = new PdfPCell(subTable2);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			table.addCell(secondatoryCell);

			// Write Table to PDF
			document.add(table);

			// Forces the second outer table onto a new page, then adds the same blank Paragraph
			// five times as a top gap.
			document.newPage();
			paragraph = new Paragraph("             ", bodyFont);// a blank line
			document.add(paragraph);
			document.add(paragraph);
			document.add(paragraph);
			document.add(paragraph);
			document.add(paragraph);

			// Same 440:7:770 split as the first table, so the second page's columns match the
			// first page's.
			float columnWidths[] = getColumnWidths(width, new double[]{ 440, 7, 770 });
			table = new PdfPTable(columnWidths);
			table.setTotalWidth(width);
			table.setLockedWidth(true);
			table.getDefaultCell().setBorder(0);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);


			// Only the contact panel's label text is printed; the rest of the box is fixed text
			// written in this method.
			SurveyorPanelContactUs panelContactUs = parentClass.getPanelContactUs();
			
			// java.awt.Color.darker() scales each RGB component by 0.7, giving the contact box a
			// darker fill than the data panels.
			Color panelColour = PanelBackground.darker();
			BaseColor panelColor = new BaseColor(panelColour.getRed(), panelColour.getGreen(), panelColour.getBlue());
			// Filler for the contact box: like dummyRowCell, 5 points high and borderless, but in
			// the darker colour.
			PdfPCell spareCell = new PdfPCell();
			spareCell.setFixedHeight(5);
			spareCell.setBorder(0);
			spareCell.setBackgroundColor(panelColor);

			// Five columns: margins of 3, an indent of 6, a further indent of 10, the 400-unit
			// text column and a right margin of 3. The introductory line starts at column 2 and
			// spans the text column, while each bulleted line starts at column 3, one indent
			// further in.
			double formColumnWidthRatios3[] = { 3, 6, 10, 400, 3 };
			float formColumnWidths3[] = getColumnWidths(columnWidths[0], formColumnWidthRatios3);
			PdfPTable subTable3 = new PdfPTable(formColumnWidths3);
			// The contact box fills the left outer column of the second table.
			subTable3.setTotalWidth(columnWidths[0]);
			subTable3.getDefaultCell().setBorder(0);
			subTable3.setLockedWidth(true);
			subTable3.setSpacingBefore(BoxSpacing);
			subTable3.setSpacingAfter(BoxSpacing);

			// First Line
			addCells(subTable3, spareCell, 1);

			// Heading row: filler, title over columns 1 to 3, filler: 1 + 3 + 1 = 5; then a full
			// spacer row and two leading fillers.
			dataCell = new PdfPCell(new Phrase(panelContactUs.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(3);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 2);                                        // End

			// Second Line
			dataCell = new PdfPCell(new Phrase("Please contact Example Radio Co if you would like assistance with:", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			// The introductory line spans columns 2 and 3; one trailing filler, a spacer row and
			// three leading fillers for the first bullet follow: 2 + 2 + 1 = 5.
			dataCell.setColspan(2);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 3);                                        // End

			// Bullet rows: three fillers, the text in column 3 and one filler, 3 + 1 + 1 = 5, each
			// followed by a spacer row.
			dataCell = new PdfPCell(new Phrase("- Path planning", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 3);                                        // End

			dataCell = new PdfPCell(new Phrase("- System engineering", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 3);                                        // End

			dataCell = new PdfPCell(new Phrase("- Equipment dimensioning", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 3);                                        // End

			dataCell = new PdfPCell(new Phrase("- Product details and specifications", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End
			addCells(subTable3, spareCell, 3);                                        // End

			dataCell = new PdfPCell(new Phrase("- Preparation of quotes, bids and tenders", labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(panelColor);
			subTable3.addCell(dataCell);

			// The last bullet closes the box with its trailing filler and a final spacer row,
			// without leading fillers for another line.
			addCells(subTable3, spareCell, 1);
			addCells(subTable3, spareCell, formColumnWidthRatios3.length);             // End

			secondatoryCell = new PdfPCell(subTable3);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(panelColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			table.addCell(secondatoryCell);


			// Gap for the middle column of this row; it has no rowspan because both panels here
			// share one row.
			seperationTable = new PdfPTable(1);
			seperationTable.setTotalWidth(columnWidths[1]);
			seperationTable.getDefaultCell().setBorder(0);
			seperationTable.setLockedWidth(true);

			seperationCell = new PdfPCell(seperationTable);
			seperationCell.setPadding(0);
			seperationCell.setBorder(0);
			table.addCell(seperationCell);

			// System results are read from the parent as currently shown, with one value column
			// per site.
			SurveyorPanelSystemResults panelSystemResults = parentClass.getPanelSystemResults();

			// Eight columns: margin 3, an 80-unit column, the label column 190, value and unit
			// pairs for site A (140, 100) and site B (140, 100), and a closing 80-unit column. The
			// cell counts below use formColumnWidths4.length, which equals the ratio count of 8.
			double formColumnWidthRatios4[] = { 3, 80, 190, 140, 100, 140, 100, 80 };
			float formColumnWidths4[] = getColumnWidths(columnWidths[2], formColumnWidthRatios4);
			PdfPTable subTable4 = new PdfPTable(formColumnWidths4);
			// The results table fills the right outer column of the second table.
			subTable4.setTotalWidth(columnWidths[2]);
			subTable4.setLockedWidth(true);
			subTable4.setHorizontalAlignment(Element.ALIGN_LEFT);
			subTable4.setSpacingBefore(BoxSpacing);
			subTable4.setSpacingAfter(BoxSpacing);

			// Front
			addCells(subTable4, dummyRowCell, 1);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(2);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable4.addCell(dataCell);

			// Heading row: filler + title over columns 1 and 2 + (8 − 3 = 5) fillers; then a
			// spacer row and three fillers that bring the site headings over the value columns.
			addCells(subTable4, dummyRowCell, formColumnWidths4.length - 3);             // End
			addCells(subTable4, dummyRowCell, formColumnWidths4.length);                    // End
			addCells(subTable4, dummyRowCell, 3);                                        // End

			// Site Names
			dataCell = new PdfPCell(new Phrase(panelSystemResults.siteNameALabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Site A heading in column 3, one filler over its unit column, site B heading in
			// column 5, then two fillers: 3 + 1 + 1 + 1 + 2 = 8.
			addCells(subTable4, dummyRowCell, 1);             // End

			dataCell = new PdfPCell(new Phrase(panelSystemResults.siteNameBLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 2);          // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Transmitter Frequency
			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitFrequencyLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Value rows: two fillers, label in column 2, site A value and unit in columns 3 and
			// 4, site B value and unit in 5 and 6, and one filler in column 7: 2 + 1 + 4 + 1 = 8.
			// The unit label text is printed for both sites.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitFrequencyATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitFrequencyUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitFrequencyBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitFrequencyUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Antenna Gain
			dataCell = new PdfPCell(new Phrase(panelSystemResults.antennaGainLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Antenna gain follows the same two-site layout; values are taken from the text fields
			// as displayed, with no number formatting here.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.antennaGainATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.antennaGainUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.antennaGainBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.antennaGainUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Feeder System Loss
			dataCell = new PdfPCell(new Phrase(panelSystemResults.feederSystemLossLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Feeder system loss uses the same layout and closes with one filler and a spacer row.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.feederSystemLossATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.feederSystemLossUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.feederSystemLossBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.feederSystemLossUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Transmit Power
			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitPowerLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Transmit power per site, in the same layout.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitPowerATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitPowerUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitPowerBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.transmitPowerUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Effective Radiated Power
			dataCell = new PdfPCell(new Phrase(panelSystemResults.effectiveRadiatedPowerLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Effective radiated power per site, in the same layout.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.effectiveRadiatedPowerATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.effectiveRadiatedPowerUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.effectiveRadiatedPowerBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.effectiveRadiatedPowerUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Path Loss
			dataCell = new PdfPCell(new Phrase(panelSystemResults.pathLossLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Path loss is read from separate A and B fields, each with the shared unit label.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.pathLossATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.pathLossUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.pathLossBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.pathLossUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// RSSI
			dataCell = new PdfPCell(new Phrase(panelSystemResults.rSSILabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// RSSI per site, in the same layout.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.rSSIATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.rSSIUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.rSSIBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.rSSIUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);
			addCells(subTable4, dummyRowCell, 2);             // End

			// Fade Margin
			dataCell = new PdfPCell(new Phrase(panelSystemResults.fadeMarginLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			// Fade margin is the last results row; its closing filler is followed by the panel's
			// final spacer row.
			dataCell = new PdfPCell(new Phrase(panelSystemResults.fadeMarginATextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.fadeMarginUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.fadeMarginBTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable4.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelSystemResults.fadeMarginUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable4.addCell(dataCell);

			addCells(subTable4, dummyRowCell, 1);             // End

			addCells(subTable4, dummyRowCell, formColumnWidths4.length);

			// The results panel becomes the right cell of this outer row, with the same border
			// style as the first page's panels.
			secondatoryCell = new PdfPCell(subTable4);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			table.addCell(secondatoryCell);

			// 2nd Row Blank
			seperationTable = new PdfPTable(3);
			// The gap row spans all three outer columns; the same cell is added again as the row
			// between path availability and notes.
			seperationTable.setTotalWidth(width);
			seperationTable.getDefaultCell().setBorder(0);
			seperationTable.setLockedWidth(true);

			seperationCell = new PdfPCell(seperationTable);
			seperationCell.setPadding(0);
			seperationCell.setFixedHeight(5);
			// A colspan of 3 fills a whole outer row with one 5-point gap.
			seperationCell.setColspan(3);
			seperationCell.setBorder(0);
			table.addCell(seperationCell);

			SurveyorPanelPathAvailability panelPathAvailability = parentClass.getPanelPathAvailability();
			// Six columns across the full usable width: margin 3, 250, the label column 295, value
			// 100, unit 100 and a 200-unit tail.
			double formColumnWidthRatios5[] = { 3, 250, 295, 100, 100, 200 };
			float formColumnWidths5[] = getColumnWidths(width, formColumnWidthRatios5);
			PdfPTable subTable5 = new PdfPTable(formColumnWidths5);
			subTable5.setTotalWidth(width);
			subTable5.setLockedWidth(true);
			subTable5.setHorizontalAlignment(Element.ALIGN_LEFT);
			subTable5.setSpacingBefore(BoxSpacing);
			subTable5.setSpacingAfter(BoxSpacing);

			// Front
			addCells(subTable5, dummyRowCell, 1);

			dataCell = new PdfPCell(new Phrase(panelPathAvailability.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setColspan(2);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable5.addCell(dataCell);

			// Heading row: 1 + 2 + (6 − 3 = 3) = 6, then a spacer row.
			addCells(subTable5, dummyRowCell, formColumnWidths5.length - 3);             // End
			addCells(subTable5, dummyRowCell, formColumnWidths5.length);                    // End

			// The space-diversity row appears only for key 551 and only while its label is visible
			// on the panel, so the printout follows the panel's current state.
			if (productKey == 551) {          // Aprisa XE

				if (panelPathAvailability.spaceDiversityImprovementLabel.isVisible()) {

					// 2 + label + value + 2 = 6, then a spacer row, so the availability row below
					// always starts fresh.
					addCells(subTable5, dummyRowCell, 2);             // End

					dataCell = new PdfPCell(new Phrase(panelPathAvailability.spaceDiversityImprovementLabel.getText(), labelFont));
					dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
					dataCell.setLeading(Leading, Leading);
					dataCell.setBorder(Rectangle.NO_BORDER);
					dataCell.setFixedHeight(BoxUnitHeight);
					dataCell.setBackgroundColor(PanelBackgroundColor);
					subTable5.addCell(dataCell);

					dataCell = new PdfPCell(new Phrase(panelPathAvailability.spaceDiversityImprovementTextField.getText(), bodyFont));
					dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
					dataCell.setLeading(Leading, Leading);
					dataCell.setBorder(Rectangle.NO_BORDER);
					dataCell.setFixedHeight(BoxUnitHeight);
					dataCell.setBackgroundColor(whiteColor);
					subTable5.addCell(dataCell);

					addCells(subTable5, dummyRowCell, 2);             // End

					addCells(subTable5, dummyRowCell, formColumnWidths5.length);
				}
			}

			// Two leading fillers for the availability row, reached with or without the optional
			// row.
			addCells(subTable5, dummyRowCell, 2);             // End

			// Availability
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.availabilityLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelPathAvailability.availabilityTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable5.addCell(dataCell);

			// No unit here, so two trailing fillers: 2 + 1 + 1 + 2 = 6; the seconds rows use a
			// unit cell and one filler instead.
			addCells(subTable5, dummyRowCell, 2);             // End

			addCells(subTable5, dummyRowCell, formColumnWidths5.length);

			addCells(subTable5, dummyRowCell, 2);             // End

			// Unavailable Seconds Per Month
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerMonthLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			// Unavailable seconds per month: value in column 3 and unit in column 4, then one
			// filler.
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerMonthTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable5.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerMonthUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			addCells(subTable5, dummyRowCell, 1);             // End

			addCells(subTable5, dummyRowCell, formColumnWidths5.length);
			addCells(subTable5, dummyRowCell, 2);             // End

			// Availability Per Year
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.availabilityPerYearLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			// Availability per year has no unit and ends with two fillers, like the availability
			// row.
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.availabilityPerYearTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable5.addCell(dataCell);

			addCells(subTable5, dummyRowCell, 2);             // End

			addCells(subTable5, dummyRowCell, formColumnWidths5.length);
			addCells(subTable5, dummyRowCell, 2);             // End

			// Unavailable Seconds Per Year
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerYearLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			// Unavailable seconds per year is the last row, followed by the closing spacer row.
			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerYearTextField.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(whiteColor);
			subTable5.addCell(dataCell);

			dataCell = new PdfPCell(new Phrase(panelPathAvailability.unavailableSecondsPerYearUnitLabel.getText(), labelFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setFixedHeight(BoxUnitHeight);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			subTable5.addCell(dataCell);

			addCells(subTable5, dummyRowCell, 1);             // End

			addCells(subTable5, dummyRowCell, formColumnWidths5.length);

			secondatoryCell = new PdfPCell(subTable5);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			// Spans all three outer columns, giving path availability the full width.
			secondatoryCell.setColspan(3);
			table.addCell(secondatoryCell);

			// 3rd Row Blank
			table.addCell(seperationCell);

			// Notes text comes from the parent's notes panel.
			SurveyorPanelNotes panelNotes = parentClass.getPanelNotes();
			// Three columns: margins of 3 around an 800-unit text column, across the full width.
			double formColumnWidthRatios6[] = { 3, 800, 3 };
			float formColumnWidths6[] = getColumnWidths(width, formColumnWidthRatios6);
			PdfPTable subTable6 = new PdfPTable(formColumnWidths6);
			subTable6.setTotalWidth(width);
			subTable6.setLockedWidth(true);
			subTable6.setHorizontalAlignment(Element.ALIGN_LEFT);
			subTable6.setSpacingBefore(BoxSpacing);
			subTable6.setSpacingAfter(BoxSpacing);

			// Front
			addCells(subTable6, dummyRowCell, 1);

			dataCell = new PdfPCell(new Phrase(panelNotes.panelLabel.getText(), headingFont));
			dataCell.setVerticalAlignment(Element.ALIGN_TOP);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			dataCell.setLeading(Leading, Leading);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setBackgroundColor(PanelBackgroundColor);
			dataCell.setFixedHeight(BoxUnitHeight + 4);
			subTable6.addCell(dataCell);

			// The title row ends with one filler; a spacer row and one leading filler then put the
			// notes text in column 1.
			addCells(subTable6, dummyRowCell, 1);             // End
			addCells(subTable6, dummyRowCell, formColumnWidths6.length);                    // End
			addCells(subTable6, dummyRowCell, 1);                    // End

			dataCell = new PdfPCell(new Phrase(panelNotes.notesTextArea.getText(), bodyFont));
			dataCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			dataCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			// setLeading(0, 1.5f) spaces lines at 1.5 times the font size, 12.75 points at 8.5. A
			// minimum height of 30 points, rather than a fixed height, lets the cell grow with
			// longer notes.
			dataCell.setLeading(0, 1.5f);
			dataCell.setPaddingBottom(5);
			dataCell.setBorder(Rectangle.NO_BORDER);
			dataCell.setMinimumHeight(BoxUnitHeight * 2);
			dataCell.setBackgroundColor(whiteColor);
			subTable6.addCell(dataCell);

			addCells(subTable6, dummyRowCell, 1);
			addCells(subTable6, dummyRowCell, formColumnWidths6.length);

			secondatoryCell = new PdfPCell(subTable6);
			secondatoryCell.setPadding(0);
			secondatoryCell.setBackgroundColor(PanelBackgroundColor);
			secondatoryCell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT | PdfPCell.RIGHT);
			secondatoryCell.setBorderWidth(borderWidth);
			secondatoryCell.setBorderColor(PanelBorderColourColor);
			// The notes box also spans the full outer row.
			secondatoryCell.setColspan(3);
			table.addCell(secondatoryCell);

			// Write Table to PDF
			document.add(table);

		} catch (Exception exception) {
			// Any failure while building the panels, such as a combo item that is not a String, is
			// logged here; createDocument still closes and opens the document, which then holds
			// only the tables added before the failure.
			exception.printStackTrace();
			messageBox.addMessage(errorText + " > createMainForm: " + exception);
		}

	}

	//
	// Converts ratios to column widths such that the total widths equals the usable width of the page
	//
	public float[] getColumnWidths(float totalUsableWidth, double[] columnWidthRatios){

		// Two passes: first sum the ratios, then scale each ratio by totalUsableWidth divided by
		// that sum. For ratios {3, 3, 55, 50, 40, 3} (sum 154) and a width of 308 points the
		// widths are 6, 6, 110, 100, 80 and 6. An empty array gives an empty result; ratios that
		// sum to zero give NaN or infinite widths.
		double totalWidthRatios = 0.0;

		float columnWidths[] = new float[columnWidthRatios.length];
				
		for (int i = 0; i < columnWidthRatios.length; i++) {
			totalWidthRatios += columnWidthRatios[i];
		}

		for (int i = 0; i < columnWidthRatios.length; i++) {
			// The product and quotient are worked out in double, so the cast to float is the only
			// rounding step; the widths add up to totalUsableWidth apart from that rounding.
			columnWidths[i] = (float)(columnWidthRatios[i] * totalUsableWidth / totalWidthRatios);
		}

		return columnWidths;
	}

	/**
	 * Sums the given widths in float; applied to the result of getColumnWidths it returns the
	 * width that was passed in, within float rounding.
	 */
	public float getTotalColumnWidth(float[] columnWidths) {

		float totalColumnWidths = 0.0f;

		for (int i = 0; i < columnWidths.length; i++) {
			totalColumnWidths += columnWidths[i];
		}

		return totalColumnWidths;
	}

	/**
	 * Adds the same cell numberOfCells times; zero or a negative count adds nothing. The counts
	 * passed in createMainForm are what keep each row's cell total equal to its table's column
	 * count.
	 */
	public void addCells(PdfPTable table, PdfPCell cell, int numberOfCells){
		for (int i = 0; i < numberOfCells; i++) {
			table.addCell(cell);
		}
	}

	/**
	 * Non-static inner class, so it reads usableWidth, baseFont, companyLogoImage and reportTitle
	 * from the enclosing instance; createDocument registers it before document.open().
	 */
	public class PageNumbersEventHelper extends PdfPageEventHelper {

		/**
		 * pdfTemplate holds the " of N" page total, blank until onCloseDocument writes it;
		 * pdfContentByte is the writer's direct content, cached at open; headerTable holds the
		 * company logo.
		 */
		PdfTemplate pdfTemplate;
		PdfContentByte pdfContentByte;
		PdfPTable headerTable;

		/**
		 * Height in points of the page-count template.
		 */
		int footerHeight = 25;

		Font footerFont;

		/**
		 * Both the "Page N" text and the " of N" text sit at this height above the page bottom,
		 * because the template is placed at y = 0.
		 */
		int pageNumberOffset = 13;      // Number of points to offset

		/**
		 * Builds the per-document objects once when the document opens: the page-count template,
		 * the footer font and the header table. Any exception is rethrown wrapped in iText's
		 * unchecked ExceptionConverter, so it leaves document.open() and reaches the catch in
		 * createDocument.
		 */
		@Override
		public void onOpenDocument(PdfWriter writer, Document document) {
			try {
				pdfContentByte = writer.getDirectContent();
				pdfTemplate = writer.getDirectContent().createTemplate(usableWidth, footerHeight);
				// The bounding box reaches 20 points below the template's origin and is a third of
				// the usable width wide, the width of each of the footer table's three equal
				// columns.
				pdfTemplate.setBoundingBox(new Rectangle(0, -20, usableWidth / 3, footerHeight));
				footerFont = new Font(baseFont, 8);

				headerTable = new PdfPTable(1);
				// Half the usable width; onEndPage draws it from the horizontal middle of the
				// usable area, so its right edge meets the right margin and the right-aligned logo
				// ends there.
				headerTable.setTotalWidth(usableWidth / 2);
				headerTable.setLockedWidth(true);
				headerTable.setHorizontalAlignment(Element.ALIGN_RIGHT);

				PdfPCell logoCell = new PdfPCell(companyLogoImage);
				logoCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				logoCell.setBorderWidth(0);
				headerTable.addCell(logoCell);

			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		/**
		 * Runs for every page, the last one included when close() ends it: draws the header logo,
		 * writes "Page N" straight onto the page, places the template that later receives the
		 * total, and writes a three-cell footer of print date, template image and report title.
		 */
		@Override
		public void onEndPage(PdfWriter writer, Document document) {

			try {
				// Header
				headerTable.writeSelectedRows(0, -1, LeftMargin + usableWidth / 2, document.getPageSize().getHeight() - HeaderMargin, pdfContentByte);
				
				// Footer    
				PdfPTable footerTable = new PdfPTable(3);
				// The footer table is rebuilt for every page; its three columns get equal widths
				// of usableWidth / 3.
				footerTable.setTotalWidth(usableWidth);
				footerTable.setLockedWidth(true);

				// The print date is taken from today's date on each page and formatted by
				// UtilsDate.convertDate5.
				String printedText = "Printed: " + UtilsDate.convertDate5(UtilsDate.getTodaysDate());
				PdfPCell footerCell = new PdfPCell(new Phrase(printedText, footerFont));
				footerCell.setVerticalAlignment(Element.ALIGN_TOP);
				footerCell.setBorder(Rectangle.NO_BORDER);
				footerTable.addCell(footerCell);

				pdfContentByte.beginText();
				pdfContentByte.setFontAndSize(baseFont, 8);
				String pageText = "Page " + writer.getPageNumber();
				// fontSize holds the width of the page text in points at size 8, not a font size.
				// With LeftMargin 20, usableWidth 800 and a 24-point-wide "Page 3", textX = 20 +
				// 400 − 12 − 10 = 398, so the text centres 10 points left of the usable area's
				// middle and the template starts at 422.
				float fontSize = baseFont.getWidthPoint(pageText, 8);
				float textX = LeftMargin + usableWidth / 2 - fontSize / 2 - 10;
				pdfContentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, pageText, textX, pageNumberOffset, 0);
				pdfContentByte.endText();
				// The total page count is written into the template when the document is closed
				pdfContentByte.addTemplate(pdfTemplate, textX + fontSize, 0);

				// The same template is also wrapped as an Image and placed in the middle footer
				// cell.
				Image image = Image.getInstance(pdfTemplate);
				image.setAlignment(Image.ALIGN_CENTER);

				PdfPCell stampCell = new PdfPCell(image);
				stampCell.setBorder(Rectangle.NO_BORDER);
				stampCell.setVerticalAlignment(Element.ALIGN_TOP);
				footerTable.addCell(stampCell);

				// The right footer cell repeats the report title passed to the constructor,
				// right-aligned.
				PdfPCell footerTextCell = new PdfPCell(new Phrase("Surveyor - " + reportTitle, footerFont));
				footerTextCell.setVerticalAlignment(Element.ALIGN_TOP);
				footerTextCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				footerTextCell.setBorder(Rectangle.NO_BORDER);
				footerTable.addCell(footerTextCell);

				// FooterMargin is the y of the footer table's top edge, so its row extends below
				// that line toward the page bottom, inside the bottom content margin.
				footerTable.writeSelectedRows(0, -1, LeftMargin, FooterMargin, writer.getDirectContent());

			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		/**
		 * Fills the shared template once, after every page has been written; because every page
		 * refers to the same template, each "Page N" gains the same " of total". At close the
		 * writer's page number is already one past the last page, hence the subtraction: after 4
		 * pages it reads 5 and " of 4" is written.
		 */
		@Override
		public void onCloseDocument(PdfWriter writer, Document document) {
			pdfTemplate.beginText();
			pdfTemplate.setFontAndSize(baseFont, 8);
			String pageText = " of " + (writer.getPageNumber() - 1);
			pdfTemplate.showTextAligned(PdfContentByte.ALIGN_LEFT, pageText, 0, pageNumberOffset, 0);
			pdfTemplate.endText();
		}
	}

}
