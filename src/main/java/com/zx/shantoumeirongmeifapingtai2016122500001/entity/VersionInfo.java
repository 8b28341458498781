/*
 * Fields Gson fills from the portal's version answer by name.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.entity;

/**
 * 门户 act=version 的应答。
 */
public class VersionInfo
{
	public int versionCode;
	public String versionName;
	public String downloadUrl;
	public String description;
}
