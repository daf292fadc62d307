/*
 * First-in, first-out holder of arbitrary objects backed by a synchronized linked list: enQueue
 * appends at the tail, deQueue removes the head, and readQueue peeks without removing.
 */
package connor.common.misc;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class JobQueue
{
    private List<Object> queue = Collections.synchronizedList(new LinkedList<Object>());

    public JobQueue() {
    }

    public void enQueue(Object object) {
    	queue.add(object);
    }

    /**
     * On an empty queue this throws IndexOutOfBoundsException, so check isEmpty first.
     */
    public Object deQueue() {
    	return queue.remove(0);
    }

    public Object readQueue() {
		return queue.get(0);
    }
    
    public Object readQueue(int index) {
		return queue.get(index);
    }
    
    public boolean isEmpty() {
    	return queue.isEmpty();
    }
    
    public void clearQueue() {
    	queue.clear();
    }
}
