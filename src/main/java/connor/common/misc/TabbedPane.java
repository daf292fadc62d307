package connor.common.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * A tabbed pane whose tabs can be dragged to a new place on the tab strip. The drop place is
 * marked in dropColour while dragging, and after a move the pane reports COMPONENT_MOVED on itself
 * to its component listeners so the owner can store the new order. Components are kept as given.
 */
public class TabbedPane extends JTabbedPane
{
	private static final long serialVersionUID = 1L;
	boolean dragEnabled										=	false;
	Color dropColour										=	Color.RED;
	int dragIndex											=	-1;
	int dropIndex											=	-1;

	public TabbedPane(boolean dragEnabled,Color borderColour,Color dropColour)
	{
		super();
		this.dragEnabled									=	dragEnabled;
		this.dropColour										=	dropColour;
		setBorder(BorderFactory.createLineBorder(borderColour));

		MouseAdapter dragListener							=	new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				dragIndex									=	TabbedPane.this.dragEnabled ? indexAtLocation(me.getX(),me.getY()) : -1;
				dropIndex									=	-1;
			}

			public void mouseDragged(MouseEvent me)
			{
				if (dragIndex > -1)
				{
					dropIndex								=	indexAtLocation(me.getX(),me.getY());
					repaint();
				}
			}

			public void mouseReleased(MouseEvent me)
			{
				int fromIndex								=	dragIndex;
				int toIndex									=	dropIndex;
				dragIndex									=	-1;
				dropIndex									=	-1;
				repaint();
				if (fromIndex > -1 && toIndex > -1 && fromIndex != toIndex)
				{
					moveTab(fromIndex,toIndex);
				}
			}
		};
		addMouseListener(dragListener);
		addMouseMotionListener(dragListener);
	}

	/**
	 * Moves the tab at fromIndex to toIndex with its title, icon, tooltip and state, selects it and
	 * tells the component listeners that the tabs moved.
	 */
	public void moveTab(int fromIndex,int toIndex)
	{
		Component component									=	getComponentAt(fromIndex);
		String title										=	getTitleAt(fromIndex);
		Icon icon											=	getIconAt(fromIndex);
		String toolTip										=	getToolTipTextAt(fromIndex);
		boolean enabled										=	isEnabledAt(fromIndex);
		removeTabAt(fromIndex);
		insertTab(title,icon,component,toolTip,toIndex);
		setEnabledAt(toIndex,enabled);
		setSelectedIndex(toIndex);
		processComponentEvent(new ComponentEvent(this,ComponentEvent.COMPONENT_MOVED));
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		// marks the drop place with a bar on the left edge of the tab under the pointer
		if (dragIndex > -1 && dropIndex > -1 && dropIndex != dragIndex)
		{
			Rectangle bounds								=	getBoundsAt(dropIndex);
			if (bounds != null)
			{
				g.setColor(dropColour);
				int x										=	dropIndex < dragIndex ? bounds.x : bounds.x + bounds.width - 3;
				g.fillRect(x,bounds.y,3,bounds.height);
			}
		}
	}
}
