/*
 * Builds a four-menu bar (File, Edit, Records, About) and turns each menu click into a named event
 * for a CallListener. The constructor styles menus through UIManager, then creates items from
 * parallel label, shortcut and modifier arrays, registering the bar itself as every item's
 * ActionListener. actionPerformed maps the clicked item's label back to an event string and passes
 * it to callParent with four zero arguments.
 */
package connor.common.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

public class FormMenuBar extends JMenuBar implements Constants, ActionListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * Receiver of the forwarded menu events, given to the constructor.
	 */
	CallListener CallListener;
	String[] MenuList					=	{"File","Edit","Records","About"};
	/**
	 * Each ListN array lines up index for index with its Shortcut and KeyMask arrays, so adding an
	 * item needs an entry in all three; a shorter Shortcut or KeyMask array makes the build loop
	 * throw ArrayIndexOutOfBoundsException.
	 */
	String[] Menu01List					=	{"Open","Save","Page Setup","Print Preview","Print","Exit"};
	char[] Menu01Shortcut	 				=	{'O','S','T','R','P','E'};
	int[] Menu01KeyMask						=	{InputEvent.CTRL_MASK,InputEvent.CTRL_MASK,InputEvent.CTRL_MASK,InputEvent.CTRL_MASK,InputEvent.CTRL_MASK,InputEvent.CTRL_MASK};
	String[] Menu02List					=	{"Copy","Paste"};
	char[] Menu02Shortcut					=	{'C','V'};
	int[] Menu02KeyMask						=	{InputEvent.CTRL_MASK,InputEvent.CTRL_MASK};
	String[] Menu03List					=	{"Refresh Records","Copy Record","Select All Records","Delete Record"};
	char[] Menu03Shortcut					=	{'F','C','A','D'};
	/**
	 * Copy Record and Select All Records use Ctrl+Shift, so their C shortcut differs from the Edit
	 * menu's Ctrl+C.
	 */
	int[] Menu03KeyMask						=	{InputEvent.CTRL_MASK,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK,InputEvent.CTRL_MASK};
	String[] Menu04List					=	{"About"};
	char[] Menu04Shortcut					=	{'U'};
	int[] Menu04KeyMask						=	{InputEvent.CTRL_MASK};
	JMenu 		Menu01,Menu02,Menu03,Menu04;
	JMenuItem[] Menu01Item,Menu02Item,Menu03Item,Menu04Item;

	public FormMenuBar(CallListener CallListener)
	{
		super();

		setBackground(MainBackgroundColour);

		this.CallListener							=	CallListener;

		// These are set before any JMenu or JMenuItem is created because Swing reads UIManager
		// defaults when a component's look-and-feel delegate is installed; they also apply to
		// menus created elsewhere in the application afterwards.
		UIManager.put("Menu.font",						MainFont);
		UIManager.put("Menu.background",				MainBackgroundColour);
		UIManager.put("Menu.foreground",				LabelForegroundColour);
		UIManager.put("MenuItem.font",					MainFont);
		UIManager.put("MenuItem.background",			MainBackgroundColour);
		UIManager.put("MenuItem.foreground",			LabelForegroundColour);

		Menu01												=	new JMenu(MenuList[0]);
		Menu02												=	new JMenu(MenuList[1]);
		Menu03												=	new JMenu(MenuList[2]);
		Menu04												=	new JMenu(MenuList[3]);

		Menu01Item											=	new JMenuItem[Menu01List.length];
		for(int i=0; i<Menu01List.length; i++)
		{
			// The char shortcut doubles as the mnemonic, and in getKeyStroke it widens to an int
			// key code; for uppercase letters the char value equals the KeyEvent VK code, so 'O'
			// with CTRL_MASK becomes Ctrl+O.
			Menu01Item[i]									=	new JMenuItem(Menu01List[i],Menu01Shortcut[i] );
			Menu01Item[i].setAccelerator(KeyStroke.getKeyStroke(Menu01Shortcut[i],Menu01KeyMask[i]));
			Menu01Item[i].setActionCommand(Menu01List[i]);
			Menu01Item[i].addActionListener(this);
			Menu01.add(Menu01Item[i]);
		}

		Menu02Item											=	new JMenuItem[Menu02List.length];
		for(int i=0; i<Menu02List.length; i++)
		{
			Menu02Item[i]									=	new JMenuItem(Menu02List[i],Menu02Shortcut[i] );
			Menu02Item[i].setAccelerator(KeyStroke.getKeyStroke(Menu02Shortcut[i],Menu02KeyMask[i]));
			Menu02Item[i].setActionCommand(Menu02List[i]);
			Menu02Item[i].addActionListener(this);
			Menu02.add(Menu02Item[i]);
		}

		Menu03Item											=	new JMenuItem[Menu03List.length];
		for(int i=0; i<Menu03List.length; i++)
		{
			Menu03Item[i]									=	new JMenuItem(Menu03List[i],Menu03Shortcut[i] );
			Menu03Item[i].setAccelerator(KeyStroke.getKeyStroke(Menu03Shortcut[i],Menu03KeyMask[i]));
			Menu03Item[i].setActionCommand(Menu03List[i]);
			Menu03Item[i].addActionListener(this);
			Menu03.add(Menu03Item[i]);
		}

		Menu04Item											=	new JMenuItem[Menu04List.length];
		for(int i=0; i<Menu04List.length; i++)
		{
			Menu04Item[i]									=	new JMenuItem(Menu04List[i],Menu04Shortcut[i] );
			Menu04Item[i].setAccelerator(KeyStroke.getKeyStroke(Menu04Shortcut[i],Menu04KeyMask[i]));
			Menu04Item[i].setActionCommand(Menu04List[i]);
			Menu04Item[i].addActionListener(this);
			Menu04Item[i].setEnabled(true);
			Menu04.add(Menu04Item[i]);
		}

		add(Menu01);
		add(Menu02);
		add(Menu03);
		add(Menu04);
	}

	public void actionPerformed(ActionEvent Event)
	{
		// The action command is the item's label, matched against the same arrays that built the
		// items, so changing a label keeps dispatch working; the cast assumes only JMenuItems send
		// events to this listener.
		String actionCommand		=	((JMenuItem)Event.getSource()).getActionCommand();

	    if(   actionCommand.equals(Menu01List[0]))
	    {
	    	// Listeners match on these event strings; every call from this method passes zeros for
	    	// the four numeric arguments.
	    	CallListener.callParent("MenuBarOpen",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu01List[1]) )
	    {
	    	CallListener.callParent("MenuBarSave",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu01List[2]) )
	    {
	    	CallListener.callParent("MenuBarPageSetup",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu01List[3]) )
	    {
	    	CallListener.callParent("MenuBarPrintPreview",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu01List[4]) )
	    {
	    	CallListener.callParent("MenuBarPrint",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu01List[5]) )
	    {
	    	CallListener.callParent("MenuBarExit",0,0,0,0);
	    }
	    else if(   actionCommand.equals(Menu02List[0]) )
	    {
	    }
	    else if ( actionCommand.equals(Menu02List[1]) )
	    {
	    }
	    else if ( actionCommand.equals(Menu03List[0]) )
	    {
	    	CallListener.callParent("MenuBarRefresh",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu03List[1]) )
	    {
	    	CallListener.callParent("MenuBarCopy",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu03List[2]) )
	    {
	    	CallListener.callParent("MenuBarSelectAll",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu03List[3]) )
	    {
	    	CallListener.callParent("MenuBarDelete",0,0,0,0);
	    }
	    else if ( actionCommand.equals(Menu04List[0]) )
	    {
	    	CallListener.callParent("aboutDialog",0,0,0,0);
	    }
	}
}
