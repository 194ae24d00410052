/*
 * Callback base whose subclasses implement onRegisted, which takes no arguments and returns
 * nothing.
 */
package com.sytanor.gcm.service;

abstract public class AbstRegistObserver
{
	abstract public void onRegisted();
}
