/*
 * Declares a single callback that passes an object name and four integers to the implementing
 * object.
 */
package connor.common.misc;

public interface CallListener {
	public void callParent(String objectName, int param1, int param2, int param3, int param4);
}
