/*
 * Records the JDBC job store table prefix from the Quartz properties, then initializes as the
 * standard factory does; the static getter builds a throwaway factory to read it.
 */
package com.evtetec.task.quartz.util;

import java.util.Properties;

import org.quartz.SchedulerException;
import org.quartz.impl.jdbcjobstore.Constants;

/**
 * 可读取表前缀的调度器工厂
 */
public class StdSchedulerFactory extends org.quartz.impl.StdSchedulerFactory {
	private String tablePrefix;

	@Override
	public void initialize(Properties props) throws SchedulerException {
		// Falls back to the Quartz default prefix when the property is absent.
		tablePrefix = props.getProperty(PROP_JOB_STORE_PREFIX + "." + PROP_TABLE_PREFIX, Constants.DEFAULT_TABLE_PREFIX);
		super.initialize(props);
	}

	/**
	 * 获取Quartz配置中的表前缀
	 */
	public static String getTablePrefix() throws SchedulerException {
		StdSchedulerFactory factory = new StdSchedulerFactory();
		// The no-argument initialize loads the default Quartz properties and passes them to the
		// override above.
		factory.initialize();
		return factory.tablePrefix;
	}
}
