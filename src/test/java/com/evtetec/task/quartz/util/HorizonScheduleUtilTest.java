package com.evtetec.task.quartz.util;

import static org.junit.Assert.*;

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
		DirectSchedulerFactory.getInstance().createVolatileScheduler(1);
		Scheduler scheduler = DirectSchedulerFactory.getInstance().getScheduler();
		HorizonScheduleUtil.addScheduler("second", scheduler);
		assertSame(scheduler, HorizonScheduleUtil.getScheduler("second"));
		assertNull(HorizonScheduleUtil.getScheduler("never added"));
	}
}
