/*
 * Animates a busy indicator: a fixed circle outline and six spokes turning about the panel centre.
 * The constructor derives sizes from the smaller side, sets the timer period and pre-renders the
 * spokes into an image. Each timer tick advances the angle through setRotation and repaints, and
 * paintComponent draws the circle and then the spoke image rotated by that angle.
 */
package connor.common.misc;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class ProgressSpinner extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 1L;
	
	int panelWidth = 50;
	int panelHeight = 50;

	Timer spinTimer;
	
	double rotationStep = 10.0;
	double revsPerSec = 0.5;
	
	float radius = 0.0f;
	float linePixels = 0f;
	BasicStroke lineWidth;
	Color foregroundColor;
	float locusX = 0.0f;
	float locusY = 0.0f;

	int rotationDegrees = 0;
		
	float arrowWidth = 0.0f;
	
	BufferedImage bufferedImage;
	
	float offset = 0.0f;
	
	public ProgressSpinner( int panelWidth, int panelHeight ) 
	{
		this.panelWidth = panelWidth;
		this.panelHeight = panelHeight;

		setOpaque( false );

		// For a 50 by 50 panel, arrowWidth is 12.5, radius is 18.75 (three eighths of the smaller
		// side) and the stroke is about 1.67 pixels.
		float minSize = Math.min( panelWidth, panelHeight );
		this.arrowWidth = minSize/4f;
		this.radius = (minSize/2f - arrowWidth/2f);
		// Integer division happens before widening to float, so a 185 pixel height puts the centre
		// at 92, not 92.5.
		this.locusX = panelWidth/2;
		this.locusY = panelHeight/2;
		
		this.linePixels = (minSize/30f);
		lineWidth = new BasicStroke(linePixels);
		
		// setTimerPeriod replaces this 100 ms delay straight away.
		spinTimer = new Timer(100, this);

		setTimerPeriod();
		
		setupSpinnerImage();
	}

	public void actionPerformed(ActionEvent e) 
	{
		if( (e.getSource() == spinTimer) ) 
			setRotation();
	}
	
	public void paintComponent(Graphics graphics) 
	{
		super.paintComponent( graphics );
		// Drawing on a copy keeps the rotation and hints out of the caller's Graphics.
		Graphics2D g2 = (Graphics2D) graphics.create();
		setOptimalRenderQuality( g2 );
		g2.setPaint( foregroundColor );

		g2.setStroke( lineWidth );
		Ellipse2D circle = new Ellipse2D.Double( locusX - radius, locusY - radius, radius * 2f , radius * 2f );
		g2.draw( circle );
		g2.rotate( Math.toRadians( rotationDegrees ), locusX + offset, locusY + offset );
		g2.drawImage( bufferedImage, 0, 0, null );
		
		g2.dispose();
	}

	public void setupSpinnerImage()
	{
		bufferedImage  = new BufferedImage( panelWidth, panelHeight, BufferedImage.TYPE_INT_ARGB );
		Graphics2D graphics = (Graphics2D)bufferedImage.getGraphics();
		setOptimalRenderQuality( graphics );
		graphics.setPaint( foregroundColor );

		graphics.setStroke( lineWidth );
		int spokes = 6;
		for( int spoke = 0; spoke < spokes; spoke++ )
		{
			// Each spoke stops two stroke widths short of the circle, and the rotate after it
			// turns the next spoke by 360/6 = 60 degrees.
			Line2D line = new Line2D.Double( locusX, locusY, locusX, locusY - radius + 2f * linePixels );
			graphics.draw( line );
			graphics.rotate( Math.toRadians( 360 / spokes ), locusX + offset, locusY + offset );
		}
		graphics.dispose();
	}	

	public void setOptimalRenderQuality( Graphics2D g2 )
	{
		g2.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC );
	}
		
	public void setSpinnerForeground( Color color ) 
	{
		this.foregroundColor = color;
		// The image is redrawn because the colour is baked into its pixels.
		setupSpinnerImage();
	}
	
	public void setRevsPerSecond( double revsPerSec )
	{
		this.revsPerSec = revsPerSec;
		setTimerPeriod();
	}

	public void setTimerPeriod()
	{
		// With a 10 degree step at 1 rev/s, 10/360*1000 gives 27 ms after truncation, and at 0.5
		// rev/s it gives 55 ms. A zero rate yields infinity, which the cast turns into
		// Integer.MAX_VALUE.
		int delay = (int)( ( rotationStep / 360.0 ) * 1000.0 / revsPerSec );
		spinTimer.setDelay( delay );
	}
	
	public void runSpinner( boolean go )
	{
		if( go == true )
			spinTimer.start();
	    else
	    	spinTimer.stop();
		
		// A stopped spinner is also hidden.
		setVisible( go );
	}
		
	public void setRotation()
	{
		// At 10 degrees a tick, 36 ticks make one turn before the wrap to 0.
		rotationDegrees = (int)(rotationDegrees + rotationStep);
		if( rotationDegrees >= 360 )
			rotationDegrees = 0;
		
		repaint();
	}
	
	public static void main( String[] args ) 
	{
		JFrame frame = new JFrame();
		frame.addWindowListener( new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				System.exit(0);
			}
		});
		frame.pack();

		int width = 600;
		int height = 185;
				
		JPanel panel = new JPanel();
		panel.setLayout( null );
		panel.setVisible( true );
		panel.setBounds( 0, 0, 800, 400 );
		panel.setBackground( Color.gray );
				
		ProgressSpinner spinner = new ProgressSpinner( width, height );
		spinner.setBounds( 10, 10, width, height );
		spinner.setSpinnerForeground( Color.yellow );
		spinner.setBackground( new Color( 72, 87, 114 ) );
		panel.add( spinner );
		// Opaque so that the background colour set above is painted behind the spinner.
		spinner.setOpaque( true );
		spinner.setRevsPerSecond( 1.0 );
		spinner.runSpinner( true );
		
		frame.getContentPane().add( panel, BorderLayout.CENTER );

		frame.setBounds( 600, 400, 800, 400 );
		frame.setVisible( true );
	}
}
