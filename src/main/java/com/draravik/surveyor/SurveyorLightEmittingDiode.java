/*
 * Shows a text caption above an LED image that switches between an "on" and an "off" icon, either
 * steadily or blinking. The constructor loads both PNG resources, scales them to 25 px squares and
 * adds the two labels with no layout manager, so nothing is visible until setSize places them.
 * setGreenLedFlash starts a 500 ms Swing timer whose ticks come back to actionPerformed, which
 * flips the state and calls setLedOn to swap the icon. setLedOn can also be called directly for a
 * steady state.
 */
package com.draravik.surveyor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class SurveyorLightEmittingDiode extends JPanel implements SurveyorConstants, ActionListener {
	private static final long serialVersionUID = 1L;

	ImageIcon onLedIcon;
	ImageIcon offLedIcon;

	JLabel designatorLabel;
	JLabel imageLabel;

	static final int LedDiameter = 25;
	static final int Row1 = 2;
	static final int Row2 = 29;

	Timer flashTimer;

	/**
	 * ledFlashState is the phase the timer toggles on each tick; ledFlash records whether blinking
	 * was last requested.
	 */
	boolean ledFlash = false;
	boolean ledFlashState = false;
	boolean ledOn = false;

	int pollCounter = 0;

	public SurveyorLightEmittingDiode(String designatorString) {
		// With a null layout the labels get bounds only from the setSize override below.
		setLayout(null);

		designatorLabel = new JLabel(designatorString);
		designatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		designatorLabel.setFont(MainFont);
		designatorLabel.setForeground(LabelForegroundColour);
		add(designatorLabel);

		try {
			ImageIcon tempLedOnIcon = new ImageIcon(getClass().getResource("/" + "LED On.png"));
			ImageIcon tempLedOffIcon = new ImageIcon(getClass().getResource("/" + "LED Off.png"));

			// Both icons are scaled to LedDiameter by LedDiameter (25 x 25) so they fit the image
			// row whatever the source size.
			onLedIcon = new ImageIcon(tempLedOnIcon.getImage().getScaledInstance(LedDiameter, LedDiameter, java.awt.Image.SCALE_SMOOTH));
			offLedIcon = new ImageIcon(tempLedOffIcon.getImage().getScaledInstance(LedDiameter, LedDiameter, java.awt.Image.SCALE_SMOOTH));
		} catch (Exception e) {
			// If loading fails, a dialog is shown and construction goes on; any icon not yet
			// assigned stays null.
			JOptionPane.showMessageDialog(this, "Cannot find image resource 'LED on.png' or 'LED off.png'", "Image Resource Error", JOptionPane.INFORMATION_MESSAGE);
		}

		// The LED starts in the off state.
		imageLabel = new JLabel(offLedIcon);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(imageLabel);

		// The timer is created here but only started by setGreenLedFlash.
		flashTimer = new Timer(500, this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only ticks from this panel's own timer toggle the LED.
		if (e.getSource() == flashTimer) {
			ledFlashState = !ledFlashState;
			setLedOn(ledFlashState);
		}
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// The caption is 27 px tall starting at Row1 (2). The image starts at Row2 (29) and takes
		// half the panel height, e.g. height 60 gives an image area 30 px tall.
		designatorLabel.setBounds(0, Row1, width, 27);
		imageLabel.setBounds(0, Row2, width, (height / 2));
	}

	public void setGreenLedFlash(boolean ledFlash) {
		this.ledFlash = ledFlash;
		if (ledFlash) {
			// The state is forced on so blinking starts lit at once instead of waiting 500 ms for
			// the first tick.
			ledFlashState = true;
			setLedOn(ledFlashState);
			flashTimer.start();
		} else {
			// Stopping leaves whichever icon was last shown. ledFlashState is not reset, so a
			// caller wanting a known state must call setLedOn.
			flashTimer.stop();
		}
	}

	public void setLedOn(boolean ledState) {
		if (ledState) {
			imageLabel.setIcon(onLedIcon);
		} else {
			imageLabel.setIcon(offLedIcon);
		}
	}
}
