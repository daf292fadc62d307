package connor.common.misc;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Paints a header check box in its current state followed by the column name, for a header label
 * built with no text.
 */
public class CheckBoxIcon implements Icon
{
	private final JCheckBox checkBox;
	private final Icon boxIcon									=	UIManager.getIcon("CheckBox.icon");
	String columnName;

	public CheckBoxIcon(JCheckBox checkBox,String columnName)
	{
		this.checkBox											=	checkBox;
		this.columnName											=	columnName == null ? "" : columnName;
	}

	public int getIconHeight()
	{
		return Math.max(boxIcon.getIconHeight(),checkBox.getFontMetrics(checkBox.getFont()).getHeight());
	}

	public int getIconWidth()
	{
		// The box, a 4-pixel gap, then the name.
		return boxIcon.getIconWidth() + 4 + checkBox.getFontMetrics(checkBox.getFont()).stringWidth(columnName);
	}

	public void paintIcon(Component c,Graphics g,int x,int y)
	{
		// The look and feel's check box icon reads the selected state from the component it is given.
		boxIcon.paintIcon(checkBox,g,x,y + (getIconHeight() - boxIcon.getIconHeight())/2);
		FontMetrics fontMetrics									=	g.getFontMetrics(checkBox.getFont());
		g.setFont(checkBox.getFont());
		g.setColor(c.getForeground());
		g.drawString(columnName,x + boxIcon.getIconWidth() + 4,y + (getIconHeight() + fontMetrics.getAscent() - fontMetrics.getDescent())/2);
	}
}
