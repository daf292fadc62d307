package com.draravik.surveyor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts Surveyor as main does, under a temporary user home, and drives it on the event thread.
 * Modal dialogs are answered from a helper thread while the event thread waits in them.
 */
final class SurveyorTestSupport
{
	static final File Home;

	static
	{
		try
		{
			Home = Files.createTempDirectory("surveyor-home").toFile();
			System.setProperty("user.home", Home.getPath());
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private SurveyorTestSupport()
	{
	}

	/** Starts the program with these arguments and waits until every panel has started. */
	static Surveyor start(String... args) throws Exception
	{
		Surveyor surveyor = new Surveyor(args);
		waitFor(() -> surveyor.startUpCompleted && surveyor.isShowing());
		settle();
		return surveyor;
	}

	/** Runs Surveyor.main and returns the frame it opened. */
	static Surveyor startMain(String... args) throws Exception
	{
		Surveyor.main(args);
		AtomicReference<Surveyor> found = new AtomicReference<Surveyor>();
		waitFor(() -> {
			for (Frame frame : Frame.getFrames())
				if (frame instanceof Surveyor && frame.isShowing() && ((Surveyor) frame).startUpCompleted)
					found.set((Surveyor) frame);
			return found.get() != null;
		});
		settle();
		return found.get();
	}

	/** Lets the one-shot startup timers of new panels fire and the event queue drain. */
	static void settle() throws Exception
	{
		Thread.sleep(1500);
		onEdt(() -> { });
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition))
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(100);
		}
	}

	static void onEdt(Runnable runnable) throws Exception
	{
		SwingUtilities.invokeAndWait(runnable);
	}

	static <T> T onEdt(Callable<T> callable) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(callable.call());
			}
			catch (Exception e)
			{
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}

	static SurveyorModule1 tab(Surveyor surveyor, int index) throws Exception
	{
		return onEdt(() -> (SurveyorModule1) surveyor.moduleTabPane.getComponentAt(index));
	}

	/** Types the text and presses Enter. */
	static void type(JTextField field, String text) throws Exception
	{
		onEdt(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	static void select(JComboBox<?> comboBox, int index) throws Exception
	{
		onEdt(() -> comboBox.setSelectedIndex(index));
	}

	static String text(JTextField field) throws Exception
	{
		return onEdt(() -> field.getText());
	}

	/** Runs the action on the event thread when the next dialog shows, while the caller goes on. */
	static Thread whenDialog(Consumer<JDialog> action)
	{
		Thread thread = new Thread(() -> {
			long end = System.currentTimeMillis() + 20000;
			while (System.currentTimeMillis() < end)
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof JDialog && window.isShowing())
					{
						SwingUtilities.invokeLater(() -> action.accept((JDialog) window));
						return;
					}
				}
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/** Clicks the dialog's button with this text. */
	static Thread answer(String buttonText)
	{
		return whenDialog(dialog -> find(dialog, AbstractButton.class, button -> buttonText.equals(button.getText())).doClick());
	}

	/** Types the text into the dialog's text field and clicks OK. */
	static Thread answerInput(String text)
	{
		return whenDialog(dialog -> {
			find(dialog, JTextField.class, field -> true).setText(text);
			find(dialog, AbstractButton.class, button -> "OK".equals(button.getText())).doClick();
		});
	}

	/** Picks this file or directory in the dialog's file chooser. */
	static Thread choose(File file)
	{
		return whenDialog(dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	static void join(Thread thread) throws Exception
	{
		thread.join(20000);
	}

	static <T extends Component> T find(Container container, Class<T> type, java.util.function.Predicate<T> test)
	{
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component) && test.test(type.cast(component)))
				return type.cast(component);
			if (component instanceof Container)
			{
				T found = find((Container) component, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void close(Surveyor surveyor) throws Exception
	{
		if (surveyor != null)
			onEdt(() -> {
				surveyor.setupOptions.dispose();
				surveyor.dispose();
			});
	}
}
