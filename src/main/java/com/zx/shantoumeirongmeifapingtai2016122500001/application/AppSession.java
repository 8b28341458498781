/*
 * Process-wide session singleton whose appConfig mirrors the loaded settings.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.application;

public class AppSession
{
	private static final AppSession session = new AppSession();

	// 与 AppConfig.getInstance() 是同一个对象
	public AppConfig appConfig;

	public static AppSession getInstance()
	{
		// The field is refreshed on every call, so it always follows AppConfig.instance.
		session.appConfig = AppConfig.getInstance();
		return session;
	}
}
