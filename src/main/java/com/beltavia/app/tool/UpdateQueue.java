package com.beltavia.app.tool;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Token queue for the menu tree updater; every method but clear locks on the instance.
 */
class UpdateQueue {

	private LinkedList queue = new LinkedList();

	private boolean enabled = true;

	/**
	 * request update at next possible occurence.
	 */
	public synchronized void requestIfEmpty() {
		// Adds a plain refresh only if the queue is empty, so repeats never stack.
		if (enabled && queue.size() == 0) {
			queue.addLast(MenuTreeUpdater.FALSE_TOKEN);
			notify();
		} // else it's scheduled
	}

	/**
	 * enforce new update.
	 */
	public synchronized void requestShow() {
		if (!enabled || queue.contains(MenuTreeUpdater.STOP_TOKEN)) {
			return;
		}
		// Clears any pending token so a full refresh replaces it.
		queue.clear();
		queue.addLast(MenuTreeUpdater.TRUE_TOKEN);
		notify();
	}

	/**
	 * request stop.
	 */
	public synchronized void requestStop() {
		// Clears the queue so the stop token is read next.
		queue.clear();
		queue.addLast(MenuTreeUpdater.STOP_TOKEN);
		notify();
	}

	/**
	 * Blocks until a token is available and removes it.
	 */
	public synchronized Object take() throws InterruptedException {
		while (queue.isEmpty()) {
			wait();
		}
		return queue.removeFirst();
	}

	/**
	 * Removes the next token, or returns null if there is none.
	 */
	public synchronized Object poll() {
		try {
			return queue.removeFirst();
		} catch (NoSuchElementException nse) {
			return null;
		}
	}

	/**
	 * Requests are taken only while updates are enabled.
	 */
	public synchronized void enable() {
		enabled = true;
	}

	public synchronized void disable() {
		enabled = false;
	}

	public void stop() {
		requestStop();
	}

	public synchronized void dispose() {
		clear();
	}

	/**
	 * Unsynchronized, unlike the other methods.
	 */
	public void clear() {
		queue.clear();
	}

}
