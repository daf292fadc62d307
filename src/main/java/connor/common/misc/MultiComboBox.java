package connor.common.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * MultiComboBox is a JComboBox supporting multiple columns (allowing the size to be set and
 * displayed in the List ExpandedView<BR>
 * It optionally supports:
 * <UL>
 * <LI>adapting the column widths of the underlying list</LI>
 * <LI>adapting the width of the closed view</LI>
 * <LI>using headers</LI>
 * <LI>using tooltips</LI>
 * <LI>cell colouring:
 * <UL>
 * <LI>Obsolete (e.g. discontinued parts)</LI>
 * <LI>Validity (e.g. date sensitive schedules)</LI>
 * </UL>
 * </LI>
 * <LI>JTextArea column (for editing and rendering)</LI>
 * <LI>Locking the widget to show the text without changing it</LI>
 * <LI>Scrollbar width adjustments</LI>
 * <LI>implements support for model/view concept: rendering can be based on an objects display
 * column</LI>
 * </UL>
 * <b>You will be in trouble when using setBackground,setForeground or other attribute setting,
 * because these colors are also used for displaying list.</b>
 *
 */

public class MultiComboBox extends JComboBox
{
	private static final long serialVersionUID = 1L;

	/**
	 * Sum of listTabs, recomputed by the constructors and setTabs, so a value from setPopupWidth
	 * lasts only until the next setTabs call.
	 */
	int popupWidth; // accommodate all column
					// widths
	static final int PopupBorderWidth = 1; // take
											// that
											// into
											// account

	ListRowRenderer listRowRenderer;

	// model/view approach
	Vector<Vector<Object>> vectorList;  // the list model merge between java class containing the complete list
							// and the element displayed by each row
							// vector based concept is better to implement index like list.size()!!!
	String headerList[]; // allows for separate list header

	/**
	 * Pixel width of each list column. Its length is the column count of the row table and header,
	 * e.g. {120, 80, 40} gives three columns and a popup width of 240.
	 */
	int listTabs[]; // list of tabs to generate
					// columns with
					// predefined size

	boolean wrapListTextActive = false; // used to switch on wrapping of
										// text for selected columns
	boolean wrapListColumns[]; // alternating e.g. {true,true,true,false,false,...}

	// COLOR/FONT
	Color listBackground; // background of the list
	Color listForeground;
	Color mySelectionForeground; // depending on selectionColorWidget
	/**
	 * Index into each row vector whose value becomes the closed text, the setSelectedItem match
	 * and the auto-completion match. listColumn is the row index shown instead when listTabs has
	 * exactly one entry.
	 */
	int displayColumn; // sets displayColumn used
						// to generate cell content
						// (model/view concept)
	int listColumn;
	int rowHeight; // controls height of
					// each row
	Font font;

	// OBSOLETE CONTROL
	// allows control of cell display (e.g. forced obsolete for discontiued overwritting validity
	// related formatting)
	boolean obsoleteControlActive;
	/**
	 * Row index whose value must be a Boolean when obsolete control is active. A true value paints
	 * the row in obsoleteForegroundColor.
	 */
	int obsoleteControlElement; // (e.g. indicating obsolete items)
	Color obsoleteForegroundColor; // (default color is red)
	String obsoleteToolTipText;

	// VALIDITY CONTROL
	// allows control of cell display (e.g. time related formatting)
	boolean validityControlActive;
	/**
	 * Row index whose value must be a java.sql.Date (or null) when validity control is active.
	 */
	int validityControlElement; // (e.g. indicating validity of supplier info)
	Color validityForegroundColor; // (default color is orange)
	String validityToolTipText;

	// TOOLTIP CONTROL
	// allows control of tooltip text
	boolean toolTipControlActive;
	/**
	 * Row index whose value must be a String (or null) when tooltip control is active.
	 */
	int toolTipControlElement; // (e.g. indicating additional supplier info)

	static final int ToolTipPixels = 70; // used for wrapping each tooltip line

	// CHECK BOX
	// allows control of rendering cells as check boxes
	boolean checkBoxControlActive;
	/**
	 * Column indexes of the row table that get a check box renderer. An index outside the columns
	 * is caught and logged per row.
	 */
	int checkBoxElements[]; // table column to generate checkbox based on isSelected indication

	/**
	 * Kept apart from the JComboBox selection: getSelectedIndex returns this field, not the
	 * model's index.
	 */
	int selectedIndex = 0; // index of the element
							// selected in the list
	int lastSelectedIndex = 0; // previously selected index
	protected boolean listHeaderActive = false;
	Color listHeaderBackground = (Color)UIManager.get("TableHeader.background"),
			listHeaderForeground = (Color)UIManager.get("Table.foreground"); // allows to dedicated colors to header

	protected boolean columnAlignmentsActive = false; // allows column alignment
	int columnAlignments[]; // uses SwingConst.LEFT|RIGHT|CENTER

	/**
	 * One entry per vectorList row, in the same order, so item index i and vectorList index i
	 * refer to the same row.
	 */
	MultiComboBoxRow listDisplayRows[]; // finally i use a item list for displaying the
												// rows
	boolean isLocked = false; // locks the combo box allowing only to see the closed item
								// and inhibiting scrolling the list
	Color lockedBackgroundColor = Color.white; // background being used for locked
												// mode
	/**
	 * allows to adjust the width of the scrollBar. increases the total popup width
	 */
	int scrollBarWidth = 20;

	/**
	 * Single-column list using display column 0. The row renderer must exist before setList,
	 * because setList hands the list to it.
	 */
	public MultiComboBox(String[] list, int[] listTabs, int rowHeight, Font font)
	{
		this.listBackground = (Color)UIManager.getDefaults().get("ComboBox.listBackground");
		this.listForeground = (Color)UIManager.getDefaults().get("ComboBox.listForeground");

		this.obsoleteControlActive = false;
		this.obsoleteControlElement = 0; // element=0 not active by default
		this.obsoleteForegroundColor = Color.red;

		this.validityControlActive = false;
		this.validityControlElement = 0; // element=0 not active by default
		this.validityForegroundColor = Color.orange;
		this.validityToolTipText = null;

		this.toolTipControlActive = false;
		this.toolTipControlElement = 0; // element=0 not active by default
		this.obsoleteToolTipText = null;

		this.checkBoxControlActive = false; // element=0 not active by default

		this.listTabs = listTabs;
		this.displayColumn = 0;
		this.rowHeight = rowHeight;
		this.font = font;

		this.setBorder(null); // remove odd border
		this.setSelectionForeground(); // detect if a read or white selectionForeground is used

		// adjust popupsize depending on the number of displayed row
		this.addPopupMenuListener(new PopupMenuListener()
		{
			@Override
			public void popupMenuCanceled(PopupMenuEvent arg0)
			{
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0)
			{
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent arg0)
			{
				// Runs before the popup is shown, so the preferred size set there takes effect on
				// this opening.
				adjustPopupSize();
			}

		});

		// as default the standard component will be used. Allowing edition/selection
		this.setEditor(new ComboBoxStandardEditor());

		// initial rendering/display is handled by the chosen class: displayColumn
		listRowRenderer = new ListRowRenderer(this.getRenderer(), listTabs, rowHeight, font);
		this.setRenderer(listRowRenderer);

		this.setList(list);

		this.popupWidth = getPopupTotalWidth(listTabs);
	}

	/**
	 * Starts with no list. vectorList stays null until a setList call.
	 */
	@SuppressWarnings("unchecked")
	public MultiComboBox(int[] listTabs, int displayColumn, int rowHeight, Font font, boolean textArea)
	{
		this.listBackground = (Color)UIManager.getDefaults().get("ComboBox.listBackground");
		this.listForeground = (Color)UIManager.getDefaults().get("ComboBox.listForeground");

		this.obsoleteControlActive = false;
		this.obsoleteControlElement = 0; // element=0 not active by default
		this.obsoleteForegroundColor = Color.red;

		this.validityControlActive = false;
		this.validityControlElement = 0; // element=0 not active by default
		this.validityForegroundColor = Color.orange;
		this.validityToolTipText = null;

		this.toolTipControlActive = false;
		this.toolTipControlElement = 0; // element=0 not active by default
		this.obsoleteToolTipText = null;

		this.checkBoxControlActive = false; // element=0 not active by default

		this.listTabs = listTabs;
		this.displayColumn = displayColumn;
		this.rowHeight = rowHeight;
		this.font = font;

		this.setBorder(null); // remove odd border
		this.setSelectionForeground(); // detect if a read or white selectionForeground is used

		// adjust popupsize depending on the number of displayed row
		this.addPopupMenuListener(new PopupMenuListener()
		{
			@Override
			public void popupMenuCanceled(PopupMenuEvent arg0)
			{
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0)
			{
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent arg0)
			{
				adjustPopupSize();
			}

		});

		// I have to explicitly set the renderer and editor (not relying default)
		this.setRenderer(new ComboBoxTextAreaRenderer());
		// The text-area renderer is installed first so that getRenderer below hands it to
		// ListRowRenderer as the delegate. The other constructors wrap the look-and-feel default
		// instead.
		this.setEditor(new ComboBoxTextAreaEditor());

		// initial rendering/display is handled by the chosen class: displayColumn
		listRowRenderer = new ListRowRenderer(this.getRenderer(), listTabs, rowHeight, font);
		this.setRenderer(listRowRenderer);

		this.popupWidth = getPopupTotalWidth(listTabs);

	}

	@SuppressWarnings("unchecked")
	public MultiComboBox(int[] listTabs, int displayColumn, int rowHeight, Font font)
	{
		this.listBackground = (Color)UIManager.getDefaults().get("ComboBox.listBackground");
		this.listForeground = (Color)UIManager.getDefaults().get("ComboBox.listForeground");

		this.obsoleteControlActive = false;
		this.obsoleteControlElement = 0; // element=0 not active by default
		this.obsoleteForegroundColor = Color.red;

		this.validityControlActive = false;
		this.validityControlElement = 0; // element=0 not active by default
		this.validityForegroundColor = Color.orange;
		this.validityToolTipText = null;

		this.toolTipControlActive = false;
		this.toolTipControlElement = 0; // element=0 not active by default
		this.obsoleteToolTipText = null;

		this.checkBoxControlActive = false; // element=0 not active by default

		this.listTabs = listTabs;
		this.displayColumn = displayColumn;
		this.rowHeight = rowHeight;
		this.font = font;

		this.setBorder(null); // remove odd border
		this.setSelectionForeground(); // detect if a read or white selectionForeground is used

		// adjust popupsize depending on the number of displayed row
		this.addPopupMenuListener(new PopupMenuListener()
		{
			@Override
			public void popupMenuCanceled(PopupMenuEvent arg0)
			{
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0)
			{
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent arg0)
			{
				adjustPopupSize();
			}

		});

		// as default the standard component will be used. Allowing edition/selection
		this.setEditor(new ComboBoxStandardEditor());

		// initial rendering/display is handled by the chosen class: displayColumn
		listRowRenderer = new ListRowRenderer(this.getRenderer(), listTabs, rowHeight, font);
		this.setRenderer(listRowRenderer);

		this.popupWidth = getPopupTotalWidth(listTabs);

	}

	@SuppressWarnings("unchecked")
	public MultiComboBox(int[] listTabs, int displayColumn, int listColumn, int rowHeight, Font font)
	{
		this.listBackground = (Color)UIManager.getDefaults().get("ComboBox.listBackground");
		this.listForeground = (Color)UIManager.getDefaults().get("ComboBox.listForeground");

		this.obsoleteControlActive = false;
		this.obsoleteControlElement = 0; // element=0 not active by default
		this.obsoleteForegroundColor = Color.red;

		this.validityControlActive = false;
		this.validityControlElement = 0; // element=0 not active by default
		this.validityForegroundColor = Color.orange;
		this.validityToolTipText = null;

		this.toolTipControlActive = false;
		this.toolTipControlElement = 0; // element=0 not active by default
		this.obsoleteToolTipText = null;

		this.checkBoxControlActive = false; // element=0 not active by default

		this.listTabs = listTabs;
		this.displayColumn = displayColumn;
		this.listColumn = listColumn;
		this.rowHeight = rowHeight;
		this.font = font;

		this.setBorder(null); // remove odd border
		this.setSelectionForeground(); // detect if a read or white selectionForeground is used

		// adjust popupsize depending on the number of displayed row
		this.addPopupMenuListener(new PopupMenuListener()
		{
			@Override
			public void popupMenuCanceled(PopupMenuEvent arg0)
			{
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent arg0)
			{
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent arg0)
			{
				adjustPopupSize();
			}

		});

		// as default the standard component will be used. Allowing edition/selection
		this.setEditor(new ComboBoxStandardEditor());

		// initial rendering/display is handled by the chosen class: displayColumn
		listRowRenderer = new ListRowRenderer(this.getRenderer(), listTabs, rowHeight, font);
		this.setRenderer(listRowRenderer);

		this.popupWidth = getPopupTotalWidth(listTabs);

	}

	/**
	 * allows to override the default width. attention: this does not change anything for the list
	 * tabs!!!
	 */
	public void setPopupWidth(int popupWidth)
	{
		this.popupWidth = popupWidth;
	}

	public Dimension getPopupSize()
	{
		Dimension size = this.getSize();
		// A width below 1 is replaced by the widget's current width and kept for later calls.
		if (this.popupWidth < 1) // is sometime 0 => replace by widget's width
			this.popupWidth = size.width;

		return new Dimension(this.popupWidth, size.height);
	}

	// necessary for setting artificially the size of the display
	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;

		// With an empty list only the stored index changes, because the model has no row at that
		// index.
		if (vectorList.size() > 0)
			super.setSelectedIndex(selectedIndex);
	}

	// necessary to prevent indexcombo to control correct response with empty list
	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	/**
	 * Changes only the stored index. The model selection and the popup list stay as they are.
	 */
	public void setListIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}

	public Object getSelectedItem()
	{
		// Returns display text, never the row vector. A MultiComboBoxRow yields the value in its
		// displayColumn.
		if (super.getSelectedItem() instanceof String)
		{
			return (String)super.getSelectedItem();
		}
		else if (super.getSelectedItem() instanceof MultiComboBoxRow)
		{
			return ((MultiComboBoxRow)super.getSelectedItem()).toString(); // display is based on
																			// displayColumn
		}
		else
			return null;
	}

	public void setSelectedItem(String item)
	{
		if (vectorList == null)
			return;

		for (int i = 0; i < vectorList.size(); i++)
		{
			// Case-insensitive match on display text. The first matching row wins when several
			// rows show the same text.
			if (listDisplayRows[i].toString().equalsIgnoreCase(item)) // display is based on
																		// displayColumn
			{
				this.selectedIndex = i;
				super.setSelectedIndex(selectedIndex);
				return;
			}
		}

		// Without a matching row the string goes straight to JComboBox and the stored index is
		// left unchanged.
		super.setSelectedItem(item);
	}

	/**
	 * method for filling up the list being displayed. previous elements are removed.
	 */
	public void setList(Vector<Vector<Object>> vectorList)
	{
		// Empties the model before the new rows are added, so earlier items never remain.
		super.removeAllItems();

		this.vectorList = vectorList;
		this.listDisplayRows = new MultiComboBoxRow[vectorList.size()];

		for (int i = 0; i < vectorList.size(); i++)
		{
			Vector rowVector = vectorList.elementAt(i);
			// Each row copies the displayColumn current at this call. Changing displayColumn later
			// needs another setList to take effect.
			listDisplayRows[i] = new MultiComboBoxRow(this.displayColumn);
			listDisplayRows[i].addAll(rowVector);
			super.addItem(listDisplayRows[i]);
		}

		// The renderer reads cells from this same vector by list index, so the vector must not be
		// reordered without calling setList again.
		listRowRenderer.setList(vectorList);
	}

	public void setList(String[] list)
	{
		vectorList = new Vector<Vector<Object>>();

		for (int i = 0; i < list.length; i++)
		{
			Vector v = new Vector();
			v.addElement(list[i]);
			vectorList.addElement(v);
		}

		setList(vectorList);
	} // setList

	public void setList(int start, int end)
	{
		vectorList = new Vector<Vector<Object>>();

		// Both bounds are included, e.g. start 3, end 5 gives rows 3, 4 and 5. With end below
		// start the list ends up empty.
		for (int i = 0; i < end - start + 1; i++)
		{
			Vector v = new Vector();
			v.addElement(new Integer(start + i));
			vectorList.addElement(v);
		}

		setList(vectorList);
	} // setList

	public void setSelectionForeground()
	{
		Color selectionColor = (Color)UIManager.getDefaults().get("ComboBox.selectionBackground");
		// in case of using NIMBUS LAF => use its selection background
		if (UIManager.getDefaults().get("nimbusSelectionBackground") != null)
			selectionColor = (Color)UIManager.getDefaults().get("nimbusSelectionBackground");

		// A selection background with brightness below 130 gets white text, otherwise black. The
		// Nimbus key takes precedence when present.
		this.mySelectionForeground = UtilsConv.getColourBrightness(selectionColor) < 130 ? Color.white
				: Color.black;
	} // setSelectionForeGround

	public Vector<Vector<Object>> getList()
	{
		return this.vectorList;
	}

	public void setListHeader(boolean listHeaderActive)
	{
		this.listHeaderActive = listHeaderActive;
	}

	public void setListHeader(String[] headerList)
	{
		this.headerList = headerList;
	}

	public void setListBackground(Color listBackground)
	{
		this.listBackground = listBackground;
	}

	public void setListForeground(Color listForeground)
	{
		this.listForeground = listForeground;
	}

	public void setListHeaderBackground(Color listHeaderBackground)
	{
		this.listHeaderBackground = listHeaderBackground;
	}

	public void setListHeaderForeground(Color listHeaderForeground)
	{
		this.listHeaderForeground = listHeaderForeground;
	}

	public void setTabs(int[] listTabs)
	{
		this.listTabs = listTabs;
		// The renderer keeps its own tabs reference, so both must be updated together. The popup
		// width is then reset to the new sum.
		listRowRenderer.setTabs(listTabs);

		this.popupWidth = getPopupTotalWidth(listTabs);
	}

	public void setColumnAlignments(boolean columnAlignmentsActive)
	{
		this.columnAlignmentsActive = columnAlignmentsActive;
	}

	public void setColumnAlignments(int[] columnAlignments)
	{
		this.columnAlignments = columnAlignments;
		listRowRenderer.setColumnAlignments(columnAlignments);
	}

	public void setObsoleteControl(boolean obsoleteControlActive)
	{
		this.obsoleteControlActive = obsoleteControlActive;
	}

	// element=0 by default
	public void setObsoleteControl(int obsoleteControlElement)
	{
		this.obsoleteControlElement = obsoleteControlElement;
	}

	public void setCheckBoxControl(boolean checkBoxControlActive)
	{
		this.checkBoxControlActive = checkBoxControlActive;
	}

	public void setCheckBoxElements(int[] checkBoxElements)
	{
		this.checkBoxElements = checkBoxElements;
	}

	public void setObsoleteControlColor(Color color)
	{
		this.obsoleteForegroundColor = color;
	}

	public void setObsoleteToolTipText(String obsoleteToolTipText)
	{
		this.obsoleteToolTipText = obsoleteToolTipText;
	}

	public void setValidityControl(boolean validityControlActive)
	{
		this.validityControlActive = validityControlActive;
	}

	// element=0 by default
	public void setValidityControl(int validityControlElement)
	{
		this.validityControlElement = validityControlElement;
	}

	public void setValidityControlColor(Color color)
	{
		this.validityForegroundColor = color;
	}

	public void setValidityToolTipText(String validityToolTipText)
	{
		this.validityToolTipText = validityToolTipText;
	}

	public void setToolTipControl(boolean toolTipControlActive)
	{
		this.toolTipControlActive = toolTipControlActive;
	}

	// element=0 by default
	public void setToolTipControl(int toolTipControlElement)
	{
		this.toolTipControlElement = toolTipControlElement;
	}

	public void setLocked(boolean isLocked)
	{
		this.isLocked = isLocked;

		// ComboBoxStandardEditor is a JTextField and is handled by this first branch. Unlocking
		// always restores white, not an earlier background.
		if (this.getEditor().getEditorComponent() instanceof JTextField)
		{
			((JTextField)this.getEditor().getEditorComponent()).setEditable(!isLocked);
			((JTextField)this.getEditor().getEditorComponent()).setBackground(isLocked ? this.lockedBackgroundColor
					: Color.white);
		}
		else if (this.getEditor().getEditorComponent() instanceof ComboBoxTextAreaEditor)
		{
			((ComboBoxTextAreaEditor)this.getEditor().getEditorComponent()).setEditable(!isLocked);
			((ComboBoxTextAreaEditor)this.getEditor().getEditorComponent())
					.setBackground(isLocked ? this.lockedBackgroundColor : Color.white);
		}
	}

	public void setComboBackground(Color background)
	{
		if (this.getEditor().getEditorComponent() instanceof JTextField)
		{
			((JTextField)this.getEditor().getEditorComponent()).setBackground(background);
		}
		else if (this.getEditor().getEditorComponent() instanceof ComboBoxTextAreaEditor)
		{
			((ComboBoxTextAreaEditor)this.getEditor().getEditorComponent()).setBackground(background);
		}
	}

	public void setLockedBackgroundColor(Color lockedBackgroundColor)
	{
		this.lockedBackgroundColor = lockedBackgroundColor;
	}

	public void setWrapListText(boolean wrapListTextActive)
	{
		this.wrapListTextActive = wrapListTextActive;
	}

	public void setWrapListColumns(boolean[] wrapListColumns)
	{
		this.wrapListColumns = wrapListColumns;
	}

	/**
	 * updates the width of the verticalscrollbar.
	 */
	public void setScrollBarWidth(int width)
	{
		scrollBarWidth = width;
	}

	/**
	 * allows to handle auto completion in the editor component.
	 */

	public void setAutoComplete(boolean activate)
	{
		if (activate)
		{
			// Every call with true adds another listener, and a call with false removes none.
			this.getEditor().getEditorComponent().addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent keyEvent)
				{
					processAutoComplete(keyEvent); // parse the whole list looking for a match
													// string
				} // keyReleased
			}); // combobox.editor.keylistener
		} // if
	}

	/**
	 * Matches the editor text as a lowercase prefix of each row's display value. Rows whose
	 * display value is not a String are skipped, and only the first match is used.
	 */
	public void processAutoComplete(KeyEvent e)
	{
		String text = ((String)this.getEditor().getItem()).toLowerCase();

		// Nothing is completed for empty editor text.
		if (text.length() <= 0)
			return;

		for (int i = 0; i < vectorList.size(); i++)
		{
			Vector row = vectorList.elementAt(i);

			if (!(row.elementAt(displayColumn) instanceof String))
				continue;

			String item = (String)row.elementAt(displayColumn);
			String itemLower = item.toLowerCase();

			if (itemLower.startsWith(text))
			{
				// don't fill text if a control key has been pressed
				if (!(Character.isISOControl(e.getKeyChar()) || e.getKeyCode() == KeyEvent.VK_SHIFT || e.getKeyCode() == KeyEvent.VK_LEFT
						|| e.getKeyCode() == KeyEvent.VK_RIGHT))
				{
					// Completion is skipped for control characters, Shift and the arrow keys, so
					// Backspace can shorten the text without the completion coming back.
					if (this.getEditor().getEditorComponent() instanceof JTextField)
					{
						JTextField textField = ((JTextField)this.getEditor().getEditorComponent());

						// Appends the remainder of the match and selects it so the next keystroke
						// replaces it. Typing "ab" against "Abcd" gives "abcd" with characters 2
						// to 4 selected.
						textField.setText(textField.getText() + item.substring(text.length(), item.length()));
						textField.setSelectionStart(itemLower.indexOf(text) + text.length());
						textField.setSelectionEnd(item.length());
					}
					else if (this.getEditor().getEditorComponent() instanceof ComboBoxTextAreaEditor)
					{
						ComboBoxTextAreaEditor textArea = ((ComboBoxTextAreaEditor)this.getEditor()
								.getEditorComponent());

						textArea.setText(textArea.getText() + item.substring(text.length(), item.length()));
						textArea.setSelectionStart(itemLower.indexOf(text) + text.length());
						textArea.setSelectionEnd(item.length());
					}
				}

				// The stored index follows the match even when no text was filled in.
				this.selectedIndex = i;

				// wait a moment without blocking the event dispatch thread
				javax.swing.Timer timer = new javax.swing.Timer(500, new ActionListener()
				{
					public void actionPerformed(ActionEvent ev)
					{
						// correction for the list index, which is not properly set
						Accessible a = ((BasicComboBoxUI)MultiComboBox.this.getUI()).getAccessibleChild(
								MultiComboBox.this, 0);
						// Moves the open popup list to the matched row and scrolls it into view.
						if (a instanceof ComboPopup)
						{
							JList thisJList = ((ComboPopup)a).getList();
							thisJList.setSelectedIndex(MultiComboBox.this.selectedIndex);
							thisJList.ensureIndexIsVisible(MultiComboBox.this.selectedIndex);
						}
					}
				});
				timer.setRepeats(false);
				timer.start();

				break;
			}
		} // for - all components
	} // processAutocompletion

	/************************************************************************/
	/* check that no element in the list equals a certain string            */
	/************************************************************************/
	public boolean isNotInList(String reqStr) // (not case sensitive)
	{
		// Returns true for an empty list. Non-String display values never count as equal.
		boolean found = true;

		for (int i = 0; i < vectorList.size(); i++)
		{
			Vector row = vectorList.elementAt(i);

			if (!(row.elementAt(displayColumn) instanceof String))
				continue;

			if (((String)row.elementAt(displayColumn)).equalsIgnoreCase(reqStr))
			{
				found = false;
				break;
			}
		} // for - all components

		return found;
	} // isNotInList

	public int getPopupTotalWidth(int[] listTabs)
	{
		int total = 0;

		for (int i = 0; i < listTabs.length; i++)
			total += listTabs[i];

		return total;
	}

	// adjust popup size to the tabs and the number of displayed rows
	private void adjustPopupSize()
	{
		Dimension d = new Dimension();
		JPopupMenu popup = (JPopupMenu)this.getUI().getAccessibleChild(this, 0);

		// One-pixel black line on the top and left only. Its width is added once to the size
		// below.
		popup.setBorder(BorderFactory.createMatteBorder(this.PopupBorderWidth, this.PopupBorderWidth, 0, 0, Color.black));
		// Relies on the popup layout of BasicComboBoxUI: accessible child 0 is a JPopupMenu whose
		// first component is the scroll pane.
		JScrollPane scrollPane = (JScrollPane)popup.getComponent(0);

		// Be sure to return zero if the popup isn't required
		// (plus the border we provide above)
		if (this.isLocked || vectorList == null || vectorList.size() <= 0)
		{
			d.width = 0;
			d.height = 0;
		}
		else
		{
			// The scroll bar width is added only when the rows exceed getMaximumRowCount.
			// Otherwise no scroll bar space is reserved.
			JScrollBar scrollBar = scrollPane.getVerticalScrollBar(); // <-- verticalscrollbar
			scrollBar.setPreferredSize(new Dimension(scrollBarWidth, Integer.MAX_VALUE));
			// take scrollbars into account - if not visible => 0
			d.width = this.PopupBorderWidth
					+ this.popupWidth
					+ (int)(vectorList.size() > this.getMaximumRowCount() ? scrollBar.getPreferredSize()
							.getWidth() : 0);

			// The header takes one row height. Example: popupWidth 240, 12 rows, maximum 8,
			// scrollBarWidth 20, rowHeight 18 and a header give 1+240+20 = 261 by 1+(8+1)*18 =
			// 163. A locked combo box or an empty list gets 0 by 0, so its popup shows nothing.
			d.height = this.PopupBorderWidth
					+ (Math.min(this.getMaximumRowCount(), vectorList.size()) + (this.listHeaderActive ? 1
							: 0)) * rowHeight;

			// to have headers => have to put headerpenal directly in the scrollpane (not enough to
			// add a component)
			if (this.listHeaderActive)
			{
				// A new header panel replaces the previous one on every opening, so header text
				// and colours are read again each time.
				JPanel headerPanel = new ListHeader(this.listTabs, this.rowHeight);
				headerPanel.setVisible(true);
				headerPanel.setPreferredSize(new Dimension(this.popupWidth, this.rowHeight)); // global
																								// list
																								// size
				scrollPane.setColumnHeaderView(headerPanel);
			}
		}

		popup.setPreferredSize(d);
		popup.setLayout(new BorderLayout());
		// The scroll pane is added back after the layout is replaced, so it fills the BorderLayout
		// centre.
		popup.add(scrollPane);
	}

	public JScrollBar getVerticalScrollBar()
	{
		Accessible popup = this.getUI().getAccessibleChild(this, 0);
		if (popup instanceof JPopupMenu)
		{
			JScrollPane scrollPane = (JScrollPane)((JPopupMenu)popup).getComponent(0);
			return scrollPane.getVerticalScrollBar();
		}

		return null;
	}

	/**
	 * declared to allow listRowRenderer/component properly rendering the cells
	 *
	 */
	public class MultiComboBoxRow extends Vector<Object>
	{
		private static final long serialVersionUID = 1L;
		int displayColumn;

		public MultiComboBoxRow(int displayColumn)
		{
			this.displayColumn = displayColumn;
		}

		/**
		 * An empty string stands in for a null display value.
		 */
		public String toString()
		{
			Object o = this.elementAt(displayColumn);
			return o != null ? o.toString() : "";
		}

	} // MultiComboBoxRow

	public class ListHeader extends JPanel
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Running x offset: label i starts at the sum of the widths before it. headerList needs at
		 * least as many entries as listTabs.
		 */
		int posY = 0;

		public ListHeader(int[] listTabs, int rowHeight)
		{
			this.setVisible(true);
			this.setLayout(null); // null makes possible to directly set position...
			JLabel label[] = new JLabel[listTabs.length];

			for (int i = 0; i < listTabs.length; i++)
			{
				label[i] = new JLabel();
				label[i].setBounds(posY, 0, listTabs[i], rowHeight);
				label[i].setBackground(listHeaderBackground);
				label[i].setForeground(listHeaderForeground);
				label[i].setOpaque(true);
				label[i].setText(headerList[i]);
				label[i].setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.black));
				// hline-vline-top-left
				add(label[i]);
				posY += listTabs[i];
			} // for listTabs
		} // ListHeader
	} // class ListHeader

	public class CellTextAreaRenderer extends JTextArea implements TableCellRenderer
	{
		private static final long serialVersionUID = 1L;
		private Border emptyBorder = new EmptyBorder(1, 1, 1, 1);
		boolean isCellSelected = false; // must be handled spearately given the editor class not
		// visible interface

		/********************/
		/* control elements */
		/********************/
		public CellTextAreaRenderer(boolean isCellSelected)
		{
			super();

			// Selection colours come from this flag, fixed when the renderer is created, not from
			// the table's isSelected. The table only ever holds the single row of a list cell.
			this.isCellSelected = isCellSelected;

			setEditable(false);
			setLineWrap(true);
			setWrapStyleWord(true);
			setBorder(emptyBorder); // required to have the cell border drawn by the table
		} // CellTextAreaRenderer

		/********/
		/* main */
		/********/
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			if (table.getValueAt(row, column) == null)
			{
				setText(null); // prevent swing from automatically replacing null by "null"
			}
			else
			{
				// useful for table only (not listcellRenderer)
				setText(table.getValueAt(row, column).toString());
			}

			// optional difference
			setBackground(this.isCellSelected ? table.getSelectionBackground() : listBackground);
			setForeground(this.isCellSelected ? mySelectionForeground : listForeground);

			return this;
		} // getTableCellRendererComponent
	}

	/**
	 * basic editor based on a JTextField
	 *
	 */
	public class ComboBoxStandardEditor extends JTextField implements ComboBoxEditor
	{
		private static final long serialVersionUID = 1L;

		/**
		 * A null item leaves the previous text in place.
		 */
		public void setItem(Object anObject)
		{

			if (anObject != null)
			{
				setText(anObject.toString());
			}
		} // setItem

		public Component getEditorComponent()
		{
			return this;
		} // getEditorComponent

		public Object getItem()
		{
			// this is the call that occurs when another object calls getSelectesItem methods...
			return this.getText();
		} // getitem

		public void selectAll()
		{
			super.selectAll();
		} // selectAll

	} // class ComboBoxStandardEditor

	public class ComboBoxTextAreaEditor extends JTextArea implements ComboBoxEditor
	{
		private static final long serialVersionUID = 1L;

		public ComboBoxTextAreaEditor()
		{
			this.setWrapStyleWord(true);
			this.setLineWrap(true);
			this.setFocusable(true); // alows to use Tab to get focus
			this.setEditable(true);
		} // ComboBoxTextAreaEditor

		public void setItem(Object anObject)
		{

			if (anObject != null)
			{
				setText(anObject.toString());
			}
		} // setItem

		public Component getEditorComponent()
		{
			return this;
		} // getEditorComponent

		public Object getItem()
		{
			// this is the call that occurs when another object calls getSelectesItem methods...
			return this.getText();
		} // getitem

		public void selectAll()
		{
			super.selectAll();
		} // selectAll

		/**
		 * Registration is ignored, so the combo box gets no action events from this editor.
		 */
		public void removeActionListener(ActionListener a)
		{
		}

		public void addActionListener(ActionListener a)
		{
		}

	} // class ComboBoxTextAreaEditor

	public class ComboBoxTextAreaRenderer extends JTextArea implements ListCellRenderer
	{
		private static final long serialVersionUID = 1L;

		public ComboBoxTextAreaRenderer()
		{
			super();

			setWrapStyleWord(true);
			setLineWrap(true);
		} // ComboBoxTextAreaRenderer

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus)
		{

			// for locked editable areas => always palette colors
			if (isLocked)
			{
				// A locked combo box uses the locked background even for the selected row.
				setBackground(lockedBackgroundColor);
				setForeground(list.getForeground());
			}
			else if (isSelected)
			{ // selected index of the list
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
			{
				// others regular
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			if (value instanceof String)
			{
				setText((String)value);
			}

			return this;
			// represents the customized component
		} // getListCellRendererComponent
	} // class ComboBoxTextAreaRenderer

	/**
	 * most critical class for rendering display correctly
	 *
	 */
	public class ListRowRenderer extends JTable implements ListCellRenderer
	{
		/**
		 * Renders each list cell as a one-row JTable whose columns follow listTabs. Its own
		 * vectorList and columnAlignments are set separately through setList and
		 * setColumnAlignments.
		 */
		private static final long serialVersionUID = 1L;
		ListCellRenderer listCellRenderer;
		Vector<Vector<Object>> vectorList;
		TableModel listRowTableModel;
		int rowHeight = 0;

		int listTabs[];
		int columnAlignments[];

		//
		// actually i could not handle it by standard method (list+itemstring the conversion of
		// the string in a rowObject => cell representation will not work!!!)
		/***********************/
		/* CONTROL PAREMTERS ELEMENTS */
		/***********************/
		// El constructor
		public ListRowRenderer(ListCellRenderer listCellRenderer, int[] listTabs, int rowHeight, Font font)
		{
			super(1, listTabs.length); // single row and nb
										// of tabs col

			this.listCellRenderer = listCellRenderer;
			this.listTabs = listTabs;
			this.rowHeight = rowHeight;

			this.setShowHorizontalLines(true);
			this.setShowVerticalLines(true);
			this.setFont(font);
		} // ListRowRenderer constructor

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus)
		{

			// The delegate is always called. Its component is what the closed combo box shows.
			Component component = listCellRenderer.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			setBackground(isSelected ? this.selectionBackground : listBackground);

			// In order to make appear a (one line) JTable on vertical components, we would start by
			// creating a JTable
			listRowTableModel = new AbstractTableModel()
			{
				private static final long serialVersionUID = 1L;

				public boolean isCellEditable(int row, int column)
				{
					return false;
				}

				public int getColumnCount()
				{
					return ListRowRenderer.this.listTabs.length;
				}

				public int getRowCount()
				{
					return 1;
				}

				public Object getValueAt(int row, int col)
				{
					// An index outside vectorList yields an empty cell instead of an exception.
					if (index < 0 || col < 0 || ListRowRenderer.this.vectorList.size() <= index)
						return null; // some error somewhere

					Vector row_ = ListRowRenderer.this.vectorList.elementAt(index);
					// Foreground precedence is obsolete first, then an expired date (negative day
					// difference), then the normal or selection colour. The value is set while
					// cells are fetched, so it applies to the row being painted.
					boolean obsolete = false;
					long daysDiff = 0;

					// control if obsolete skin necessary
					if (MultiComboBox.this.obsoleteControlActive)
						obsolete = (Boolean)row_.elementAt(MultiComboBox.this.obsoleteControlElement);

					// control if date related skin necessary
					if (MultiComboBox.this.validityControlActive)
					{
						Date validityDate = (Date)row_.elementAt(MultiComboBox.this.validityControlElement);

						if (validityDate != null)
							daysDiff = UtilsDate.getDayDifference(validityDate, new java.util.Date());
					}

					if (obsolete)
						ListRowRenderer.this.setForeground(MultiComboBox.this.obsoleteForegroundColor);
					else if (daysDiff < 0)
						ListRowRenderer.this.setForeground(MultiComboBox.this.validityForegroundColor);
					else
						ListRowRenderer.this.setForeground(isSelected ? mySelectionForeground : listForeground);

					// control if tooltiptext necessary (only full contents!)
					if (MultiComboBox.this.toolTipControlActive && isSelected)
					{
						// Tooltips are built only for the selected row. The obsolete text or the
						// expiry warning comes before the row's own tooltip text.
						String toolTipText = (String)row_.elementAt(MultiComboBox.this.toolTipControlElement);

						if (obsolete)
							toolTipText = (String)(toolTipText != null ? MultiComboBox.this.obsoleteToolTipText
									+ "\n" + toolTipText : MultiComboBox.this.obsoleteToolTipText);
						else if (daysDiff < 0)
						{
							String warning = "The supplier quote for this part has been expired for " + (-daysDiff)
									+ " days\n" + MultiComboBox.this.validityToolTipText
									+ (toolTipText != null ? "\n\n" + toolTipText : "");

							toolTipText = (String)warning;
						}

						ListRowRenderer.this
								.setToolTipText(UtilsText.wrapText(toolTipText, MultiComboBox.ToolTipPixels, 2)); // max
																													// 2
																													// lines
					}

					// if tabs=1 => listCcolumn rendering
					// else direct rendering of the column
					return row_.elementAt(ListRowRenderer.this.listTabs.length == 1 ? MultiComboBox.this.listColumn
							: col);
				}
			};

			try
			{ // prevent display errors
				// With automatic column creation in JTable, a new model rebuilds the columns, so
				// the widths and cell renderers below must be applied again on every call after
				// this line.
				setModel(listRowTableModel);
			} catch (ArrayIndexOutOfBoundsException ae)
			{
			}

			// alignments can be hardcoded
			if (MultiComboBox.this.columnAlignmentsActive)
			{
				// Alignment renderers are set first. A wrap or check box renderer set later on the
				// same column replaces them.
				for (int i = 0; i < columnAlignments.length; i++)
				{
					try
					{ // prevent display errors
						if (i < getColumnModel().getColumnCount())
						{
							TableColumn column = getColumnModel().getColumn(i);
							DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
							renderer.setHorizontalAlignment(columnAlignments[i]);
							column.setCellRenderer(renderer);
						}
					} catch (ArrayIndexOutOfBoundsException ae)
					{
						String output = (("Exception columnAlignments i: " + i + "   " + columnAlignments.length));
						System.out.println("ERROR " + output);
						ae.printStackTrace();
					}
				} // for
			} // if columnAlignments true

			// wrapListColumns needs an entry for every table column when wrapping is active.
			if (MultiComboBox.this.wrapListTextActive)
			{
				for (int i = 0; i < getColumnCount(); i++)
					if (MultiComboBox.this.wrapListColumns[i])
						getColumnModel().getColumn(i).setCellRenderer(new CellTextAreaRenderer(isSelected));
			}

			// Applied last, so a check box column overrides wrapping and alignment.
			if (MultiComboBox.this.checkBoxControlActive)
			{
				for (int i = 0; i < MultiComboBox.this.checkBoxElements.length; i++)
				{
					try
					{ // prevent display errors
						getColumnModel().getColumn(MultiComboBox.this.checkBoxElements[i]).setCellRenderer(
								new CheckBoxRenderer());
					} catch (ArrayIndexOutOfBoundsException ae)
					{
						String output = (("Exception checkBoxElements i: " + i + "   " + getColumnModel()
								.getColumnCount()));
						System.out.println("ERROR " + output);
						ae.printStackTrace();
					}
				} // for
			} // if checkBox active

			// now handle the setMaxWith for each of the columns
			for (int i = 0; i < listTabs.length; i++)
			{
				try
				{ // prevent display errors
					if (i < getColumnModel().getColumnCount())
					{
						TableColumn column = getColumnModel().getColumn(i);

						// Equal minimum and maximum fix each column at exactly its tab width.
						column.setMinWidth(listTabs[i]);
						column.setMaxWidth(listTabs[i]);
					}
				} catch (ArrayIndexOutOfBoundsException ae)
				{
					String output = (("Exception listTabs i: " + i + "   " + listTabs.length));
					System.out.println("ERROR " + output);
					ae.printStackTrace();
				}
			} // for

			// prevent problem when using views
			setRowHeight(rowHeight); // the respective height

			// Index -1 is the closed combo box display, which gets the delegate's single-text
			// component instead of the table.
			return (index != -1 ? this : component); // index -1 => default renderer component
		} // getListCellRenderer

		public void setList(Vector<Vector<Object>> vectorList)
		{
			this.vectorList = vectorList;
		}

		public void setTabs(int[] listTabs)
		{
			this.listTabs = listTabs;
		}

		public void setColumnAlignments(final int[] columnAlignments)
		{
			this.columnAlignments = columnAlignments;
		}

	} // class ListRowRenderer

} // class MultiComboBox
