/*
 * Settings read from JSON when the process starts and shared through a static instance. Every
 * other class reads them through getInstance.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.application;

/**
 * 应用设置：启动时由 MyApplication 从 assets/app_config.json 读入。
 */
public class AppConfig
{
	/**
	 * This is null until MyApplication.onCreate has assigned it. Gson fills the public and private
	 * fields by matching JSON keys to field names.
	 */
	static AppConfig instance;

	public ModuleConfig moduleConfig = new ModuleConfig();
	public String subsiteCode;
	public String downloadUrl;
	// 门户地址，所有 mobile.do 请求都发到这里
	public String serverUrl;
	// 客服电话
	public String servicePhone;
	// 标题栏是否显示返回按钮
	public boolean backEnabled;
	private String weixin_APP_ID;

	public static AppConfig getInstance()
	{
		return instance;
	}

	public String getWeixin_APP_ID()
	{
		return weixin_APP_ID;
	}
}
