package connor.common.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

//*********************************************************************************************
//* <pre>SelectComboBox -  the combo box field with the list selection capability
//*
//* In the constructor it is required to initialise the font for the list box and the
//* popup sizes
//*
//*																							
//* </pre>                                                                           
//*********************************************************************************************
public class SelectComboBox extends JComboBox<Object>
{
	private static final long serialVersionUID = 1L;
	/**
	 * Width in pixels of the black matte border drawn round the popup; the top and left edges use
	 * it even when locked.
	 */
	static final int PopupBorderWidth = 1;
	
	// Fields	
	Vector<Vector<Object>> vectorList = new Vector<Vector<Object>>();
	Color listBackground = (Color) UIManager.getDefaults().get("ComboBox.listBackground");
	Color listForeground = (Color) UIManager.getDefaults().get("ComboBox.listForeground");
	int popupWidth = 0;
	int popupHeight = 0;
	int rowHeight = 0;
	Font font;
	/**
	 * Cleared while check boxes are set from code, so that itemStateChanged and mousePressed
	 * ignore the events those calls fire instead of recursing.
	 */
	boolean triggerUpdate = true;
	boolean isLocked = false;
	Color lockedBackgroundColor = Color.white;
	
	// Constants
	static final int ListItemElement = 0;
	static final int ListTickedElement = 1;
	
	/**************************************************************************************************
	* Constructor for the popup with the check box selection list
	**************************************************************************************************/
	public SelectComboBox(int pWidth, int pHeight, int rHeight, Font font)
	{
		// The font and the popup sizes must be supplied here because createPopupPanel sizes every
		// row from rowHeight and popupWidth.
		super();
		// assign to the local fields
		popupWidth = pWidth;
		popupHeight = pHeight;
		rowHeight = rHeight;
		this.font = font;
		
		// remove the standard border
		this.setBorder(null);
		
		// add a pop up menu listener
		addPopupMenuListener(new PopupMenuListener() 
		{
			
			public void popupMenuWillBecomeVisible(PopupMenuEvent event) 
			{
				// The popup is rebuilt on every opening, so ticks always reflect the current list;
				// with an empty list the default popup is left as it is.
				if(vectorList.size() > 0)
				{
					createPopupPanel();
				}
			}

			public void popupMenuCanceled(PopupMenuEvent event) 
			{
				// not implemented
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent event) 
			{	
				// not implemented
			}
		});
		
		// Plain text field editor, so the title set by setComboBoxTitle is shown as text rather
		// than as a list item.
		setEditor(new ComboBoxStandardEditor());
	}	
	
	/**************************************************************************************************
	* Set the width of the pop stack
	**************************************************************************************************/
	public void setPopupWidth(int width)
	{
		popupWidth = width;
	}
	
	/**************************************************************************************************
	* Set the height of the pop stack
	**************************************************************************************************/
	public void setPopupHeight(int height)
	{
		popupHeight = height;
	}
	
	/**************************************************************************************************
	* Sets the selected item in the JComboBox to be the given string
	**************************************************************************************************/
	public void setSelectedItem(String value)
	{
		super.setSelectedItem(value);
	}	
	
	/**************************************************************************************************
	* Get the selected item in the JComboBox
	**************************************************************************************************/
	public String getSelectedItem()
	{
		// Throws ClassCastException if a non-String item was selected; the titles set here are
		// always Strings.
		return (String)super.getSelectedItem();
	}	
		
	/**************************************************************************************************
	* Sets the list with the selectable items
	**************************************************************************************************/
	public void setList(Vector<Vector<Object>> list)
	{
		// The list is kept by reference, so ticking in the popup writes back into the caller's
		// vectors; an empty list leaves the old title showing.
		vectorList = list;		
		
		if(list.size() > 0)
		{
			setComboBoxTitle();
		}
	}
	
	/**************************************************************************************************
	* Gets the list with the selectable items
	**************************************************************************************************/
	public Vector<Vector<Object>> getList()
	{
		return vectorList;
	}
	
	/**************************************************************************************************
	* Set the combo box title
	**************************************************************************************************/
	public void setComboBoxTitle()
	{
		// Needs at least one row, because row 0 is read without a check. Title rule: row 0 ticked
		// gives its label; exactly one other row ticked gives that row's label; more than one
		// gives "Multiple Selection"; none gives "No Selection". Example:
		// [All,false],[A,true],[B,false] shows "A".
		Vector<Object> listVector;
		
		// get the first row to see if its the select all item
		listVector = vectorList.elementAt(0);
		
		// if the select all item is selected then display this
		if((Boolean)listVector.elementAt(ListTickedElement) == true)
		{
			setSelectedItem((String)listVector.elementAt(ListItemElement));
		}
		else
		{
			// if only one is ticked then display
			if(countSelected() == 1)
			{
				int index = getSelectedListIndex();
				listVector = vectorList.elementAt(index);
				setSelectedItem(listVector.elementAt(ListItemElement));
			}
			else
			{
				if(countSelected() > 1)
				{
					setSelectedItem("Multiple Selection");
				}
				else
				{
					setSelectedItem("No Selection");
				}
			}
		}	
	}
	
	/**************************************************************************************************
	* Select all the items in the list
	**************************************************************************************************/
	public void selectAll(boolean flag)
	{
		Vector<Object> listVector;
		// Changes only the model, not any open check boxes; inside SelectList the name selectAll
		// resolves to the inner method instead.
		triggerUpdate = false;
		
		for(int i = 0; i < vectorList.size(); i++)
		{
			listVector = vectorList.elementAt(i);
			listVector.setElementAt((Object) new Boolean(flag), ListTickedElement);
		}
		
		triggerUpdate = true;
	}
	
	/**************************************************************************************************
	* Count the selected items from the list, start from element 1, due to the first element being the
	* the select all element
	**************************************************************************************************/
	public int countSelected()
	{
		Vector<Object> listVector;
		int count = 0;
		
		// start from 1 due to the 'Select All' being the first element
		for(int i = 1; i < vectorList.size(); i++)
		{
			listVector = vectorList.elementAt(i);
			if((Boolean)listVector.elementAt(ListTickedElement) == true)
			{
				count++;
			}
		}
		
		return count;
	}
	
	/**************************************************************************************************
	* Are all the elements selected?
	**************************************************************************************************/
	public boolean areAllSelected()
	{
		Vector<Object> listVector;
		
		// True when there is no row besides row 0, so a list holding only 'Select All' counts as
		// fully selected.
		for(int i = 1; i < vectorList.size(); i++)
		{
			listVector = (Vector<Object>)vectorList.elementAt(i);
			
			if((Boolean)listVector.elementAt(ListTickedElement) == false)
			{
				return false;
			}
		}
		return true;
	}
	
	/**************************************************************************************************
	* Get the index of the selected element from the list
	**************************************************************************************************/
	public int getSelectedListIndex()
	{
		Vector<Object> listVector;
		
		// Returns the first ticked row from 1 upwards; row 0 is never returned and -1 means
		// nothing is ticked.
		for(int i = 1; i < vectorList.size(); i++)
		{
			listVector = (Vector<Object>)vectorList.elementAt(i);
			if((Boolean)listVector.elementAt(ListTickedElement) == true)
			{
				return i;
			}
		}
		return -1;
	}
	
	/**************************************************************************************************
	* Set list background colour
	**************************************************************************************************/
	public void setListBackground(Color color)
	{
		listBackground = color;
	}

	/**************************************************************************************************
	* Set list foreground colour
	**************************************************************************************************/
	public void setListForeground(Color color)
	{
		listForeground = color;
	}

	
	/**************************************************************************************************
	* Set locked flag
	**************************************************************************************************/
	public void setLocked(boolean flag)
	{
		// When locked, the editor becomes read-only and createPopupPanel opens a 0 x 0 popup, so
		// no item can be changed.
		isLocked = flag;
		
		if(getEditor().getEditorComponent() instanceof JTextField)
		{
			JTextField textField = (JTextField)getEditor().getEditorComponent();
			
			textField.setEditable(!flag);
			// Unlocking always resets the background to white, not to any earlier colour.
			textField.setBackground((isLocked) ? lockedBackgroundColor: Color.white);
		}
	}
	
	/**************************************************************************************************
	* Set locked background color
	**************************************************************************************************/
	public void setLockedBackgroundColor(Color color)
	{
		lockedBackgroundColor = color;
	}
	
	/**************************************************************************************************
	* Creates the panel for the combo box pop up
	**************************************************************************************************/
	private void createPopupPanel()
	{
		JPanel panelPopup;
		JButton button;
		JScrollPane scrollPane;
		JPanel panelButton;
		BorderLayout thisLayout = new BorderLayout();
		Dimension size = new Dimension();
		// Assumes the UI's first accessible child is the JPopupMenu and that its first component
		// is a JScrollPane; a UI laid out differently makes these casts fail.
		JPopupMenu popup = (JPopupMenu) getUI().getAccessibleChild(this, 0);
		
		// preset border, clean up the pop up and the scroll pane
		popup.setBorder(BorderFactory.createMatteBorder(PopupBorderWidth, PopupBorderWidth, 0, 0, Color.black));
		scrollPane = (JScrollPane)popup.getComponent(0);
		// Both are emptied so that the standard list is replaced by the check box panel on each
		// opening.
		scrollPane.removeAll();
		popup.removeAll();
		
		// only need to add the panel scroll list etc if not locked
		if(!isLocked)
		{
			// set the width of the pop up
			size.width = popupWidth;
			size.height = popupHeight;
			
			// create the panel
			panelPopup = new SelectList(rowHeight);
			panelPopup.setVisible(true);
			
			// The panel is as tall as all rows together, so the scroll pane scrolls when that
			// exceeds popupHeight. Example: 12 rows x 20 = 240 pixels shown in a popup 150 pixels
			// high.
			panelPopup.setPreferredSize(new Dimension(popupWidth, vectorList.size() * rowHeight));
			
			// define the scroll pane
			scrollPane = new JScrollPane(panelPopup);
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			scrollPane.getVerticalScrollBar().setUnitIncrement(rowHeight);
			// Page up and page down move four rows at a time.
			scrollPane.getVerticalScrollBar().setBlockIncrement(rowHeight * 4);
	
			// setup the popup
			thisLayout = new BorderLayout();
			popup.setPreferredSize(size);
			
			// add the scroll pane and button to the popup menu
			popup.setLayout(thisLayout);
			popup.add(scrollPane);
			
			// create the button and add the combo box as its listener
			button = new JButton("OK");
			button.setPreferredSize(new Dimension(100, 24));
			// The combo box itself is the ActionListener, so the OK click goes to
			// JComboBox.actionPerformed.
			button.addActionListener(this);
			
			// define the button panel (required to align to the right bottom)
			panelButton = new JPanel();
			panelButton.setLayout(new BoxLayout(panelButton, BoxLayout.LINE_AXIS));
			panelButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
			panelButton.add(Box.createHorizontalGlue());
			panelButton.add(button);
			
			// add the panel to the popup
			popup.add(panelButton, BorderLayout.PAGE_END);
			
			// define the border
			popup.setBorder(BorderFactory.createMatteBorder(PopupBorderWidth, PopupBorderWidth, PopupBorderWidth, PopupBorderWidth, Color.black));
		}
		else
		{
			// set the width of the pop up
			size.width = 0;
			size.height = 0;
			// the emptied scroll pane goes back, so the next opening still finds it as component 0
			popup.add(scrollPane);
		}
		
		// set the size of the pop up
		popup.setPreferredSize(size);
		return;
	}
	
	/**************************************************************************************************
	* Just the text field editor
	**************************************************************************************************/
	public class ComboBoxStandardEditor extends JTextField implements ComboBoxEditor
	{
		private static final long serialVersionUID = 1L;
		
		// Constructor
		public ComboBoxStandardEditor()
		{
			super();
		}

		public void setItem(Object anObject)
		{
			// A null item is ignored and the previous text stays.
			if (anObject != null)
			{
				setText(anObject.toString());
			}
		}

		public Component getEditorComponent()
		{
			return this;
		}

		public Object getItem()
		{
			// Returns the edited text, so the item handed back is always a String.
			return getText();
		}

		public void selectAll() 
		{
			// select the content of the combo box
			super.selectAll();
		}
	};

	/**************************************************************************************************
	* Create the panel which is to be used by the combo box
	**************************************************************************************************/
	public class SelectList extends JPanel implements ItemListener, MouseListener
	{
		private static final long serialVersionUID = 1L;
		
		// Fields
		JLabel[] selectLabels;
		JCheckBox[] selectCheckBox;
		int posX = 0;
		
		/**********************************************************************************************
		* Constructor that adds a label and an associated check box
		**********************************************************************************************/
		public SelectList(int rowHeight)
		{
			Vector<Object> listVector;
			boolean flag;
			// Sized once from vectorList when the popup is built; rows added later appear only
			// after the popup is rebuilt.
			selectLabels = new JLabel[vectorList.size()];
			selectCheckBox = new JCheckBox[vectorList.size()];
			
			setVisible(true);
			// Null layout, so every label and check box is placed by setBounds; posX holds the y
			// offset of the next row.
			setLayout(null);
			setBackground(Color.WHITE);
			
			for(int i = 0; i < vectorList .size(); i++)
			{
				// get the current element (string title and booleen)
				listVector = vectorList.elementAt(i);
				
				// create the label
				selectLabels[i] = new JLabel();
				// Label and box share popupWidth minus the scroll bar room. Example: popupWidth
				// 300 puts the label at 5..240 and the box at 240..280.
				selectLabels[i].setBounds(5, posX, popupWidth - 65, rowHeight);
				selectLabels[i].setText((String)listVector.elementAt(ListItemElement));
				selectLabels[i].addMouseListener(this);
				// The row index is stored as the component name and parsed back in the event
				// handlers, so it must stay the plain index.
				selectLabels[i].setName(String.valueOf(i));
				this.add(selectLabels[i]);
				
				// create the check box
				selectCheckBox[i] = new JCheckBox();
				selectCheckBox[i].setBounds(popupWidth - 60, posX, 40, rowHeight);
				flag = (Boolean)listVector.elementAt(ListTickedElement);
				selectCheckBox[i].setSelected(flag);
				selectCheckBox[i].addItemListener(this);
				selectCheckBox[i].setName(String.valueOf(i));
				selectCheckBox[i].setFocusable(false);
				this.add(selectCheckBox[i]);
				
				posX += rowHeight;
			}
		}
		
		/**********************************************************************************************
		* Check box system state change handler
		**********************************************************************************************/
		public void itemStateChanged(ItemEvent event)
		{
			// if an item has been selected
			if(triggerUpdate == true)
			{
				JCheckBox thisCheckBox = (JCheckBox)event.getSource();
				// The name holds the row index set in the constructor.
				int index = UtilsConv.stringToInt(thisCheckBox.getName());
				
				// if the select all has been checked / unchecked then process all items
				if(index == 0)
				{
					// The inner selectAll updates every box and model row, row 0 included.
					selectAll(thisCheckBox.isSelected());
				}
				else
				{
					// select / unselect the item itself
					selectItem(index, thisCheckBox.isSelected());
					// select / unselect the select all item
					selectItem(0, areAllSelected());
				}
				// sets combo box title
				setComboBoxTitle();
			}
		}

		/**********************************************************************************************
		* Capture label mouse entered
		**********************************************************************************************/
		public void mouseEntered(MouseEvent event)
		{	
			// not implemented
		}

		/**********************************************************************************************
		* Capture label mouse exited
		**********************************************************************************************/
		public void mouseExited(MouseEvent event)
		{
			// not implemented
		}

		/**********************************************************************************************
		* Capture label mouse clicked
		**********************************************************************************************/
		public void mouseClicked(MouseEvent event)
		{
			// not implemented
		}

		/**********************************************************************************************
		* Capture label mouse released
		**********************************************************************************************/
		public void mouseReleased(MouseEvent event)
		{	
			// not implemented
		}

		/**********************************************************************************************
		* Capture label mouse pressed
		**********************************************************************************************/
		public void mousePressed(MouseEvent event)
		{
			if(triggerUpdate == true)
			{
				JLabel thisItem = (JLabel)event.getSource();
				int index = UtilsConv.stringToInt(thisItem.getName());
				boolean flag = (Boolean)selectCheckBox[index].isSelected();
				// Toggling the box fires itemStateChanged, so clicking a label acts just like
				// clicking its box.
				selectCheckBox[index].setSelected((flag)? false: true);	
			}
		}
		
		/**********************************************************************************************
		* Select or unselect the list element
		**********************************************************************************************/
		public void selectItem(int index, boolean select)
		{	
			// disable the event trigger
			triggerUpdate = false;
			selectCheckBox[index].setSelected(select);
			vectorList.elementAt(index).setElementAt(new Boolean(select), ListTickedElement);
			triggerUpdate = true;
		}
		
		/**********************************************************************************************
		* Select / Unselect all the elements
		**********************************************************************************************/
		public void selectAll(boolean select)
		{
			for(int i = 0; i < vectorList.size(); i++)
			{
				selectItem(i, select);
			}
		}
	}
}

// end of code
