/*
 * Loads classes from one JAR URL and runs a class's public static void main. getMainClassName
 * reads the manifest's Main-Class entry, which is the usual name to pass to invokeClass.
 */
package connor.common.misc;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;

class JarClassLoader extends URLClassLoader
{
	private URL url;

	public JarClassLoader(URL url)
	{
		super(new URL[] { url });
		this.url = url;
	}

	public String getMainClassName() throws IOException
	{
		// The jar: form with a !/ suffix addresses the archive root, and its connection exposes
		// the manifest; when there is no manifest the result is null.
		URL u = new URL("jar", "",
				url + "!/");

		JarURLConnection uc = (JarURLConnection) u.openConnection();

		Attributes attr = uc.getMainAttributes();

		return attr != null ? attr
				.getValue(Attributes.Name.MAIN_CLASS) : null;
	}

	public void invokeClass(String name, String[] args)
			throws ClassNotFoundException,
			NoSuchMethodException, InvocationTargetException
	{
		Class<?> c = loadClass(name);

		Method m = c.getMethod("main",
				new Class[] { args.getClass() });

		m.setAccessible(true);

		int mods = m.getModifiers();

		if ((m.getReturnType() != void.class)
				|| !Modifier.isStatic(mods)
				|| !Modifier.isPublic(mods))
		{
			throw new NoSuchMethodException("main");
		}

		try
		{
			// Wrapping args in an Object[] passes the array as main's single parameter rather than
			// spreading it as varargs.
			m.invoke(null, new Object[] { args });
		}
		catch (IllegalAccessException e)
		{
			// This should not happen, as
			// we have disabled access
			// checks
		}
	}
}
