/*
 * Holds one method call to replay by reflection: a target, a method name and parallel lists of
 * parameter classes and argument values. setRedoCommand clears the arguments, so any addArgument
 * calls must follow it.
 */
package connor.common.misc;

import java.util.ArrayList;

public class RedoCommand
{
	private Object targetObject;
	private String targetMethod;
	ArrayList<Class> argClasses = new ArrayList<Class>();
	ArrayList<Object> argValues = new ArrayList<Object>();
	
	public void setRedoCommand( Object targetObject, String targetMethod )
	{
		this.targetObject = targetObject;
		this.targetMethod = targetMethod;
		this.argClasses.clear();
		this.argValues.clear();
	}
	
	public void applyRedoCommand() throws Exception 
	{
		// getMethod finds only public methods with exactly these parameter classes, for example
		// int.class rather than Integer.class.
		targetObject.getClass().getMethod( targetMethod, argClasses.toArray( new Class[argClasses.size()] ) ).invoke( targetObject, argValues.toArray() );
	}
	
	public Object getTargetObject()
	{
		return targetObject;
	}
	
	public String getTargetMethod()
	{
		return targetMethod;
	}

	public void addArgument( Class argClass, Object argValue )
	{
		argClasses.add( argClass );
		argValues.add( argValue );
	}
	
	public void setArgument( Class argClass, Object argValue, int index )
	{
		// The index must already exist from an earlier addArgument call.
		argClasses.set( index, argClass );
		argValues.set( index, argValue );
	}
	
	public void clearRedoCommand()
	{
		targetObject = null;
		targetMethod = null;
		argClasses.clear();
		argValues.clear();
	}
}
