/*
 * Standalone demo that shows a frame with a scrolling list of shape names whose rows never look
 * selected.
 */
package connor.common.misc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JListSelection
{
	@SuppressWarnings("unchecked")
	public static void main(String args[])
	{
		JFrame frame										=	new JFrame("JList Selection Disable");
		JPanel drawPanel									=	new JPanel();
		drawPanel.setLayout(new GridBagLayout());

		final String[] shapeList							=	{
															 "Square", "Triangle", "Rectangle", "Rectangle", "Rectangle", "Rectangle", "Rectangle", "Rectangle"
															};

		JList list											=	new JList(shapeList);
		list.setCellRenderer(new DefaultListCellRenderer()
		{
			// Returning the renderer without calling the superclass method skips selection and
			// focus colouring, so clicks still change the list's selection while every row keeps
			// the plain look; the text comes from shapeList by index, not from value.
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				this.setText(shapeList[index]);
				return this;
			}
		});

		JScrollPane shapeListPane							=	new JScrollPane(list);
		shapeListPane.setPreferredSize(new Dimension(250,80));
		drawPanel.add(shapeListPane);
		frame.add(drawPanel);
		frame.setSize(300,300);
		frame.setVisible(true);
	 }
}
