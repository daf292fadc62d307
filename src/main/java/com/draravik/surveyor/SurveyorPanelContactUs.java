/*
 * Builds a fixed-layout Swing panel with a header label and a read-only HTML pane whose link opens
 * the system mail client. Components are placed by hand from column offsets in posX and a growing
 * list of row offsets in posY. Each component goes at the current column and the last row, and
 * then rows are appended before the next one is placed. A half-second timer fires once after
 * construction to mark startup complete.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsText;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class SurveyorPanelContactUs extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, SwingConstants{

	String errorText;	
	
	private static final long serialVersionUID = 1L;
	MessageBox messageBox;
	SurveyorModule1 parentClass;

	JLabel panelLabel;
	JEditorPane contactUsTextArea;
	
	static final int LabelWidth = 140;
	static final int[] ColumnWidths = {12,12,LabelWidth};
	/**
	 * Only the first three slots are filled, one for each entry in ColumnWidths.
	 */
	int[] posX = new int[300];
	/**
	 * Row offsets in pixels. The last entry is the current row, so the list must hold at least one
	 * value before getCurrentPosY or addRowNumber is called.
	 */
	ArrayList<Integer> posY = new ArrayList<Integer>();
	int totalWidth = 0;
	int totalHeight = 0;
	
	boolean startUpCompleted = false;
	boolean triggerUpdate= true;
	Timer startupTimer;
	int columnNumber = 0;
	
	public SurveyorPanelContactUs(SurveyorModule1 parentClass, MessageBox messageBox){
		errorText = UtilsText.getErrorText(this);
		
		//Set the background and border for the panel
		this.parentClass = parentClass;
		this.messageBox=messageBox;
		this.setLayout(null);
		this.setVisible(true);
		this.setFocusable(false);
		this.setBackground(PanelBackground.darker());
		this.setBorder(BorderFactory.createLineBorder(PanelBorderColor, 2));
		
		setColumnPositions();	
		
		// Seeds the first row at 0, because addRowNumber and getCurrentPosY read the last entry
		// and would fail on an empty list.
		posY.add(0);
		// Adds a row (int)(28*0.2) = 5 pixels down, so the header sits at x 15, y 5.
		addRowNumber(1, 0.2);
		columnNumber=1;
		panelLabel = new JLabel("Contact Acme");
		panelLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		panelLabel.setHorizontalAlignment(LEFT);
		panelLabel.setFont(HeaderFont);
		panelLabel.setForeground(PanelForeground);
		this.add(panelLabel);		
		// Moves 42 pixels further down, to y 47, where the text pane is placed in column 2 at x
		// 27.
		addRowNumber(1, 1.5);
		
		columnNumber++;
		contactUsTextArea = new JEditorPane();
		contactUsTextArea.setBounds(posX[columnNumber], getCurrentPosY(), 360, 250);
		contactUsTextArea.setEditorKit(JEditorPane.createEditorKitForContentType("text/html"));
		contactUsTextArea.setEditable(false);
		contactUsTextArea.setFont(MainFont);
		// Non-opaque with a fully transparent background, so the panel colour shows behind the
		// HTML.
		contactUsTextArea.setOpaque(false);  // transparent 
		contactUsTextArea.setBackground(new Color(0,0,0,0));
		this.add(contactUsTextArea);

		String contactUsText = "<HTML><font face=\"calibri\" color=white>";
		contactUsText+="Please <a href=>contact</a> Acme Corp if you would like assistance with:<br>";
		contactUsText+="<p style='margin-left: 40px'>";
		contactUsText+="- Path planning<br><br>";
		contactUsText+="- System engineering<br><br>";
		contactUsText+="- Equipment dimensioning<br><br>";
		contactUsText+="- Product details and specifications<br><br>";
		contactUsText+="- Preparation of quotes, bids and tenders";
		contactUsText+="</p>";
		contactUsText+="<br><br>";
		contactUsText+="</font></HTML>";
		contactUsTextArea.setText(contactUsText);
		
		contactUsTextArea.addHyperlinkListener(new HyperlinkListener() {
		    public void hyperlinkUpdate(HyperlinkEvent evt) {
		        // Only a click acts; hover enter and exit events are ignored.
		        if(evt.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
		        	sendEmail();
		        }
		    }
		});		
		
		// Fires every 500 ms until its first tick stops it in actionPerformed.
		startupTimer = new Timer(500, this);
		startupTimer.start();
		
	}
	
	public void actionPerformed(ActionEvent actionEvent) {
		if(startUpCompleted) {
			if(triggerUpdate) {

			}
		}else {
			// The first timer tick sets startUpCompleted, so later events skip this branch.
			if(actionEvent.getSource() == startupTimer) {
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		}
	}

	public void startUpAction() {
		this.setVisible(true);
	}
	
	
	/**
	 * Each column starts where the previous one ends, beginning at 3, which gives offsets 3, 15
	 * and 27. totalWidth is then 27 + 140 + 6 = 173.
	 */
	public void setColumnPositions() {
		totalWidth = 0;
		for(int j = 0; j<ColumnWidths.length; j++) {
			if(j==0) {
				posX[j] = 3;
			}else {
				posX[j] = posX[j-1] + ColumnWidths[j-1];
			}
		}
		totalWidth = posX[ColumnWidths.length-1] + ColumnWidths[ColumnWidths.length-1] + 6;
	}
	
	/**
	 * Appends sectionLength rows spaced 28*spacing apart from the current last row, truncating
	 * each offset to int. It then sets totalHeight to one 28-pixel row below the new last row.
	 */
	public void addRowNumber(int sectionLength, double spacing) {
		int previousNumber = posY.get(posY.size()-1);
		
		for(int j = 0; j<sectionLength; j++) {
			posY.add(new Integer(previousNumber + (int)((j+1)*28*spacing)));
		}
		totalHeight = posY.get(posY.size()-1) + 28;
	}
	
	public int getCurrentPosY() {
		return posY.get(posY.size()-1);		
	}
	
	public void sendEmail() {
	    String email = "sales@acme.example";

	    // Any failure, such as no desktop mail support or a bad URI, is reported through the
	    // message box and printed rather than thrown.
	    try {
	        Desktop.getDesktop().mail(new URI("mailto:" + email));

	    } catch (Exception e1) {
	    	messageBox.addMessage(e1.toString());
	        e1.printStackTrace();
	    }
	}

	
}
