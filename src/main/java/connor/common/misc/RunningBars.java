/*
 * Animates a row of bars that slide right across the panel and wrap back to the left edge. A Swing
 * timer bumps position every 100 ms after a 500 ms start delay. paintComponent then lays out the
 * bars from position, stepping barWidth plus a fifth of it per slot.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class RunningBars extends JPanel implements Constants, ActionListener 
{
	private static final long serialVersionUID = 1L;
	
	int panelWidth = 0;
	int panelHeight = 0;
	int barWidth = 0;
	int barHeight = 0;
	int barY = 0;
	int stepSize = 2;
	int bars = 10;
	int barSpacing = 0;
	int maxPositions = 0;
	GradientPaint gradientPaint;
	Color colorWhite = Color.white;
	Color barColor = new Color( 128, 179, 255, 255 );
	int position = 0;
	Timer runTimer;

	public RunningBars( int panelWidth, int panelHeight, int barWidth, int barHeight ) 
	{
		this.panelWidth = panelWidth;
		this.panelHeight = panelHeight;
		this.barWidth = barWidth;
		this.barHeight = barHeight;
		
		setLayout( null );
		setSize( panelWidth, panelHeight );

		// The cyclic gradient runs in panel coordinates from y 0 to half the bar height, not from
		// the top of the bar.
		gradientPaint = new GradientPaint( 0f, 0f, barColor, 0f, barHeight/2, colorWhite, true );

		barY = ( panelHeight - barHeight ) / 2;

		barSpacing = ( barWidth / 5 );

		stepSize = barWidth + barSpacing;
		
		// For example, a 300 pixel panel with 10 pixel bars has spacing 2, a step of 12 and 25
		// slots.
		maxPositions = panelWidth / ( barWidth + barSpacing );

		runTimer = new Timer( 100, this );
		runTimer.setInitialDelay( 500 );

		updateUI();
	}

	public void actionPerformed(ActionEvent e) 
	{
		if( (e.getSource() == runTimer) ) 
		{
			position++;
			updateUI();
			
			if( position == maxPositions + 1 )
				position = 0;
		}
	}

	public void paintComponent(Graphics graphics) 
	{
		super.paintComponent( graphics );
		Graphics2D g2d = (Graphics2D)graphics;
		g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		g2d.setPaint(gradientPaint);

		int barX = 0;
		
		for( int loop = 0; loop < bars; loop++ )
		{
			// Bars past the last slot are redrawn from the left. With 25 slots at position 20,
			// loops 6 to 9 land at x 36, 24, 12 and 0.
			if( ( position >= (maxPositions - bars) + 1 ) && ( loop >= maxPositions - position + 1 ) )
				barX = (bars - loop - 1) * ( barWidth + barSpacing );
			else
				barX = ( loop + position ) * ( barWidth + barSpacing );
			g2d.fillRect( barX, barY, barWidth, barHeight );
		}
	}	
				
	public void setBarColour( Color color ) 
	{
		this.barColor = color;
		// There is no repaint here, so the new colour shows on the next paint.
		gradientPaint = new GradientPaint( 0f, 0f, barColor, 0f, barHeight/2, colorWhite, true );
	}

	public void run( boolean go ) 
	{
		if( go )
			runTimer.start();
		else
			runTimer.stop();
	}
}
