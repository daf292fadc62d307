/*
 * Swing panel that shows a wrapping, scrolling text log. Each addMessage variant prefixes a
 * timestamp, optionally followed by the computer name, and passes the line to appendMessage.
 * appendMessage adds a CRLF, scrolls to the end and calls adviseParent. adviseParent forwards the
 * line by reflection to the optional parent object, according to the adviseWarning and
 * adviseMessage flags. Every constructor runs createMessageBox first, because the other methods
 * use the text area and scroll pane it builds.
 */
package connor.common.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class MessageBox extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 1L;
	
	String errorText = UtilsText.getErrorText(this);

	JTextArea messageArea;
	JScrollPane jScrollPane;

	final static Border MessageBoxBorder = BorderFactory.createEtchedBorder();
	final static DateFormat DateTimeFormat = new SimpleDateFormat(
			"dd MMM yyyy HH:mm:ss");
	
	final static DateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Header pattern for addMessage. It starts as full date and time, and setHeaderTimeOnly
	 * switches it to time only for later messages.
	 */
	DateFormat headerFormat	= DateTimeFormat;

	Color titleForeground = (Color) UIManager.getDefaults().get(
			"Label.foreground");

	Font titleFont = (Font) UIManager.getDefaults().get("Label.font");
	
	String titleText = "";
	
	boolean addUserName = false;
	boolean adviseWarning = false;
	boolean adviseMessage = false;

	Object parentClass;
		
	public MessageBox()
	{
		createMessageBox();
	}
	
	public MessageBox(Object parentClass)
	{
		this.parentClass = parentClass;
		
		createMessageBox();
	}
	
	public MessageBox(String titleText) 
	{
		this.titleText = titleText;
		
		createMessageBox();		
		// This must follow createMessageBox, which builds the scroll pane and gives it a plain
		// etched border that this titled one replaces.
		jScrollPane.setBorder(BorderFactory.createTitledBorder(MessageBoxBorder, titleText,
								TitledBorder.LEFT, TitledBorder.ABOVE_TOP, titleFont, titleForeground));
		
	}

	 public void actionPerformed(ActionEvent event)
	 {
	 }
	 
	 public void createMessageBox() 
	 {
		messageArea = new JTextArea();
		messageArea.setFocusable(true);
		messageArea.setEditable(true);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		// Non-opaque with a fully transparent background, so the panel behind the text shows
		// through.
		messageArea.setOpaque(false);
		messageArea.setBackground(new Color(0, 0, 0, 0));

		jScrollPane = new JScrollPane(messageArea);
		jScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		jScrollPane.setBorder(MessageBoxBorder);
		
		setLayout(new BorderLayout());
		add(jScrollPane, BorderLayout.CENTER);
	}

	/**
	 * Appends raw text with no timestamp, newline or parent notification; adviseParent uses it to
	 * report its own failures without calling itself again.
	 */
	public void setLogMessages(String aText) 
	{
		messageArea.append(aText);
		// Moving the caret to the end keeps the newest text scrolled into view.
		messageArea.setCaretPosition(messageArea.getDocument().getLength());
	}

	public void addMessage(String message) 
	{		
		String date = headerFormat.format(new Date());
		
		if (addUserName)
			date = date + "  " + Computer.getComputerName(); 
		
		appendMessage(date + "  " + message);
	}

	public void addMessage(String message, String message1) 
	{		
		String date = headerFormat.format(new Date());
		
		if (addUserName)
			date = date + "  " + Computer.getComputerName(); 
		
		appendMessage(date + "  " + message + "   " + message1);
	}
	
	public void addMessage(String owner, String task, String status) 
	{		
		String date = headerFormat.format(new Date());
		
		if (addUserName)
			date = date + "  " + Computer.getComputerName(); 
		
		appendMessage(date + "  " + owner + ":   " + task + ":   " + status);
	}
	
	public void addBlankLine() 
	{
		appendMessage("");
	}
	
	public void appendMessage(String message) 
	{
		messageArea.append(message);
		messageArea.append("\r\n");
		messageArea.setCaretPosition(messageArea.getDocument().getLength());
		this.repaint();
		
		adviseParent(message);
	}

	/**
	 * Repeats symbol length times and logs the result through addMessage, so the separator also
	 * gets a timestamp. For example, ("-", 3) gives ---, and a length of 0 or less gives an empty
	 * line after the timestamp.
	 */
	public void addSeparatorLine(String symbol, int length) 
	{
		StringBuffer separatorBuffer = new StringBuffer();
				
		for (int i = 0; i < length; i++) {
			separatorBuffer.append(symbol);
		}
		
		addMessage(separatorBuffer.toString());
	}
	
	public void adviseParent(String message)
	{
		try
		{
			if (parentClass != null)
			{
				// The warning takes precedence: a line containing ERROR with adviseWarning set
				// calls only the parent's no-argument setMessageWarning, not appendMessage.
				// getMethod finds only public methods, so the parent must declare them public; any
				// failure is logged through setLogMessages.
				if (adviseWarning && message.contains("ERROR"))	
					parentClass.getClass().getMethod("setMessageWarning").invoke(parentClass);
				
				else
				if (adviseMessage)
					parentClass.getClass().getMethod("appendMessage", new Class[] {String.class}).invoke(parentClass, message);
			}
			
		}
		catch (Exception e)
		{
			setLogMessages(errorText + " > adviseParent " + e + "\r\n");
		}
	}
	
	public void clearMessageBox() 
	{
		messageArea.setText(null);
	}
	
	public Font getMessageFont() 
	{
		return messageArea.getFont();
	}
	
	public void setMessageFont(Font font) 
	{
		messageArea.setFont(font);
	}
	
	public void setMessageForeground(Color color) 
	{
		messageArea.setForeground(color);
	}
	
	public void setMessageBackground(Color color) 
	{
		messageArea.setBackground(color);
	}

	public void setMessageBorder(Border border)
	{
		jScrollPane.setBorder(border);
	}

	public void setMessageScroll(boolean scroll) 
	{
		jScrollPane.setVerticalScrollBarPolicy(scroll ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}
	
	public void setTitleForeground(Color color) 
	{
		titleForeground = color;
	
		// Rebuilds the whole titled border with the new colour, so a box built without a title
		// also gains a titled border with empty text.
		jScrollPane.setBorder(BorderFactory.createTitledBorder(
				MessageBoxBorder, titleText, TitledBorder.LEFT,
				TitledBorder.ABOVE_TOP, titleFont, titleForeground));
	}
	
	public String getMessages()
	{
		return messageArea.getText();
	}
	
	public void addUserName(boolean addUserName) 
	{
		this.addUserName = addUserName;
	}
	
	public void setAdviseWarning(boolean advise) 
	{
		adviseWarning = advise;
	}
	
	public void setAdviseMessage(boolean advise) 
	{
		adviseMessage = advise;
	}
	
	public void setHeaderTimeOnly() 
	{
		headerFormat = TimeFormat;
	}
	
	public void setFocus() 
	{
		requestFocus();
	}
}
