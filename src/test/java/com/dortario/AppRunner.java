/*
 * Runs each test in Robolectric and, once the test method returns, calls Host.quiesce inside the
 * test's sandbox before the usual teardown.
 */
package com.dortario;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner, which lets the app's background work of a test (AsyncTasks, image loads,
 * timers, threads) end within that test, so that it does not post to the main looper of the next one.
 */
public class AppRunner extends RobolectricTestRunner {

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
		try {
			// Host is loaded through the test class's own class loader, since Robolectric runs
			// tests in a sandbox loader; the Host seen by the runner would share no state with the
			// test's AsyncTask pool or looper.
			bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(Host.class.getName()).getMethod("quiesce").invoke(null);
		} catch (ReflectiveOperationException e) {
			// A quiesce that cannot be found or called fails the run; an exception thrown inside
			// quiesce arrives wrapped in InvocationTargetException, which is also caught here.
			throw new IllegalStateException(e);
		}
		super.afterTest(method, bootstrappedMethod);
	}
}
