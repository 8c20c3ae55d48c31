/*
 * Keeps a process-wide name-to-scheduler registry, filled when the class loads with the factory's
 * default scheduler and its table prefix. Both values share one map, the prefix under a reserved
 * key. Callers can look schedulers up by name, register more, or read the default scheduler and
 * prefix directly.
 */
package com.evtetec.task.quartz.util;

import java.util.HashMap;
import java.util.Map;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HorizonScheduleUtil {
	private static Logger LOGGER = LoggerFactory.getLogger(HorizonScheduleUtil.class);

	private static final String DEFAULT_NAME = "DEFAULT_SCHEDULER";
	/**
	 * Reserved key for the prefix string, which shares the map with the Scheduler values. Each
	 * getter casts its value to the type expected for that key.
	 */
	private static final String QUARTZ_TABLE_PREFIX = "QUARTZ_TABLE_PREFIX";

	// 存放调度器列表
	private static final Map<String, Object> SCHEDULE_MAP = new HashMap<>();

	/*
	 * 获取初始调度器
	 */
	static {
		// If getting the default scheduler or the prefix throws, the class fails to load.
		try {
			Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
			SCHEDULE_MAP.put(DEFAULT_NAME, scheduler);
			
			String quartzTablePrefix = StdSchedulerFactory.getTablePrefix();
			SCHEDULE_MAP.put(QUARTZ_TABLE_PREFIX, quartzTablePrefix);
		} catch (SchedulerException e) {
			LOGGER.error("Get default scheduler fail. Exception:" + e.getMessage(), e);
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * 根据name获取调度器
	 */
	public static Scheduler getScheduler(String name) {
		// An unknown name is logged and returns null, so callers must check the result.
		if (SCHEDULE_MAP.containsKey(name)) {
			return (Scheduler) SCHEDULE_MAP.get(name);
		} else {
			LOGGER.error(" can not get scheduler by name:" + name);
			return null;
		}
	}

	public static void addScheduler(String name, Scheduler scheduler) {
		// A name already present, the default's included, is overwritten without warning.
		SCHEDULE_MAP.put(name, scheduler);
		LOGGER.info(" add scheduler by name:" + name + " success!");
	}

	/**
	 * 获取默认的调度器
	 */
	public static Scheduler getDefaultSchedule() {
		return (Scheduler) SCHEDULE_MAP.get(DEFAULT_NAME);
	}
	
	public static String getQuartzTablePrefix() {
		return (String) SCHEDULE_MAP.get(QUARTZ_TABLE_PREFIX);
	}
}
