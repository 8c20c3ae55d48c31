/*
 * Checks that HorizonScheduleUtil's default scheduler uses a JDBC transactional store under the
 * name DEFAULT_SCHEDULER with prefix TEST_, that added schedulers are found by name and unknown
 * names give null, and that a missing configuration breaks class initialization.
 */
package com.evtetec.task.quartz.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.impl.DirectSchedulerFactory;
import org.quartz.impl.jdbcjobstore.JobStoreTX;

public class HorizonScheduleUtilTest {
	@Test
	public void defaultSchedulerAndTablePrefixComeFromQuartzProperties() throws Exception {
		Scheduler scheduler = HorizonScheduleUtil.getDefaultSchedule();
		assertEquals(JobStoreTX.class, scheduler.getMetaData().getJobStoreClass());
		assertSame(scheduler, HorizonScheduleUtil.getScheduler("DEFAULT_SCHEDULER"));
		assertEquals("TEST_", HorizonScheduleUtil.getQuartzTablePrefix());
	}

	@Test
	public void addedSchedulerIsFoundByName() throws Exception {
		// A one-thread in-memory scheduler from the direct factory.
		DirectSchedulerFactory.getInstance().createVolatileScheduler(1);
		Scheduler scheduler = DirectSchedulerFactory.getInstance().getScheduler();
		HorizonScheduleUtil.addScheduler("second", scheduler);
		assertSame(scheduler, HorizonScheduleUtil.getScheduler("second"));
		assertNull(HorizonScheduleUtil.getScheduler("never added"));
	}

	@Test(expected = ExceptionInInitializerError.class)
	public void badConfigurationFailsClassLoad() throws Exception {
		// Set before loading so static initialization reads the missing file, then cleared so
		// other tests keep the normal configuration.
		System.setProperty("org.quartz.properties", "missing.properties");
		try {
			String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
			URL[] classPath = new URL[paths.length];
			for (int i = 0; i < paths.length; i++)
				classPath[i] = new File(paths[i]).toURI().toURL();
			// The parent loader sits above the application class path, so the class is loaded
			// afresh and its static initializer runs again.
			Class.forName(HorizonScheduleUtil.class.getName(), true, new URLClassLoader(classPath, Scheduler.class.getClassLoader().getParent()));
		} finally {
			System.clearProperty("org.quartz.properties");
		}
	}
}
