/*
 * A panel with a null layout and no child components, sized by setFormPanelDimensions and shown by
 * startUpAction. The constructor takes the Surveyor parent but does not keep it.
 */
package com.draravik.surveyor;

import connor.common.misc.UtilsText;

import javax.swing.JPanel;

public class SurveyorModule9Development extends JPanel implements SurveyorConstants {
	String errorText=UtilsText.getErrorText(this);
	private static final long serialVersionUID = 1L;

	Surveyor parentClass;

	JPanel formPanel1;

	int totalWidth = 0;
	int totalHeight = 0;

	public SurveyorModule9Development(Surveyor pc) {
		setLayout(null);
		setVisible(true);
		setFocusable(false);
	}

	public void startUpAction() {
		this.setVisible(true);
	}

	public void setFormPanelDimensions(int width, int height) {
		setSize(width, height);
		validate();
	}
}
