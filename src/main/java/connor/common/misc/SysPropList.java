/*
 * Shows every JVM system property in a scrolling text area, one name=value line each, sorted by
 * name. The constructor builds and displays the window itself, so creating an instance is enough,
 * which is all main does.
 */
package connor.common.misc;

import java.awt.BorderLayout;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//*********************************************************************************************
//* <pre>SysPropList - display the system properties																				
//*                                                                 							*
//* </pre>                                                                           
//*********************************************************************************************
public class SysPropList extends JFrame
{
	JPanel mainPanel;
	JPanel formPanel;
	JTextArea propertiesTextArea;		
	
	//*************************************************************************************
	//* Constructor                                                                            
	//*************************************************************************************
	public SysPropList()
	{	
		super("System Properties");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Called before any component is added, so it sizes an empty frame; the final size comes
		// from setBounds further down.
		pack();
		
		// sets up main panel with no manager
		mainPanel = new JPanel();
		// With no layout manager, children appear only once given explicit bounds, which the inner
		// panel gets below.
		mainPanel.setLayout(null);
		mainPanel.setVisible(true);		

		// sets up the form panel with all fields
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setVisible(true);
		// Height leaves room for the taskbar: with a 40-pixel taskbar it is 600 - 40 - 25 = 535.
		panel.setBounds(10, 10, 975, (600 - Computer.getTaskbarHeight()) - 25);
		
		propertiesTextArea = new JTextArea(20, 40);
		JScrollPane displayScrollPane = new JScrollPane(propertiesTextArea);
		displayScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		displayScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		displayScrollPane.setVisible(true);

		// Replacing the null layout lets the scroll pane fill the panel's fixed bounds without
		// needing its own setBounds.
		panel.setLayout(new BorderLayout());
		panel.add(displayScrollPane, BorderLayout.CENTER);
		
        Properties properties = System.getProperties();
        // The TreeSet orders the names by natural order, so the text area lists them
        // alphabetically.
        Set<Object> propertyNames = new TreeSet<Object>(properties.keySet());
        for (Object key : propertyNames) 
        {
            propertiesTextArea.append("" + key + "=" + properties.get(key) + "\n");
        }

	    // add to the main panel
	    mainPanel.add(panel);
		
		// add the main panel to the frame and then set the properties
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		setBounds(50, 50, 1000, 600);
		setVisible(true);
	}

	//*************************************************************************************
	//* MAIN
	//*************************************************************************************
	public static void main(String[] args) 
	{
		new SysPropList();
	}
}

// end of code
